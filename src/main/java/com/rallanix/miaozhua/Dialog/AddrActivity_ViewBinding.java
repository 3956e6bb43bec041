package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class AddrActivity_ViewBinding implements Unbinder {
  private AddrActivity target;

  private View view2131230934;

  private View view2131230935;

  @UiThread
  public AddrActivity_ViewBinding(AddrActivity target) {
    // Uses the decor view, so this must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddrActivity_ViewBinding(final AddrActivity target, View source) {
    this.target = target;

    View view;
    // Each button is both a field and a click target. A missing id or a non-ImageView throws while
    // binding.
    view = Utils.findRequiredView(source, R.id.iv_edit_no, "field 'ivEditNo' and method 'close'");
    target.ivEditNo = Utils.castView(view, R.id.iv_edit_no, "field 'ivEditNo'", ImageView.class);
    view2131230934 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_ok, "field 'ivEditOk' and method 'save'");
    target.ivEditOk = Utils.castView(view, R.id.iv_edit_ok, "field 'ivEditOk'", ImageView.class);
    view2131230935 = view;
    // Debounced so rapid repeat taps do not start several pscreate requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // Plain required lookups. A layout without these EditTexts fails at binding.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etBirth = Utils.findRequiredViewAsType(source, R.id.et_birth, "field 'etBirth'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Local copy lets the fields be cleared after this.target is reset. A second unbind throws.
    AddrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEditNo = null;
    target.ivEditOk = null;
    target.etName = null;
    target.etPhone = null;
    target.etBirth = null;

    // Both listeners are detached so neither button keeps a reference to the activity.
    view2131230934.setOnClickListener(null);
    view2131230934 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
  }
}

/*
 * Binds AddrActivity's two icons and three text fields from the window's views. Taps on iv_edit_no
 * go to close() and taps on iv_edit_ok go to save(). unbind clears every field and both listeners.
 * A layout missing any of these ids makes the constructor throw.
 */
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

  private View ivEditNoView;

  private View ivEditOkView;

  @UiThread
  public AddrActivity_ViewBinding(AddrActivity target) {
    // Searches from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddrActivity_ViewBinding(final AddrActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is found once and kept, so unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_edit_no, "field 'ivEditNo' and method 'close'");
    target.ivEditNo = Utils.castView(view, R.id.iv_edit_no, "field 'ivEditNo'", ImageView.class);
    ivEditNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // The local variable is reused for the second icon once the first icon's listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_edit_ok, "field 'ivEditOk' and method 'save'");
    target.ivEditOk = Utils.castView(view, R.id.iv_edit_ok, "field 'ivEditOk'", ImageView.class);
    ivEditOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    // The text fields have no listeners, so only their field references need clearing in unbind.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etBirth = Utils.findRequiredViewAsType(source, R.id.et_birth, "field 'etBirth'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy keeps the target reachable for clearing its fields after this.target is set
    // to null, which makes a second unbind throw.
    AddrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEditNo = null;
    target.ivEditOk = null;
    target.etName = null;
    target.etPhone = null;
    target.etBirth = null;

    // Both listeners are removed so taps after unbind cannot reach close() or save().
    ivEditNoView.setOnClickListener(null);
    ivEditNoView = null;
    ivEditOkView.setOnClickListener(null);
    ivEditOkView = null;
  }
}

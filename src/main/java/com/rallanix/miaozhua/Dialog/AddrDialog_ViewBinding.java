/*
 * Wires two image buttons and three text fields of AddrDialog. iv_edit_no calls close and
 * iv_edit_ok calls save, both through debouncing listeners, and the three EditTexts go to etName,
 * etBirth and etPhone. A required view that is missing, or of the wrong type, makes the
 * constructor throw.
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

/**
 * Binds AddrDialog's buttons and address fields (layout dialog_editaddr), as ButterKnife finds it
 * by name.
 */
public class AddrDialog_ViewBinding implements Unbinder {
  private AddrDialog target;

  /**
   * Kept only so unbind can remove the click listener; the typed field on the target is cleared
   * separately.
   */
  private View viewEditNo;

  private View viewEditOk;

  @UiThread
  public AddrDialog_ViewBinding(AddrDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddrDialog_ViewBinding(final AddrDialog target, View source) {
    this.target = target;

    View view;
    // Found once as a plain View, then cast for the field, so one lookup serves both the field and
    // the click binding.
    view = Utils.findRequiredView(source, R.id.iv_edit_no, "field 'ivEditNo' and method 'close'");
    target.ivEditNo = Utils.castView(view, R.id.iv_edit_no, "field 'ivEditNo'", ImageView.class);
    viewEditNo = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a double
    // tap calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_ok, "field 'ivEditOk' and method 'save'");
    target.ivEditOk = Utils.castView(view, R.id.iv_edit_ok, "field 'ivEditOk'", ImageView.class);
    viewEditOk = view;
    // Debounced the same way, so a fast double tap does not call save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etBirth = Utils.findRequiredViewAsType(source, R.id.et_birth, "field 'etBirth'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddrDialog target = this.target;
    // Guards against a second unbind, which would otherwise call methods on views already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEditNo = null;
    target.ivEditOk = null;
    target.etName = null;
    target.etBirth = null;
    target.etPhone = null;

    // Listeners are removed after the target's fields are nulled; that works only because these
    // views are held here, not read back from the target.
    viewEditNo.setOnClickListener(null);
    viewEditNo = null;
    viewEditOk.setOnClickListener(null);
    viewEditOk = null;
  }
}

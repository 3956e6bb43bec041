/*
 * Connects a RegisterDialog to its layout. The constructor looks up each view by id, stores it in
 * the dialog's field, and routes clicks through debouncing listeners to close, doReg, sendCode and
 * xieyi. unbind reverses all of it. The four clickable views are kept here so unbind can detach
 * their listeners. Construction must come after the layout is set, because findRequiredView fails
 * when an id is absent, and unbind may run only once.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class RegisterDialog_ViewBinding implements Unbinder {
  private RegisterDialog target;

  private View ivCloseView;

  private View ivDoregView;

  private View sendCodeView;

  private View xieyiView;

  @UiThread
  public RegisterDialog_ViewBinding(RegisterDialog target) {
    // With no explicit root, the window's decor view is searched; it contains the whole content
    // set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterDialog_ViewBinding(final RegisterDialog target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing from the layout or
    // the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // calls close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_doreg, "field 'ivDoreg' and method 'doReg'");
    target.ivDoreg = Utils.castView(view, R.id.iv_doreg, "field 'ivDoreg'", ImageView.class);
    ivDoregView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doReg();
      }
    });
    // The two edit texts take no click listener, so no View of theirs is kept for unbind.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_sendcode, "field 'ivSendcode' and method 'sendCode'");
    target.ivSendcode = Utils.castView(view, R.id.iv_sendcode, "field 'ivSendcode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.textView12, "field 'textView12' and method 'xieyi'");
    target.textView12 = Utils.castView(view, R.id.textView12, "field 'textView12'", TextView.class);
    xieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.xieyi();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterDialog target = this.target;
    // target is read and then nulled first, so a second unbind throws instead of clearing fields
    // on a detached dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivDoreg = null;
    target.etPhone = null;
    target.etCode = null;
    target.ivSendcode = null;
    target.textView12 = null;

    // Each listener captures the dialog, so clearing them lets the dialog be collected once the
    // views are released.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivDoregView.setOnClickListener(null);
    ivDoregView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    xieyiView.setOnClickListener(null);
    xieyiView = null;
  }
}

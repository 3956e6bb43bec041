/*
 * Binds LoginDialog's four image buttons: iv_close to close, phone to phone, qq to QQLogin and
 * weixin to WXLogin. Each button becomes both a typed field and a debounced click. The four View
 * fields keep the same views, so unbind can remove every listener after the target's fields are
 * nulled.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class LoginDialog_ViewBinding implements Unbinder {
  private LoginDialog target;

  private View viewIvClose;

  private View viewPhone;

  private View viewQq;

  private View viewWeixin;

  @UiThread
  public LoginDialog_ViewBinding(LoginDialog target) {
    // Uses the window's decor view, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginDialog_ViewBinding(final LoginDialog target, View source) {
    this.target = target;

    View view;
    // The view is found once, cast for the field and then given the click listener, so both refer
    // to the same view.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "field 'phone' and method 'phone'");
    target.phone = Utils.castView(view, R.id.phone, "field 'phone'", ImageView.class);
    viewPhone = view;
    // Debounced, so a double tap starts the phone login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone();
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "field 'qq' and method 'QQLogin'");
    target.qq = Utils.castView(view, R.id.qq, "field 'qq'", ImageView.class);
    viewQq = view;
    // A quick second tap is ignored, so QQLogin is not started twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.QQLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin, "field 'weixin' and method 'WXLogin'");
    target.weixin = Utils.castView(view, R.id.weixin, "field 'weixin'", ImageView.class);
    viewWeixin = view;
    // Likewise for WXLogin, which runs at most once per debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.WXLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginDialog target = this.target;
    // A second unbind throws, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.phone = null;
    target.qq = null;
    target.weixin = null;

    // Each listener is removed through the view held here, since the target's fields were just
    // nulled.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewPhone.setOnClickListener(null);
    viewPhone = null;
    viewQq.setOnClickListener(null);
    viewQq = null;
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
  }
}

/*
 * Binds WebActivity's web view, title, top bar, close and share icons, invite code text and root
 * layout to views under a root, and sends clicks on the close icon, the share icon and the invite
 * code to close, doShare and onViewClicked. The one-argument constructor uses the window's decor
 * view as the root. A missing or wrongly typed view fails at bind time, naming the quoted field.
 * unbind sets every field to null and removes all three click listeners.
 */
package com.rallanix.miaozhua.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  /**
   * These three views are kept here, apart from the activity's fields, so unbind can still remove
   * their listeners after those fields are set to null.
   */
  private View ivColseView;

  private View tvWebShareView;

  private View inviteCodeView;

  @UiThread
  public WebActivity_ViewBinding(WebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.tvWebTitle = Utils.findRequiredViewAsType(source, R.id.tv_web_title, "field 'tvWebTitle'", TextView.class);
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_colse, "field 'ivColse' and method 'close'");
    target.ivColse = Utils.castView(view, R.id.iv_colse, "field 'ivColse'", ImageView.class);
    ivColseView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one double tap on any of these three
    // views runs its method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_web_share, "field 'tvWebShare' and method 'doShare'");
    target.tvWebShare = Utils.castView(view, R.id.tv_web_share, "field 'tvWebShare'", ImageView.class);
    tvWebShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.invite_code, "field 'mInviteCode' and method 'onViewClicked'");
    target.mInviteCode = Utils.castView(view, R.id.invite_code, "field 'mInviteCode'", TextView.class);
    inviteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // The field ll_root is bound to the view with id root.
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.root, "field 'll_root'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
    target.tvWebTitle = null;
    target.rlTop = null;
    target.ivColse = null;
    target.tvWebShare = null;
    target.mInviteCode = null;
    target.ll_root = null;

    // Removing the listeners stops these views from calling into the activity once the bindings
    // are cleared.
    ivColseView.setOnClickListener(null);
    ivColseView = null;
    tvWebShareView.setOnClickListener(null);
    tvWebShareView = null;
    inviteCodeView.setOnClickListener(null);
    inviteCodeView = null;
  }
}

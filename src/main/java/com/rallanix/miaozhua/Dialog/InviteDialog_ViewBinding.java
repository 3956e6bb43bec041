/*
 * Binds an InviteDialog's five clickable views and its root layout. Each clickable view is found
 * by id, cast to its expected type, stored on the dialog and given a debouncing listener that
 * calls the matching dialog method; the root layout is only stored. unbind nulls all six dialog
 * fields first and then removes the five listeners through the references kept here, since the
 * dialog's fields are gone by then.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class InviteDialog_ViewBinding implements Unbinder {
  private InviteDialog target;

  /**
   * References kept only so that unbind can detach the listeners, one per clickable view.
   */
  private View ivColseView;

  private View ivInvitecodeView;

  private View ivDoinviteView;

  private View tvInciteCodeView;

  private View ivChakanView;

  @UiThread
  public InviteDialog_ViewBinding(InviteDialog target) {
    // The decor view is the lookup root, so the dialog's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InviteDialog_ViewBinding(final InviteDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_colse, "field 'ivColse' and method 'close'");
    target.ivColse = Utils.castView(view, R.id.iv_colse, "field 'ivColse'", ImageView.class);
    ivColseView = view;
    // DebouncingOnClickListener ignores a click that follows another before its pending re-enable
    // runs, so a quick double tap calls the dialog method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_invitecode, "field 'ivInvitecode' and method 'code'");
    target.ivInvitecode = Utils.castView(view, R.id.iv_invitecode, "field 'ivInvitecode'", ImageView.class);
    ivInvitecodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.code();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_doinvite, "field 'ivDoinvite' and method 'doInvite'");
    target.ivDoinvite = Utils.castView(view, R.id.iv_doinvite, "field 'ivDoinvite'", ImageView.class);
    ivDoinviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doInvite();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_incite_code, "field 'tvInciteCode' and method 'copyCode'");
    // This view is a TextView, unlike the others, so the cast checks a different type.
    target.tvInciteCode = Utils.castView(view, R.id.tv_incite_code, "field 'tvInciteCode'", TextView.class);
    tvInciteCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chakan, "field 'ivChakan' and method 'chaKan'");
    target.ivChakan = Utils.castView(view, R.id.iv_chakan, "field 'ivChakan'", ImageView.class);
    ivChakanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.chaKan();
      }
    });
    // The root layout has no click binding, so it needs no listener reference and only its field
    // is cleared on unbind.
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InviteDialog target = this.target;
    // Fails on a second call rather than reaching the listener references that are already set to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivColse = null;
    target.ivInvitecode = null;
    target.ivDoinvite = null;
    target.tvInciteCode = null;
    target.ivChakan = null;
    target.rl_root = null;

    ivColseView.setOnClickListener(null);
    ivColseView = null;
    ivInvitecodeView.setOnClickListener(null);
    ivInvitecodeView = null;
    ivDoinviteView.setOnClickListener(null);
    ivDoinviteView = null;
    tvInciteCodeView.setOnClickListener(null);
    tvInciteCodeView = null;
    ivChakanView.setOnClickListener(null);
    ivChakanView = null;
  }
}

/*
 * Connects a ReplayDialog to its layout. The constructor looks up every view by id and fills the
 * dialog's fields. It routes clicks on the close image, the timer text and the close button to
 * close, doPlay and replayClose. The three clickable views are kept so unbind can detach their
 * listeners and clear the dialog's fields. unbind throws if called a second time.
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

public class ReplayDialog_ViewBinding implements Unbinder {
  private ReplayDialog target;

  private View ivColoseView;

  private View tvReplayTimerView;

  private View replayCloseView;

  @UiThread
  public ReplayDialog_ViewBinding(ReplayDialog target) {
    // Uses the window's decor view as the search root, so any view in the content layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplayDialog_ViewBinding(final ReplayDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_colose, "field 'ivColose' and method 'close'");
    target.ivColose = Utils.castView(view, R.id.iv_colose, "field 'ivColose'", ImageView.class);
    ivColoseView = view;
    // The debouncing listener ignores a second click in quick succession, so a double tap runs
    // close once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_replay_timer, "field 'tvReplayTimer' and method 'doPlay'");
    target.tvReplayTimer = Utils.castView(view, R.id.tv_replay_timer, "field 'tvReplayTimer'", TextView.class);
    tvReplayTimerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPlay();
      }
    });
    target.rlBg = Utils.findRequiredViewAsType(source, R.id.rl_bg, "field 'rlBg'", RelativeLayout.class);
    target.mFailure = Utils.findRequiredViewAsType(source, R.id.failure, "field 'mFailure'", TextView.class);
    target.mFailureText = Utils.findRequiredViewAsType(source, R.id.failure_text, "field 'mFailureText'", TextView.class);
    target.mFailureText2 = Utils.findRequiredViewAsType(source, R.id.failure_text2, "field 'mFailureText2'", TextView.class);
    target.mRvReplay = Utils.findRequiredViewAsType(source, R.id.rv_replay, "field 'mRvReplay'", RelativeLayout.class);
    // replay_close has no field in the dialog, only a click handler, so just its view is kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.replay_close, "method 'replayClose'");
    replayCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replayClose();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplayDialog target = this.target;
    // target is cleared first, so a repeated unbind fails at once instead of touching a detached
    // dialog.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivColose = null;
    target.tvReplayTimer = null;
    target.rlBg = null;
    target.mFailure = null;
    target.mFailureText = null;
    target.mFailureText2 = null;
    target.mRvReplay = null;

    // Each listener captures the dialog; removing them releases that hold.
    ivColoseView.setOnClickListener(null);
    ivColoseView = null;
    tvReplayTimerView.setOnClickListener(null);
    tvReplayTimerView = null;
    replayCloseView.setOnClickListener(null);
    replayCloseView = null;
  }
}

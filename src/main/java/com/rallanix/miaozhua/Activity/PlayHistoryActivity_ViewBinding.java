/*
 * Binds PlayHistoryActivity's views and click handlers by ID. The constructor stores four views in
 * the activity's fields and wires the help and back views to doHelp and doBack through debouncing
 * listeners, and unbind clears both. The one-argument constructor uses the window's decor view as
 * the root, so setContentView must run before binding.
 */
package com.rallanix.miaozhua.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class PlayHistoryActivity_ViewBinding implements Unbinder {
  private PlayHistoryActivity target;

  private View ivHisBackView;

  private View ivHisHelpView;

  @UiThread
  public PlayHistoryActivity_ViewBinding(PlayHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayHistoryActivity_ViewBinding(final PlayHistoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mNullBg = Utils.findRequiredViewAsType(source, R.id.null_bg, "field 'mNullBg'", ImageView.class);
    target.mRlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'mRlPlay'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_his_help, "field 'ivHisHelp' and method 'doHelp'");
    target.ivHisHelp = Utils.castView(view, R.id.iv_his_help, "field 'ivHisHelp'", ImageView.class);
    // Kept so unbind can remove the listener from this view.
    ivHisHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doHelp();
      }
    });
    target.lvPlayhisList = Utils.findRequiredViewAsType(source, R.id.lv_playhis_list, "field 'lvPlayhisList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_his_back, "method 'doBack'");
    // The back view fills no activity field, so this reference is the only way unbind can reach
    // its listener.
    ivHisBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayHistoryActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated call fail before any field is touched again.
    this.target = null;

    target.mNullBg = null;
    target.mRlPlay = null;
    target.ivHisHelp = null;
    target.lvPlayhisList = null;

    ivHisHelpView.setOnClickListener(null);
    ivHisHelpView = null;
    ivHisBackView.setOnClickListener(null);
    ivHisBackView = null;
  }
}

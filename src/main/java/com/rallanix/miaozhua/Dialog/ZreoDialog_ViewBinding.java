/*
 * Connects ZreoDialog's two close controls to its onViewClicked method and passes the tapped View
 * so the method can tell the controls apart by id. unbind() removes both listeners and can succeed
 * only once.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class ZreoDialog_ViewBinding implements Unbinder {
  private ZreoDialog target;

  private View replayCloseView;

  private View ivColoseView;

  @UiThread
  public ZreoDialog_ViewBinding(ZreoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZreoDialog_ViewBinding(final ZreoDialog target, View source) {
    this.target = target;

    View view;
    // The same local variable is reused for each lookup. Each View is stored in its own field
    // before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.replay_close, "method 'onViewClicked'");
    replayCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, and onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_colose, "method 'onViewClicked'");
    ivColoseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZreoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Both listeners are detached so that neither one keeps the dialog reachable.
    replayCloseView.setOnClickListener(null);
    replayCloseView = null;
    ivColoseView.setOnClickListener(null);
    ivColoseView = null;
  }
}

/*
 * Routes clicks on the asscumulate view to AccumulateExplainDialog.onViewClicked, and removes that
 * link again on unbind. The view reference is kept only so that unbind can clear its listener.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class AccumulateExplainDialog_ViewBinding implements Unbinder {
  private AccumulateExplainDialog target;

  private View asscumulateView;

  @UiThread
  public AccumulateExplainDialog_ViewBinding(AccumulateExplainDialog target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccumulateExplainDialog_ViewBinding(final AccumulateExplainDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.asscumulate, "method 'onViewClicked'");
    asscumulateView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives before the previous
    // one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Unbinding a second time throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    asscumulateView.setOnClickListener(null);
    asscumulateView = null;
  }
}

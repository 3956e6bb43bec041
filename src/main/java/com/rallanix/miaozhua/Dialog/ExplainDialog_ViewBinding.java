/*
 * Binds ExplainDialog's two icons to their fields and click handlers, and unbind clears them
 * again. explain_close calls onViewClicked and iv_konw calls onBackClicked. Both views are
 * required, so a layout without either id fails during binding.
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

public class ExplainDialog_ViewBinding implements Unbinder {
  private ExplainDialog target;

  private View explainCloseClickView;
  private View ivKonwClickView;

  @UiThread
  public ExplainDialog_ViewBinding(ExplainDialog target) {
    // The window's decor view is searched, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExplainDialog_ViewBinding(final ExplainDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.explain_close, "field 'mExplainClose' and method 'onViewClicked'");
    target.mExplainClose = Utils.castView(view, R.id.explain_close, "field 'mExplainClose'", ImageView.class);
    explainCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument handler, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_konw, "field 'mIvKonw' and method 'onBackClicked'");
    target.mIvKonw = Utils.castView(view, R.id.iv_konw, "field 'mIvKonw'", ImageView.class);
    ivKonwClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExplainDialog target = this.target;
    // unbind works once; the next call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mExplainClose = null;
    target.mIvKonw = null;

    // Listeners come off before the references are dropped, so the icons stop calling into the
    // activity.
    explainCloseClickView.setOnClickListener(null);
    explainCloseClickView = null;
    ivKonwClickView.setOnClickListener(null);
    ivKonwClickView = null;
  }
}

/*
 * Wires a tap on ZreoDialog's sibling ZeroCatchExplainDialog, on its cl_dialog view, to its
 * onViewClicked method, and unbind() removes that wiring. No fields are bound, so the only state
 * is the target and the tapped View.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class ZeroCatchExplainDialog_ViewBinding implements Unbinder {
  private ZeroCatchExplainDialog target;

  private View clDialogView;

  @UiThread
  public ZeroCatchExplainDialog_ViewBinding(ZeroCatchExplainDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZeroCatchExplainDialog_ViewBinding(final ZeroCatchExplainDialog target, View source) {
    this.target = target;

    View view;
    // The lookup throws an exception naming onViewClicked if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.cl_dialog, "method 'onViewClicked'");
    clDialogView = view;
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
    ZeroCatchExplainDialog target = this.target;
    // Guards against a second unbind(), because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    clDialogView.setOnClickListener(null);
    clDialogView = null;
  }
}

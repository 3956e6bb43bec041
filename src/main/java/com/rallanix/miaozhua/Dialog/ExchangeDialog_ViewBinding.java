/*
 * Binds ExchangeDialog's three clickable views and sends every tap to the single
 * onViewClicked(View) method, which branches on the view id. Each view is found by id, cast to its
 * field type and kept in a ClickView field, so unbind can later remove its listener and clear the
 * fields.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class ExchangeDialog_ViewBinding implements Unbinder {
  private ExchangeDialog target;

  /**
   * One field per clickable view, each cleared by unbind after its listener is removed.
   */
  private View textView3ClickView;
  private View btnHelpCopyClickView;
  private View ivCloseClickView;

  @UiThread
  public ExchangeDialog_ViewBinding(ExchangeDialog target) {
    // Uses the decor view as the search root, so setContentView has to run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeDialog_ViewBinding(final ExchangeDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.textView3, "field 'mTextView3' and method 'onViewClicked'");
    target.mTextView3 = Utils.castView(view, R.id.textView3, "field 'mTextView3'", TextView.class);
    textView3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view along, so onViewClicked can tell the three sources apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_help_copy, "field 'mBtnHelpCopy' and method 'onViewClicked'");
    target.mBtnHelpCopy = Utils.castView(view, R.id.btn_help_copy, "field 'mBtnHelpCopy'", ImageView.class);
    btnHelpCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onViewClicked'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeDialog target = this.target;
    // Stops a second unbind, which would otherwise reach the already-null ClickView fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView3 = null;
    target.mBtnHelpCopy = null;
    target.mIvClose = null;

    // Detaches each listener so a late tap cannot call onViewClicked on an unbound activity.
    textView3ClickView.setOnClickListener(null);
    textView3ClickView = null;
    btnHelpCopyClickView.setOnClickListener(null);
    btnHelpCopyClickView = null;
    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
  }
}

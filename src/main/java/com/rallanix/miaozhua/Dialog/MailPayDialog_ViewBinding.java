/*
 * Binds MailPayDialog's two image buttons to their fields and routes their clicks to close() and
 * doPay(); unbind reverses both. Lookups use the activity window's decor view unless a source view
 * is passed, and a missing id throws during construction.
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

public class MailPayDialog_ViewBinding implements Unbinder {
  private MailPayDialog target;
  /**
   * The two clicked views are held separately so unbind can clear each listener; both are set only
   * once the constructor finishes, which unbind relies on.
   */
  private View viewPayNo;
  private View viewPayOk;

  @UiThread
  public MailPayDialog_ViewBinding(MailPayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailPayDialog_ViewBinding(final MailPayDialog target, View source) {
    this.target = target;

    View view;

    view = Utils.findRequiredView(source, R.id.iv_pay_no, "field 'ivPayNo' and method 'close'");
    target.ivPayNo = Utils.castView(view, R.id.iv_pay_no, "field 'ivPayNo'", ImageView.class);
    this.viewPayNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_ok, "field 'ivPayOk' and method 'doPay'");
    target.ivPayOk = Utils.castView(view, R.id.iv_pay_ok, "field 'ivPayOk'", ImageView.class);
    this.viewPayOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doPay();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MailPayDialog target = this.target;
    // Guards against unbinding twice: target is nulled right after this check, so a repeat call
    // lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayNo = null;
    target.ivPayOk = null;

    viewPayNo.setOnClickListener(null);
    viewPayNo = null;
    viewPayOk.setOnClickListener(null);
    viewPayOk = null;
  }
}

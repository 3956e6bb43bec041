/*
 * Binds BuyCodeDialog's code entry. et_code and tv_code_error become etCode and tvCodeError,
 * iv_pay_no calls close and iv_pay_ok calls doPay, and each click is debounced. When only the
 * dialog is given, binding runs against its window's decor view, and unbind clears every field and
 * listener exactly once.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class BuyCodeDialog_ViewBinding implements Unbinder {
  private BuyCodeDialog target;

  /**
   * Held apart from target.ivPayNo so the listener can still be detached after the target's fields
   * are nulled.
   */
  private View ivPayNoView;

  private View ivPayOkView;

  @UiThread
  public BuyCodeDialog_ViewBinding(BuyCodeDialog target) {
    // setContentView must already have run, or the required views are not found and the
    // constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCodeDialog_ViewBinding(final BuyCodeDialog target, View source) {
    this.target = target;

    View view;
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.tvCodeError = Utils.findRequiredViewAsType(source, R.id.tv_code_error, "field 'tvCodeError'", TextView.class);
    // The message names both uses of the view, the field and the click handler, for the exception
    // thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.iv_pay_no, "field 'ivPayNo' and method 'close'");
    target.ivPayNo = Utils.castView(view, R.id.iv_pay_no, "field 'ivPayNo'", ImageView.class);
    ivPayNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_ok, "field 'ivPayOk' and method 'doPay'");
    target.ivPayOk = Utils.castView(view, R.id.iv_pay_ok, "field 'ivPayOk'", ImageView.class);
    ivPayOkView = view;
    // Debounced, so a quick second tap does not call doPay twice.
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
    BuyCodeDialog target = this.target;
    // A second unbind throws here, before it can touch the already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCode = null;
    target.tvCodeError = null;
    target.ivPayNo = null;
    target.ivPayOk = null;

    ivPayNoView.setOnClickListener(null);
    ivPayNoView = null;
    ivPayOkView.setOnClickListener(null);
    ivPayOkView = null;
  }
}

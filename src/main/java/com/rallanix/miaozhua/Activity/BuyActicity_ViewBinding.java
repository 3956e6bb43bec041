/*
 * Binds BuyActicity in ButterKnife's generated form. Four fields are looked up from the source
 * view, and three views get click handlers that call goSaleList, close and doCode. The coupon
 * label is both a field and a click target, so one lookup serves both. unbind clears the fields
 * and listeners and may run only once.
 */
package com.rallanix.miaozhua.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class BuyActicity_ViewBinding implements Unbinder {
  private BuyActicity target;

  private View saleView;

  private View closeView;

  private View codeView;

  @UiThread
  public BuyActicity_ViewBinding(BuyActicity target) {
    // Uses the decor view as the search root, so every bound id must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyActicity_ViewBinding(final BuyActicity target, View source) {
    this.target = target;

    target.lvBuyList = Utils.findRequiredViewAsType(source, R.id.lv_buy_list, "field 'lvBuyList'", ListView.class);
    target.gvBuyList = Utils.findRequiredViewAsType(source, R.id.gv_buy_list, "field 'gvBuyList'", GridView.class);
    target.tvDaibi = Utils.findRequiredViewAsType(source, R.id.tv_daibi, "field 'tvDaibi'", TextView.class);
    View view;
    // The description names both uses, so a missing tv_sale reports the field and the method in
    // the error.
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'goSaleList'");
    // castView checks that the view found above is a TextView before storing it in the field.
    target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
    saleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSaleList();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'close'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_code, "method 'doCode'");
    codeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyActicity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvBuyList = null;
    target.gvBuyList = null;
    target.tvDaibi = null;
    target.tvSale = null;

    // Each click listener references the activity, so all three are removed and the view
    // references are cleared.
    saleView.setOnClickListener(null);
    saleView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    codeView.setOnClickListener(null);
    codeView = null;
  }
}

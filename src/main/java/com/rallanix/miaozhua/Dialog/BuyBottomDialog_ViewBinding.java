/*
 * Binds BuyBottomDialog's view fields to views found under a root view, and routes clicks on the
 * coupon label and the buy button to sale() and doBuy(); unbind() reverses this. The dialog calls
 * ButterKnife.bind(this, inflate), which passes the inflated layout as the root.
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

public class BuyBottomDialog_ViewBinding implements Unbinder {
    private BuyBottomDialog target;

    private View tvSaleView;
    private View ivBuyDoView;

    @UiThread
    public BuyBottomDialog_ViewBinding(BuyBottomDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyBottomDialog_ViewBinding(final BuyBottomDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'sale'");
        target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
        tvSaleView = view;
        // The debouncing listener ignores repeat taps in quick succession, so one tap on buy
        // starts one order.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sale();
            }
        });
        target.ivAli = Utils.findRequiredViewAsType(source, R.id.iv_ali, "field 'ivAli'", ImageView.class);
        target.llAli = Utils.findRequiredViewAsType(source, R.id.ll_ali, "field 'llAli'", RelativeLayout.class);
        target.ivWx = Utils.findRequiredViewAsType(source, R.id.iv_wx, "field 'ivWx'", ImageView.class);
        target.llWechat = Utils.findRequiredViewAsType(source, R.id.ll_wechat, "field 'llWechat'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_buy_do, "field 'ivBuyDo' and method 'doBuy'");
        target.ivBuyDo = Utils.castView(view, R.id.iv_buy_do, "field 'ivBuyDo'", TextView.class);
        ivBuyDoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doBuy();
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvUnsalemoney = Utils.findRequiredViewAsType(source, R.id.tv_unsalemoney, "field 'tvUnsalemoney'", TextView.class);
        target.mTvWxpay = Utils.findRequiredViewAsType(source, R.id.tv_wxpay, "field 'mTvWxpay'", ImageView.class);
        target.mTvAlipay = Utils.findRequiredViewAsType(source, R.id.tv_alipay, "field 'mTvAlipay'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyBottomDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSale = null;
        target.ivAli = null;
        target.llAli = null;
        target.ivWx = null;
        target.llWechat = null;
        target.ivBuyDo = null;
        target.tvMoney = null;
        target.tvUnsalemoney = null;
        target.mTvWxpay = null;
        target.mTvAlipay = null;

        tvSaleView.setOnClickListener(null);
        tvSaleView = null;
        ivBuyDoView.setOnClickListener(null);
        ivBuyDoView = null;
    }
}

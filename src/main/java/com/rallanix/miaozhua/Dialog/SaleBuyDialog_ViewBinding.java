/*
 * Connects SaleBuyDialog's fields to views found under a root view, and routes clicks on the close
 * view and the buy image to close() and doBuy(). Constructing the binding looks up every view
 * once. unbind() reverses all of it, may be called only once, and leaves the target's view fields
 * null.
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

public class SaleBuyDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private SaleBuyDialog target;

    private View canplayCloseView;
    private View ivSalebuyView;

    @UiThread
    public SaleBuyDialog_ViewBinding(SaleBuyDialog target) {
        // Uses the window's decor view as the root, so the content view must already be set, as
        // SaleBuyDialog does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleBuyDialog_ViewBinding(final SaleBuyDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the close view is missing from the layout, and the description string goes
        // into that error message.
        view = Utils.findRequiredView(source, R.id.canplay_close, "field 'canplayClose' and method 'close'");
        target.canplayClose = view;
        canplayCloseView = view;
        // The debouncing listener drops clicks that arrive while an earlier one is still pending,
        // so a fast double tap reaches close() once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        target.goods = Utils.findRequiredViewAsType(source, R.id.goods, "field 'goods'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        target.tvYuanjia = Utils.findRequiredViewAsType(source, R.id.tv_yuanjia, "field 'tvYuanjia'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_salebuy, "field 'ivSalebuy' and method 'doBuy'");
        // The cast is checked against ImageView, so a layout with a different view type fails here
        // at bind time rather than later.
        target.ivSalebuy = Utils.castView(view, R.id.iv_salebuy, "field 'ivSalebuy'", ImageView.class);
        ivSalebuyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doBuy();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SaleBuyDialog target = this.target;
        // Calling unbind twice fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.canplayClose = null;
        target.goods = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.tvMoney = null;
        target.tvYuanjia = null;
        target.ivSalebuy = null;

        // Removing the listeners drops the anonymous classes, which hold a reference to the
        // activity.
        canplayCloseView.setOnClickListener(null);
        canplayCloseView = null;
        ivSalebuyView.setOnClickListener(null);
        ivSalebuyView = null;
    }
}

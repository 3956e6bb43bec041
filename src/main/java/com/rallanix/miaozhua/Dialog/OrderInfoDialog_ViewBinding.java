/*
 * Holds OrderInfoDialog's title, back button and order list, found under a root view. No click
 * listeners are attached; unbind nulls the three fields and throws on a second call.
 * OrderInfoDialog binds through ButterKnife.bind(this, inflate). That call uses the two-argument
 * constructor, with the inflated layout as root rather than the window decor view.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class OrderInfoDialog_ViewBinding implements Unbinder {
  private OrderInfoDialog target;

  @UiThread
  public OrderInfoDialog_ViewBinding(OrderInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderInfoDialog_ViewBinding(OrderInfoDialog target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mRvOrderInfo = Utils.findRequiredViewAsType(source, R.id.rv_order_info, "field 'mRvOrderInfo'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvBack = null;
    target.mRvOrderInfo = null;
  }
}

/*
 * Fills the seven view fields of an order timeline row holder by looking up each child by id in
 * the row view; unbind later sets all of them and the stored target to null. The lookups happen
 * once, on the UI thread, when the holder is created. After that the adapter only changes text and
 * visibility on these stored views. A second unbind throws because target is already null.
 */
package com.rallanix.miaozhua.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class OrderInfoAdapter$OrderInfoViewHolder_ViewBinding implements Unbinder {
  private OrderInfoAdapter.OrderInfoViewHolder target;

  @UiThread
  public OrderInfoAdapter$OrderInfoViewHolder_ViewBinding(
      OrderInfoAdapter.OrderInfoViewHolder target, View source) {
    this.target = target;

    // Required lookups throw when an id is missing. The three wire views are kept as plain View,
    // and the others are cast to their declared classes.
    target.mTopWire = Utils.findRequiredView(source, R.id.top_wire, "field 'mTopWire'");
    target.mIvPoint = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'mIvPoint'", ImageView.class);
    target.mTvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'mTvOrderContent'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mWire = Utils.findRequiredView(source, R.id.wire, "field 'mWire'");
    target.mBottomWire = Utils.findRequiredView(source, R.id.bottom_wire, "field 'mBottomWire'");
    target.mIvOrderSign = Utils.findRequiredViewAsType(source, R.id.iv_order_sign, "field 'mIvOrderSign'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderInfoAdapter.OrderInfoViewHolder target = this.target;
    // Clearing target before the fields means any later unbind fails at this check instead of
    // touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopWire = null;
    target.mIvPoint = null;
    target.mTvOrderContent = null;
    target.mTvOrderTime = null;
    target.mWire = null;
    target.mBottomWire = null;
    target.mIvOrderSign = null;
  }
}

/*
 * Looks up the title, content, remark and bottom views of an order info row by id and stores them
 * in the holder's fields. unbind clears them and the stored target, and calling it twice throws.
 */
package com.rallanix.miaozhua.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class OrderAwardAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private OrderAwardAdapter.OrderViewHolder target;

  @UiThread
  public OrderAwardAdapter$OrderViewHolder_ViewBinding(OrderAwardAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    target.mTvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'mTvOrderTitle'", TextView.class);
    target.mTvOrderContent = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'mTvOrderContent'", TextView.class);
    // mBottom is looked up as a plain View, so any view class with this id is accepted.
    target.mBottom = Utils.findRequiredView(source, R.id.bottom, "field 'mBottom'");
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAwardAdapter.OrderViewHolder target = this.target;
    // Reading target into a local before nulling the field lets the clearing below still reach the
    // holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvOrderTitle = null;
    target.mTvOrderContent = null;
    target.mBottom = null;
    target.mTvRemark = null;
  }
}

/*
 * Wires an award row holder to its layout. The constructor looks up each required child of the row
 * view by id and stores it in the matching holder field. unbind drops those references along with
 * the holder itself. The constructor runs on the UI thread before any field is used, and unbind
 * may run only once.
 */
package com.rallanix.miaozhua.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class OrderAwardAdapter$AwardViewHolder_ViewBinding implements Unbinder {
  private OrderAwardAdapter.AwardViewHolder target;

  @UiThread
  public OrderAwardAdapter$AwardViewHolder_ViewBinding(OrderAwardAdapter.AwardViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or the view has another
    // class, so the layout and the field types must agree.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'mImageView'", ImageView.class);
    target.mCardImage = Utils.findRequiredViewAsType(source, R.id.cardImage, "field 'mCardImage'", CardView.class);
    target.mTvAwardName = Utils.findRequiredViewAsType(source, R.id.tv_award_name, "field 'mTvAwardName'", TextView.class);
    // The two wire views are kept as plain View, so no cast is made and any view class with these
    // ids is accepted.
    target.mWire = Utils.findRequiredView(source, R.id.wire, "field 'mWire'");
    target.mWireBold = Utils.findRequiredView(source, R.id.wire_bold, "field 'mWireBold'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderAwardAdapter.AwardViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mCardImage = null;
    target.mTvAwardName = null;
    target.mWire = null;
    target.mWireBold = null;
  }
}

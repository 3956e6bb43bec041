/*
 * Binds the single icon ImageView of a shop icon row by id and clears it on unbind; a second
 * unbind throws because the target is already null.
 */
package com.rallanix.miaozhua.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class ShopIconAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ShopIconAdapter.ViewHolder target;

  @UiThread
  public ShopIconAdapter$ViewHolder_ViewBinding(ShopIconAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id or that view is not an ImageView.
    target.mIvShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'mIvShopIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopIconAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvShopIcon = null;
  }
}

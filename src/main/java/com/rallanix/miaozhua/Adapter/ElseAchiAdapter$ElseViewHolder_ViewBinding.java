/*
 * Connects the icon ImageView of one grid cell to ElseAchiAdapter.ElseViewHolder by resource id,
 * and releases it on unbind.
 */
package com.rallanix.miaozhua.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class ElseAchiAdapter$ElseViewHolder_ViewBinding implements Unbinder {
  private ElseAchiAdapter.ElseViewHolder target;

  @UiThread
  public ElseAchiAdapter$ElseViewHolder_ViewBinding(ElseAchiAdapter.ElseViewHolder target, View source) {
    this.target = target;

    // Throws when source has no else_achi_icon view or that view is not an ImageView.
    target.mElseAchiIcon = Utils.findRequiredViewAsType(source, R.id.else_achi_icon, "field 'mElseAchiIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElseAchiAdapter.ElseViewHolder target = this.target;
    // A repeated unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mElseAchiIcon = null;
  }
}

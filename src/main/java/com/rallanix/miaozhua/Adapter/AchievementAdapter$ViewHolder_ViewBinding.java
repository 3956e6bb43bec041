/*
 * Connects the RecyclerView of the achievement grid row to AchievementAdapter.ViewHolder by
 * resource id, and clears it on unbind.
 */
package com.rallanix.miaozhua.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class AchievementAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AchievementAdapter.ViewHolder target;

  @UiThread
  public AchievementAdapter$ViewHolder_ViewBinding(AchievementAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if source lacks rv_achi or that view is not a RecyclerView.
    target.mRvAchi = Utils.findRequiredViewAsType(source, R.id.rv_achi, "field 'mRvAchi'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; after it target is null and any further call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvAchi = null;
  }
}

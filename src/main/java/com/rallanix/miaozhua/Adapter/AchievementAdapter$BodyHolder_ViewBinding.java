/*
 * Connects the views of one achievement body row to the fields of AchievementAdapter.BodyHolder by
 * resource id, and later drops those references. The holder's constructor creates this binding,
 * and unbind undoes it only once.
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

public class AchievementAdapter$BodyHolder_ViewBinding implements Unbinder {
  private AchievementAdapter.BodyHolder target;

  @UiThread
  public AchievementAdapter$BodyHolder_ViewBinding(AchievementAdapter.BodyHolder target, View source) {
    this.target = target;

    // Each lookup throws when source has no view with that id or the view is not of the given
    // class, with the quoted field name in the message.
    target.mIvAchiIcon = Utils.findRequiredViewAsType(source, R.id.iv_achi_icon, "field 'mIvAchiIcon'", ImageView.class);
    target.mIvAchiSkip = Utils.findRequiredViewAsType(source, R.id.iv_achi_skip, "field 'mIvAchiSkip'", ImageView.class);
    target.mTvAchiTitle = Utils.findRequiredViewAsType(source, R.id.tv_achi_title, "field 'mTvAchiTitle'", TextView.class);
    target.mTvAchiContent = Utils.findRequiredViewAsType(source, R.id.tv_achi_content, "field 'mTvAchiContent'", TextView.class);
    target.mWire = Utils.findRequiredView(source, R.id.wire, "field 'mWire'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementAdapter.BodyHolder target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAchiIcon = null;
    target.mIvAchiSkip = null;
    target.mTvAchiTitle = null;
    target.mTvAchiContent = null;
    target.mWire = null;
  }
}

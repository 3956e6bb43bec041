/*
 * Binds only two LinearLayouts of ShareBottomDialog, ll_wechat_friend_circle and ll_wechat_friend.
 * No clicks are wired here, so unbind just nulls the two fields.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class ShareBottomDialog_ViewBinding implements Unbinder {
  private ShareBottomDialog target;

  @UiThread
  public ShareBottomDialog_ViewBinding(ShareBottomDialog target) {
    // Looks the views up in the window's decor view, so the dialog's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareBottomDialog_ViewBinding(ShareBottomDialog target, View source) {
    this.target = target;

    // Throws if either layout is missing from the view tree, or is not a LinearLayout.
    target.mLlWechatFriendCircle = Utils.findRequiredViewAsType(source, R.id.ll_wechat_friend_circle, "field 'mLlWechatFriendCircle'", LinearLayout.class);
    target.mLlWechatFriend = Utils.findRequiredViewAsType(source, R.id.ll_wechat_friend, "field 'mLlWechatFriend'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBottomDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLlWechatFriendCircle = null;
    target.mLlWechatFriend = null;
  }
}

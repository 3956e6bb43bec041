/*
 * Binds the single RecyclerView of a RoomUserFragment from its inflated layout and clears it again
 * on unbind; calling unbind a second time throws.
 */
package com.rallanix.miaozhua.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class RoomUserFragment_ViewBinding implements Unbinder {
  private RoomUserFragment target;

  @UiThread
  public RoomUserFragment_ViewBinding(RoomUserFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a RecyclerView.
    target.mRcRoomUser = Utils.findRequiredViewAsType(source, R.id.rc_room_user, "field 'mRcRoomUser'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoomUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRcRoomUser = null;
  }
}

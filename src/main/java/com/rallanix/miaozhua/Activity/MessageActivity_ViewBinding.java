/*
 * Wires MessageActivity's close icon, list and placeholder image to its fields, and the close
 * icon's clicks to close(), by finding each view by id under a root view. unbind() undoes those
 * links.
 */
package com.rallanix.miaozhua.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View ivCloseView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when binding
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.close();
      }
    });
    target.lvMessageList = Utils.findRequiredViewAsType(source, R.id.lv_message_list, "field 'lvMessageList'", ListView.class);
    target.mNullBg = Utils.findRequiredViewAsType(source, R.id.null_bg, "field 'mNullBg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // A second unbind throws instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.lvMessageList = null;
    target.mNullBg = null;

    // Detaches the click listener so the view no longer calls into the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

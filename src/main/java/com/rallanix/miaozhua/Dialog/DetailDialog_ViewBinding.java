/*
 * Connects DetailDialog's fields to views in its inflated layout, routes taps on the close icon to
 * close(), and undoes all of this in unbind. Views are looked up by id with findRequiredView, so a
 * missing id or a wrong view type fails during binding rather than later.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class DetailDialog_ViewBinding implements Unbinder {
  private DetailDialog target;

  private View ivCloseClickView;

  @UiThread
  public DetailDialog_ViewBinding(DetailDialog target) {
    // Searches the window's decor view, so setContentView must already have run, as it does before
    // ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailDialog_ViewBinding(final DetailDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_colse, "field 'ivClose' and method 'close'");
    target.ivClose = Utils.castView(view, R.id.iv_colse, "field 'ivClose'", ImageView.class);
    // Kept so unbind can detach the listener from this exact view.
    ivCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.close();
      }
    });
    target.ivRoomImg = Utils.findRequiredViewAsType(source, R.id.iv_room_img, "field 'ivRoomImg'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivRoomImg = null;
    target.tvContent = null;
    target.tvTitle = null;

    ivCloseClickView.setOnClickListener(null);
    ivCloseClickView = null;
  }
}

/*
 * Binds UserDialog's view fields to its content layout and sends taps on the close image to
 * close(). By default the constructor searches the window's decor view, so it must run after
 * setContentView. unbind() clears the fields and the click listener, and it throws if called a
 * second time.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class UserDialog_ViewBinding implements Unbinder {
  private UserDialog target;

  /**
   * Kept so unbind() can remove the listener after the dialog's ivClose field has been set to
   * null.
   */
  private View ivCloseView;

  @UiThread
  public UserDialog_ViewBinding(UserDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserDialog_ViewBinding(final UserDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no such id. The string names the field and the method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    // The debouncing listener ignores further taps until the main thread has moved on, so a fast
    // double tap does not repeat close().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvXingzuo = Utils.findRequiredViewAsType(source, R.id.tv_xingzuo, "field 'tvXingzuo'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", ImageView.class);
    target.ivUserIcon = Utils.findRequiredViewAsType(source, R.id.iv_user_icon, "field 'ivUserIcon'", ImageView.class);
    target.cjPager = Utils.findRequiredViewAsType(source, R.id.cj_pager, "field 'cjPager'", ViewPager.class);
    target.mTvVip = Utils.findRequiredViewAsType(source, R.id.tv_vip, "field 'mTvVip'", TextView.class);
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'mIvVip'", ImageView.class);
    target.mCjPointer = Utils.findRequiredViewAsType(source, R.id.cj_pointer, "field 'mCjPointer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() fail at the check above.
    this.target = null;

    target.ivClose = null;
    target.tvName = null;
    target.tvXingzuo = null;
    target.tvSex = null;
    target.ivUserIcon = null;
    target.cjPager = null;
    target.mTvVip = null;
    target.mIvVip = null;
    target.mCjPointer = null;

    // Detaching the listener drops the anonymous class's reference to the dialog.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

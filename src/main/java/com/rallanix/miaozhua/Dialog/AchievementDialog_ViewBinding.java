/*
 * Binds AchievementDialog's close icon, pager and dot container from the window's views, and sends
 * close-icon clicks to close(). unbind clears those fields and the listener. Each lookup throws if
 * the layout lacks the id, so a missing view fails at once instead of leaving a null field.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class AchievementDialog_ViewBinding implements Unbinder {
  private AchievementDialog target;

  private View ivCloseView;

  @UiThread
  public AchievementDialog_ViewBinding(AchievementDialog target) {
    // Uses the decor view as the search root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementDialog_ViewBinding(final AchievementDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    // One lookup serves both the field and the click handler.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    target.cjPager = Utils.findRequiredViewAsType(source, R.id.cj_pager, "field 'cjPager'", ViewPager.class);
    target.mCjPointer = Utils.findRequiredViewAsType(source, R.id.cj_pointer, "field 'mCjPointer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the fields be cleared after this.target is set to null, so a repeated
    // unbind throws.
    AchievementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.cjPager = null;
    target.mCjPointer = null;

    // Detaching the listener stops a later tap from calling close() on a released activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

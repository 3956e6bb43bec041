/*
 * Binds AchievementActivity in ButterKnife's generated form. The constructor looks up four views
 * from the source view, stores them in the activity's fields, and gives the back button a click
 * handler that calls onViewClicked. unbind reverses this and can run only once.
 */
package com.rallanix.miaozhua.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class AchievementActivity_ViewBinding implements Unbinder {
  private AchievementActivity target;

  private View achiBackView;

  @UiThread
  public AchievementActivity_ViewBinding(AchievementActivity target) {
    // Uses the window's decor view as the search root, so every bound id must be in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AchievementActivity_ViewBinding(final AchievementActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or has another view type, naming the field
    // in the message.
    target.mLvAchi = Utils.findRequiredViewAsType(source, R.id.lv_achi, "field 'mLvAchi'", ListView.class);
    target.mTvAchiCount = Utils.findRequiredViewAsType(source, R.id.tv_achi_count, "field 'mTvAchiCount'", TextView.class);
    target.mAchiUserName = Utils.findRequiredViewAsType(source, R.id.achi_user_name, "field 'mAchiUserName'", TextView.class);
    target.mAchiBg = Utils.findRequiredViewAsType(source, R.id.achi_bg, "field 'mAchiBg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.achi_back, "method 'onViewClicked'");
    achiBackView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AchievementActivity target = this.target;
    // A second unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLvAchi = null;
    target.mTvAchiCount = null;
    target.mAchiUserName = null;
    target.mAchiBg = null;

    // Removing the listener drops the handler's reference to the activity.
    achiBackView.setOnClickListener(null);
    achiBackView = null;
  }
}

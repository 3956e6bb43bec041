/*
 * Binds NewUserDialog's single image to its field and its click to close(), and clears both in
 * unbind. The activity-only constructor searches the window's decor view, and a missing id throws
 * immediately.
 */
package com.rallanix.miaozhua.Dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class NewUserDialog_ViewBinding implements Unbinder {
  private NewUserDialog target;
  /**
   * Kept so unbind can detach the click listener from the image.
   */
  private View view;

  @UiThread
  public NewUserDialog_ViewBinding(NewUserDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserDialog_ViewBinding(final NewUserDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_domail, "field 'ivDomail' and method 'close'");
    target.ivDomail = Utils.castView(view, R.id.iv_domail, "field 'ivDomail'", ImageView.class);
    this.view = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserDialog target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDomail = null;

    view.setOnClickListener(null);
    view = null;
  }
}

/*
 * Binds MailPaySusscesDialog's single image to its field and its click to close(), and clears both
 * in unbind. When only the activity is given, views are found in its window's decor view.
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

public class MailPaySusscesDialog_ViewBinding implements Unbinder {
  private MailPaySusscesDialog target;
  /**
   * Held so unbind can remove the click listener after the target's field is cleared.
   */
  private View view;

  @UiThread
  public MailPaySusscesDialog_ViewBinding(MailPaySusscesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailPaySusscesDialog_ViewBinding(final MailPaySusscesDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_pay_suessces, "field 'ivPaySuessces' and method 'close'");
    target.ivPaySuessces = Utils.castView(view, R.id.iv_pay_suessces, "field 'ivPaySuessces'", ImageView.class);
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
    MailPaySusscesDialog target = this.target;
    // Unbinding twice throws, because the first call nulls target before clearing the field and
    // listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPaySuessces = null;

    view.setOnClickListener(null);
    view = null;
  }
}

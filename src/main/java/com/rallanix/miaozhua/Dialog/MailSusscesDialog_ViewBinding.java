/*
 * Binds MailSusscesDialog's close image and message text view to their fields, sends image clicks
 * to close(), and clears all of it in unbind. Views come from the activity window's decor view
 * when no source view is passed.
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

public class MailSusscesDialog_ViewBinding implements Unbinder {
  private MailSusscesDialog target;
  /**
   * Only the clickable view is kept, because the text view has no listener to detach.
   */
  private View view;

  @UiThread
  public MailSusscesDialog_ViewBinding(MailSusscesDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MailSusscesDialog_ViewBinding(final MailSusscesDialog target, View source) {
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
    // The text view must be bound before onCreate calls setText on it, which the order of
    // ButterKnife.bind and setText in onCreate ensures.
    target.tvShow = Utils.findRequiredViewAsType(source, R.id.tv_show, "field 'tvShow'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MailSusscesDialog target = this.target;
    // A second unbind throws here, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDomail = null;
    target.tvShow = null;

    view.setOnClickListener(null);
    view = null;
  }
}

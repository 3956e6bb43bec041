/*
 * Binds HelpDialog. iv_close becomes ivClose and calls close, and tv_copy, which gets no field,
 * calls doCopy. Both clicks are debounced, and unbind removes them.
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

public class HelpDialog_ViewBinding implements Unbinder {
  private HelpDialog target;

  private View ivCloseView;

  /**
   * The only reference to tv_copy, since the target has no field for it; unbind uses it to drop
   * the listener.
   */
  private View tvCopyView;

  @UiThread
  public HelpDialog_ViewBinding(HelpDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpDialog_ViewBinding(final HelpDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'close'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    // Unlike iv_close, there is no castView, because only the click is bound.
    view = Utils.findRequiredView(source, R.id.tv_copy, "method 'doCopy'");
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCopy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpDialog target = this.target;
    // Throws on a second unbind, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
  }
}

/*
 * Wires a GoBuyDialog's close and buy image views. Each view is found by id, type-checked, stored
 * on the dialog and given a listener that calls the dialog's close or goBuy. unbind clears those
 * fields and listeners.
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

public class GoBuyDialog_ViewBinding implements Unbinder {
  private GoBuyDialog target;

  private View ivCloseView;

  private View ivGobuyView;

  @UiThread
  public GoBuyDialog_ViewBinding(GoBuyDialog target) {
    // Looks the views up under the window's decor view, so the dialog's layout has to be in place
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoBuyDialog_ViewBinding(final GoBuyDialog target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view that is not an ImageView, makes these calls throw, and the quoted
    // text names the field in the error.
    view = Utils.findRequiredView(source, R.id.iv_colse, "field 'ivClose' and method 'close'");
    target.ivClose = Utils.castView(view, R.id.iv_colse, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gobuy, "field 'ivGobuy' and method 'goBuy'");
    target.ivGobuy = Utils.castView(view, R.id.iv_gobuy, "field 'ivGobuy'", ImageView.class);
    ivGobuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBuy();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoBuyDialog target = this.target;
    // Unbinding twice throws rather than touching the listener references that are set to null
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivGobuy = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivGobuyView.setOnClickListener(null);
    ivGobuyView = null;
  }
}

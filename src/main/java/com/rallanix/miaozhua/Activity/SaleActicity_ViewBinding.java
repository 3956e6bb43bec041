/*
 * Binds SaleActicity's close, help and history views plus its list and header image to the
 * activity's fields. Debounced clicks on the three clickable views call close, help and goHis.
 * Those three views are also kept here so unbind can remove their listeners. unbind clears
 * everything once; a repeat call throws IllegalStateException.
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

public class SaleActicity_ViewBinding implements Unbinder {
  private SaleActicity target;

  private View ivCloseView;

  private View ivHelpView;

  private View tvGohisView;

  /**
   * Uses the decor view, so the content view must be set before binding, as SaleActicity.onCreate
   * does before ButterKnife.bind.
   */
  @UiThread
  public SaleActicity_ViewBinding(SaleActicity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleActicity_ViewBinding(final SaleActicity target, View source) {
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
    view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'help'");
    target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
    ivHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    // The list and the header image only fill fields and take no clicks.
    target.lvSaleList = Utils.findRequiredViewAsType(source, R.id.lv_sale_list, "field 'lvSaleList'", ListView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_gohis, "field 'tvGohis' and method 'goHis'");
    target.tvGohis = Utils.castView(view, R.id.tv_gohis, "field 'tvGohis'", TextView.class);
    tvGohisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goHis();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleActicity target = this.target;
    // target is nulled just below, so this guard makes unbind one-shot.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.ivHelp = null;
    target.lvSaleList = null;
    target.ivTop = null;
    target.tvGohis = null;

    // Detaching the listeners drops their captured reference to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    ivHelpView.setOnClickListener(null);
    ivHelpView = null;
    tvGohisView.setOnClickListener(null);
    tvGohisView = null;
  }
}

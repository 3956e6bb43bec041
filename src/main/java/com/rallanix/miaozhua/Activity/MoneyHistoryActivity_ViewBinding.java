/*
 * Binds MoneyHistoryActivity's list and help icon to views under a root, and sends clicks on the
 * help and back icons to doHelp and doBack; unbind undoes all of it. The one-argument constructor
 * uses the window's decor view as the root. A missing or wrongly typed view fails at bind time,
 * and the error names the quoted field or method.
 */
package com.rallanix.miaozhua.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class MoneyHistoryActivity_ViewBinding implements Unbinder {
  private MoneyHistoryActivity target;

  private View ivHisHelpView;

  /**
   * The back icon has no field in the activity, so this is its only reference, kept so unbind can
   * remove its listener.
   */
  private View ivHisBackView;

  @UiThread
  public MoneyHistoryActivity_ViewBinding(MoneyHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyHistoryActivity_ViewBinding(final MoneyHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.lvMoneyhisList = Utils.findRequiredViewAsType(source, R.id.lv_moneyhis_list, "field 'lvMoneyhisList'", ListView.class);
    view = Utils.findRequiredView(source, R.id.iv_his_help, "field 'ivHisHelp' and method 'doHelp'");
    target.ivHisHelp = Utils.castView(view, R.id.iv_his_help, "field 'ivHisHelp'", ImageView.class);
    ivHisHelpView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap calls doHelp once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doHelp();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_his_back, "method 'doBack'");
    ivHisBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoneyHistoryActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvMoneyhisList = null;
    target.ivHisHelp = null;

    // The listeners are removed so these views stop calling into the activity once the bindings
    // are cleared.
    ivHisHelpView.setOnClickListener(null);
    ivHisHelpView = null;
    ivHisBackView.setOnClickListener(null);
    ivHisBackView = null;
  }
}

/*
 * Binds the mail screen's views from an inflated layout into a MailFragment's fields and wires up
 * click handling, then undoes both in unbind. The constructor looks up each id in the source view.
 * The three text tabs send taps to the fragment's onViewClicked and the two image buttons send
 * them to onMailViewClicked, passing the tapped view so the fragment can tell them apart. The
 * other views are bound without listeners. The binding holds the fragment reference until unbind,
 * which may be called only once.
 */
package com.rallanix.miaozhua.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

public class MailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value marks the binding as already released.
   */
  private MailFragment target;

  /**
   * Views that got click listeners are kept in these fields so unbind can detach the listeners
   * after the fragment's fields are cleared.
   */
  private View ivDaiyoujiView;

  private View ivYiyoujiView;

  private View ivYiduihuanView;

  private View ivExchangeView;

  private View ivDomailView;

  @UiThread
  public MailFragment_ViewBinding(final MailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is missing from the layout or the
    // view has another type, so dropping an id from the layout fails at bind time instead of
    // leaving a null field.
    target.mUserAwardCount = Utils.findRequiredViewAsType(source, R.id.user_award_count, "field 'mUserAwardCount'", TextView.class);
    // The view is fetched once as a plain View, then cast for the fragment field and also kept in
    // ivDaiyoujiView for removing its listener later.
    view = Utils.findRequiredView(source, R.id.iv_daiyouji, "field 'mIvDaiyouji' and method 'onViewClicked'");
    target.mIvDaiyouji = Utils.castView(view, R.id.iv_daiyouji, "field 'mIvDaiyouji'", TextView.class);
    ivDaiyoujiView = view;
    // The debouncing listener ignores fast repeated taps, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yiyouji, "field 'mIvYiyouji' and method 'onViewClicked'");
    target.mIvYiyouji = Utils.castView(view, R.id.iv_yiyouji, "field 'mIvYiyouji'", TextView.class);
    ivYiyoujiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yiduihuan, "field 'mIvYiduihuan' and method 'onViewClicked'");
    target.mIvYiduihuan = Utils.castView(view, R.id.iv_yiduihuan, "field 'mIvYiduihuan'", TextView.class);
    ivYiduihuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // These views are for display only; they get no listener, so unbind has nothing to detach for
    // them.
    target.mIvDaiyoujiWire = Utils.findRequiredViewAsType(source, R.id.iv_daiyouji_wire, "field 'mIvDaiyoujiWire'", TextView.class);
    target.mIvYiyoujiWire = Utils.findRequiredViewAsType(source, R.id.iv_yiyouji_wire, "field 'mIvYiyoujiWire'", TextView.class);
    target.mIvYiduihuanWire = Utils.findRequiredViewAsType(source, R.id.iv_yiduihuan_wire, "field 'mIvYiduihuanWire'", TextView.class);
    target.mLvMailList = Utils.findRequiredViewAsType(source, R.id.lv_mail_list, "field 'mLvMailList'", ListView.class);
    // The two image buttons go to a separate handler, onMailViewClicked, not onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_exchange, "field 'mIvExchange' and method 'onMailViewClicked'");
    target.mIvExchange = Utils.castView(view, R.id.iv_exchange, "field 'mIvExchange'", ImageView.class);
    ivExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMailViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_domail, "field 'mIvDomail' and method 'onMailViewClicked'");
    target.mIvDomail = Utils.castView(view, R.id.iv_domail, "field 'mIvDomail'", ImageView.class);
    ivDomailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onMailViewClicked(clicked);
      }
    });
    target.mLlBtn = Utils.findRequiredViewAsType(source, R.id.ll_btn, "field 'mLlBtn'", LinearLayout.class);
    target.mSelectAward = Utils.findRequiredViewAsType(source, R.id.select_award, "field 'mSelectAward'", TextView.class);
    target.mNullBg = Utils.findRequiredViewAsType(source, R.id.null_bg, "field 'mNullBg'", ImageView.class);
    target.mBottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'mBottom'", ImageView.class);
    target.mTvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'mTvPostage'", TextView.class);
    target.mTvAwardMoney = Utils.findRequiredViewAsType(source, R.id.tv_award_money, "field 'mTvAwardMoney'", TextView.class);
    target.mLlPostage = Utils.findRequiredViewAsType(source, R.id.ll_postage, "field 'mLlPostage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is read into a local and then nulled before anything else, so a second call throws
    // instead of clearing fields that were already released.
    MailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field means the fragment no longer holds the old views once its view
    // hierarchy is gone.
    target.mUserAwardCount = null;
    target.mIvDaiyouji = null;
    target.mIvYiyouji = null;
    target.mIvYiduihuan = null;
    target.mIvDaiyoujiWire = null;
    target.mIvYiyoujiWire = null;
    target.mIvYiduihuanWire = null;
    target.mLvMailList = null;
    target.mIvExchange = null;
    target.mIvDomail = null;
    target.mLlBtn = null;
    target.mSelectAward = null;
    target.mNullBg = null;
    target.mBottom = null;
    target.mTvPostage = null;
    target.mTvAwardMoney = null;
    target.mLlPostage = null;

    // Each listener captures target, so the listeners are detached to stop the old views from
    // keeping the fragment reachable.
    ivDaiyoujiView.setOnClickListener(null);
    ivDaiyoujiView = null;
    ivYiyoujiView.setOnClickListener(null);
    ivYiyoujiView = null;
    ivYiduihuanView.setOnClickListener(null);
    ivYiduihuanView = null;
    ivExchangeView.setOnClickListener(null);
    ivExchangeView = null;
    ivDomailView.setOnClickListener(null);
    ivDomailView = null;
  }
}

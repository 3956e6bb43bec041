/*
 * Wires a RoomActivity to its layout. The constructor looks up each required view by id, stores it
 * in the activity's matching field with a checked cast, and attaches debounced click listeners
 * that forward to the activity's no-argument handler methods. Each clickable view is also kept in
 * this object's own fields so unbind can detach its listener later. unbind clears the activity's
 * fields and those listeners and nulls target, so it can run only once per binding. The
 * constructor must run on the UI thread after a layout holding all these ids is in place, or a
 * required lookup throws.
 */
package com.rallanix.miaozhua.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rallanix.miaozhua.R;

import nl.dionsegijn.konfetti.KonfettiView;

import pl.droidsonroids.gif.GifImageView;

public class RoomActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is set in the constructor and nulled by unbind, which uses that
   * null to detect a repeat call.
   */
  private RoomActivity target;

  /**
   * Kept only so unbind can remove the award container's click listener. The other View fields
   * below play the same role for their own clickable views.
   */
  private View rlAwardContainerView;

  private View ivRoomBackView;

  private View explainView;

  private View ivRoomCameraView;

  private View ivRoomHelpView;

  private View ivRoomVolView;

  private View ivRoomPlayView;

  private View ivCatchView;

  private View rlMixShopView;

  /**
   * Binds against the window's decor view, so setContentView must already have run, or none of the
   * ids below is found.
   */
  @UiThread
  public RoomActivity_ViewBinding(RoomActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from source or the view has another type, and its
   * message string names the field or method that needed it. Lookups run in this order, so the
   * first failure stops binding and leaves the activity only partly filled.
   */
  @UiThread
  public RoomActivity_ViewBinding(final RoomActivity target, View source) {
    this.target = target;

    // Reused holder: each clickable view is found once untyped, cast into the activity field,
    // saved for unbind, then given its listener.
    View view;
    target.mIvNewEnergy = Utils.findRequiredViewAsType(source, R.id.iv_new_energy, "field 'mIvNewEnergy'", ImageView.class);
    // The award container both fills a field and triggers onEnergyViewClicked, so one untyped
    // lookup serves the cast and the listener.
    view = Utils.findRequiredView(source, R.id.rl_award_container, "field 'mRlAwardContainer' and method 'onEnergyViewClicked'");
    target.mRlAwardContainer = Utils.castView(view, R.id.rl_award_container, "field 'mRlAwardContainer'", RelativeLayout.class);
    rlAwardContainerView = view;
    // DebouncingOnClickListener ignores repeat clicks that come in quick succession, so a fast
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEnergyViewClicked();
      }
    });
    target.mTvGameCount = Utils.findRequiredViewAsType(source, R.id.tv_game_count, "field 'mTvGameCount'", TextView.class);
    target.mRlEnergyContainer = Utils.findRequiredViewAsType(source, R.id.rl_energy_container, "field 'mRlEnergyContainer'", RelativeLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRoomZhuanum = Utils.findRequiredViewAsType(source, R.id.tv_room_zhuanum, "field 'tvRoomZhuanum'", TextView.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.user_icon, "field 'userIcon'", ImageView.class);
    target.tvRoomUser = Utils.findRequiredViewAsType(source, R.id.tv_room_user, "field 'tvRoomUser'", TextView.class);
    target.rlPlayer = Utils.findRequiredViewAsType(source, R.id.rl_player, "field 'rlPlayer'", RelativeLayout.class);
    target.tvPlayZuan = Utils.findRequiredViewAsType(source, R.id.tv_play_zuan, "field 'tvPlayZuan'", TextView.class);
    target.roomContent = Utils.findRequiredViewAsType(source, R.id.room_content, "field 'roomContent'", ConstraintLayout.class);
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_ad, "field 'ivAd'", ImageView.class);
    // The view with id ll_ad must be a ConstraintLayout in the layout, as this checked cast
    // demands.
    target.llAd = Utils.findRequiredViewAsType(source, R.id.ll_ad, "field 'llAd'", ConstraintLayout.class);
    target.jif = Utils.findRequiredViewAsType(source, R.id.jif, "field 'jif'", GifImageView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bg, "field 'bg'", FrameLayout.class);
    target.mPacketCount = Utils.findRequiredViewAsType(source, R.id.packet_count, "field 'mPacketCount'", TextView.class);
    // The explain text view is bound to a field and also calls onViewClicked, which takes no view
    // argument here.
    view = Utils.findRequiredView(source, R.id.explain, "field 'mExplain' and method 'onViewClicked'");
    target.mExplain = Utils.castView(view, R.id.explain, "field 'mExplain'", TextView.class);
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mIvEnergy = Utils.findRequiredViewAsType(source, R.id.iv_energy, "field 'mIvEnergy'", ImageView.class);
    target.mIvEnergyAward = Utils.findRequiredViewAsType(source, R.id.iv_energy_award, "field 'mIvEnergyAward'", ImageView.class);
    target.mRlEnergy = Utils.findRequiredViewAsType(source, R.id.rl_energy, "field 'mRlEnergy'", RelativeLayout.class);
    target.mTvEnergyContent = Utils.findRequiredViewAsType(source, R.id.tv_energy_content, "field 'mTvEnergyContent'", TextView.class);
    target.mIvStar = Utils.findRequiredViewAsType(source, R.id.iv_star, "field 'mIvStar'", ImageView.class);
    target.mIvUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'mIvUserVip'", ImageView.class);
    target.mTvMixShop = Utils.findRequiredViewAsType(source, R.id.tv_mix_shop, "field 'mTvMixShop'", TextView.class);
    target.mClMixChannel = Utils.findRequiredViewAsType(source, R.id.cl_mix_channel, "field 'mClMixChannel'", ConstraintLayout.class);
    target.mTvIsonline = Utils.findRequiredViewAsType(source, R.id.tv_isonline, "field 'mTvIsonline'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_room_back, "field 'ivRoomBack' and method 'back'");
    target.ivRoomBack = Utils.castView(view, R.id.iv_room_back, "field 'ivRoomBack'", ImageView.class);
    ivRoomBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    // Bound as a LinearLayout. The type check follows the class argument, so the layout's view for
    // iv_rooml_zuan must be one.
    target.ivRoomZuan = Utils.findRequiredViewAsType(source, R.id.iv_rooml_zuan, "field 'ivRoomZuan'", LinearLayout.class);
    // The camera, help, volume, play and catch buttons below follow the same find, cast, save and
    // listen pattern, each forwarding to one activity method.
    view = Utils.findRequiredView(source, R.id.iv_room_camera, "field 'ivRoomCamera' and method 'nextCamera'");
    target.ivRoomCamera = Utils.castView(view, R.id.iv_room_camera, "field 'ivRoomCamera'", ImageView.class);
    ivRoomCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_help, "field 'ivRoomHelp' and method 'help'");
    target.ivRoomHelp = Utils.castView(view, R.id.iv_room_help, "field 'ivRoomHelp'", ImageView.class);
    ivRoomHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_vol, "field 'ivRoomVol' and method 'roomVol'");
    target.ivRoomVol = Utils.castView(view, R.id.iv_room_vol, "field 'ivRoomVol'", ImageView.class);
    ivRoomVolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.roomVol();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_room_play, "field 'ivRoomPlay' and method 'play'");
    target.ivRoomPlay = Utils.castView(view, R.id.iv_room_play, "field 'ivRoomPlay'", ImageView.class);
    ivRoomPlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.play();
      }
    });
    target.llAwardImg = Utils.findRequiredViewAsType(source, R.id.ll_award_img, "field 'llAwardImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_catch, "field 'ivCatch' and method 'doCatch'");
    target.ivCatch = Utils.castView(view, R.id.iv_catch, "field 'ivCatch'", ImageView.class);
    ivCatchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doCatch();
      }
    });
    target.rlControl = Utils.findRequiredViewAsType(source, R.id.rl_control, "field 'rlControl'", RelativeLayout.class);
    target.tvRoomGuankan = Utils.findRequiredViewAsType(source, R.id.tv_room_guankan, "field 'tvRoomGuankan'", TextView.class);
    target.tvRoomPaidui = Utils.findRequiredViewAsType(source, R.id.tv_room_paidui, "field 'tvRoomPaidui'", TextView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
    target.ivUp = Utils.findRequiredViewAsType(source, R.id.iv_up, "field 'ivUp'", ImageView.class);
    target.ivDown = Utils.findRequiredViewAsType(source, R.id.iv_down, "field 'ivDown'", ImageView.class);
    target.countdown = Utils.findRequiredViewAsType(source, R.id.countdown, "field 'countdown'", TextView.class);
    target.tvRestarTimer = Utils.findRequiredViewAsType(source, R.id.tv_restar_timer, "field 'tvRestarTimer'", TextView.class);
    target.tvWaiteIndex = Utils.findRequiredViewAsType(source, R.id.tv_waite_index, "field 'tvWaiteIndex'", TextView.class);
    target.tvRoomZuan = Utils.findRequiredViewAsType(source, R.id.tv_room_zuan, "field 'tvRoomZuan'", TextView.class);
    // These ids must use the library view classes KonfettiView and GifImageView (jif above) in the
    // layout, or the checked cast fails.
    target.viewKonfetti = Utils.findRequiredViewAsType(source, R.id.viewKonfetti, "field 'viewKonfetti'", KonfettiView.class);
    target.mengceng = Utils.findRequiredViewAsType(source, R.id.mengceng, "field 'mengceng'", LinearLayout.class);
    target.tvMengceng = Utils.findRequiredViewAsType(source, R.id.tv_mengceng, "field 'tvMengceng'", TextView.class);
    // rl_mix_shop fills no field, so its message names only the method, and the view is kept
    // solely so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.rl_mix_shop, "method 'onMixViewClicked'");
    rlMixShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMixViewClicked();
      }
    });
  }

  /**
   * Copies target to a local and nulls the field before clearing anything, so a second call hits
   * the guard and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    RoomActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field the constructor set. Activity code that touches these views
    // after unbind sees null.
    target.mIvNewEnergy = null;
    target.mRlAwardContainer = null;
    target.mTvGameCount = null;
    target.mRlEnergyContainer = null;
    target.tvContent = null;
    target.tvTitle = null;
    target.tvRoomZhuanum = null;
    target.userIcon = null;
    target.tvRoomUser = null;
    target.rlPlayer = null;
    target.tvPlayZuan = null;
    target.roomContent = null;
    target.ivAd = null;
    target.llAd = null;
    target.jif = null;
    target.bg = null;
    target.mPacketCount = null;
    target.mExplain = null;
    target.mIvEnergy = null;
    target.mIvEnergyAward = null;
    target.mRlEnergy = null;
    target.mTvEnergyContent = null;
    target.mIvStar = null;
    target.mIvUserVip = null;
    target.mTvMixShop = null;
    target.mClMixChannel = null;
    target.mTvIsonline = null;
    target.ivRoomBack = null;
    target.ivRoomZuan = null;
    target.ivRoomCamera = null;
    target.ivRoomHelp = null;
    target.ivRoomVol = null;
    target.ivRoomPlay = null;
    target.llAwardImg = null;
    target.ivCatch = null;
    target.rlControl = null;
    target.tvRoomGuankan = null;
    target.tvRoomPaidui = null;
    target.ivLeft = null;
    target.ivRight = null;
    target.ivUp = null;
    target.ivDown = null;
    target.countdown = null;
    target.tvRestarTimer = null;
    target.tvWaiteIndex = null;
    target.tvRoomZuan = null;
    target.viewKonfetti = null;
    target.mengceng = null;
    target.tvMengceng = null;

    // Listeners are removed too, because each anonymous listener captures the activity through
    // target and would keep it reachable from its view.
    rlAwardContainerView.setOnClickListener(null);
    rlAwardContainerView = null;
    explainView.setOnClickListener(null);
    explainView = null;
    ivRoomBackView.setOnClickListener(null);
    ivRoomBackView = null;
    ivRoomCameraView.setOnClickListener(null);
    ivRoomCameraView = null;
    ivRoomHelpView.setOnClickListener(null);
    ivRoomHelpView = null;
    ivRoomVolView.setOnClickListener(null);
    ivRoomVolView = null;
    ivRoomPlayView.setOnClickListener(null);
    ivRoomPlayView = null;
    ivCatchView.setOnClickListener(null);
    ivCatchView = null;
    rlMixShopView.setOnClickListener(null);
    rlMixShopView = null;
  }
}

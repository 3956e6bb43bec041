/*
 * Binds MainActivity's layout views to its fields and wires their click handlers, then undoes both
 * on unbind. The constructor looks up each view by id under a root view, casts it to the field's
 * type and stores it on the activity. Fifteen clickable views also get a debouncing listener that
 * forwards to an activity method, and each of those views is kept in a field here as well.
 * unbind() clears the activity's fields and detaches those listeners, and it can succeed only once
 * per binding because it nulls target first.
 */
package com.rallanix.miaozhua;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jude.rollviewpager.RollPagerView;
import com.rallanix.miaozhua.Common.widget.CommonTabLayout;
import com.rallanix.miaozhua.Utils.HomeButton;

/**
 * Butter Knife Unbinder for MainActivity: building one fills the activity's view fields, and
 * calling unbind() releases them.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; it is null after unbind(), and that null is how a second
     * unbind() call is detected.
     */
    private MainActivity target;
    /**
     * Each view given a click listener is kept in a field like this one so unbind() can remove its
     * listener, because by then the activity's own fields have already been nulled.
     */
    private View buyView;
    private View awardView;
    private View homeView;
    private View storeView;
    private View myView;
    private View signWhiteView;
    private View settingView;
    private View giftView;
    private View signView;
    private View inviteView;
    private View recharteView;
    private View userView;
    private View helpView;
    private View playhisView;
    private View moneyhisView;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole window. The activity's content must already be set, or the first required lookup
        // throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        // Scratch holder reused for each clickable view between its lookup, its cast into the
        // activity field and its listener wiring.
        View view;
        // findRequiredViewAsType throws when the id is absent under source or the view is not of
        // the requested type, and the quoted text names the field in that error. If a lookup
        // throws partway, fields assigned before it stay set on the activity.
        target.version_name = Utils.findRequiredViewAsType(source, R.id.version_name, "field 'version_name'", TextView.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CommonTabLayout.class);
        target.mTop = Utils.findRequiredViewAsType(source, R.id.top, "field 'mTop'", ConstraintLayout.class);
        // Clickable views are looked up untyped first, so one View reference can be cast into the
        // field, kept in buyView and given the listener.
        view = Utils.findRequiredView(source, R.id.buy, "field 'mBuy' and method 'onViewClicked'");
        target.mBuy = Utils.castView(view, R.id.buy, "field 'mBuy'", HomeButton.class);
        buyView = view;
        // DebouncingOnClickListener ignores further clicks on any listener of its kind until its
        // posted re-enable runs on the main thread, so a fast double tap results in one handler
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Buy, award, home, store and my all forward to the same onViewClicked(View). The
                // clicked view is passed along so the activity can tell the five apart, for
                // example by id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.award, "field 'mAward' and method 'onViewClicked'");
        target.mAward = Utils.castView(view, R.id.award, "field 'mAward'", HomeButton.class);
        awardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.home, "field 'mHome' and method 'onViewClicked'");
        target.mHome = Utils.castView(view, R.id.home, "field 'mHome'", HomeButton.class);
        homeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.store, "field 'mStore' and method 'onViewClicked'");
        target.mStore = Utils.castView(view, R.id.store, "field 'mStore'", HomeButton.class);
        storeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.my, "field 'mMy' and method 'onViewClicked'");
        target.mMy = Utils.castView(view, R.id.my, "field 'mMy'", HomeButton.class);
        myView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a handler are only looked up, cast and stored, and they keep no reference
        // here.
        target.mMiaozhua = Utils.findRequiredViewAsType(source, R.id.miaozhua, "field 'mMiaozhua'", TextView.class);
        view = Utils.findRequiredView(source, R.id.sign_white, "field 'mSignWhite' and method 'onViewClicked'");
        target.mSignWhite = Utils.castView(view, R.id.sign_white, "field 'mSignWhite'", ImageView.class);
        signWhiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Unlike the five buttons above, this one calls the no-argument onViewClicked
                // overload, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
        target.mCl = Utils.findRequiredViewAsType(source, R.id.cl, "field 'mCl'", CoordinatorLayout.class);
        target.mHide = Utils.findRequiredViewAsType(source, R.id.hide, "field 'mHide'", ImageView.class);
        target.mHeadBg = Utils.findRequiredViewAsType(source, R.id.head_bg, "field 'mHeadBg'", ImageView.class);
        target.mPointer = Utils.findRequiredViewAsType(source, R.id.cj_pointer, "field 'mPointer'", LinearLayout.class);
        target.mButtons = Utils.findRequiredViewAsType(source, R.id.buttons, "field 'mButtons'", LinearLayout.class);
        target.mClassify = Utils.findRequiredViewAsType(source, R.id.classify_fragment, "field 'mClassify'", FrameLayout.class);
        // From here on, each image button forwards to its own no-argument handler instead of a
        // shared one.
        view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'OnSettingClick'");
        target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnSettingClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_gift, "field 'ivGift' and method 'onGiftClick'");
        target.ivGift = Utils.castView(view, R.id.iv_gift, "field 'ivGift'", ImageView.class);
        giftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onGiftClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onSignClick'");
        target.ivSign = Utils.castView(view, R.id.iv_sign, "field 'ivSign'", ImageView.class);
        signView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSignClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_invite, "field 'ivInvite' and method 'onInviteClick'");
        target.ivInvite = Utils.castView(view, R.id.iv_invite, "field 'ivInvite'", ImageView.class);
        inviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onInviteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_recharte, "field 'ivRecharte' and method 'onRecharteClick'");
        target.ivRecharte = Utils.castView(view, R.id.iv_recharte, "field 'ivRecharte'", ImageView.class);
        recharteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onRecharteClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_user, "field 'ivUser' and method 'onUserClick'");
        target.ivUser = Utils.castView(view, R.id.iv_user, "field 'ivUser'", ImageView.class);
        userView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onUserClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_help, "field 'ivHelp' and method 'onHelpClick'");
        target.ivHelp = Utils.castView(view, R.id.iv_help, "field 'ivHelp'", ImageView.class);
        helpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onHelpClick();
            }
        });
        target.llMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'llMenu'", LinearLayout.class);
        target.menuZuan = Utils.findRequiredViewAsType(source, R.id.menu_zuan, "field 'menuZuan'", TextView.class);
        // The banner must be a RollPagerView, or the typed lookup throws when it casts.
        target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", RollPagerView.class);
        view = Utils.findRequiredView(source, R.id.iv_playhis, "field 'ivPlayhis' and method 'goPlayHis'");
        target.ivPlayhis = Utils.castView(view, R.id.iv_playhis, "field 'ivPlayhis'", ImageView.class);
        playhisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goPlayHis();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_moneyhis, "field 'ivMoneyhis' and method 'goMoneyHis'");
        target.ivMoneyhis = Utils.castView(view, R.id.iv_moneyhis, "field 'ivMoneyhis'", ImageView.class);
        moneyhisView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goMoneyHis();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target to a local before nulling the field, so a second call sees null and
        // throws, while the rest of this call can still clear the activity.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field the constructor set, so after unbind the activity no longer holds
        // its views.
        target.version_name = null;
        target.appbar = null;
        target.viewpager = null;
        target.tabs = null;
        target.mTop = null;
        target.mBuy = null;
        target.mAward = null;
        target.mHome = null;
        target.mStore = null;
        target.mMy = null;
        target.mMiaozhua = null;
        target.mSignWhite = null;
        target.mCl = null;
        target.mHide = null;
        target.mHeadBg = null;
        target.mPointer = null;
        target.mButtons = null;
        target.mClassify = null;
        target.ivSetting = null;
        target.ivGift = null;
        target.ivSign = null;
        target.ivInvite = null;
        target.ivRecharte = null;
        target.ivUser = null;
        target.ivHelp = null;
        target.llMenu = null;
        target.menuZuan = null;
        target.bannerView = null;
        target.ivPlayhis = null;
        target.ivMoneyhis = null;

        // Each anonymous listener captures the activity, so removing it cuts the link from the
        // view back to the activity. The retained view reference is then dropped as well.
        buyView.setOnClickListener(null);
        buyView = null;
        awardView.setOnClickListener(null);
        awardView = null;
        homeView.setOnClickListener(null);
        homeView = null;
        storeView.setOnClickListener(null);
        storeView = null;
        myView.setOnClickListener(null);
        myView = null;
        signWhiteView.setOnClickListener(null);
        signWhiteView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        giftView.setOnClickListener(null);
        giftView = null;
        signView.setOnClickListener(null);
        signView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
        recharteView.setOnClickListener(null);
        recharteView = null;
        userView.setOnClickListener(null);
        userView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        playhisView.setOnClickListener(null);
        playhisView = null;
        moneyhisView.setOnClickListener(null);
        moneyhisView = null;
    }
}

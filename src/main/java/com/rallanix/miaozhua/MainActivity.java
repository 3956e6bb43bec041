/*
 * Builds the home screen from three network replies: award types become lobby tabs with their room
 * pages, banners feed a looping pager with hand-made dots, and the user profile, fetched again on
 * every resume, fills AppContext.mUserEntity. The bottom buttons switch between the lobby (app bar
 * plus pager) and fragments placed in classify_fragment, while the personal button only toggles a
 * menu overlay. Most actions first call needLogin, which opens the login screen while
 * AppContext.mUserEntity is null. openType runs on launch and on every new intent, so another
 * screen can bring this one forward on a chosen page.
 */
package com.rallanix.miaozhua;

import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.rollviewpager.RollPagerView;
import com.rallanix.miaozhua.Activity.MoneyHistoryActivity;
import com.rallanix.miaozhua.Activity.PlayHistoryActivity;
import com.rallanix.miaozhua.Activity.SettingActivity;
import com.rallanix.miaozhua.Activity.UserActivity;
import com.rallanix.miaozhua.Activity.WebActivity;
import com.rallanix.miaozhua.Adapter.MainTabFragment;
import com.rallanix.miaozhua.Adapter.MainTabFragmentAdapter;
import com.rallanix.miaozhua.Adapter.TestLoopAdapter;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Common.widget.CommonTabLayout;
import com.rallanix.miaozhua.Common.widget.CustomTabEntity;
import com.rallanix.miaozhua.Dialog.GiftDialog;
import com.rallanix.miaozhua.Dialog.HelpDialog;
import com.rallanix.miaozhua.Dialog.InviteDialog;
import com.rallanix.miaozhua.Dialog.LoginActivity;
import com.rallanix.miaozhua.Dialog.SignDialog;
import com.rallanix.miaozhua.Entity.BannerEntity;
import com.rallanix.miaozhua.Entity.TypeEntity;
import com.rallanix.miaozhua.Entity.UserEntity;
import com.rallanix.miaozhua.Utils.HomeButton;
import com.rallanix.miaozhua.fragment.MailFragment;
import com.rallanix.miaozhua.fragment.StoreFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen: the lobby of machine rooms by prize type, the bottom buttons and the personal
 * menu. openType in the intent opens 1 recharge, 2 prizes (with mailType), 3 the points mall and
 * 4 the lobby.
 */
public class MainActivity extends BaseActivity implements MainTabFragment.FirstItemListener {

    @BindView(R.id.version_name)
    TextView version_name;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.tabs)
    CommonTabLayout tabs;
    @BindView(R.id.top)
    ConstraintLayout mTop;
    @BindView(R.id.buy)
    HomeButton mBuy;
    @BindView(R.id.award)
    HomeButton mAward;
    @BindView(R.id.home)
    HomeButton mHome;
    @BindView(R.id.store)
    HomeButton mStore;
    @BindView(R.id.my)
    HomeButton mMy;
    @BindView(R.id.miaozhua)
    TextView mMiaozhua;
    @BindView(R.id.sign_white)
    ImageView mSignWhite;
    @BindView(R.id.cl)
    CoordinatorLayout mCl;
    @BindView(R.id.hide)
    ImageView mHide;
    @BindView(R.id.head_bg)
    ImageView mHeadBg;
    @BindView(R.id.cj_pointer)
    LinearLayout mPointer;
    @BindView(R.id.buttons)
    LinearLayout mButtons;
    @BindView(R.id.classify_fragment)
    FrameLayout mClassify;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.iv_sign)
    ImageView ivSign;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.iv_recharte)
    ImageView ivRecharte;
    @BindView(R.id.iv_user)
    ImageView ivUser;
    @BindView(R.id.iv_help)
    ImageView ivHelp;
    @BindView(R.id.ll_menu)
    LinearLayout llMenu;
    @BindView(R.id.menu_zuan)
    TextView menuZuan;
    @BindView(R.id.banner_view)
    RollPagerView bannerView;
    @BindView(R.id.iv_playhis)
    ImageView ivPlayhis;
    @BindView(R.id.iv_moneyhis)
    ImageView ivMoneyhis;

    /**
     * Created only when the type list arrives; null before that.
     */
    MainTabFragmentAdapter mTabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The version label; a lookup failure is only logged and the label keeps its layout text.
        try {
            version_name.setText("版本 " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The two list requests start first, then openType applies the intent's page choice;
        // openType does not use their replies.
        initialType();
        initialBanner();
        openType(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is needed because the award page later reads mailType through getIntent();
        // without it that read would see the first launch intent.
        setIntent(intent);
        openType(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetched on each resume, so coins, the gift icon and the login state catch up after
        // returning from login, recharge or other screens.
        initialUser();
    }

    /**
     * The award types become the tabs, each with its room grid.
     */
    void initialType() {
        UserRequestManager.getInstance().getTypeList(new NetworkCallback<List<TypeEntity>>() {
            @Override
            public void onSuccess(BaseResponse<List<TypeEntity>> result, String message) {
                // The adapter creates one fragment per type, and they are looked up below by the
                // same index i.
                mTabAdapter = new MainTabFragmentAdapter(getSupportFragmentManager(), MainActivity.this, result.data);
                ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
                for (int i = 0; i < result.data.size(); i++) {
                    ((MainTabFragment) mTabAdapter.fragments.get(i)).addFirshItemListener(MainActivity.this);
                    tabEntities.add(new TabEntity(result.data.get(i).getTitle()));
                }
                // Keeps every tab page alive, e.g. 5 types keep all 5 pages, so swiping does not
                // rebuild their grids.
                viewpager.setOffscreenPageLimit(result.data.size());
                viewpager.setAdapter(mTabAdapter);
                tabs.setTabData(tabEntities);
                // The two listeners keep tab strip and pager in step both ways: a tab tap moves
                // the pager, and a swipe moves the tab highlight.
                tabs.setOnTabSelectListener(new CommonTabLayout.OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        viewpager.setCurrentItem(position);
                    }
                });
                viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        tabs.setCurrentTab(position);
                    }
                });
            }

            // On failure the lobby simply stays without tabs.
            @Override
            public void onError(Throwable e) {
            }
        });
    }

    void initialBanner() {
        UserRequestManager.getInstance().bannerList(new NetworkCallback<List<BannerEntity>>() {
            @Override
            public void onSuccess(BaseResponse<List<BannerEntity>> result, String message) {
                final int count = result.data.size();
                // Null removes the pager's own page indicator; the dots built in mPointer below
                // replace it.
                bannerView.setHintView(null);
                bannerView.setAdapter(new TestLoopAdapter(bannerView, result.data));
                // Clears old dots first so a repeated call does not add a second set.
                mPointer.removeAllViews();
                for (int i = 0; i < count; i++) {
                    ImageView dot = new ImageView(MainActivity.this);
                    dot.setBackgroundResource(i == 0 ? R.drawable.dot_select : R.drawable.dot_no_select);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Margins are in pixels, 6 on each side, so dot spacing varies with screen
                    // density.
                    params.setMargins(6, 0, 6, 0);
                    mPointer.addView(dot, params);
                }
                bannerView.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        for (int i = 0; i < mPointer.getChildCount(); i++) {
                            // The looping adapter reports positions beyond the list size, so
                            // position % count picks the dot: with 3 banners, page 7 lights dot 1.
                            mPointer.getChildAt(i).setBackgroundResource(i == position % count ? R.drawable.dot_select : R.drawable.dot_no_select);
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * The logged-in user (the session lives in the cookies), the coins in the menu, and the gift
     * icon while the one-yuan pack is not bought.
     */
    void initialUser() {
        UserRequestManager.getInstance().getUserInfo(new NetworkCallback<UserEntity>() {
            @Override
            public void onSuccess(BaseResponse<UserEntity> result, String message) {
                // Storing the profile here is what lets needLogin pass from now on.
                AppContext.mUserEntity = result.data;
                menuZuan.setText("代币: " + result.data.getDiamondsCount());
                // Asked only after a successful profile fetch; a true reply hides the gift icon,
                // false shows it.
                UserRequestManager.getInstance().getIsBuyGift(new NetworkCallback<Boolean>() {
                    @Override
                    public void onSuccess(BaseResponse<Boolean> result, String message) {
                        ivGift.setVisibility(result.data ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // On failure the coin text is cleared and the gift icon shown, but
                // AppContext.mUserEntity keeps whatever it held before.
                menuZuan.setText("");
                ivGift.setVisibility(View.VISIBLE);
            }
        });
    }

    void openType(Intent intent) {
        // A missing extra gives 0, which, like any value outside 1 to 4, leaves the page
        // unchanged; the extra stays on the intent, so a recreated activity opens the same page
        // again.
        switch (intent.getIntExtra("openType", 0)) {
            // Routed through onViewClicked so an intent takes the same path, login check included,
            // as a tap on that button.
            case 1:
                onViewClicked(mBuy);
                break;
            case 2:
                onViewClicked(mAward);
                break;
            case 3:
                onViewClicked(mStore);
                break;
            case 4:
                onViewClicked(mHome);
                break;
        }
    }

    /**
     * Shows the page of one bottom button: the lobby, or a fragment in classify_fragment.
     */
    void showPage(HomeButton button, Fragment fragment) {
        // Highlights only the chosen button; mMy is never passed in, so here it is always switched
        // off.
        for (HomeButton b : new HomeButton[]{mHome, mAward, mBuy, mStore, mMy}) {
            b.switchStatus(b == button);
        }
        // Any page switch also closes the personal menu and its overlay.
        llMenu.setVisibility(View.GONE);
        mHide.setVisibility(View.GONE);
        if (fragment == null) {
            mClassify.setVisibility(View.GONE);
            appbar.setVisibility(View.VISIBLE);
            viewpager.setVisibility(View.VISIBLE);
        } else {
            // commitAllowingStateLoss lets the swap happen even after the state is saved, as when
            // onNewIntent runs before onResume; such a swap may be lost if the activity is later
            // restored.
            getSupportFragmentManager().beginTransaction().replace(R.id.classify_fragment, fragment).commitAllowingStateLoss();
            mClassify.setVisibility(View.VISIBLE);
            appbar.setVisibility(View.GONE);
            viewpager.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.buy, R.id.award, R.id.home, R.id.store, R.id.my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home:
                showPage(mHome, null);
                break;
            case R.id.award:
                // Login first; on success the intent's mailType, default 0, goes to the fragment.
                if (!needLogin()) {
                    Bundle mailArgs = new Bundle();
                    mailArgs.putInt("mailType", getIntent().getIntExtra("mailType", 0));
                    // Removed after use: an intent with mailType 2 passes 2 once, and the next tap
                    // on the button passes 0.
                    getIntent().removeExtra("mailType");
                    MailFragment mailFragment = new MailFragment();
                    mailFragment.setArguments(mailArgs);
                    showPage(mAward, mailFragment);
                }
                break;
            case R.id.store:
                if (!needLogin()) showPage(mStore, new StoreFragment());
                break;
            case R.id.buy:
                // Recharge opens a web page rather than a fragment, so the bottom highlight stays
                // as it was.
                onRecharteClick();
                break;
            case R.id.my:
                // Toggles the menu and the mHide overlay together, without changing the page.
                boolean show = llMenu.getVisibility() != View.VISIBLE;
                llMenu.setVisibility(show ? View.VISIBLE : View.GONE);
                mHide.setVisibility(show ? View.VISIBLE : View.GONE);
                break;
        }
    }

    /**
     * The white sign icon in the header behaves exactly like iv_sign.
     */
    @OnClick(R.id.sign_white)
    public void onViewClicked() {
        onSignClick();
    }

    @OnClick(R.id.iv_setting)
    public void OnSettingClick() {
        SettingActivity.startActivity(this);
    }

    @OnClick(R.id.iv_gift)
    public void onGiftClick() {
        if (!needLogin()) GiftDialog.startActivity(this);
    }

    @OnClick(R.id.iv_sign)
    public void onSignClick() {
        if (!needLogin()) SignDialog.startActivity(this);
    }

    @OnClick(R.id.iv_invite)
    public void onInviteClick() {
        if (!needLogin()) InviteDialog.startActivity(this);
    }

    @OnClick(R.id.iv_recharte)
    public void onRecharteClick() {
        // Opens the recharge page in WebActivity after the login check.
        if (!needLogin()) WebActivity.startActivity(this, "https://api.app.example/html/market/pay.html", "充值");
    }

    @OnClick(R.id.iv_user)
    public void onUserClick() {
        if (!needLogin()) UserActivity.startActivity(this);
    }

    @OnClick(R.id.iv_help)
    public void onHelpClick() {
        // Help, like settings, opens without a login check.
        HelpDialog.startActivity(this);
    }

    @OnClick(R.id.iv_playhis)
    public void goPlayHis() {
        if (!needLogin()) PlayHistoryActivity.startActivity(this);
    }

    @OnClick(R.id.iv_moneyhis)
    public void goMoneyHis() {
        if (!needLogin()) MoneyHistoryActivity.startActivity(this);
    }

    /** Opens the login screen when no user is logged in. */
    boolean needLogin() {
        // Only null counts as logged out, and initialUser sets the value here. On a launch with
        // openType 2, onCreate runs openType before onResume's initialUser, so if nothing set
        // mUserEntity earlier, the award request opens login instead.
        if (AppContext.mUserEntity == null) {
            LoginActivity.startActivity(this);
            return true;
        }
        return false;
    }

    @Override
    public void isShowAppBar(boolean isShow) {
        // Called by the tab pages registered in initialType; true expands the app bar, false
        // collapses it.
        appbar.setExpanded(isShow);
    }

    /**
     * A lobby tab: the award type's title, no icons.
     */
    static class TabEntity implements CustomTabEntity {
        String title;

        TabEntity(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            // Zero icons and a null image address leave the tab as title text only.
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }

        @Override
        public String getImgUrl() {
            return null;
        }
    }
}

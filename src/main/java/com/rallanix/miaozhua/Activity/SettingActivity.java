/*
 * Settings screen that shows the app's version name and handles four taps: log out, cancel, and
 * two help pages opened in WebActivity. onCreate sets the layout and binds views before
 * initVersions runs, because initVersions writes into the bound text view.
 */
package com.rallanix.miaozhua.Activity;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Common.keepcookie.CookieManger;
import com.rallanix.miaozhua.Common.keepcookie.PersistentCookieStore;
import com.rallanix.miaozhua.R;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.tv_versions)
    TextView mTvVersions;

    /**
     * context must be an Activity, because of the cast for the scene transition animation.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, SettingActivity.class),
                ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        initVersions();
    }

    /**
     * A failed package lookup is only logged, and the text view is left unchanged.
     */
    private void initVersions() {
        try {
            mTvVersions.setText("V" + getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One handler serves all four ids and chooses the action by the clicked view's id.
     */
    @OnClick({R.id.iv_edit_ok, R.id.rl_content, R.id.user_protocol, R.id.iv_edit_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_edit_ok:
                // log out: drop the user and all stored cookies, then fall through to finish()
                AppContext.mUserEntity = null;
                // Clears both the persistent cookie store built on this context and the shared
                // store held by CookieManger, so neither keeps cookies from this login.
                PersistentCookieStore pcs = new PersistentCookieStore(this);
                pcs.removeAll();
                CookieManger.cookieStore.removeAll();
                finish();
            case R.id.iv_edit_no:
                finish();
                break;
            case R.id.rl_content:
                WebActivity.startActivity(this, "https://portal.claw.example/html/market/view_815.html", "常见问题");
                break;
            case R.id.user_protocol:
                WebActivity.startActivity(this, "https://portal.claw.example/html/market/view_816.html", "用户协议");
                break;
            default:
                break;
        }
    }

    /**
     * Reads versionName from this app's own package info, with flags 0 asking for no extra data. A
     * lookup failure propagates to initVersions.
     */
    private String getVersionName() throws Exception {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(),
                0);
        return packageInfo.versionName;
    }
}

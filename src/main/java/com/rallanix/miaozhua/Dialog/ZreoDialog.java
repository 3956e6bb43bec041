/*
 * Shows a dialog screen from its layout with two close controls. ButterKnife binding in onCreate
 * routes a tap on either control to onViewClicked, which finishes the screen.
 */
package com.rallanix.miaozhua.Dialog;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.R;

public class ZreoDialog extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zreo_dialog);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_colose, R.id.replay_close})
    public void onViewClicked(View view) {
        // Both ids lead to the same finish(), and any other view id is ignored.
        switch (view.getId()) {
            case R.id.iv_colose:
                finish();
                break;
            case R.id.replay_close:
                finish();
                break;
            default:
        }
    }
}

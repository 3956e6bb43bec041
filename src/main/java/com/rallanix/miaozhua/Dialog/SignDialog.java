/*
 * Shows the daily check-in screen. initialSign paints the title, explanation, background, button
 * state and day image from the global user entity. sign() sends a check-in request, and on success
 * it updates that entity's day count and today flag and paints again. Both methods leave the
 * screen unchanged when no user entity is loaded.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.CheckinEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.BToast;
import com.rallanix.miaozhua.Utils.MyExplosionField;
import com.rallanix.miaozhua.Utils.ToastUtils;

import me.ixrelia.library.PeriscopeLayout;

public class SignDialog extends BaseActivity {
    @BindView(R.id.iv_colse)
    ImageView ivColse;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.iv_sign_1)
    ImageView ivSign1;
    @BindView(R.id.iv_sign_2)
    ImageView ivSign2;
    @BindView(R.id.iv_sign_3)
    ImageView ivSign3;
    @BindView(R.id.iv_sign_4)
    ImageView ivSign4;
    @BindView(R.id.iv_sign_5)
    ImageView ivSign5;
    @BindView(R.id.iv_sign_6)
    ImageView ivSign6;
    @BindView(R.id.iv_sign_7)
    ImageView ivSign7;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_sign_more)
    TextView tvSignMore;
    @BindView(R.id.iv_dosign)
    ImageView ivDosign;
    @BindView(R.id.ll_sign_more)
    LinearLayout llSignMore;
    MyExplosionField explosionField;
    @BindView(R.id.sign_explain)
    TextView mSignExplain;
    @BindView(R.id.iv_new_sign)
    ImageView mIvNewSign;
    @BindView(R.id.re_sign)
    RelativeLayout mReSign;
    PeriscopeLayout periscopeLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign);
        ButterKnife.bind(this);
        // Painting runs before the explosion field and periscope view are set up, and initialSign
        // touches only the bound views.
        initialSign();
        explosionField = MyExplosionField.attach2Window(this);
        periscopeLayout = findViewById(R.id.periscope);
        // Set before any interaction, so closing without checking in still reports result code 1.
        setResult(1);
    }

    public static void startActivity(Context context) {
        // The context must be an Activity for the cast in the transition options; any other
        // Context throws ClassCastException.
        context.startActivity(new Intent(context, SignDialog.class),
                ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
    }

    @OnClick(R.id.iv_colse)
    void close() {
        finish();
    }

    @OnClick(R.id.iv_dosign)
    void sign() {
        UserRequestManager.getInstance()
                .checkin(new NetworkCallback<CheckinEntity>() {
                    @Override
                    public void onSuccess(BaseResponse<CheckinEntity> entity, String successMsg) {
                        // The response is dropped if no user entity is loaded by the time it
                        // arrives.
                        if (AppContext.mUserEntity == null)
                            return;
                        // The day count from the response replaces the local one before the screen
                        // is repainted.
                        AppContext.mUserEntity.setCheckDays(entity.data.getCheckedDays());
                        AppContext.mUserEntity.setTodayChecked(true);
                        // The repaint disables the button now that today is marked checked, and
                        // refreshes the title with the new count.
                        initialSign();

                        // Repeats the image choice initialSign just made for counts 1 to 7; any
                        // other count leaves the image initialSign picked, so 9 stays on sign_7.
                        switch (AppContext.mUserEntity.getCheckDays()) {
                            case 1:
                                mIvNewSign.setImageResource(R.drawable.sign_1);
                                break;
                            case 2:
                                mIvNewSign.setImageResource(R.drawable.sign_2);
                                break;
                            case 3:
                                mIvNewSign.setImageResource(R.drawable.sign_3);
                                break;
                            case 4:
                                mIvNewSign.setImageResource(R.drawable.sign_4);
                                break;
                            case 5:
                                mIvNewSign.setImageResource(R.drawable.sign_5);
                                break;
                            case 6:
                                mIvNewSign.setImageResource(R.drawable.sign_6);
                                break;
                            case 7:
                                mIvNewSign.setImageResource(R.drawable.sign_7);
                                break;
                        }

                        BToast.showText(AppContext.getAppContext(), "签到成功！", Toast.LENGTH_LONG, true);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Only the message is shown, and no local state changes, so the button
                        // stays enabled for another try.
                        ToastUtils.showErrorMsg(throwable.getMessage());
                    }
                });
    }

    void initialSign() {
        // Without a user entity, every view keeps its layout default.
        if (AppContext.mUserEntity == null)
            return;

        //设置背景与标题
        if (AppContext.mUserEntity.getCheckDays() == 0) {
            // A getVip() value of exactly 100000 selects the VIP background and the 2x text, and
            // 110000 selects the SVIP background and the 3x text. Any other value keeps the layout
            // background and hides the explanation.
            if (AppContext.mUserEntity.getVip() == 100000) {
                mReSign.setBackground(getResources().getDrawable(R.drawable.sign_vip_bg));
                tvSign.setText("VIP签到");
                mSignExplain.setText("签到 2 倍奖励");
            } else if (AppContext.mUserEntity.getVip() == 110000) {
                mReSign.setBackground(getResources().getDrawable(R.drawable.sign_svip_bg));
                tvSign.setText("SVIP签到");
                mSignExplain.setText("签到 3 倍奖励");
            } else {
                tvSign.setText("签到");
                // INVISIBLE keeps the explanation's space in the layout, unlike GONE.
                mSignExplain.setVisibility(View.INVISIBLE);
            }
        } else {
            // Same tiers, with the day count added to the title: a VIP user with 4 days reads
            // "VIP签到 4 天".
            if (AppContext.mUserEntity.getVip() == 100000) {
                mReSign.setBackground(getResources().getDrawable(R.drawable.sign_vip_bg));
                tvSign.setText("VIP签到 " + AppContext.mUserEntity.getCheckDays() + " 天");
                mSignExplain.setText("签到 2 倍奖励");
            } else if (AppContext.mUserEntity.getVip() == 110000) {
                mReSign.setBackground(getResources().getDrawable(R.drawable.sign_svip_bg));
                tvSign.setText("SVIP签到 " + AppContext.mUserEntity.getCheckDays() + " 天");
                mSignExplain.setText("签到 3 倍奖励");
            } else {
                tvSign.setText("签到 " + AppContext.mUserEntity.getCheckDays() + " 天");
                mSignExplain.setVisibility(View.INVISIBLE);
            }
        }

        //查看签到情况  ---  day是已签到
        int day = AppContext.mUserEntity.getCheckDays();
        // Nothing here re-enables the button, so once disabled it stays disabled for this
        // activity.
        if (AppContext.mUserEntity.isTodayChecked()) {
            ivDosign.setEnabled(false);
            ivDosign.setImageResource(R.drawable.sign);
        }

        // Each true test overwrites the previous image, so the highest threshold reached wins: day
        // 5 ends on sign_5, day 10 on sign_7, and 0 or less leaves the layout image.
        if (day >= 1) {
            mIvNewSign.setImageResource(R.drawable.sign_1);
        }
        if (day >= 2) {
            mIvNewSign.setImageResource(R.drawable.sign_2);
        }
        if (day >= 3) {
            mIvNewSign.setImageResource(R.drawable.sign_3);
        }
        if (day >= 4) {
            mIvNewSign.setImageResource(R.drawable.sign_4);
        }
        if (day >= 5) {
            mIvNewSign.setImageResource(R.drawable.sign_5);
        }
        if (day >= 6) {
            mIvNewSign.setImageResource(R.drawable.sign_6);
        }
        if (day >= 7) {
            mIvNewSign.setImageResource(R.drawable.sign_7);
        }
    }
}

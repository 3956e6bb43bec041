/*
 * Activity that signs a user in with a phone number and a texted code. sendCode asks for a code
 * for the number in etPhone and locks its button behind a 30-second countdown. doReg sends the
 * number and code to login; on success it stores the returned user in AppContext.mUserEntity and
 * closes the screen. ButterKnife.bind in onCreate attaches the views and click handlers, so every
 * @BindView field is null until then. The timer field is shared by sendCode and onDestroy, which
 * cancels it.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rallanix.miaozhua.Activity.WebActivity;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.UserEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.LogUtils;
import com.rallanix.miaozhua.Utils.ToastUtils;

public class RegisterDialog extends BaseActivity {

    /**
     * Countdown from the latest sendCode call; null until the first tap, which is why onDestroy
     * checks it.
     */
    CountDownTimer timer;

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_doreg)
    ImageView ivDoreg;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.iv_sendcode)
    TextView ivSendcode;
    @BindView(R.id.textView12)
    TextView textView12;

    /**
     * Opens the agreement page in WebActivity; onCreate underlines this link text.
     */
    @OnClick(R.id.textView12)
    void xieyi() {
        String url = "https://portal.example/makeup/activity/activity_banner/view_816";

        WebActivity.startActivity(this, url);
    }

    @OnClick(R.id.iv_close)
    void close() {
        finish();
    }

    @OnClick(R.id.iv_sendcode)
    void sendCode() {
        // The disabled state is the lock for the 30-second countdown, so taps during it send no
        // further request.
        if (!ivSendcode.isEnabled()) {
            return;
        }
        ivSendcode.setEnabled(false);
        ivSendcode.setBackgroundColor(getResources().getColor(R.color.bg_hui));
        // 30000 ms in 1000 ms steps shows whole seconds left, e.g. 29400 ms left displays 29.
        // onFinish re-enables the button and restores its send label and green background.
        timer = new CountDownTimer(30000, 1000) {
            public void onTick(long millisUntilFinished) {
                ivSendcode.setText((millisUntilFinished / 1000) + "");
            }

            public void onFinish() {
                ivSendcode.setEnabled(true);
                ivSendcode.setText("发送");
                ivSendcode.setBackgroundColor(getResources().getColor(R.color.bg_green));
            }
        }.start();
        // The request is sent whatever etPhone holds, even an empty string. Its outcome is only
        // logged, so the user sees no message from this call.
        UserRequestManager.getInstance().loginCode(etPhone.getText().toString(), new NetworkCallback<String>() {
            @Override
            public void onSuccess(BaseResponse<String> bean, String msg) {
                LogUtils.d(bean.msg);
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e.getMessage());
            }
        });
    }

    @OnClick(R.id.iv_doreg)
    void doReg() {
        UserRequestManager.getInstance().login(etPhone.getText().toString(), etCode.getText().toString(), new NetworkCallback<UserEntity>() {
            @Override
            public void onSuccess(BaseResponse<UserEntity> bean, String msg) {
                // finish() only schedules teardown, so the following lines still run and the
                // signed-in user becomes readable app-wide through AppContext.mUserEntity.
                finish();
                LogUtils.d(bean.msg);
                AppContext.mUserEntity = bean.data;
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(e.getMessage());
                ToastUtils.showErrorMsg("登录失败");
            }
        });
    }

    /**
     * The context is cast to Activity for the scene transition, so passing a non-Activity context
     * throws ClassCastException.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, RegisterDialog.class), ActivityOptions.makeSceneTransitionAnimation((Activity) context).toBundle());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_register);
        ButterKnife.bind(this);
        // OR-ing in UNDERLINE_TEXT_FLAG keeps the paint's existing flags while adding the
        // underline.
        textView12.getPaint().setFlags(textView12.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running code countdown stops with the screen.
        if (timer != null) {
            timer.cancel();
        }
    }
}

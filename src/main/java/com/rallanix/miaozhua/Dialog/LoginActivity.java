/*
 * Runs a login screen with three routes: phone number plus SMS code, WeChat, and QQ.
 * ButterKnife.bind in onCreate routes taps to the handler methods. The phone route asks the server
 * for a code in onViewClicked, then sends the number and code in phone(). The QQ route goes from
 * QQLogin through the Tencent SDK, back through onActivityResult into BaseUiListener, then to a
 * profile fetch, and ends at the server's QQ login. Both server logins store the returned user in
 * AppContext.mUserEntity and close the screen. The phone field groups digits 3-4-4 while typing,
 * and stringFilter strips those spaces before a number is sent.
 */
package com.rallanix.miaozhua.Dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.rallanix.miaozhua.Activity.WebActivity;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.UserEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.BToast;
import com.rallanix.miaozhua.Utils.LogUtils;
import com.rallanix.miaozhua.Utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.weixin)
    ImageView weixin;
    @BindView(R.id.qq)
    ImageView qq;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.imageView4)
    ImageView mImageView4;
    @BindView(R.id.et_phone)
    EditText mEtPhone;
    @BindView(R.id.et_code)
    EditText mEtCode;
    @BindView(R.id.iv_sendcode)
    TextView mIvSendcode;
    @BindView(R.id.textView12)
    TextView mTextView12;
    @BindView(R.id.xieyi)
    TextView mXieyi;
    @BindView(R.id.textview13)
    TextView mTextview13;
    @BindView(R.id.rl_content)
    RelativeLayout mRlContent;
    @BindView(R.id.phone_clear)
    ImageView mPhoneClear;
    /**
     * Created in onCreate and shared by QQLogin and BaseUiListener, which stores the token and
     * openid on it before the profile request.
     */
    Tencent mTencent;
    /**
     * Holds the latest code countdown so onDestroy can cancel it; it is null until the first code
     * request.
     */
    CountDownTimer timer;
    /**
     * The same listener goes to login and to onActivityResultData, so the SDK's result reaches
     * BaseUiListener.
     */
    IUiListener mIUiListener;
    /**
     * Stays null until the phone field is first tapped; once set, it stops onEditClicked from
     * attaching a second watcher.
     */
    PhoneNumberTextWatcher mPhoneWatcher;

    @OnClick(R.id.weixin)
    void WXLogin() {
        // If the WeChat app is not installed, nothing is sent and the screen stays open with an
        // error toast.
        if (!AppContext.getMsgApi().isWXAppInstalled()) {
            ToastUtils.showErrorMsg("您还未安装微信客户端");
        } else {
            // Asks for the user-info scope. The screen closes right after sending, and nothing in
            // this class receives WeChat's reply.
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            AppContext.getMsgApi().sendReq(req);
            finish();
        }
    }

    @OnClick(R.id.qq)
    void QQLogin() {
        // A session still valid from an earlier attempt signs in again too, so every tap reaches
        // the server's QQ login.
        mTencent.login(this, "get_simple_userinfo", mIUiListener);
    }

    @OnClick(R.id.iv_close)
    void close() {
        finish();
    }

    @OnClick(R.id.phone)
    void phone() {
        // Both fields must be non-empty; text made only of spaces passes this check.
        if (mEtPhone.getText().toString().equals("") || mEtCode.getText().toString().equals("")) {
            ToastUtils.showErrorMsg("您的电话号或验证码不可以为空");
        } else {
            final NetworkCallback<UserEntity> networkCallback = new NetworkCallback<UserEntity>() {
                @Override
                public void onSuccess(BaseResponse<UserEntity> response, String msg) {
                    // On success the returned user becomes the app-wide current user before the
                    // screen closes.
                    AppContext.mUserEntity = response.data;
                    finish();
                    LogUtils.d(response.msg);
                    BToast.showText(AppContext.getAppContext(), "登录成功", Toast.LENGTH_LONG, true);
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.e(e.getMessage());
                    BToast.showText(AppContext.getAppContext(), "请用微信登录", Toast.LENGTH_LONG, false);
                }
            };
            // The number loses the spaces added by PhoneNumberTextWatcher and any other
            // non-alphanumeric character, so "138 1234 5678" becomes "13812345678"; the code is
            // sent exactly as typed.
            String phone = stringFilter(mEtPhone.getText().toString());
            UserRequestManager.getInstance().login(phone, mEtCode.getText().toString(), networkCallback);
        }
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        // Binding has to follow setContentView because the views are looked up in the inflated
        // layout; every @BindView field is null before this call.
        ButterKnife.bind(this);
        // The QQ client and its listener must exist before the QQ button is tapped, since QQLogin
        // uses both.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
        mIUiListener = new BaseUiListener();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A running code countdown stops with the screen.
        if (timer != null) {
            timer.cancel();
        }
    }


    //QQ登录结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the QQ login result to mIUiListener; without this call, BaseUiListener.onComplete
        // would never run after the QQ client returns.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
    }


    /**
     * Takes the QQ login result: it reads the token, expiry and openid, sets them on mTencent,
     * then requests the user's profile, whose listener sends nickname, avatar URL and gender to
     * the server's QQ login. Each getInt/getString throws JSONException when its key is absent,
     * and that skips every later step, including the profile request.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object o) {
            try {
                JSONObject jsonObject = new JSONObject(o.toString());
                jsonObject.getInt("ret");
                jsonObject.getString("pay_token");
                jsonObject.getString("pf");
                final String expiresIn = jsonObject.getString("expires_in");
                final String openid = jsonObject.getString("openid");
                jsonObject.getString("pfkey");
                jsonObject.getString("msg");
                final String accessToken = jsonObject.getString("access_token");
                // The token and openid must be on mTencent before getQQToken is read below,
                // because UserInfo authenticates the profile request with that token.
                mTencent.setAccessToken(accessToken, expiresIn);
                mTencent.setOpenId(openid);
                UserInfo userInfo = new UserInfo(getBaseContext(), mTencent.getQQToken());
                IUiListener listener = new IUiListener() {

                    @Override
                    public void onComplete(Object o) {
                        try {
                            JSONObject jsonObject = new JSONObject(o.toString());
                            String name = jsonObject.getString("nickname");
                            // The avatar URL under figureurl_qq_1 is what the server receives as
                            // the picture path.
                            final String path = jsonObject.getString("figureurl_qq_1");
                            String gender = jsonObject.getString("gender");
                            // Gender maps to 0 only for the exact text "男" (male); any other
                            // value, including an empty one, becomes 1.
                            final int sex = gender.equals("男") ? 0 : 1;
                            NetworkCallback<UserEntity> networkCallback = new NetworkCallback<UserEntity>() {
                                @Override
                                public void onSuccess(BaseResponse<UserEntity> response, String msg) {
                                    finish();
                                    LogUtils.d(response.msg);
                                    BToast.showText(AppContext.getAppContext(), "登录成功", Toast.LENGTH_LONG, true);
                                    AppContext.mUserEntity = response.data;
                                    finish();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    BToast.showText(AppContext.getAppContext(), "请用微信登录", Toast.LENGTH_LONG, false);
                                }
                            };
                            UserRequestManager.getInstance().QQlogin(openid, name, sex, path, networkCallback);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Profile errors and cancellations do nothing, so the screen stays open with
                    // no message.
                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {

                    }
                };
                userInfo.getUserInfo(listener);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            LogUtils.d("成功");
        }

        @Override
        public void onError(UiError uiError) {
            LogUtils.d("失败" + uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            LogUtils.d("取消");
        }
    }


    @OnClick(R.id.iv_sendcode)
    public void onViewClicked() {
        // An empty number stops here, before the button is touched, so no countdown starts.
        if (mEtPhone.getText().toString().equals("")) {
            Toast.makeText(this, "您的电话号不能为空", Toast.LENGTH_SHORT).show();
        } else {
            // A disabled button means a countdown is running; returning here keeps repeated taps
            // from requesting more codes until onFinish enables it again.
            if (!mIvSendcode.isEnabled()) {
                return;
            }
            mIvSendcode.setEnabled(false);
            mIvSendcode.setBackgroundColor(getResources().getColor(R.color.white));
            // A 30 s countdown that ticks each second. onTick shows whole seconds by integer
            // division, so 29,400 ms left shows "29s". The countdown starts before the request and
            // runs whatever the server answers.
            timer = new CountDownTimer(30000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    mIvSendcode.setText(millisUntilFinished / 1000 + "s");
                }

                @Override
                public void onFinish() {
                    mIvSendcode.setEnabled(true);
                    mIvSendcode.setText("发送");
                    mIvSendcode.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }.start();
            String phone = stringFilter(mEtPhone.getText().toString());
            NetworkCallback<String> stringNetworkCallback = new NetworkCallback<String>() {
                @Override
                public void onSuccess(BaseResponse<String> response, String msg) {
                    LogUtils.d(response.msg);
                }

                @Override
                public void onError(Throwable e) {
                    LogUtils.e(e.getMessage());
                }
            };

            // Success and failure are only logged; the user sees no result of the code request.
            UserRequestManager.getInstance().loginCode(phone, stringNetworkCallback);

        }

    }

    @OnClick(R.id.textView12)
    public void onXieYiClicked() {
        // Opens the user agreement page in WebActivity under the given title.
        WebActivity.startActivity(this, "https://api.example/html/market/view_816.html", "用户协议");
    }

    @OnClick(R.id.phone_clear)
    public void onPhoneClear() {
        // Clearing the text counts as a deletion in PhoneNumberTextWatcher, which resets its
        // remembered length to 0.
        mEtPhone.setText("");
    }

    @OnClick(R.id.et_phone)
    public void onEditClicked() {
        // Grouping only applies once the field has been tapped, because the watcher is attached
        // here rather than in onCreate. Later taps keep the one watcher attached by the first.
        if (mPhoneWatcher == null) {
            mPhoneWatcher = new PhoneNumberTextWatcher(mEtPhone);
            mEtPhone.addTextChangedListener(mPhoneWatcher);
        }

    }

    /**
     * Adds a space after the 3rd and 7th digit as the user types, giving 3-4-4 groups, and drops
     * the trailing space when a deletion leaves one. Its checks use only the total length, so the
     * spaces land at positions 3 and 8 wherever the cursor was.
     */
    public class PhoneNumberTextWatcher implements TextWatcher {

        EditText editText;
        /**
         * Length after the previous change, counting inserted spaces; comparing it with the new
         * length tells typing from deleting.
         */
        int lastContentLength = 0;
        boolean isDelete = false;

        public PhoneNumberTextWatcher(EditText editText) {
            this.editText = editText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            StringBuffer sb = new StringBuffer(s);
            // An equal length also counts as a deletion, so replacing one character with another
            // adds no space.
            isDelete = s.length() <= lastContentLength;
            if (!isDelete) {
                // Typing the 4th character, as in "1381", gives "138 1"; reaching length 9, as in
                // "138 12345", gives "138 1234 5".
                if (s.length() == 4) {
                    sb.insert(3, " ");
                    setContent(sb);
                } else if (s.length() == 9) {
                    sb.insert(8, " ");
                    setContent(sb);
                }
            }

            if (isDelete) {
                // Deleting down to 4 or 9 characters leaves a trailing space, as in "138 1" to
                // "138 ", so that space goes too, giving "138".
                if (s.length() == 4) {
                    sb.deleteCharAt(sb.length() - 1);
                    setContent(sb);

                } else if (s.length() == 9) {
                    sb.deleteCharAt(sb.length() - 1);
                    setContent(sb);
                }
            }
            // setContent re-enters this method through setText, and that nested call sees the new
            // length but the old lastContentLength. Assigning here afterwards records the final
            // length, for example 5 after "138 1".
            lastContentLength = sb.length();
        }

        private void setContent(StringBuffer sb) {
            editText.setText(sb.toString());
            // Puts the cursor at the end so typing continues after the rewritten text.
            editText.setSelection(sb.length());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Keeps only ASCII letters and digits, so "+86 138-1234" becomes "861381234"; empty input
     * gives an empty string.
     */
    public String stringFilter(String str) throws PatternSyntaxException {
        // 只允许字母和数字
        String regEx = "[^a-zA-Z0-9]";
        // 清除掉所有特殊字符
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}

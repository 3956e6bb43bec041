/*
 * Offers three sign-in routes and closes once a route is handed off: phone opens RegisterDialog,
 * WeChat sends an authorization request through AppContext's message API, and QQ runs the Tencent
 * login. Only the QQ route is completed here. Tencent returns its result through onActivityResult
 * to BaseUiListener, which stores the token and open id on mTencent, asks for the profile, and
 * posts open id, nickname, gender and avatar to the server's QQ login. The returned user becomes
 * AppContext.mUserEntity, and a new account also opens NewUserDialog. onCreate must run before any
 * tap, because it creates mTencent and the listener.
 */
package com.rallanix.miaozhua.Dialog;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.UserEntity;
import com.rallanix.miaozhua.R;
import com.rallanix.miaozhua.Utils.LogUtils;
import com.rallanix.miaozhua.Utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginDialog extends BaseActivity {


    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.phone)
    ImageView phone;
    @BindView(R.id.qq)
    ImageView qq;
    @BindView(R.id.weixin)
    ImageView weixin;

    @OnClick(R.id.iv_close)
    void close() {
        finish();
    }

    @OnClick(R.id.phone)
    void phone() {
        // Registration is started from this activity before it finishes, so the new screen takes
        // this one's place.
        RegisterDialog.startActivity(LoginDialog.this);
        finish();
    }

    @OnClick(R.id.weixin)
    void WXLogin() {
        if (!AppContext.getMsgApi().isWXAppInstalled()) {//如果用户未安装微信客户端则返回false。
            ToastUtils.showErrorMsg("您还未安装微信客户端");
        } else {
            // The request goes out with a fixed scope and state. The dialog closes as soon as the
            // request is sent, and nothing in this class receives the WeChat reply.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";//应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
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


    /**
     * Callers must pass an Activity, because the context is cast for the scene transition
     * animation.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LoginDialog.class);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((Activity) context);
        context.startActivity(intent, options.toBundle());
    }

    /**
     * Both fields are created in onCreate. mIUiListener is shared by the QQ login call and by
     * onActivityResult, which passes the same listener so that the login outcome reaches it.
     */
    Tencent mTencent;
    IUiListener mIUiListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_login);
        ButterKnife.bind(this);
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());//appid为初始化的参数

        mIUiListener = new BaseUiListener();


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the result of the QQ login screen back to the Tencent SDK, which then calls
        // mIUiListener with the outcome.
        Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
    }

    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object o) {
            try {
                JSONObject jsonObject = new JSONObject(o.toString());
                // required fields; a missing one aborts the login
                jsonObject.getInt("ret");
                jsonObject.getString("pay_token");
                jsonObject.getString("pf");
                String expiresIn = jsonObject.getString("expires_in");
                final String openid = jsonObject.getString("openid");
                jsonObject.getString("pfkey");
                jsonObject.getString("msg");
                final String accessToken = jsonObject.getString("access_token");
                // The token and open id go onto mTencent before the UserInfo is built, because the
                // profile request reads them through getQQToken.
                mTencent.setAccessToken(accessToken, expiresIn);
                mTencent.setOpenId(openid);
                UserInfo userInfo = new UserInfo(getBaseContext(), mTencent.getQQToken());
                IUiListener listener = new IUiListener() {

                    @Override
                    public void onComplete(Object arg0) {
                        try {
                            JSONObject jsonObject = new JSONObject(arg0.toString());
                            final String nickName = jsonObject.getString("nickname");
                            final String avatarUrl = jsonObject.getString("figureurl_qq_1");
                            // Only the exact text "男" gives 0; any other gender value gives 1.
                            final int gender = jsonObject.getString("gender").equals("男") ? 0 : 1;
                            UserRequestManager.getInstance().QQlogin(openid, nickName, gender, avatarUrl, new NetworkCallback<UserEntity>() {
                                @Override
                                public void onSuccess(BaseResponse<UserEntity> result, String responseStr) {
                                    // A new account opens NewUserDialog from this activity first,
                                    // while it is still live, and only then does this one close.
                                    if (result.data.isNewX()) {
                                        NewUserDialog.startActivity(LoginDialog.this);
                                    }

                                    finish();
                                    LogUtils.d(result.msg);
                                    // The logged-in user is published app-wide here, and other
                                    // screens read it from AppContext.mUserEntity.
                                    AppContext.mUserEntity = result.data;
                                    finish();
                                }

                                @Override
                                public void onError(Throwable t) {
                                    // Every server failure shows the same nickname message and
                                    // closes the dialog, whatever the cause.
                                    ToastUtils.showErrorMsg("QQ昵称中包含特殊字符，请先使用手机登录");
                                    finish();
                                }
                            });

                        } catch (JSONException e) {
                            // A profile without nickname, figureurl_qq_1 or gender ends here, with
                            // no server call, and the dialog stays open.
                            e.printStackTrace();
                        }

                    }

                    // Cancelling the profile request or an error in it does nothing, so the dialog
                    // stays open.
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onError(UiError arg0) {

                    }
                };
                userInfo.getUserInfo(listener);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // This log line sits after the try block, so it is written even when parsing or the
            // token step threw.
            LogUtils.d("成功");
        }

        @Override
        public void onError(UiError e) {
            // Login errors and cancels are only logged, and the dialog stays open for another
            // attempt.
            LogUtils.d("失败" + e.errorMessage);
        }

        @Override
        public void onCancel() {
            LogUtils.d("取消");
        }


    }
}

/*
 * Receives WeChat SDK results for login and sharing, shows the user the outcome, and closes
 * itself. onCreate hands the launching intent to the SDK's handleIntent with this activity as
 * handler, so the SDK calls back into onReq or onResp. onResp branches first on the error code,
 * then on the response type. A successful login sends the returned auth code to WXlogin and stores
 * the user it gets back in AppContext. The login branch closes the activity only inside the
 * network callbacks, so it stays open until the request completes.
 */
package com.rallanix.miaozhua.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;
import android.support.annotation.Nullable;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.UserEntity;
import com.rallanix.miaozhua.Utils.BToast;
import com.rallanix.miaozhua.Utils.LogUtils;
import com.rallanix.miaozhua.Utils.ToastUtils;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Compared with baseResp.getType() to tell a login result from a share result.
     */
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定 IWXAPIEventHandler
        AppContext.getMsgApi().handleIntent(getIntent(), this);
    }
    /**
     * 微信请求处理方法。请求可能来自微信客户端，也可能来自微信第三方(本程序)
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    /**
     * 微信响应处理方法。响应可能来自微信第三方(本程序)，也可能来自微信客户端
     */
    @Override
    public void onResp(BaseResp baseResp) {

        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_COMM:
                finish();
                break;
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()) {
                    case RETURN_MSG_TYPE_LOGIN:
                        //登录回调
                        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
                        // The auth code is only a credential, so no user data exists until WXlogin
                        // exchanges it.
                        String code = resp.code;
                        LogUtils.d("code = " + code);
                        //请求用户信息
                        UserRequestManager.getInstance().WXlogin(code, new NetworkCallback<UserEntity>() {
                            @Override
                            public void onSuccess(BaseResponse<UserEntity> response, String msg) {

                                // finish() only schedules the close, so the toast and the user
                                // assignment below still run.
                                finish();
                                LogUtils.d(response.msg);
                                BToast.showText(AppContext.getAppContext(), "登录成功", Toast.LENGTH_LONG, true);
                                // This sets the logged-in user in the shared static field the rest
                                // of the app reads.
                                AppContext.mUserEntity = response.data;
                            }

                            @Override
                            public void onError(Throwable e) {
                                //微信昵称中包含特殊字符，请先使用手机登录
                                ToastUtils.showErrorMsg("微信昵称中包含特殊字符，请先使用手机登录");
                               finish();
                            }
                        });

                        break;
                    case RETURN_MSG_TYPE_SHARE:
                        //分享回调
                        BToast.showText(AppContext.getAppContext(), "分享成功", Toast.LENGTH_LONG, true);
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
                break;
            // Denial and cancellation share one path, and any type other than share, including
            // unknown ones, shows the login-failure message.
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //用户拒绝授权或取消后通知
                if (RETURN_MSG_TYPE_SHARE == baseResp.getType()) {
                    BToast.showText(AppContext.getAppContext(), "分享失败", Toast.LENGTH_LONG, false);
                } else {
                    BToast.showText(AppContext.getAppContext(), "登录失败", Toast.LENGTH_LONG, false);
                }
                finish();
                break;
            // Any other error code closes the activity without telling the user.
            default:
                finish();
                break;
        }
    }

}

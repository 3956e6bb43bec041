// STAND-IN FOR A SIGN-IN SERVICE: the QQ sign-in SDK's UserInfo (com.tencent.connect.UserInfo),
// which no registry serves. This plain stand-in asks no QQ server: getUserInfo() answers with a
// profile JSON (ret, nickname, gender, figureurl_qq_1) derived from the signed-in openid, so that
// the app's own QQ login path reaches its server call.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken mToken;

    public UserInfo(Context context, QQToken token) {
        mToken = token;
    }

    /**
     * Answers listener on the main thread; with no valid session it gets onError instead.
     */
    public void getUserInfo(final IUiListener listener) {
        final String openId = mToken.getOpenId();
        final boolean signedIn = mToken.isSessionValid();
        final JSONObject profile = new JSONObject();
        if (signedIn) {
            try {
                profile.put("ret", 0);
                profile.put("nickname", "QQ用户" + openId.substring(0, 6));
                // The openid's last hex digit picks the gender, so one user keeps one answer.
                profile.put("gender", Character.digit(openId.charAt(openId.length() - 1), 16) % 2 == 0 ? "男" : "女");
                profile.put("figureurl_qq_1", "https://qlogo.example/qzapp/" + mToken.getAppId() + "/" + openId + "/40");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (signedIn) {
                    listener.onComplete(profile);
                } else {
                    listener.onError(new UiError("no QQ session for openid " + openId));
                }
            }
        });
    }
}

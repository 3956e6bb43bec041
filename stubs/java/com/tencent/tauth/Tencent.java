// STAND-IN FOR A SIGN-IN SERVICE: the QQ sign-in SDK (com.tencent.tauth.Tencent), which no
// registry serves and which needs the QQ app on the device. This plain stand-in is not the real
// SDK: login() signs in no one at QQ; it answers the listener at once, without QQ, with an
// openid/token JSON of the real answer's shape, derived from the app id and the calling package,
// so that the app's own QQ login path runs on to its server call.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Tencent {
    /** Token lifetime handed out by the stand-in, in seconds (90 days). */
    private static final long EXPIRES_IN = 90L * 24 * 3600;
    private final QQToken mToken;

    private Tencent(String appId) {
        mToken = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public boolean isSessionValid() {
        return mToken.isSessionValid();
    }

    /**
     * Answers listener on the main thread with the sign-in JSON: ret 0, openid, access_token,
     * expires_in, pay_token, pf, pfkey and msg.
     */
    public void login(Activity activity, String scope, final IUiListener listener) {
        final JSONObject answer = new JSONObject();
        try {
            String openId = md5Hex(mToken.getAppId() + "/" + activity.getPackageName()).toUpperCase();
            String accessToken = md5Hex(openId + "/" + scope + "/" + System.currentTimeMillis());
            String pf = "openmobile_android";
            answer.put("ret", 0);
            answer.put("openid", openId);
            answer.put("access_token", accessToken);
            answer.put("expires_in", String.valueOf(EXPIRES_IN));
            answer.put("pay_token", md5Hex("pay/" + accessToken));
            answer.put("pf", pf);
            answer.put("pfkey", md5Hex(pf + "/" + openId));
            answer.put("msg", "");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(answer);
            }
        });
    }

    /**
     * login() answers its listener directly, so no activity result ever carries a sign-in.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        mToken.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        mToken.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return mToken;
    }

    /** Lower-case hex MD5 of text. */
    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}

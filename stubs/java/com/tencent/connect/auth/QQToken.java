// Stand-in for the QQ sign-in SDK's QQToken (a sign-in service; the real SDK is not served by any
// registry). Holds what a sign-in returned.
package com.tencent.connect.auth;

public class QQToken {
    private final String mAppId;
    private String mAccessToken;
    private String mOpenId;
    private long mExpiresAt;

    public QQToken(String appId) {
        mAppId = appId;
    }

    public String getAppId() {
        return mAppId;
    }

    public String getOpenId() {
        return mOpenId;
    }

    /**
     * expiresIn is in seconds from now, as the sign-in answer gives it.
     */
    public void setAccessToken(String accessToken, String expiresIn) {
        mAccessToken = accessToken;
        mExpiresAt = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000;
    }

    public void setOpenId(String openId) {
        mOpenId = openId;
    }

    public boolean isSessionValid() {
        return mAccessToken != null && mOpenId != null && System.currentTimeMillis() < mExpiresAt;
    }
}

/*
 * Keeps process-wide statics. onCreate stores the application context, then creates and registers
 * the WeChat IWXAPI, so getAppContext and getMsgApi return null until onCreate has run.
 */
package com.rallanix.miaozhua;

import android.app.Application;
import android.content.Context;

import com.rallanix.miaozhua.Entity.UserEntity;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: holds the logged-in user and the WeChat API, registered once at start.
 */
public class AppContext extends Application {

    // 微信开放平台的应用 id
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    private static Context appContext;

    /**
     * Nothing in this class sets it, so it stays null until some other code assigns it.
     */
    public static UserEntity mUserEntity;

    public static IWXAPI msgApi;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        msgApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        msgApi.registerApp(WX_APP_ID);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static IWXAPI getMsgApi() {
        return msgApi;
    }
}

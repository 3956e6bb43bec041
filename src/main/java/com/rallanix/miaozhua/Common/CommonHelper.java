package com.rallanix.miaozhua.Common;

import com.rallanix.miaozhua.AppContext;
import com.rallanix.miaozhua.Common.keepcookie.CookieManger;

import okhttp3.OkHttpClient;

/**
 * Holds the one OkHttpClient the app talks to its server with. The session lives only in the
 * cookies kept by CookieManger.
 */
public class CommonHelper {

    private static CommonHelper instance;
    private OkHttpClient mBaseOkHttpClient;

    public static synchronized CommonHelper getInstance() {
        if (instance == null) {
            instance = new CommonHelper();
        }
        return instance;
    }

    public synchronized OkHttpClient getBaseOkHttpClient() {
        if (mBaseOkHttpClient == null) {
            mBaseOkHttpClient = new OkHttpClient.Builder()
                    .cookieJar(new CookieManger(AppContext.getAppContext()))
                    .build();
        }
        return mBaseOkHttpClient;
    }
}

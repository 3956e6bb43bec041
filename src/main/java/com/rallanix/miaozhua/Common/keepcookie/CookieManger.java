/*
 * Adapts OkHttp's CookieJar to PersistentCookieStore. Each cookie of a response is added under the
 * request URL's host, and each request gets back the cookies the store returns for its URL.
 */
package com.rallanix.miaozhua.Common.keepcookie;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookie jar of the app's OkHttpClient, backed by the persistent store.
 */
public class CookieManger implements CookieJar {

    /**
     * Static, so every new CookieManger replaces the store that all instances use. The store keeps
     * nothing in memory, so the replaced one loses no cookies.
     */
    public static PersistentCookieStore cookieStore;

    public CookieManger(Context context) {
        cookieStore = new PersistentCookieStore(context);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        for (Cookie cookie : cookies) {
            cookieStore.add(url, cookie);
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }
}

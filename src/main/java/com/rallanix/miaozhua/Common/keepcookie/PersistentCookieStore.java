package com.rallanix.miaozhua.Common.keepcookie;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies kept in SharedPreferences, one string set per host, each entry in Set-Cookie form.
 * Nothing is cached in the instance, so every store (and a restarted app) sees the same cookies,
 * and removeAll on any store clears them for all. Expired cookies are dropped.
 */
public class PersistentCookieStore {

    private static final String COOKIE_PREFS = "CookiePrefsFile";

    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
    }

    public void add(HttpUrl url, Cookie cookie) {
        Set<String> stored = new HashSet<>(cookiePrefs.getStringSet(url.host(), Collections.<String>emptySet()));
        for (Iterator<String> it = stored.iterator(); it.hasNext(); ) {
            Cookie old = Cookie.parse(url, it.next());
            if (old == null || (old.name().equals(cookie.name()) && old.domain().equals(cookie.domain())
                    && old.path().equals(cookie.path()))) {
                it.remove();
            }
        }
        if (cookie.expiresAt() > System.currentTimeMillis()) {
            stored.add(cookie.toString());
        }
        cookiePrefs.edit().putStringSet(url.host(), stored).apply();
    }

    public List<Cookie> get(HttpUrl url) {
        List<Cookie> cookies = new ArrayList<>();
        Set<String> kept = new HashSet<>();
        Set<String> stored = cookiePrefs.getStringSet(url.host(), Collections.<String>emptySet());
        for (String header : stored) {
            Cookie cookie = Cookie.parse(url, header);
            if (cookie == null || cookie.expiresAt() <= System.currentTimeMillis()) {
                continue;
            }
            kept.add(header);
            if (cookie.matches(url)) {
                cookies.add(cookie);
            }
        }
        if (kept.size() != stored.size()) {
            cookiePrefs.edit().putStringSet(url.host(), kept).apply();
        }
        return cookies;
    }

    public void removeAll() {
        cookiePrefs.edit().clear().apply();
    }
}

package com.umeng.message.inapp;

import android.content.Context;

/**
 * Stand-in for Umeng push's in-app message manager (see UmengSplashMessageActivity): it keeps the
 * settings the splash reads.
 */
public class InAppMessageManager {

    private static InAppMessageManager instance;

    String mainActivityPath;

    boolean debugMode;

    public static synchronized InAppMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new InAppMessageManager();
        }
        return instance;
    }

    public void setInAppMsgDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public void setMainActivityPath(String path) {
        mainActivityPath = path;
    }
}

// Stand-in for Umeng push's in-app message manager, an ad service (see
// UmengSplashMessageActivity): it keeps the setting the splash reads.
package com.umeng.message.inapp;

import android.content.Context;

public class InAppMessageManager {

    private static InAppMessageManager instance;

    String mainActivityPath;

    public static synchronized InAppMessageManager getInstance(Context context) {
        if (instance == null) {
            instance = new InAppMessageManager();
        }
        return instance;
    }

    /** The stand-in shows no in-app messages, so it has no debug mode to set. */
    public void setInAppMsgDebugMode(boolean debugMode) {
    }

    public void setMainActivityPath(String path) {
        mainActivityPath = path;
    }
}

// Stand-in for Umeng push's splash screen, an ad service: the served SDK's classes fail bytecode
// verification under the host. It shows no ad and hands on at once to the main activity path set
// on InAppMessageManager.
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class UmengSplashMessageActivity extends Activity {

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!onCustomPretreatment()) {
            Intent intent = new Intent();
            intent.setClassName(this, InAppMessageManager.getInstance(this).mainActivityPath);
            startActivity(intent);
            finish();
        }
    }

    /** True when the subclass handles the start itself. */
    public boolean onCustomPretreatment() {
        return false;
    }
}

/*
 * Splash screen that configures in-app messaging before continuing: it turns debug mode off and
 * names MainActivity as the main activity path, then returns the superclass's result.
 */
package com.rallanix.miaozhua;

import com.umeng.message.inapp.InAppMessageManager;
import com.umeng.message.inapp.UmengSplashMessageActivity;

public class WelcomeActivity extends UmengSplashMessageActivity {

    @Override
    public boolean onCustomPretreatment() {
        InAppMessageManager manager = InAppMessageManager.getInstance(AppContext.getAppContext());
        //设置开屏消息,调试模式
        manager.setInAppMsgDebugMode(false);

        //设置主Activity路径
        manager.setMainActivityPath("com.rallanix.miaozhua.MainActivity");
        return super.onCustomPretreatment();
    }
}

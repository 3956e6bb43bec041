package com.rallanix.miaozhua;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.UserEntity;

import java.util.concurrent.Callable;

import stubserver.StubServer;

/**
 * Test helpers: the server stand-in behind the JVM proxy setting, waiting for its answers on the
 * main looper, and a login through the app's own calls.
 */
public final class Backend {

    private Backend() {
    }

    public static StubServer start() {
        StubServer server = StubServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        return server;
    }

    /** Runs the main looper until the condition holds; answers come from background threads. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets answers already on their way arrive. */
    public static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs the phone in with the SMS code the stand-in sent, as the login screen does. */
    public static UserEntity login(final String phone) {
        start();
        final boolean[] sent = {false};
        UserRequestManager.getInstance().loginCode(phone, new NetworkCallback<String>() {
            @Override
            public void onSuccess(BaseResponse<String> response, String body) {
                sent[0] = true;
            }

            @Override
            public void onError(Throwable t) {
            }
        });
        waitFor(() -> sent[0]);
        final UserEntity[] user = {null};
        UserRequestManager.getInstance().login(phone, StubServer.smsCode(phone), new NetworkCallback<UserEntity>() {
            @Override
            public void onSuccess(BaseResponse<UserEntity> response, String body) {
                user[0] = response.data;
                AppContext.mUserEntity = response.data;
            }

            @Override
            public void onError(Throwable t) {
            }
        });
        waitFor(() -> user[0] != null);
        return user[0];
    }
}

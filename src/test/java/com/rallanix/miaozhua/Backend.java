package com.rallanix.miaozhua;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.CommonHelper;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Entity.UserEntity;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * Test helpers: the server stand-in behind the JVM proxy setting, waiting for its answers on the
 * main looper, and a login through the app's own calls.
 */
public final class Backend {

    private Backend() {
    }

    /**
     * Starts the stand-in once and points the proxy at it. Each test gets the state a new app
     * process has: no user, ButterKnife's clicks on (a finished test's looper drops the post that
     * turns them back on) and one HTTP client made for this test's Application.
     */
    public static StubServer start() {
        AppContext.mUserEntity = null;
        try {
            setStatic(DebouncingOnClickListener.class, "enabled", true);
            setStatic(CommonHelper.class, "instance", null);
            setStatic(UserRequestManager.class, "instance", null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StubServer server = StubServer.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(server.tlsPort()));
        return server;
    }

    /** Sets a static field, e.g. to empty what a new process would have empty. */
    static void setStatic(Class<?> c, String name, Object value) throws ReflectiveOperationException {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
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

    /** Builds the activity that the given one started last, checking that it is of that class. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The text of the latest toast, "" when none was shown. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return "";
        }
        return toast.getView() instanceof TextView ? ((TextView) toast.getView()).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * Runs the action with the real WeChat SDK watched, until it was handed a request: each
     * sendReq's request and the SDK's answer.
     */
    public static List<Object[]> weChatSends(Runnable action) {
        final IWXAPI wx = AppContext.msgApi;
        final List<Object[]> sent = new ArrayList<>();
        AppContext.msgApi = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class},
                (Object proxy, Method m, Object[] args) -> {
                    Object result = m.invoke(wx, args);
                    if (m.getName().equals("sendReq")) sent.add(new Object[]{args[0], result});
                    return result;
                });
        try {
            action.run();
            waitFor(() -> !sent.isEmpty());
        } finally {
            AppContext.msgApi = wx;
        }
        return sent;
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

/*
 * Drives the account screens under Robolectric, with Backend.start running before each test. The
 * tests check views, toasts, started intents and AppContext.mUserEntity, the static field that
 * holds the signed-in user across screens. Server answers arrive asynchronously, so after a click
 * the tests poll with Backend.waitFor for the expected state instead of asserting at once. Screens
 * opened by a click are picked up with Backend.next under the class asked for. Backend.login
 * prepares a signed-in user for tests that start past the login screens.
 */
package com.rallanix.miaozhua;

import static com.rallanix.miaozhua.Backend.next;
import static com.rallanix.miaozhua.Backend.text;
import static com.rallanix.miaozhua.Backend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.rallanix.miaozhua.Activity.AchievementActivity;
import com.rallanix.miaozhua.Activity.MessageActivity;
import com.rallanix.miaozhua.Activity.RoomActivity;
import com.rallanix.miaozhua.Activity.SettingActivity;
import com.rallanix.miaozhua.Activity.UserActivity;
import com.rallanix.miaozhua.Activity.WebActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.keepcookie.PersistentCookieStore;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Dialog.AchiDialog;
import com.rallanix.miaozhua.Dialog.AchievementDialog;
import com.rallanix.miaozhua.Dialog.EditActivity;
import com.rallanix.miaozhua.Dialog.LoginActivity;
import com.rallanix.miaozhua.Dialog.LoginDialog;
import com.rallanix.miaozhua.Dialog.RegisterDialog;
import com.rallanix.miaozhua.Entity.CheckinEntity;
import com.rallanix.miaozhua.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;

import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.HttpUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Login by phone, WeChat and QQ, the old login path, profile, achievements, settings, messages. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Runs before every test, so the backend is up before any screen sends a request.
        Backend.start();
    }

    /** Asks for a code on the screen, as the user does, and returns the one the stand-in sent. */
    private static String sendCode(Activity a, String phone, int sendId) {
        Backend.settle();
        ((TextView) a.findViewById(R.id.et_phone)).setText(phone);
        a.findViewById(sendId).performClick();
        // The phone field may hold spaced groups such as 139 0000 0501, while StubServer keys
        // codes by the bare digits. The spaces are therefore stripped before the lookup.
        String digits = phone.replace(" ", "");
        // Sending is asynchronous, so this polls until a code is recorded for the number and then
        // reads it once more to return it.
        Backend.waitFor(() -> StubServer.smsCode(digits) != null);
        return StubServer.smsCode(digits);
    }

    @Test
    public void phoneLoginFromTheLoginScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // typed after two taps on the field: one watcher groups the digits
        EditText phone = login.findViewById(R.id.et_phone);
        phone.performClick();
        Backend.settle();
        phone.performClick();
        for (char c : "1390".toCharArray()) phone.append(String.valueOf(c));
        assertEquals("139 0", phone.getText().toString());
        // The full number is set with spaces already in it, and sendCode strips them for the code
        // lookup.
        String code = sendCode(login, "139 0000 0501", R.id.iv_sendcode);
        ((TextView) login.findViewById(R.id.et_code)).setText(code);
        login.findViewById(R.id.phone).performClick();
        // Success shows up as AppContext.mUserEntity being set; the nick follows the pattern of a
        // fixed prefix plus the last four digits of the number.
        Backend.waitFor(() -> AppContext.mUserEntity != null);
        assertEquals("用户0501", AppContext.mUserEntity.getNick());
        assertTrue(login.isFinishing());
    }

    @Test
    public void wrongCodeAndEmptyPhoneAreRefused() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the phone field still empty, the send tap is refused with a toast.
        login.findViewById(R.id.iv_sendcode).performClick();
        assertEquals("您的电话号不能为空", ShadowToast.getTextOfLatestToast());
        String code = sendCode(login, "13900000502", R.id.iv_sendcode);
        ((TextView) login.findViewById(R.id.et_code)).setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        Backend.settle();
        login.findViewById(R.id.phone).performClick();
        // The refusal is only a toast, so the user stays unset and the login screen stays open.
        Backend.waitFor(() -> "请用微信登录".equals(toast()));
        assertNull(AppContext.mUserEntity);
        assertFalse(login.isFinishing());
    }

    /** WeChat answers through its message channel: the response's bundle in an intent to WXEntryActivity. */
    private static WXEntryActivity fromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token key and the sendresp content naming the app id are what the SDK's handler in
        // WXEntryActivity checks to accept the bundle as a WeChat response.
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
        args.content = "weixin://sendresp?appid=" + AppContext.WX_APP_ID;
        args.bundle = bundle;
        MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
        // MMessageActV2.send only starts an activity. Robolectric records that start instead of
        // launching it, so the test takes the recorded intent and builds WXEntryActivity from it
        // by hand.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    @Test
    public void weChatAuthAnswerLogsInAndShareAnswerShowsItsToast() {
        SendAuth.Resp auth = new SendAuth.Resp();
        auth.errCode = BaseResp.ErrCode.ERR_OK;
        auth.code = "wx-code-0503";
        // An OK auth answer carrying a code makes WXEntryActivity log in and finish.
        WXEntryActivity entry = fromWeChat(auth);
        Backend.waitFor(() -> AppContext.mUserEntity != null);
        assertTrue(entry.isFinishing());
        SendMessageToWX.Resp share = new SendMessageToWX.Resp();
        share.errCode = BaseResp.ErrCode.ERR_OK;
        // A share answer takes the same entry path but only shows a toast.
        fromWeChat(share);
        assertEquals("分享成功", toast());
    }

    @Test
    public void qqLoginReachesTheServer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.qq).performClick();
        Backend.waitFor(() -> AppContext.mUserEntity != null);
        assertTrue(AppContext.mUserEntity.getNick().startsWith("QQ用户"));
        assertTrue(login.isFinishing());
        // a second try while the QQ session is still valid logs in again
        AppContext.mUserEntity = null;
        login.findViewById(R.id.qq).performClick();
        Backend.waitFor(() -> AppContext.mUserEntity != null);
    }

    @Test
    public void oldPathOpensRegisterDialogAndLogsIn() {
        // LoginDialog and RegisterDialog are launched as activities, so they are built and
        // followed like any other screen.
        LoginDialog dialog = Robolectric.buildActivity(LoginDialog.class).setup().get();
        dialog.findViewById(R.id.phone).performClick();
        RegisterDialog register = next(dialog, RegisterDialog.class);
        String code = sendCode(register, "13900000504", R.id.iv_sendcode);
        ((TextView) register.findViewById(R.id.et_code)).setText(code);
        register.findViewById(R.id.iv_doreg).performClick();
        Backend.waitFor(() -> AppContext.mUserEntity != null);
        assertEquals("用户0504", AppContext.mUserEntity.getNick());
    }

    @Test
    public void profileShowsTheUserAndSavesAnEdit() {
        Backend.login("13900000505");
        ActivityController<UserActivity> controller = Robolectric.buildActivity(UserActivity.class).setup();
        UserActivity user = controller.get();
        // The profile prefixes the nick with a label; new phone users get the fixed prefix plus
        // the last four digits of the number.
        assertEquals("昵称 : 用户0505", text(user, R.id.tv_name));
        user.findViewById(R.id.iv_edit).performClick();
        EditActivity edit = next(user, EditActivity.class);
        ((TextView) edit.findViewById(R.id.et_name)).setText("小明");
        edit.findViewById(R.id.iv_nv).performClick();
        Backend.settle();
        edit.findViewById(R.id.dt_birth).performClick();
        // The date picker's finish button keeps its initial date, which is today, so the field
        // shows today in yyyy-MM-dd.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_finish).performClick();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, text(edit, R.id.dt_birth));
        Backend.settle();
        edit.findViewById(R.id.iv_edit_ok).performClick();
        // EditActivity finishes only after the save is answered, so its finishing is the signal to
        // wait for.
        Backend.waitFor(edit::isFinishing);
        assertEquals(today, AppContext.mUserEntity.getBirthday());
        // Pausing and resuming the profile makes it refill its fields from the updated user.
        controller.pause().resume();
        assertEquals("昵称 : 小明", text(user, R.id.tv_name));
        // The trailing space is part of the displayed sex text.
        assertEquals("性别 : 女 ", text(user, R.id.tv_sex));
    }

    @Test
    public void logOutClearsTheUserAndCookies() throws Exception {
        Backend.login("13900000506");
        // This second PersistentCookieStore on the application context sees what login stored and
        // what logout removes.
        PersistentCookieStore cookies = new PersistentCookieStore(RuntimeEnvironment.getApplication());
        HttpUrl api = HttpUrl.parse("http://api.clawgame.example/user/get");
        // Login must leave a cookie for the API host; otherwise the empty check after logout would
        // prove nothing.
        assertFalse(cookies.get(api).isEmpty());
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        Backend.settle();
        user.findViewById(R.id.iv_exit).performClick();
        Backend.waitFor(() -> AppContext.mUserEntity == null);
        assertTrue(cookies.get(api).isEmpty());
        assertTrue(user.isFinishing());
    }

    @Test
    public void achievementScreensShowTheServersAchievements() throws Exception {
        Backend.login("13900000507");
        // A one-element array lets the anonymous callback set a flag that the lambda below reads,
        // since captured locals must be effectively final.
        boolean[] checked = {false};
        // The check-in earns the first achievement, so each achievement screen below shows exactly
        // one achieved item.
        UserRequestManager.getInstance().checkin(new NetworkCallback<CheckinEntity>() {
            @Override
            public void onSuccess(BaseResponse<CheckinEntity> response, String body) {
                checked[0] = true;
            }

            @Override
            public void onError(Throwable t) {
            }
        });
        Backend.waitFor(() -> checked[0]);
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        GridView grid = user.findViewById(R.id.gv_chengjiu);
        Backend.waitFor(() -> grid.getAdapter() != null);
        // The grid has five entries: entry 2 opens AchiDialog and entry 4 opens
        // AchievementActivity.
        assertEquals(5, grid.getAdapter().getCount());
        grid.getAdapter().getView(2, null, grid).performClick();
        AchiDialog achi = next(user, AchiDialog.class);
        ListView achiList = achi.findViewById(R.id.lv_achi_list);
        assertEquals(1, achiList.getAdapter().getCount());
        assertEquals("签到达人 1", ((TextView) achiList.getAdapter().getView(0, null, achiList).findViewById(R.id.tv_achi_text)).getText().toString());

        Backend.settle();
        grid.getAdapter().getView(4, null, grid).performClick();
        AchievementActivity wall = next(user, AchievementActivity.class);
        // The count line fills in only after the wall's own request returns, so it is polled.
        Backend.waitFor(() -> text(wall, R.id.tv_achi_count).equals(",已获得成就1个"));
        ListView rows = wall.findViewById(R.id.lv_achi);
        assertEquals("签到达人", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_achi_title)).getText().toString());
        // performItemClick with a null view still runs the list's item listener for position 0.
        rows.performItemClick(null, 0, 0);
        AchievementDialog pages = next(wall, AchievementDialog.class);
        ViewPager pager = pages.findViewById(R.id.cj_pager);
        // One achievement fits within one page of six, so the pager has one page, and that page's
        // grid holds one icon.
        assertEquals(1, pager.getAdapter().getCount());
        Backend.settle();
        // Finds the RecyclerView of the first page's AchievementFragment through the pager.
        RecyclerView icons = pager.findViewById(R.id.rc_room_user);
        assertEquals(1, icons.getAdapter().getItemCount());
        // recreated in a new process, where the static field is empty
        Backend.setStatic(AchievementDialog.class, "mAchievements", null);
        // The rebuilt dialog uses the same intent and still shows one page, so its page count must
        // come from data it gets again, not only from the static field.
        AchievementDialog again = Robolectric.buildActivity(AchievementDialog.class, pages.getIntent()).setup().recreate().get();
        assertEquals(1, ((ViewPager) again.findViewById(R.id.cj_pager)).getAdapter().getCount());
    }

    @Test
    public void settingsOpensTheFaqAndLogsOut() {
        Backend.login("13900000508");
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The home screen's coin text shows a balance for a signed-in user and becomes empty after
        // logout.
        Backend.waitFor(() -> text(home.get(), R.id.menu_zuan).equals("代币: 50"));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("V1.0", text(settings, R.id.tv_versions));
        settings.findViewById(R.id.rl_content).performClick();
        WebActivity web = next(settings, WebActivity.class);
        assertEquals("常见问题", text(web, R.id.tv_web_title));
        Backend.settle();
        // On the settings screen this button logs out, and the user is cleared synchronously,
        // before the screen finishes.
        settings.findViewById(R.id.iv_edit_ok).performClick();
        assertNull(AppContext.mUserEntity);
        assertTrue(settings.isFinishing());
        // Resuming home makes it refresh, and with no user the coin text becomes empty.
        home.pause().resume();
        Backend.waitFor(() -> text(home.get(), R.id.menu_zuan).isEmpty());
    }

    @Test
    public void messageLinksOpenTheirTargets() {
        Backend.login("13900000509");
        MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        ListView list = messages.findViewById(R.id.lv_message_list);
        Backend.waitFor(() -> list.getAdapter() != null);
        // The two messages are located by title rather than by assumed positions; -1 marks a title
        // not yet found.
        int room = -1;
        int web = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            String title = ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_title)).getText().toString();
            if (title.equals("热门机器")) room = i;
            if (title.equals("新手指南")) web = i;
        }
        // Both the row body and its content text open the room screen with id 10001.
        list.getAdapter().getView(room, null, list).findViewById(R.id.rl_content).performClick();
        Intent intent = shadowOf(messages).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(10001, intent.getIntExtra("roomId", 0));
        list.getAdapter().getView(room, null, list).findViewById(R.id.tv_content).performClick();
        assertEquals(10001, shadowOf(messages).getNextStartedActivity().getIntExtra("roomId", 0));
        Backend.settle();
        // A guide message opens WebActivity with its page address in the webUrl extra.
        list.getAdapter().getView(web, null, list).findViewById(R.id.rl_content).performClick();
        intent = shadowOf(messages).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://h5.clawgame.example/html/market/guide.html", intent.getStringExtra("webUrl"));
        // By the end, following the links has left the message screen finishing.
        assertTrue(messages.isFinishing());
    }
}

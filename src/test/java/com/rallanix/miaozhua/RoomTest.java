/*
 * Drives the game room end to end under Robolectric against StubServer: entering from the lobby,
 * paying for and playing games, the result dialog, top-up and login redirects, the room's side
 * screens, leaving offline, the user profile dialog and the result dialog's texts and timers. Each
 * test logs a phone number in through Backend, builds real activities, clicks views and then polls
 * with Backend.waitFor until asynchronous network answers show up in the views. Started screens
 * are not launched by Robolectric, so helpers pull the recorded intents and build the next
 * activity by hand. Coin balances are read straight from StubServer to check what each game
 * charged.
 */
package com.rallanix.miaozhua;

import static com.rallanix.miaozhua.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rallanix.miaozhua.Activity.RoomActivity;
import com.rallanix.miaozhua.Activity.ShopListActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.CommonHelper;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Dialog.AccumulateExplainDialog;
import com.rallanix.miaozhua.Dialog.DetailDialog;
import com.rallanix.miaozhua.Dialog.ExplainDialog;
import com.rallanix.miaozhua.Dialog.GoBuyDialog;
import com.rallanix.miaozhua.Dialog.HelpDialog;
import com.rallanix.miaozhua.Dialog.LoginActivity;
import com.rallanix.miaozhua.Dialog.ReplayDialog;
import com.rallanix.miaozhua.Dialog.SaleBuyDialog;
import com.rallanix.miaozhua.Dialog.UserDialog;
import com.rallanix.miaozhua.Entity.AchievementEnetity;
import com.rallanix.miaozhua.Entity.RoomUserEneity;
import com.rallanix.miaozhua.Entity.UserEntity;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;


import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubserver.StubServer;

/** The game room: entering from the lobby, playing, and the result screen's rules. */
@RunWith(RobolectricTestRunner.class)
public class RoomTest {

    @Before
    public void start() {
        // Runs before every test so each one begins from the same backend state and no login
        // carries over from an earlier test.
        Backend.start();
    }

    private static void click(Activity activity, int id) {
        // The looper is idled after the click so that posted work, such as the network callback's
        // UI update or a started screen, has run before the caller checks anything.
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static RoomActivity enter(Intent intent) {
        final RoomActivity room = Robolectric.buildActivity(RoomActivity.class, intent).setup().get();
        // The room's title stays empty until its data arrives, so a non-empty title is the signal
        // that entering has finished.
        Backend.waitFor(() -> !text(room, R.id.tv_title).isEmpty());
        return room;
    }

    private static RoomActivity enter(int id) {
        return enter(new Intent(RuntimeEnvironment.getApplication(), RoomActivity.class).putExtra("roomId", id));
    }

    /** The next start of that screen by the app, waiting for it; other screens' starts are skipped. */
    private static ShadowActivity.IntentForResult next(final Activity activity, final Class<?> screen) {
        final ShadowActivity.IntentForResult[] found = {null};
        Backend.waitFor(() -> {
            ShadowActivity.IntentForResult next;
            // Drains the recorded starts in order and stops at the first one for the wanted
            // screen; starts before it are consumed and lost, and later ones stay queued for the
            // next call. The loop sits inside waitFor, so a start that is recorded late is still
            // picked up on a later poll.
            while (found[0] == null && (next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                if (next.intent.getComponent().getClassName().equals(screen.getName())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static void started(final Activity room) {
        // The control panel only becomes visible once the server has accepted the game, so this
        // wait marks a game that has really begun.
        Backend.waitFor(() -> room.findViewById(R.id.rl_control).getVisibility() == View.VISIBLE);
    }

    /** The energy meter's text, games played and red packets that the room shows. */
    private static String counts(Activity room) {
        // Joining the three texts into one string lets a single waitFor compare them all at once,
        // for example energy 2/15, two games played and 5 red packets after one win.
        return text(room, R.id.tv_energy_content) + "," + text(room, R.id.tv_game_count) + "," + text(room, R.id.packet_count);
    }

    @Test
    public void playsAMachineFromTheLobbyToTheResult() {
        // another player holds room 10002
        UserEntity other = Backend.login("13900000405");
        final boolean[] done = {false};
        // Starting a game for the other player first makes room 10002 occupied, which the end of
        // the test checks from a watcher's view.
        UserRequestManager.getInstance().startGame(10002, new Done<>(done, 0));
        Backend.waitFor(() -> done[0]);
        String phone = "13900000401";
        Backend.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.waitFor(() -> main.findViewById(R.id.rv_list) != null);
        final RecyclerView list = main.findViewById(R.id.rv_list);
        Backend.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // A RecyclerView creates no child views until it is measured and laid out, so without this
        // step getChildAt(0) would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent intent = next(main, RoomActivity.class).intent;
        assertEquals(10001, intent.getIntExtra("roomId", 0));
        RoomActivity room = enter(intent);
        // The room costs 20 coins a game, which is why the balance later drops by 20 and then by
        // 40.
        assertEquals("20 币/次", text(room, R.id.tv_room_zuan));
        int coins = StubServer.coins(phone);

        click(room, R.id.iv_room_play);
        started(room);
        Backend.waitFor(() -> text(room, R.id.tv_isonline).equals("游戏中"));
        assertEquals(coins - 20, (int) StubServer.coins(phone));
        click(room, R.id.iv_catch);
        ShadowActivity.IntentForResult result = next(room, ReplayDialog.class);
        ReplayDialog replay = Robolectric.buildActivity(ReplayDialog.class, result.intent).setup().get();
        boolean lost = result.intent.getBooleanExtra("isFaild", true);
        // a new player's first loss in a room fills one energy of 15
        assertEquals(lost ? "再玩14局直接带走~" : "奖励你5个游戏红包", text(replay, R.id.failure_text));

        // result 2 plays again, and takes the coins again
        click(replay, R.id.tv_replay_timer);
        // Robolectric does not return results on its own, so the dialog's result code and intent
        // are handed back to the room by hand, just as the system would deliver them.
        shadowOf(room).receiveResult(result.intent, shadowOf(replay).getResultCode(), shadowOf(replay).getResultIntent());
        started(room);
        assertEquals(coins - 40, (int) StubServer.coins(phone));
        // when the 30 s run out the claw drops by itself
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        Intent last = next(room, ReplayDialog.class).intent;
        // Each game that was not a loss counts as one win. For example, a loss followed by a win
        // gives 1, so the expected red packet count is 5.
        int wins = (lost ? 0 : 1) + (last.getBooleanExtra("isFaild", true) ? 0 : 1);
        String counts = "能量值 " + last.getStringExtra("gameCount") + "/15,已玩 2 局,红包 " + 5 * wins;
        Backend.waitFor(() -> counts(room).equals(counts));
        click(room, R.id.iv_room_back);
        assertTrue(room.isFinishing());
        // entering again shows the same, and room 10002 shows its player
        RoomActivity again = enter(intent);
        // A freshly entered room must load the same counts from the server, which shows they were
        // saved there and not only held in the first room's views.
        Backend.waitFor(() -> counts(again).equals(counts));
        RoomActivity watching = enter(10002);
        Backend.waitFor(() -> text(watching, R.id.tv_room_user).equals(other.getNick()));
    }

    @Test
    public void aWinsShareReachesWeChatWithItsPicture() {
        Backend.login("13900000405");
        RoomActivity room = enter(10007);
        ShadowActivity.IntentForResult result;
        // a free room, played until a game wins (every third game in a room does)
        do {
            click(room, R.id.iv_room_play);
            started(room);
            click(room, R.id.iv_catch);
            result = next(room, ReplayDialog.class);
        } while (result.intent.getBooleanExtra("isFaild", true));
        ReplayDialog replay = Robolectric.buildActivity(ReplayDialog.class, result.intent).setup().get();
        // Closing the win dialog opens the share sheet, which is then fetched as Robolectric's
        // latest dialog.
        click(replay, R.id.iv_colose);
        // the sheet shares once it has downloaded the prize's picture
        List<Object[]> sent = Backend.weChatSends(() ->
                ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat_friend).performClick());
        // Only the first recorded send is inspected; a non-empty thumbnail shows the prize picture
        // was downloaded before the request went out.
        assertTrue(((SendMessageToWX.Req) sent.get(0)[0]).message.thumbData.length > 0);
    }

    @Test
    public void tooFewCoinsOffersTopUp() {
        String phone = "13900000402";
        Backend.login(phone);
        // a game in the 50-coin room spends all of a new user's coins
        final boolean[] done = {false, false};
        UserRequestManager.getInstance().startGame(10004, new Done<>(done, 0));
        Backend.waitFor(() -> done[0]);
        UserRequestManager.getInstance().catchpress(10004, new Done<>(done, 1));
        Backend.waitFor(() -> done[1]);
        // A zero balance confirms the earlier 50-coin game used up every coin, which sets up the
        // shortage in the cheaper room.
        assertEquals(0, (int) StubServer.coins(phone));

        final RoomActivity room = enter(10001);
        Backend.waitFor(() -> text(room, R.id.tv_room_zhuanum).equals("余额 0 币"));
        click(room, R.id.iv_room_play);
        next(room, GoBuyDialog.class);
        // Lets any pending work finish, so a game that had wrongly started would have shown its
        // control panel by now.
        Backend.settle();
        assertEquals(View.GONE, room.findViewById(R.id.rl_control).getVisibility());
    }

    @Test
    public void loggedOutUserIsSentToLogin() {
        // No login follows this start, so the room is entered without a user and pressing play has
        // to lead to the login screen.
        Backend.start();
        RoomActivity room = enter(10002);
        click(room, R.id.iv_room_play);
        next(room, LoginActivity.class);
    }

    /** Taps the room's view and builds the screen that it started. */
    private static <T extends Activity> T open(Activity room, int id, Class<T> screen) {
        click(room, id);
        // Uses next so that any starts recorded before the wanted screen are skipped rather than
        // built.
        return Robolectric.buildActivity(screen, next(room, screen).intent).setup().get();
    }

    @Test
    public void roomExtrasOpenFromTheRoom() {
        Backend.login("13900000403");
        RoomActivity room = enter(10008);
        open(room, R.id.explain, ExplainDialog.class);
        open(room, R.id.rl_award_container, AccumulateExplainDialog.class);
        open(room, R.id.iv_room_help, HelpDialog.class);
        assertEquals("奶茶兑换券", text(open(room, R.id.ll_award_img, DetailDialog.class), R.id.tv_title));
        assertEquals("￥12.0", text(open(room, R.id.ll_ad, SaleBuyDialog.class), R.id.tv_money));
        final ShopListActivity shop = open(room, R.id.rl_mix_shop, ShopListActivity.class);
        // The shop is opened for merchant id 1, and its title arrives asynchronously, hence the
        // wait that follows.
        assertEquals(1, shop.getIntent().getIntExtra("mId", 0));
        Backend.waitFor(() -> text(shop, R.id.tv_shop_title).equals("喵喵玩具店"));
    }

    @Test
    public void leavingARoomWithTheNetworkDownIsQuiet() throws Exception {
        Backend.login("13900000406");
        RoomActivity room = enter(10001);
        // the network goes: leaving calls quitqueue and quitwatch, whose errors must reach no global handler
        List<Throwable> unhandled = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        // The socket is closed as soon as its port is read, so pointing the HTTPS proxy at that
        // port makes every new connection fail to connect.
        try (ServerSocket gone = new ServerSocket(0)) {
            System.setProperty("https.proxyPort", String.valueOf(gone.getLocalPort()));
        }
        // Pooled connections would otherwise still reach the server, so they are evicted to make
        // the next requests go through the dead proxy.
        CommonHelper.getInstance().getBaseOkHttpClient().connectionPool().evictAll();
        try {
            click(room, R.id.iv_room_back);
            final boolean[] done = {false};
            // A further request is made and awaited, and settle runs after it, so the failed calls
            // from leaving have time to report their errors before the handler is reset.
            UserRequestManager.getInstance().getUserInfo(new Done<>(done, 0));
            Backend.waitFor(() -> done[0]);
            Backend.settle();
        } finally {
            // Resetting in finally keeps the collecting error handler from leaking into other
            // tests even when an assertion fails.
            RxJavaPlugins.reset();
        }
        assertTrue(room.isFinishing());
        assertEquals("[]", unhandled.toString());
    }

    /** Nothing in the room opens it yet: started as its code expects, with the player's data from the stand-in. */
    @Test
    public void userDialogShowsProfileAndAchievements() throws Exception {
        UserEntity user = Backend.login("13900000404");
        final JsonObject profile = new Gson().toJsonTree(user).getAsJsonObject();
        UserRequestManager.getInstance().achievement(new NetworkCallback<List<AchievementEnetity>>() {
            @Override
            public void onSuccess(BaseResponse<List<AchievementEnetity>> response, String body) {
                // Stores the achievement list under the key the room user entity reads, so the
                // dialog gets the same data a room would pass it.
                profile.add("achievements", new Gson().toJsonTree(response.data));
            }

            @Override
            public void onError(Throwable t) {
            }
        });
        // The dialog is started only after the achievements have arrived, otherwise the page count
        // checks would see an empty list.
        Backend.waitFor(() -> profile.has("achievements"));
        RoomActivity room = enter(10001);
        UserDialog.startActivity(room, new Gson().fromJson(profile, RoomUserEneity.class));
        ActivityController<UserDialog> ctl = Robolectric.buildActivity(UserDialog.class, next(room, UserDialog.class).intent).setup();
        UserDialog dialog = ctl.get();
        assertEquals(user.getNick(), text(dialog, R.id.tv_name));
        assertEquals(1, ((ViewPager) dialog.findViewById(R.id.cj_pager)).getAdapter().getCount());
        // the stand-in's four achievement groups on the one page
        assertEquals(4, ((RecyclerView) dialog.findViewById(R.id.rc_room_user)).getAdapter().getItemCount());
        // recreated in a new process, where the static field is empty
        Backend.setStatic(UserDialog.class, "mRoomUserEneity", null);
        // Still showing the nick after recreate proves the dialog restores the user from somewhere
        // other than the cleared field.
        assertEquals(user.getNick(), text(ctl.recreate().get(), R.id.tv_name));
    }

    private static ReplayDialog replay(boolean faild, int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplayDialog.class)
                .putExtra("isFaild", faild).putExtra("type", type).putExtra("gameCount", "3").putExtra("EnergyMax", 15);
        return Robolectric.buildActivity(ReplayDialog.class, intent).setup().get();
    }

    @Test
    public void replayDialogResultsAndTexts() {
        ReplayDialog loss = replay(true, 0);
        // With 3 of 15 filled, the remaining count is 15 minus 3, which is 12.
        assertEquals("再玩12局直接带走~", text(loss, R.id.failure_text));
        click(loss, R.id.iv_colose);
        assertTrue(loss.isFinishing());
        // Closing with the close button finishes with result code 0, while the replay button gives
        // code 2, which the room treats as playing again.
        assertEquals(0, shadowOf(loss).getResultCode());

        ReplayDialog again = replay(true, 0);
        click(again, R.id.tv_replay_timer);
        assertEquals(2, shadowOf(again).getResultCode());

        ReplayDialog win = replay(false, 0);
        assertEquals("哎呀，抓到啦~", text(win, R.id.failure));
        assertEquals("奖励你5个游戏红包", text(win, R.id.failure_text));
        // Type 1 marks a win that filled the energy meter, which switches both texts to the
        // full-meter version.
        ReplayDialog full = replay(false, 1);
        assertEquals("能量值满啦~", text(full, R.id.failure));
        assertEquals("奖品已悄悄塞入你的奖品背包", text(full, R.id.failure_text));

        // nobody answers: after 10 s both kinds close with result 0
        ReplayDialog lossTimeout = replay(true, 0);
        assertFalse(win.isFinishing());
        // Advancing the clock by 10 seconds fires the dialogs' timers, so both the win and the
        // loss dialog close themselves with result 0.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertTrue(win.isFinishing());
        assertEquals(0, shadowOf(win).getResultCode());
        assertTrue(lossTimeout.isFinishing());
        assertEquals(0, shadowOf(lossTimeout).getResultCode());
    }

    /** Marks its slot when the answer arrived. */
    private static final class Done<T> implements NetworkCallback<T> {
        /**
         * Shared with the test, which polls its own slot; several calls can share one array
         * through different slots.
         */
        final boolean[] done;
        final int slot;

        Done(boolean[] done, int slot) {
            this.done = done;
            this.slot = slot;
        }

        @Override
        public void onSuccess(BaseResponse<T> response, String body) {
            done[slot] = true;
        }

        @Override
        public void onError(Throwable t) {
            // Errors also mark the slot, so a failed request ends the wait instead of leaving the
            // test polling until it times out.
            done[slot] = true;
        }
    }
}

/*
 * Checks the app's start and lobby against StubServer, plus how BaseSubscriber sorts raw replies.
 * The UI tests call Backend.start first, then use Backend.waitFor to poll the main looper until
 * asynchronous replies have reached the views. The UI covered is the splash handing on to
 * MainActivity, the banner picture, the type tabs, and the room list with an ad row and a room
 * under maintenance. The last test bypasses the network: judge feeds a body straight into
 * BaseSubscriber.onNext, and callback records which of the two callbacks fired.
 */
package com.rallanix.miaozhua;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.rallanix.miaozhua.Adapter.MainTabFragment;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Base.BaseSubscriber;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Dialog.CatchFaildDialog;
import com.rallanix.miaozhua.Entity.TypeEntity;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start, the lobby from the stand-in with its pictures, and the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyTest {

    @Test
    public void splashHandsOnToHome() {
        Backend.start();
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Peeking does not consume the intent, so the poll can repeat until the splash has started
        // something; the next line then takes it.
        Backend.waitFor(() -> shadowOf(welcome).peekNextStartedActivity() != null);
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the splash's own intent so MainActivity receives whatever extras the splash
        // passed.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertNotNull(main.tabs);
        // the banner shows the stand-in's placeholder picture
        ViewGroup pages = main.bannerView.getViewPager();
        // A non-null drawable on the first page means the picture was fetched and set, not just
        // that the page exists.
        Backend.waitFor(() -> pages.getChildCount() > 0 && ((ImageView) pages.getChildAt(0)).getDrawable() != null);
    }

    @Test
    public void lobbyShowsTypesAndRoomsAndMaintenance() {
        Backend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // mTabAdapter stays null until the types reply arrives.
        Backend.waitFor(() -> main.mTabAdapter != null);
        assertEquals("毛绒公仔", ((TextView) ((ViewGroup) main.tabs.getChildAt(0)).getChildAt(0)).getText().toString());
        MainTabFragment tab = (MainTabFragment) main.mTabAdapter.getItem(0);
        // The fragment's list and its adapter exist only once its view is created and its rooms
        // have loaded.
        Backend.waitFor(() -> tab.mRvList != null && tab.mRvList.getAdapter() != null);
        RecyclerView.Adapter adapter = tab.mRvList.getAdapter();
        // rooms 10001, 10002, the ad at sequence 2, then 10003 under maintenance
        RecyclerView.ViewHolder room = adapter.createViewHolder(tab.mRvList, adapter.getItemViewType(0));
        adapter.bindViewHolder(room, 0);
        assertEquals("小熊公仔", ((TextView) room.itemView.findViewById(R.id.tv_room_name)).getText().toString());
        // View type 1 is the ad row.
        assertEquals(1, adapter.getItemViewType(2));
        // a tab two pages away and back: the first tab keeps its rooms
        main.viewpager.setCurrentItem(3, false);
        Backend.settle();
        main.viewpager.setCurrentItem(0, false);
        Backend.settle();
        // The same adapter instance after coming back shows the rooms were kept rather than
        // reloaded into a new adapter.
        assertEquals(adapter, tab.mRvList.getAdapter());
        RecyclerView.ViewHolder broken = adapter.createViewHolder(tab.mRvList, adapter.getItemViewType(3));
        adapter.bindViewHolder(broken, 3);
        // A room under maintenance starts CatchFaildDialog instead of entering the room.
        broken.itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CatchFaildDialog.class.getName(), intent.getComponent().getClassName());
        CatchFaildDialog dialog = Robolectric.buildActivity(CatchFaildDialog.class, intent).setup().get();
        assertEquals("设备维护,稍后再试", ((TextView) dialog.findViewById(R.id.tv_msg)).getText().toString());
        // the first tab's view made anew, the fragment kept: the new list gets its rooms too
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        // More than one item means the rooms reached the new list.
        Backend.waitFor(() -> tab.mRvList.getAdapter() != null && tab.mRvList.getAdapter().getItemCount() > 1);
    }

    /** BaseSubscriber's judgement of a reply: what reaches onSuccess and what onError. */
    @Test
    public void subscriberJudgesReplies() {
        assertEquals("ok", judge("{\"code\":\"0\",\"msg\":\"x\",\"data\":[{\"id\":1,\"title\":\"a\"}]}"));
        // With code 0 and no data, the outcome turns on the message: this one passes, while the
        // next one, with another message, fails.
        assertEquals("ok", judge("{\"code\":\"0\",\"msg\":\"成功\"}"));
        assertEquals("error", judge("{\"code\":\"0\",\"msg\":\"x\"}"));
        // This code reaches onSuccess even without data.
        assertEquals("ok", judge("{\"code\":\"-520\",\"msg\":\"x\"}"));
        // A non-zero code fails even when data is present.
        assertEquals("error", judge("{\"code\":\"1\",\"msg\":\"验证码错误\",\"data\":[]}"));
        // A body that is not JSON ends in onError rather than throwing out of onNext.
        assertEquals("error", judge("<html>502</html>"));
        final String[] seen = {null};
        // A transport failure handed to the subscriber's own onError is passed on to the
        // callback's onError.
        new BaseSubscriber<List<TypeEntity>>(callback(seen), new TypeToken<BaseResponse<List<TypeEntity>>>() {
        }).onError(new IOException("down"));
        assertEquals("error", seen[0]);
    }

    /**
     * Returns "ok" or "error" for whichever callback fired, or null if neither did.
     */
    private static String judge(String body) {
        final String[] seen = {null};
        // The anonymous TypeToken subclass captures the full generic reply type for parsing.
        new BaseSubscriber<List<TypeEntity>>(callback(seen), new TypeToken<BaseResponse<List<TypeEntity>>>() {
        }).onNext(ResponseBody.create(MediaType.parse("application/json"), body));
        return seen[0];
    }

    /**
     * Both callbacks write the same one-slot array, so the last call wins.
     */
    private static NetworkCallback<List<TypeEntity>> callback(final String[] seen) {
        return new NetworkCallback<List<TypeEntity>>() {
            @Override
            public void onSuccess(BaseResponse<List<TypeEntity>> response, String body) {
                seen[0] = "ok";
            }

            @Override
            public void onError(Throwable t) {
                seen[0] = "error";
            }
        };
    }
}

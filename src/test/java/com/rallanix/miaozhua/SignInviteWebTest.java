/*
 * Covers daily check-in, invitation codes and their sharing, the help screen's copy button, and
 * the web page's JavaScript bridge, each run against StubServer through Backend. Tests log in,
 * build the real screens, click views and use Backend.next to get the screen each click started.
 * Coin balances are read from StubServer before and after to check rewards and that an unpaid
 * order charges nothing. WeChat calls are captured with Backend.weChatSends, which returns each
 * request sent together with a second value.
 */
package com.rallanix.miaozhua;

import static com.rallanix.miaozhua.Backend.next;
import static com.rallanix.miaozhua.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.rallanix.miaozhua.Activity.RoomActivity;
import com.rallanix.miaozhua.Activity.WebActivity;
import com.rallanix.miaozhua.Dialog.BuyCodeSusscesDialog;
import com.rallanix.miaozhua.Dialog.HelpDialog;
import com.rallanix.miaozhua.Dialog.InviteCodeDialog;
import com.rallanix.miaozhua.Dialog.InviteDialog;
import com.rallanix.miaozhua.Dialog.InviteInfoDialog;
import com.rallanix.miaozhua.Dialog.ShareBottomDialog;
import com.rallanix.miaozhua.Dialog.SignDialog;
import com.rallanix.miaozhua.Entity.UserEntity;
import com.rallanix.miaozhua.Utils.Utils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.modelpay.PayReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** Check-in, invitations, help and the web page's JS bridge, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SignInviteWebTest {

    @Test
    public void checkInFromTheMenuAddsADayAndCoins() {
        Backend.login("13800270001");
        int coins = StubServer.coins("13800270001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_sign).performClick();
        SignDialog sign = next(main, SignDialog.class);
        sign.findViewById(R.id.iv_dosign).performClick();
        Backend.waitFor(() -> text(sign, R.id.tv_sign).equals("签到 1 天"));
        // A check-in rewards 10 coins, and the disabled button shows a second check-in on the same
        // day is blocked.
        assertEquals(coins + 10, (int) StubServer.coins("13800270001"));
        assertFalse(sign.findViewById(R.id.iv_dosign).isEnabled());
    }

    @Test
    public void aFriendsCodeIsTakenOnceAndListed() {
        UserEntity friend = Backend.login("13800280001");
        int friendCoins = StubServer.coins("13800280001");
        UserEntity me = Backend.login("13800280002");
        InviteDialog invite = Robolectric.buildActivity(InviteDialog.class).setup().get();
        assertEquals("我的邀请码:" + me.getTag(), text(invite, R.id.tv_incite_code));
        invite.findViewById(R.id.iv_doinvite).performClick();
        Backend.settle();
        // The invite button opens a share sheet as a dialog, whose WeChat friend option sends the
        // request captured here.
        SendMessageToWX.Req share = (SendMessageToWX.Req) Backend.weChatSends(() ->
                ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat_friend).performClick()).get(0)[0];
        assertTrue(((WXWebpageObject) share.message.mediaObject).webpageUrl.endsWith("?code=" + me.getTag()));
        assertEquals("免费抓娃娃啦，快来领游戏币！", share.message.title);
        assertTrue(share.message.thumbData.length > 0);

        // Four attempts in order: the user's own code and an unknown code are both rejected, the
        // friend's code is accepted, and the same code again is refused as a repeat.
        String[] tries = {me.getTag(), "MZ0", friend.getTag(), friend.getTag()};
        String[] errors = {"邀请码无效", "邀请码无效", null, "重复邀请"};
        for (int i = 0; i < tries.length; i++) {
            invite.findViewById(R.id.iv_invitecode).performClick();
            InviteCodeDialog code = next(invite, InviteCodeDialog.class);
            ((EditText) code.findViewById(R.id.et_code)).setText(tries[i]);
            code.findViewById(R.id.iv_pay_ok).performClick();
            if (errors[i] != null) {
                // The error text stays empty until the server answers, so the wait ends when any
                // message appears and the next line checks which one.
                Backend.waitFor(() -> !text(code, R.id.tv_code_error).isEmpty());
                assertEquals(errors[i], text(code, R.id.tv_code_error));
            } else {
                // On success the code dialog closes itself and opens a confirmation showing the 25
                // coins awarded.
                Backend.waitFor(code::isFinishing);
                BuyCodeSusscesDialog done = next(code, BuyCodeSusscesDialog.class);
                assertEquals("+25", text(done, R.id.showStr));
            }
            // Lets leftover work from one attempt finish before the next attempt opens a new code
            // dialog.
            Backend.settle();
        }
        // Only the accepted attempt pays the friend, so the balance rises by exactly 25.
        assertEquals(friendCoins + 25, (int) StubServer.coins("13800280001"));

        Backend.login("13800280001");
        invite = Robolectric.buildActivity(InviteDialog.class).setup().get();
        invite.findViewById(R.id.iv_chakan).performClick();
        InviteInfoDialog list = next(invite, InviteInfoDialog.class);
        Backend.waitFor(() -> text(list, R.id.tv_invite_number).equals("共邀请1位好友"));
        assertEquals("获得奖励25积分", text(list, R.id.tv_invite_total));
        ListView rows = list.findViewById(R.id.lv_mail_list);
        // The row is built straight from the adapter, so the list does not need to be measured and
        // laid out first.
        TextView nick = rows.getAdapter().getView(0, null, rows).findViewById(R.id.tv_mail_name);
        assertEquals(me.getNick(), nick.getText().toString());
    }

    @Test
    public void helpCopiesTheGroupNumber() {
        Backend.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_help).performClick();
        HelpDialog help = next(main, HelpDialog.class);
        help.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) help.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts the group number on the system clipboard as its first item.
        assertEquals("123456789", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void thePagesBridgeEntersARoomPaysUnpaidAndShares() throws Exception {
        Backend.login("13800300001");
        int coins = StubServer.coins("13800300001");
        Intent intent = new Intent().putExtra("webUrl", "http://h5.clawgame.example/html/market/guide.html")
                .putExtra("webTitle", "新手指南").putExtra("shareTitle", "指南")
                .putExtra("shareSubtitle", "三分钟学会").putExtra("shareImg", "");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        // The bridge object is the one the activity registered with the WebView under the name the
        // page calls it by.
        WebActivity.miaozhuaApp page = (WebActivity.miaozhuaApp) shadowOf((android.webkit.WebView)
                web.findViewById(R.id.wv_content)).getJavascriptInterface("miaozhuaApp");

        page.enterRoomWithDeviceId(10001);
        Backend.waitFor(() -> shadowOf(web).peekNextStartedActivity() != null);
        Intent room = shadowOf(web).getNextStartedActivity();
        assertEquals(RoomActivity.class.getName(), room.getComponent().getClassName());
        assertEquals(10001, room.getIntExtra("roomId", 0));

        // The WeChat SDK is the real one, watched: it gets the stand-in's order and answers that
        // WeChat is not there, so nothing is paid.
        List<Object[]> sent = Backend.weChatSends(() -> page.payWithPayTypePayRpCouponId(0, "101", ""));
        PayReq pay = (PayReq) sent.get(0)[0];
        assertTrue(pay.prepayId.startsWith("wx"));
        // The second value in the captured send is false, and the unchanged balance confirms the
        // order was not paid.
        assertEquals(false, sent.get(0)[1]);
        assertEquals(coins, (int) StubServer.coins("13800300001"));

        web.findViewById(R.id.tv_web_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareBottomDialog && sheet.isShowing());

        // The first call returns 1 and the second 2, so calling it changes stored state; saving 1
        // through Utils.saveFirstBuy brings the answer back to 1.
        assertEquals(1, page.isFirstOpen());
        assertEquals(2, page.isFirstOpen());
        Utils.saveFirstBuy(web, 1);
        assertEquals(1, page.isFirstOpen());

        // A link to another site opens in the browser, not in the view with the bridge.
        android.webkit.WebView view = web.findViewById(R.id.wv_content);
        // Returning true means the WebView does not load the link itself; instead an ACTION_VIEW
        // intent is started for it, while a link on the page's own host returns false and stays in
        // the view.
        assertTrue(view.getWebViewClient().shouldOverrideUrlLoading(view, "http://outside.example/page.html"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());
        assertFalse(view.getWebViewClient().shouldOverrideUrlLoading(view, "http://h5.clawgame.example/html/market/pay.html"));
    }
}

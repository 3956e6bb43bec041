/*
 * Tests prize handling after real wins against StubServer: the mailbox tabs, shipping with and
 * without postage, exchanging prizes for points, and orders with courier steps. It also covers the
 * merchant page, the points mall, and an older mailing path built from dialogs. win repeats
 * startGame and getAward until a game ends with status 2. call turns any UserRequestManager
 * request into its data, or fails the test on an error reply. Started screens are built from their
 * recorded intents by open, which checks the class first. texts lays a view out and joins its
 * visible texts with '|', so an assertion can look for labels that sit next to each other. After
 * each action the tests check both the lists shown and the stub's coin balance.
 */
package com.rallanix.miaozhua;

import static com.rallanix.miaozhua.Backend.text;
import static com.rallanix.miaozhua.Backend.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rallanix.miaozhua.Activity.OrderActivity;
import com.rallanix.miaozhua.Activity.RoomActivity;
import com.rallanix.miaozhua.Activity.ShopListActivity;
import com.rallanix.miaozhua.Activity.WebActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Dialog.AddrActivity;
import com.rallanix.miaozhua.Dialog.AddrDialog;
import com.rallanix.miaozhua.Dialog.ExchangeDialog;
import com.rallanix.miaozhua.Dialog.MailInfoActivity;
import com.rallanix.miaozhua.Dialog.MailInfoDialog;
import com.rallanix.miaozhua.Dialog.MailSusscesDialog;
import com.rallanix.miaozhua.Dialog.ScoreDialog;
import com.rallanix.miaozhua.Entity.AwardEntity;
import com.rallanix.miaozhua.Entity.PsCreateEntity;
import com.rallanix.miaozhua.Entity.StartGameEntity;
import com.rallanix.miaozhua.Entity.UnpostageListEntity;
import com.rallanix.miaozhua.fragment.MailFragment;
import com.rallanix.miaozhua.fragment.StoreFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Consumer;


import stubserver.StubServer;

/**
 * Prizes: the mailbox, shipping, points, orders, the merchant page and the points mall, against
 * the server stand-in. Prizes are won by playing, as the stand-in's outcome rule allows.
 */
@RunWith(RobolectricTestRunner.class)
public class PrizesTest {

    @Before
    public void start() {
        // Each test then logs in, which runs Backend.start again; the one test that does not log
        // in relies on this reset leaving no user.
        Backend.start();
    }

    private static UserRequestManager api() {
        return UserRequestManager.getInstance();
    }

    /** The data of one of the app's calls once it has answered. */
    @SuppressWarnings("unchecked")
    private static <T> T call(Consumer<NetworkCallback<T>> request) {
        // The slot ends the wait whether it holds data or a Throwable; a success whose data is
        // null never fills it, so the wait times out.
        final Object[] box = {null};
        request.accept(new NetworkCallback<T>() {
            @Override
            public void onSuccess(BaseResponse<T> response, String body) {
                box[0] = response.data;
            }

            @Override
            public void onError(Throwable t) {
                box[0] = t;
            }
        });
        Backend.waitFor(() -> box[0] != null);
        // The failure's text becomes the assertion message.
        assertFalse(String.valueOf(box[0]), box[0] instanceof Throwable);
        return (T) box[0];
    }

    /** Plays in the room until a game is won (every third game finished in a room wins). */
    private static void win(int room) {
        while (true) {
            // Each pass is one finished game in that room, and the loop returns on the first win.
            StartGameEntity game = call(c -> api().startGame(room, c));
            AwardEntity award = call(c -> api().getAward(game.getgTradeNo(), c));
            if (award.getGStatus() == 2) {
                return;
            }
        }
    }

    /** MainActivity opened on its prizes tab, as a push message opens it. */
    private static MailFragment mailbox(int mailType) {
        // openType 2 lands on the prizes tab; mailType picks its list, with 0 for unposted prizes
        // and 2 for orders, as the tests use them.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("openType", 2).putExtra("mailType", mailType);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        Backend.settle();
        // The classify_fragment container holds whichever tab's fragment is current.
        return (MailFragment) main.getSupportFragmentManager().findFragmentById(R.id.classify_fragment);
    }

    private static ListView list(Fragment f) {
        return f.getView().findViewById(R.id.lv_mail_list);
    }

    private static View row(ListView list, int i) {
        // Each call inflates a fresh row bound to position i, so clicks on it act on that item's
        // data.
        return list.getAdapter().getView(i, null, list);
    }

    private static <A extends Activity> ActivityController<A> open(Class<A> type, Intent intent) {
        // Checking the class first makes a wrong screen fail with a clear message instead of
        // building the wrong activity.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Lays the view out and returns the texts of its visible views. */
    private static String texts(View v) {
        // Only a view with no parent, or a root view, is laid out here; children take their size
        // from that pass. The 4000 AT_MOST bound leaves room for tall content.
        if (v.getParent() == null || v.getRootView() == v) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, 1080, v.getMeasuredHeight());
        }
        StringBuilder b = new StringBuilder();
        // A hidden view contributes nothing, and neither do its children.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (v instanceof TextView) {
            // The '|' after each text lets "A|B" match only when those two TextViews come one
            // after the other.
            b.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    /** Picks the first shop's prizes on the pending tab and opens the mailing screen. */
    private static ActivityController<MailInfoActivity> pickAndMail(MailFragment mail) {
        // Checking the first shop's header picks all of that shop's prizes; the mail button then
        // starts MailInfoActivity for a result.
        row(list(mail), 0).findViewById(R.id.iv_title_check).performClick();
        mail.getView().findViewById(R.id.iv_domail).performClick();
        return open(MailInfoActivity.class, shadowOf(mail.getActivity()).getNextStartedActivityForResult().intent);
    }

    @Test
    public void mailboxListsTheWonPrizesByShop() {
        Backend.login("13900720001");
        // Wins in two rooms give one row for each of two shops.
        win(10006);
        win(10008);
        MailFragment mail = mailbox(0);
        Backend.waitFor(() -> list(mail).getAdapter() != null);
        assertEquals(2, list(mail).getAdapter().getCount());
        assertTrue(texts(row(list(mail), 0)).contains("体验小熊|可兑换积分：10 积分"));
        assertTrue(texts(row(list(mail), 1)).contains("喵喵玩具店|奶茶兑换券"));
        assertTrue(text(mail.getActivity(), R.id.user_award_count).endsWith("未提取奖品2件"));
        row(list(mail), 0).findViewById(R.id.tv_short_name).performClick();
        // The first shop's name starts a screen with openType 4, and the second's passes merchant
        // id 1.
        assertEquals(4, shadowOf(mail.getActivity()).getNextStartedActivity().getIntExtra("openType", 0));
        row(list(mail), 1).findViewById(R.id.tv_short_name).performClick();
        assertEquals(1, shadowOf(mail.getActivity()).getNextStartedActivity().getIntExtra("mId", 0));
        // Checking the official prize lights its own shop's header, not the next shop's.
        row(list(mail), 0).findViewById(R.id.iv_check).performClick();
        ImageView otherShop = row(list(mail), 1).findViewById(R.id.iv_title_check);
        assertEquals(R.drawable.mail_unselected, shadowOf(otherShop.getDrawable()).getCreatedFromResId());
        // Switching to the shipped list shows it empty, with the empty background visible.
        mail.getView().findViewById(R.id.iv_yiyouji).performClick();
        Backend.waitFor(() -> list(mail).getAdapter().getCount() == 0);
        assertEquals(View.VISIBLE, mail.getView().findViewById(R.id.null_bg).getVisibility());
        assertTrue(text(mail.getActivity(), R.id.user_award_count).endsWith("已提取奖品0件"));
        mail.getView().findViewById(R.id.iv_yiduihuan).performClick();
        Backend.waitFor(() -> text(mail.getActivity(), R.id.user_award_count).endsWith("已兑换奖品0件"));
    }

    @Test
    public void shippingTwoPickedPrizesMakesAnOrderAndMovesThemToShipped() {
        String phone = "13900720002";
        Backend.login(phone);
        // Both prizes land in the first shop, so picking it mails two items, and the screen shows
        // free postage.
        win(10006);
        win(10007);
        // The balance is kept to show that shipping two items charges nothing.
        int coins = StubServer.coins(phone);
        MailFragment mail = mailbox(0);
        Backend.waitFor(() -> list(mail).getAdapter() != null);
        ActivityController<MailInfoActivity> ctl = pickAndMail(mail);
        MailInfoActivity info = ctl.get();
        assertEquals("包邮", text(info, R.id.mail_info_money));
        assertEquals(2, ((RecyclerView) info.findViewById(R.id.gv_mail_info_list)).getAdapter().getItemCount());
        info.findViewById(R.id.rl_content).performClick();
        AddrActivity addr = open(AddrActivity.class, shadowOf(info).getNextStartedActivity()).get();
        ((EditText) addr.findViewById(R.id.et_name)).setText("张三");
        ((EditText) addr.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) addr.findViewById(R.id.et_birth)).setText("示例路1号");
        addr.findViewById(R.id.iv_edit_ok).performClick();
        Backend.waitFor(addr::isFinishing);
        // Pausing and resuming is what makes the screen show the address saved in the editor.
        ctl.pause().resume();
        assertEquals("收货人：张三", text(info, R.id.tv_mail_info_name));
        ((EditText) info.findViewById(R.id.et_remark)).setText("周末送");
        info.findViewById(R.id.iv_domail).performClick();
        Backend.waitFor(info::isFinishing);
        // Result code 2 is what the mailbox is then handed to refresh its list.
        assertEquals(2, shadowOf(info).getResultCode());
        assertEquals(coins, (int) StubServer.coins(phone));
        // The result is delivered by hand, since the two activities were built separately and
        // nothing routes it between them.
        shadowOf(mail.getActivity()).receiveResult(info.getIntent(), 2, null);
        Backend.waitFor(() -> texts(row(list(mail), 0)).contains("配货中|"));
        View order = row(list(mail), 0);
        assertTrue(texts(order).contains("共 2 件 • "));
        assertEquals(2, ((RecyclerView) order.findViewById(R.id.rc_mail_info_list)).getAdapter().getItemCount());
    }

    @Test
    public void exchangingAPrizeAddsItsPoints() {
        Backend.login("13900720003");
        win(10006);
        MailFragment mail = mailbox(0);
        Backend.waitFor(() -> list(mail).getAdapter() != null);
        row(list(mail), 0).findViewById(R.id.iv_check).performClick();
        mail.getView().findViewById(R.id.iv_exchange).performClick();
        // Exchange starts ScoreDialog for a result, and that result is forwarded below once the
        // toast has appeared.
        Intent toScore = shadowOf(mail.getActivity()).getNextStartedActivityForResult().intent;
        ScoreDialog score = open(ScoreDialog.class, toScore).get();
        score.findViewById(R.id.iv_confirm).performClick();
        Backend.waitFor(() -> toast().equals("成功兑换10积分"));
        shadowOf(mail.getActivity()).receiveResult(toScore, shadowOf(score).getResultCode(), null);
        // The exchanged prize leaves the pending list and shows up once under the exchanged tab.
        Backend.waitFor(() -> list(mail).getAdapter().getCount() == 0);
        mail.getView().findViewById(R.id.iv_yiduihuan).performClick();
        Backend.waitFor(() -> list(mail).getAdapter().getCount() == 1);
        String shown = texts(row(list(mail), 0));
        assertTrue(shown, shown.contains("体验小熊|") && shown.contains("+10 积分|"));
    }

    @Test
    public void anOrderShowsItsPrizesAndCourierSteps() {
        String phone = "13900720004";
        Backend.login(phone);
        win(10006);
        // The address is saved through the app's call rather than the form, so the prize can be
        // shipped directly.
        call((NetworkCallback<PsCreateEntity> c) -> api().pscreate(null, "李四", phone, "示例路2号", c));
        UnpostageListEntity pending = call(c -> api().unpostageList(c));
        // The body names the pending prize by its id, which turns it into an order.
        call((NetworkCallback<String> c) -> api().createpostage("id=" + pending.getContent().get(0).getId(), "", c));
        MailFragment mail = mailbox(2);
        Backend.waitFor(() -> list(mail).getAdapter() != null && list(mail).getAdapter().getCount() == 1);
        row(list(mail), 0).findViewById(R.id.iv_skip_order).performClick();
        OrderActivity order = open(OrderActivity.class, shadowOf(mail.getActivity()).getNextStartedActivity()).get();
        RecyclerView prizes = order.findViewById(R.id.rv_order);
        Backend.waitFor(() -> prizes.getAdapter() != null);
        String shown = texts(order.getWindow().getDecorView());
        // One item pays postage, shown here as 10 coins.
        assertTrue(shown, shown.contains("体验小熊|") && shown.contains("邮费|10 代币|"));
        order.findViewById(R.id.tv_logistics).performClick();
        // The logistics link opens a dialog whose list fills once the courier steps arrive.
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView steps = sheet.findViewById(R.id.rv_order_info);
        Backend.waitFor(() -> steps.getAdapter() != null);
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("订单已提交，仓库配货中"));
    }

    @Test
    public void merchantPageShowsItsRoomsAndAds() {
        Backend.login("13900720005");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopListActivity.class).putExtra("mId", 1);
        ShopListActivity shop = Robolectric.buildActivity(ShopListActivity.class, intent).setup().get();
        RecyclerView grid = shop.findViewById(R.id.rv_mix_shop);
        Backend.waitFor(() -> grid.getAdapter() != null);
        // texts also lays the decor view out, which gives the grid the view holders that are
        // looked up below.
        String shown = texts(shop.getWindow().getDecorView());
        assertTrue(shown, shown.contains("营业时间：10:00 - 22:00|邮费：10代币/次  (2件包邮)|"));
        assertTrue(shown, shown.contains("奶茶兑换券") && shown.contains("招财猫摆件"));
        // Position 2 is an ad row; clicking its banner opens WebActivity, while the room at
        // position 3 opens RoomActivity.
        assertEquals(1, grid.getAdapter().getItemViewType(2));
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_main_banner).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(RoomActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());

        // A shop with no banner pictures still shows its page.
        intent = new Intent(RuntimeEnvironment.getApplication(), ShopListActivity.class).putExtra("mId", 2);
        ShopListActivity bare = Robolectric.buildActivity(ShopListActivity.class, intent).setup().get();
        Backend.waitFor(() -> texts(bare.getWindow().getDecorView()).contains("营业时间：10:00 - 22:00|"));
    }

    @Test
    public void pointsMallOpensInTheHomeScreen() {
        Backend.login("13900720006");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.store).performClick();
        Backend.settle();
        Fragment store = main.getSupportFragmentManager().findFragmentById(R.id.classify_fragment);
        assertTrue(store instanceof StoreFragment);
        WebView page = store.getView().findViewById(R.id.wb_store);
        // Only the page and the start of its data query are fixed; the rest of the URL is not
        // checked.
        assertTrue(shadowOf(page).getLastLoadedUrl().startsWith("https://shop.example/html/score/score.html?data="));
    }

    @Test
    public void oldMailingPathShipsThroughItsDialogs() throws Exception {
        Backend.login("13900720007");
        win(10006);
        UnpostageListEntity pending = call(c -> api().unpostageList(c));
        // Marks the prize as picked before the dialog is opened with the list.
        pending.getContent().get(0).setChecked(true);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MailInfoDialog.startActivity(host, pending.getContent(), pending);
        ActivityController<MailInfoDialog> ctl = open(MailInfoDialog.class, shadowOf(host).getNextStartedActivity());
        // recreated in a new process, where the static fields are empty
        Backend.setStatic(MailInfoDialog.class, "mContentList", null);
        Backend.setStatic(MailInfoDialog.class, "mUnpostageListEntity", null);
        // recreate() rebuilds the dialog after its statics were emptied, so what it shows must
        // come from what survives recreation.
        MailInfoDialog dialog = ctl.recreate().get();
        dialog.findViewById(R.id.iv_edit).performClick();
        AddrDialog addr = open(AddrDialog.class, shadowOf(dialog).getNextStartedActivity()).get();
        ((EditText) addr.findViewById(R.id.et_name)).setText("王五");
        ((EditText) addr.findViewById(R.id.et_phone)).setText("13900720007");
        ((EditText) addr.findViewById(R.id.et_birth)).setText("示例路3号");
        addr.findViewById(R.id.iv_edit_ok).performClick();
        Backend.waitFor(addr::isFinishing);
        ctl.pause().resume();
        assertEquals("收货人：王五", text(dialog, R.id.tv_mail_info_name));
        dialog.findViewById(R.id.iv_domail).performClick();
        Backend.waitFor(dialog::isFinishing);
        MailSusscesDialog done = open(MailSusscesDialog.class, shadowOf(dialog).getNextStartedActivity()).get();
        assertEquals("邮寄申请已提交成功", text(done, R.id.tv_show));
        UnpostageListEntity left = call(c -> api().unpostageList(c));
        // Shipping emptied the unposted list.
        assertEquals(0, left.getContent().size());
    }

    @Test
    public void mailingWithNoAddressYetIsRefused() {
        Backend.login("13900720008");
        win(10006);
        MailFragment mail = mailbox(0);
        Backend.waitFor(() -> list(mail).getAdapter() != null);
        MailInfoActivity info = pickAndMail(mail).get();
        // With no saved address, the hint to add one shows and the name line is hidden.
        assertEquals(View.VISIBLE, info.findViewById(R.id.tv_mail_info_import).getVisibility());
        assertEquals(View.GONE, info.findViewById(R.id.tv_mail_info_name).getVisibility());
        info.findViewById(R.id.iv_domail).performClick();
        Backend.settle();
        assertEquals("邮寄地址错误", toast());
        // The screen stays open after the refusal, and the prize stays unposted.
        assertFalse(info.isFinishing());
        UnpostageListEntity left = call(c -> api().unpostageList(c));
        assertEquals(1, left.getContent().size());
        // the screen's own start helper opens it with the picked prize
        left.getContent().get(0).setChecked(true);
        // Opens the screen straight from the unposted list with that one prize checked.
        MailInfoActivity.startActivity(info, left.getContent(), left);
        assertEquals("邮寄奖品共 1 件", text(open(MailInfoActivity.class, shadowOf(info).getNextStartedActivity()).get(), R.id.tv_mail_info_number));
    }

    @Test
    public void addressSaveWithNoUserDoesNothing() {
        AddrActivity addr = Robolectric.buildActivity(AddrActivity.class).setup().get();
        addr.findViewById(R.id.iv_edit_ok).performClick();
        // No user is logged in here, so saving neither finishes the screen nor sends anything.
        assertFalse(addr.isFinishing());
    }

    @Test
    public void mailingOnePrizeCostsPostage() {
        String phone = "13900720009";
        Backend.login(phone);
        win(10006);
        call((NetworkCallback<PsCreateEntity> c) -> api().pscreate(null, "赵六", phone, "示例路4号", c));
        // Refreshes the current user so the mailing screen sees the saved address.
        AppContext.mUserEntity = call(c -> api().getUserInfo(c));
        int coins = StubServer.coins(phone);
        MailFragment mail = mailbox(0);
        Backend.waitFor(() -> list(mail).getAdapter() != null);
        MailInfoActivity info = pickAndMail(mail).get();
        // A single item is below the two-item free postage, so it costs 10 coins, and the balance
        // drops by exactly that amount.
        assertEquals("支付10币", text(info, R.id.mail_info_money));
        assertEquals("邮费(2件包邮)", text(info, R.id.tv_postage));
        info.findViewById(R.id.iv_domail).performClick();
        Backend.waitFor(info::isFinishing);
        assertEquals(coins - 10, (int) StubServer.coins(phone));
    }

    @Test
    public void aVirtualPrizeShowsItsCodeToCopy() {
        Backend.login("13900720010");
        // Room 10008's prize is a virtual one that carries a code.
        win(10008);
        MailFragment mail = mailbox(0);
        Backend.waitFor(() -> list(mail).getAdapter() != null);
        row(list(mail), 0).findViewById(R.id.imageView).performClick();
        ExchangeDialog codes = open(ExchangeDialog.class, shadowOf(mail.getActivity()).getNextStartedActivity()).get();
        String code = text(codes, R.id.textView3);
        // The code is 12 characters drawn from A–Z and 2–9.
        assertTrue(code, code.matches("[A-Z2-9]{12}"));
        codes.findViewById(R.id.textView3).performClick();
        ClipboardManager clip = (ClipboardManager) codes.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the code copies it to the clipboard behind a fixed prefix.
        assertEquals("提取码: " + code, clip.getText().toString());
    }
}

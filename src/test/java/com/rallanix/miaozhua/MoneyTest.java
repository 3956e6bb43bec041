/*
 * Drives the top-up, VIP, starter pack, coupon, code and history screens against StubServer. Each
 * test checks both the texts shown and what the stub recorded: the order log and the coin balance
 * for the phone that logged in. Every test logs in its own phone number, so per-user state in the
 * stub does not leak between tests. click and tap run a UI action and then settle so that replies
 * and started activities are ready. loaded waits for a list's adapter, sheet returns the showing
 * payment sheet, and ordered polls the order log for an exact entry.
 */
package com.rallanix.miaozhua;

import static com.rallanix.miaozhua.Backend.next;
import static com.rallanix.miaozhua.Backend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;


import com.google.gson.Gson;
import com.rallanix.miaozhua.Activity.BuyActicity;
import com.rallanix.miaozhua.Activity.MoneyHistoryActivity;
import com.rallanix.miaozhua.Activity.PlayHistoryActivity;
import com.rallanix.miaozhua.Activity.SaleActicity;
import com.rallanix.miaozhua.Activity.WebActivity;
import com.rallanix.miaozhua.Base.BaseResponse;
import com.rallanix.miaozhua.Common.manager.UserRequestManager;
import com.rallanix.miaozhua.Common.network.NetworkCallback;
import com.rallanix.miaozhua.Dialog.BuyBottomDialog;
import com.rallanix.miaozhua.Dialog.BuyCodeDialog;
import com.rallanix.miaozhua.Dialog.BuyCodeSusscesDialog;
import com.rallanix.miaozhua.Dialog.BuyVipDialog;
import com.rallanix.miaozhua.Dialog.GiftDialog;
import com.rallanix.miaozhua.Dialog.ShareBottomDialog;
import com.rallanix.miaozhua.Entity.AwardEntity;
import com.rallanix.miaozhua.Entity.SaleEntity;
import com.rallanix.miaozhua.Entity.StartGameEntity;
import com.rallanix.miaozhua.Entity.UserEntity;
import com.rallanix.miaozhua.Entity.VipEntity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Top-up, VIP, the starter pack, coupons, codes, coin and play history, and the payment sheet. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    /**
     * ButterKnife's debounce switch is static: a test that ends on a click leaves it off, since the
     * posted re-enable dies with that test's looper. Turn it back on.
     */
    @Before
    public void start() {
        // Each test then calls Backend.login, which runs Backend.start again; the second call
        // resets the same statics.
        Backend.start();
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        Backend.settle();
    }

    /** Taps a row of a loaded list or grid, the way the user does. */
    private static void tap(AdapterView<?> list, int position) {
        // The row view is a fresh one from the adapter and the id passed is the position, so the
        // list need not be laid out.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Backend.settle();
    }

    private static ListView loaded(Activity activity, int id) {
        final ListView list = activity.findViewById(id);
        // The adapter is set only when the list's reply arrives.
        Backend.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static View sheet() {
        Backend.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The instanceof check also fails when no dialog was created at all.
        assertTrue(dialog instanceof BuyBottomDialog && dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    private static void ordered(String phone, String order) {
        // Matches a whole entry of the stub's order log for that phone, not a substring.
        Backend.waitFor(() -> StubServer.orders(phone).contains(order));
    }

    @Test
    public void topUpOrdersUnpaidAndLeavesTheCoins() {
        String phone = "13900000601";
        Backend.login(phone);
        List<Throwable> crashes = new ArrayList<>();
        // Collects exceptions from any thread that would otherwise die quietly, so the check below
        // can demand there were none.
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crashes.add(e));
        BuyActicity buy = Robolectric.buildActivity(BuyActicity.class).setup().get();
        ListView list = loaded(buy, R.id.lv_buy_list);
        // 50 coins is the balance a newly logged-in user starts with, the same gift that
        // coinHistoryShowsTheLedger finds as the only ledger row.
        Backend.waitFor(() -> text(buy, R.id.tv_daibi).equals("代币：50 币"));
        assertEquals("有1张优惠券 >>", text(buy, R.id.tv_sale));
        assertEquals("60币", text(list.getAdapter().getView(1, null, list), R.id.buytext));

        tap(list, 1);
        View sheet = sheet();
        assertEquals("￥6", text(sheet, R.id.tv_money));
        // Picking the Alipay row before buying is what makes the order entry start with alipay.
        click(sheet, R.id.ll_ali);
        click(sheet, R.id.iv_buy_do);
        ordered(phone, "alipay 101 6.00 unpaid");
        // Extra settles give late callbacks time to throw before the handler is removed.
        for (int i = 0; i < 5; i++) Backend.settle();
        // Restores the default so later tests are not affected.
        Thread.setDefaultUncaughtExceptionHandler(null);
        assertEquals(new ArrayList<Throwable>(), crashes);
        assertNull(ShadowToast.getTextOfLatestToast());
        // The order stays unpaid, so the balance is unchanged at 50.
        assertEquals(50, (int) StubServer.coins(phone));
    }

    @Test
    public void vipOfferReachesItsOrder() {
        String phone = "13900000602";
        Backend.login(phone);
        BuyActicity buy = Robolectric.buildActivity(BuyActicity.class).setup().get();
        // The VIP offers are in a separate grid from the coin list; the test waits for that grid's
        // adapter.
        Backend.waitFor(() -> ((AdapterView<?>) buy.findViewById(R.id.gv_buy_list)).getAdapter() != null);
        tap(buy.findViewById(R.id.gv_buy_list), 0);
        Activity vip = next(buy, BuyVipDialog.class);
        assertEquals("￥30", text(vip, R.id.tv_vip_price));

        click(vip.getWindow().getDecorView(), R.id.iv_buy);
        View sheet = sheet();
        // The coupon line is hidden on a VIP purchase.
        assertEquals(View.GONE, sheet.findViewById(R.id.tv_sale).getVisibility());
        assertEquals("￥30", text(sheet, R.id.tv_money));
        click(sheet, R.id.iv_buy_do);
        // No payment row was picked here, and the order is placed as wechat.
        ordered(phone, "wechat 100000 30.00 unpaid");
    }

    @Test
    public void starterPackOpensItsSheetAt499() {
        String phone = "13900000603";
        Backend.login(phone);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getWindow().getDecorView(), R.id.iv_gift);
        GiftDialog gift = next(main, GiftDialog.class);
        Backend.settle();

        click(gift.getWindow().getDecorView(), R.id.gift_button);
        View sheet = sheet();
        // The sheet shows the pack's price as ￥1.00.
        assertEquals("￥1.00", text(sheet, R.id.tv_money));
        click(sheet, R.id.iv_buy_do);
        // Buying from the sheet also finishes the gift screen underneath it.
        assertTrue(gift.isFinishing());
        ordered(phone, "wechat 499 1.00 unpaid");
    }

    @Test
    public void couponsListByStatus() {
        Backend.login("13900000604");
        BuyActicity buy = Robolectric.buildActivity(BuyActicity.class).setup().get();
        click(buy.getWindow().getDecorView(), R.id.tv_sale);
        Activity usable = next(buy, SaleActicity.class);
        ListView list = loaded(usable, R.id.lv_sale_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("新人折扣券", text(row, R.id.sale_item_title));
        assertEquals("8折", text(row, R.id.sale_item_num));

        List<SaleEntity> picked = new ArrayList<>();
        // The callback is static, so the picker opened above hands its choice to picked.
        SaleActicity.setCallback(picked::add);
        click(usable.getWindow().getDecorView(), R.id.tv_gohis);
        Activity history = next(usable, SaleActicity.class);
        // The history copy of the screen lists no coupons and hides its own history link.
        assertEquals(0, loaded(history, R.id.lv_sale_list).getAdapter().getCount());
        assertEquals(View.GONE, history.findViewById(R.id.tv_gohis).getVisibility());
        // Back from the history, the picker still hands the tapped coupon to its caller.
        tap(list, 0);
        assertEquals("新人折扣券", picked.get(0).getName());
        // Picking a coupon finishes the picker.
        assertTrue(usable.isFinishing());
    }

    @Test
    public void aKnownCodeAddsItsCoinsAndAnUnknownOneIsRefused() {
        String phone = "13900000605";
        Backend.login(phone);
        BuyCodeDialog code = Robolectric.buildActivity(BuyCodeDialog.class).setup().get();
        ((EditText) code.findViewById(R.id.et_code)).setText("NOSUCHCODE");
        click(code.getWindow().getDecorView(), R.id.iv_pay_ok);
        // An unknown code leaves the dialog open and shows the error text.
        Backend.waitFor(() -> text(code, R.id.tv_code_error).equals("兑换码无效"));

        ((EditText) code.findViewById(R.id.et_code)).setText("CLAW100");
        click(code.getWindow().getDecorView(), R.id.iv_pay_ok);
        // A valid code finishes the dialog and starts the success screen.
        Backend.waitFor(() -> code.isFinishing());
        Activity done = next(code, BuyCodeSusscesDialog.class);
        assertEquals("+100", text(done, R.id.showStr));
        // 50 starting coins plus the code's 100 gives 150.
        assertEquals(150, (int) StubServer.coins(phone));
    }

    @Test
    public void coinHistoryShowsTheLedger() {
        Backend.login("13900000606");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getWindow().getDecorView(), R.id.iv_moneyhis);
        Activity history = next(main, MoneyHistoryActivity.class);
        ListView list = loaded(history, R.id.lv_moneyhis_list);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("新用户赠送", text(row, R.id.money_his_title));
        assertEquals("+50 币", text(row, R.id.money_his_number));
    }

    /** Plays a game in a free room and ends it; the stand-in lets every third game there win. */
    private static void play() {
        final String[] no = {null};
        // Room 10007 is the free room the method's javadoc refers to; the callback keeps the trade
        // number needed to end the game.
        UserRequestManager.getInstance().startGame(10007, new NetworkCallback<StartGameEntity>() {
            public void onSuccess(BaseResponse<StartGameEntity> r, String s) {
                no[0] = r.data.getgTradeNo();
            }

            public void onError(Throwable t) {
            }
        });
        Backend.waitFor(() -> no[0] != null);
        final boolean[] over = {false};
        // The empty onError means a failed call only ends through waitFor's timeout.
        UserRequestManager.getInstance().getAward(no[0], new NetworkCallback<AwardEntity>() {
            public void onSuccess(BaseResponse<AwardEntity> r, String s) {
                over[0] = true;
            }

            public void onError(Throwable t) {
            }
        });
        Backend.waitFor(() -> over[0]);
    }

    @Test
    public void playHistoryShowsTheGamesAndSharesAWin() {
        Backend.login("13900000607");
        // Three finished games in one room: by the stub's rule, one of them is a win.
        for (int i = 0; i < 3; i++) play();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getWindow().getDecorView(), R.id.iv_playhis);
        PlayHistoryActivity history = next(main, PlayHistoryActivity.class);
        ListView list = loaded(history, R.id.lv_playhis_list);
        assertEquals(3, list.getAdapter().getCount());
        int won = -1;
        for (int i = 0; i < 3; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals("体验钥匙扣", text(row, R.id.play_his_title));
            assertEquals("在线抓 - 秒抓官方", text(row, R.id.play_his_body));
            // The row whose result icon was created from isgive is the won game.
            if (shadowOf(((ImageView) row.findViewById(R.id.play_his_result)).getDrawable())
                    .getCreatedFromResId() == R.drawable.isgive) won = i;
        }
        // (won + 1) % 3 picks a lost row; for example, won = 2 gives row 0.
        tap(list, (won + 1) % 3);
        Backend.settle();
        // Tapping a lost game opens no dialog; only the won row brings up the share sheet.
        assertNull(ShadowDialog.getLatestDialog());
        tap(list, won);
        Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareBottomDialog);
    }

    @Test
    public void sheetModesPriceAndOrderTheirOwnWay() {
        String phone = "13900000608";
        Backend.login(phone);
        // A bare Activity hosts the sheet, so it is shown outside any app screen.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        new BuyBottomDialog(host, 2, 15.9).show();
        View sheet = sheet();
        assertEquals("￥15.9", text(sheet, R.id.tv_money));
        click(sheet, R.id.iv_buy_do);
        // The order entry writes the price with two decimals, so 15.9 becomes 15.90.
        ordered(phone, "wechat -10 15.90 unpaid");

        // Sets a user who already holds a VIP with days left, so the next sheet is priced from
        // that state.
        AppContext.mUserEntity = new Gson().fromJson("{\"vip\":100000,\"vipDay\":30}", UserEntity.class);
        new BuyBottomDialog(host, new Gson().fromJson("{\"id\":110000,\"value\":\"68\"}", VipEntity.class)).show();
        // The offer's value is 68, but with that user in place the sheet shows ￥9.90.
        assertEquals("￥9.90", text(sheet(), R.id.tv_money));
    }

    @Test
    public void lobbyTopUpOpensThePayPage() {
        Backend.login("13900000609");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.getWindow().getDecorView(), R.id.buy);
        // next also asserts that the buy button started WebActivity.
        next(main, WebActivity.class);
    }
}

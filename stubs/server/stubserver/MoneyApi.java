/*
 * Money of the backend stand-in (see StubServer): recharge and VIP lists, the one-yuan pack flag,
 * WeChat and Alipay orders, coupons and the coin history. Billing is not rebuilt: an order is
 * made and answered with what the payment SDK needs, and it stays unpaid, so nothing is credited.
 */
package stubserver;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.refuse;

final class MoneyApi {

    static final int GIFT_PACK = 499;
    static final int SALE_BUY = -10;
    static final String WX_APPID = "wxstandin0000000";
    static final String WX_PARTNER = "1900000000";
    static final String SIGN_KEY = "stand-in-key";

    /** A recharge item: id, name, price in yuan, whether it is shown as new. */
    private static final Object[][] ITEMS = {
        {GIFT_PACK, "一元礼包", "1", 1}, {101, "60币", "6", 0}, {102, "300币", "30", 0},
        {103, "680币", "68", 1}, {104, "1280币", "128", 0},
    };
    private static final Object[][] VIPS = {{100000, "VIP月卡", "30"}, {110000, "SVIP月卡", "68"}};

    static final class Coupon {
        final int id;
        final StubServer.User user;
        final String name;
        final String description;
        final String discount;
        final Instant expire;

        Coupon(int id, StubServer.User user, String name, String description, String discount, Instant expire) {
            this.id = id;
            this.user = user;
            this.name = name;
            this.description = description;
            this.discount = discount;
            this.expire = expire;
        }

        /** 0 usable, 1 expired (2, used, needs a paid order, which billing here never gives). */
        int status() {
            return Instant.now().isAfter(expire) ? 1 : 0;
        }
    }

    static final class PayOrder {
        final String tradeNo;
        final StubServer.User user;
        final int rp;
        final BigDecimal amount;
        final String subject;
        final String channel;

        PayOrder(String tradeNo, StubServer.User user, int rp, BigDecimal amount, String subject, String channel) {
            this.tradeNo = tradeNo;
            this.channel = channel;
            this.user = user;
            this.rp = rp;
            this.amount = amount;
            this.subject = subject;
        }
    }

    private final StubServer s;
    private final List<Coupon> coupons = new ArrayList<>();
    private final List<PayOrder> orders = new ArrayList<>();

    MoneyApi(StubServer s) {
        this.s = s;
        s.route("/rp/list", q -> {
            List<Object> list = new ArrayList<>();
            for (Object[] i : ITEMS) list.add(obj("id", i[0], "status", i[3], "name", i[1], "value", i[2]));
            return list;
        });
        s.route("/vip/list", q -> {
            List<Object> list = new ArrayList<>();
            for (Object[] v : VIPS) list.add(obj("id", v[0], "value", v[2]));
            return list;
        });
        // Asks for a login; the pack is never bought, since no order is ever paid.
        s.route("/rp/check1yuan", q -> {
            q.user();
            return false;
        });
        s.route("/trade/wechatorder", q -> {
            PayOrder o = order(q, "wechat");
            Map<String, Object> m = obj("appid", WX_APPID, "partnerid", WX_PARTNER, "prepayid", "wx" + o.tradeNo,
                    "package", "Sign=WXPay", "noncestr", Long.toHexString(s.random.nextLong()),
                    "timestamp", String.valueOf(Instant.now().getEpochSecond()));
            m.put("sign", sign(m));
            return m;
        });
        s.route("/trade/alipayorder", q -> {
            PayOrder o = order(q, "alipay");
            Map<String, Object> m = obj("app_id", "2021000000000000", "method", "alipay.trade.app.pay",
                    "charset", "utf-8", "timestamp", StubServer.now(),
                    "biz_content", StubServer.json(obj("out_trade_no", o.tradeNo,
                            "total_amount", o.amount.toPlainString(), "subject", o.subject)));
            StringBuilder b = new StringBuilder();
            for (Map.Entry<String, Object> e : new TreeMap<>(m).entrySet()) {
                b.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue().toString(), StandardCharsets.UTF_8)).append('&');
            }
            return obj("orderBody", b.append("sign=").append(sign(m)).toString());
        });
        s.route("/usercards/list", q -> {
            StubServer.User u = q.user();
            boolean usable = q.num("status", 0) == 0;
            List<Object> list = new ArrayList<>();
            for (Coupon c : coupons) {
                if (c.user == u && (c.status() == 0) == usable) {
                    list.add(obj("id", c.id, "status", c.status(), "name", c.name, "description", c.description,
                            "expireTime", c.expire.toEpochMilli(), "discount", c.discount));
                }
            }
            return list;
        });
        s.route("/cr/list", q -> StubServer.page(q, q.user().ledger));
    }

    /** A new user gets a discount coupon for a week. */
    void welcome(StubServer.User u) {
        coupons.add(new Coupon(s.nextId(), u, "新人折扣券", "充值立享8折", "8", Instant.now().plus(7, ChronoUnit.DAYS)));
    }

    int usableCoupons(StubServer.User u) {
        int n = 0;
        for (Coupon c : coupons) if (c.user == u && c.status() == 0) n++;
        return n;
    }

    /** The user's orders, oldest first, as "channel rp amount unpaid". */
    List<String> orders(StubServer.User u) {
        List<String> list = new ArrayList<>();
        for (PayOrder o : orders) if (o.user == u) list.add(o.channel + " " + o.rp + " " + o.amount + " unpaid");
        return list;
    }

    /** An unpaid order for a recharge item, a VIP card or (rp -10) a room's prize, less a coupon. */
    private PayOrder order(StubServer.Req q, String channel) {
        StubServer.User u = q.user();
        int rp = q.num("rp");
        BigDecimal price = null;
        String subject = null;
        if (rp == SALE_BUY) {
            RoomApi.Award a = s.rooms.award(q.num("aid"));
            if (a != null) {
                price = BigDecimal.valueOf(a.buyPrice);
                subject = a.title;
            }
        }
        for (Object[][] table : new Object[][][] {ITEMS, VIPS}) {
            for (Object[] i : table) {
                if (i[0].equals(rp)) {
                    price = new BigDecimal((String) i[2]);
                    subject = (String) i[1];
                }
            }
        }
        if (price == null) throw refuse("商品不存在");
        int cid = q.num("cid", 0);
        if (cid != 0) {
            Coupon found = null;
            for (Coupon c : coupons) if (c.id == cid && c.user == u && c.status() == 0) found = c;
            if (found == null) throw refuse("优惠券不可用");
            price = price.multiply(new BigDecimal(found.discount)).divide(BigDecimal.TEN);
        }
        PayOrder o = new PayOrder("P" + System.currentTimeMillis() + s.nextId(), u, rp,
                price.setScale(2, RoundingMode.HALF_UP), subject, channel);
        orders.add(o);
        return o;
    }

    /** SHA-256 over the sorted fields and the key, as a payment channel signs its answers. */
    private static String sign(Map<String, Object> fields) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(fields).entrySet()) b.append(e.getKey()).append('=').append(e.getValue()).append('&');
        try {
            // Real payment channels sign in other ways: WeChat Pay's v2 API hashes this "...&key="
            // string with MD5 or HMAC-SHA256 (not plain SHA-256), and Alipay signs its app-pay
            // order string with RSA2 and a private key and expects a sign_type field. This stub
            // makes the same plain SHA-256 of sorted fields plus a shared key for both channels.
            byte[] d = MessageDigest.getInstance("SHA-256").digest(b.append("key=").append(SIGN_KEY).toString().getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte x : d) hex.append(String.format("%02X", x));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

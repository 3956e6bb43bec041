/*
 * Won prizes of the backend stand-in (see StubServer): the pending list, mailing orders with their
 * postage and courier steps, and exchanging prizes for points. There is no warehouse or courier:
 * an order's progress is computed from the time since it was made (one courier step a minute).
 * A user with no shipped orders or no exchanged prizes gets those lists with content null.
 */
package stubserver;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.refuse;

final class PrizeApi {

    /** Mailing this many physical prizes at once (or being VIP) is free; fewer costs POSTAGE coins. */
    static final int FREE_POST = 2;
    static final int POSTAGE = 10;
    /** Days a won prize waits to be mailed or exchanged (shown as remainingTime). */
    static final int KEEP_DAYS = 30;
    static final long STEP_MS = 60_000;
    /** Courier steps after packing; the last one means signed for (deliverystatus "3"). */
    static final String[] STEPS = {"快递已揽收，运输中", "快件派送中", "已签收"};
    /** The first step of every physical order, from the moment it is made. */
    static final String PACKING = "订单已提交，仓库配货中";
    /** The official shop's name, as MailFragment compares it. */
    static final String OFFICIAL = "秒抓官方";

    static final class Prize {
        final int id;
        final StubServer.User user;
        final RoomApi.Room room;
        final String redeemCode;
        final LocalDateTime won = LocalDateTime.now();
        /** 0 pending, 1 mailed, 2 exchanged for points. */
        int state;
        String exchangeTime;

        Prize(int id, StubServer.User user, RoomApi.Room room, String redeemCode) {
            this.id = id;
            this.user = user;
            this.room = room;
            this.redeemCode = redeemCode;
        }
    }

    static final class Order {
        final int id;
        final StubServer.User user;
        final List<Prize> prizes;
        final int postage;
        final String remarks;
        final LocalDateTime created = LocalDateTime.now();

        Order(int id, StubServer.User user, List<Prize> prizes, int postage, String remarks) {
            this.id = id;
            this.user = user;
            this.prizes = prizes;
            this.postage = postage;
            this.remarks = remarks;
        }

        boolean virtual() {
            return prizes.get(0).room.award.awardType != 0;
        }

        /** Courier steps reached: all at once for virtual prizes, else one a minute after packing. */
        int steps() {
            if (virtual()) return STEPS.length;
            long ms = java.time.Duration.between(created, LocalDateTime.now()).toMillis();
            return (int) Math.min(STEPS.length, ms / STEP_MS);
        }

        String stepTime(int step) {
            return created.plusSeconds(step * STEP_MS / 1000).format(StubServer.TIME);
        }
    }

    private final StubServer s;
    private final List<Prize> prizes = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();

    PrizeApi(StubServer s) {
        this.s = s;
        s.route("/draworder/unpostagelist", q -> {
            StubServer.User u = q.user();
            List<Object> list = new ArrayList<>();
            for (int official = 1; official >= 0; official--) {
                for (int i = prizes.size() - 1; i >= 0; i--) {
                    Prize p = prizes.get(i);
                    if (p.user == u && p.state == 0 && (p.room.merchant == null) == (official == 1)) list.add(json(p));
                }
            }
            Map<String, Object> m = StubServer.page(q, list);
            m.put("freePost", u.vip != 0);
            m.put("postDiamonds", POSTAGE);
            return m;
        });
        s.route("/draworder/createpostage", q -> String.valueOf(mail(q)));
        s.route("/draworder/postagedlist", q -> {
            StubServer.User u = q.user();
            List<Object> list = new ArrayList<>();
            for (Order o : orders) {
                if (o.user != u) continue;
                List<Object> awards = new ArrayList<>();
                for (Prize p : o.prizes) awards.add(obj("img", p.room.award.img()));
                RoomApi.Merchant m = o.prizes.get(0).room.merchant;
                int steps = o.steps();
                list.add(0, obj("id", o.id, "status", steps == 0 ? 0 : steps < STEPS.length ? 1 : 2,
                        "sid", steps == 0 || o.virtual() ? null : "SF" + (1000000000L + o.id),
                        "shortName", m == null ? null : m.shortName, "awards", awards));
            }
            return list.isEmpty() ? obj("content", null) : StubServer.page(q, list);
        });
        s.route("/psorder/get", q -> {
            Order o = order(q);
            List<Object> draws = new ArrayList<>();
            for (Prize p : o.prizes) draws.add(obj("title", p.room.award.title, "img", p.room.award.img()));
            boolean shipped = o.steps() > 0;
            return obj("status", shipped ? 1 : 0, "postage", o.postage, "createTime", o.stepTime(0),
                    "updateTime", o.stepTime(shipped && !o.virtual() ? 1 : 0), "remarks", o.remarks,
                    "drawOrders", draws);
        });
        s.route("/psorder/get/kd", q -> {
            Order o = order(q);
            List<Object> list = new ArrayList<>();
            int steps = o.steps();
            if (o.virtual()) list.add(obj("status", "兑换码已发放", "time", o.stepTime(0)));
            else for (int i = 0; i <= steps; i++) list.add(0, obj("status", i == 0 ? PACKING : STEPS[i - 1], "time", o.stepTime(i)));
            return obj("result", obj("deliverystatus", String.valueOf(steps), "list", list));
        });
        s.route("/er/award/integral", q -> {
            StubServer.User u = q.user();
            int total = 0;
            for (Prize p : picked(q)) {
                p.state = 2;
                p.exchangeTime = StubServer.now();
                total += p.room.award.integral;
            }
            s.push(u, "积分到账", "奖品兑换了" + total + "积分", "5", "");
            return obj("valueIntegral", total);
        });
        s.route("/er/list", q -> {
            StubServer.User u = q.user();
            List<Object> list = new ArrayList<>();
            for (Prize p : prizes) {
                if (p.user == u && p.state == 2) {
                    list.add(0, obj("typeName", p.room.award.title, "integral", p.room.award.integral,
                            "createTime", p.exchangeTime, "awardImg", p.room.award.img()));
                }
            }
            return list.isEmpty() ? obj("content", null) : StubServer.page(q, list);
        });
    }

    /** A won prize goes to the winner's pending prizes; a virtual one comes with a redeem code. */
    void add(StubServer.User u, RoomApi.Room r) {
        String code = null;
        if (r.award.awardType != 0) {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 12; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(s.random.nextInt(32)));
            code = b.toString();
        }
        prizes.add(new Prize(s.nextId(), u, r, code));
        s.push(u, "恭喜抓中" + r.award.title, "奖品已放入背包，记得申请邮寄", "8", "1");
    }

    private Map<String, Object> json(Prize p) {
        RoomApi.Merchant m = p.room.merchant;
        long days = KEEP_DAYS - java.time.Duration.between(p.won, LocalDateTime.now()).toDays();
        return obj("id", p.id, "mid", m == null ? 0 : m.id, "shortName", m == null ? OFFICIAL : m.shortName,
                "title", p.room.award.title, "img", p.room.award.img(), "redeemCode", p.redeemCode,
                "conversionIntegral", p.room.award.integral, "remainingTime", Math.max(0, days) + "天",
                "awardType", p.room.award.awardType, "freePostAwardNumber", FREE_POST, "postDiamonds", POSTAGE,
                "freePost", p.user.vip != 0);
    }

    /** The caller's pending prizes named by the repeated "id" parameter. */
    private List<Prize> picked(StubServer.Req q) {
        StubServer.User u = q.user();
        List<Prize> list = new ArrayList<>();
        for (String id : q.all("id")) {
            Prize found = null;
            for (Prize p : prizes) if (String.valueOf(p.id).equals(id.trim()) && p.user == u && p.state == 0) found = p;
            if (found == null) throw refuse("奖品不存在或已提取");
            if (!list.contains(found)) list.add(found);
        }
        if (list.isEmpty()) throw refuse("还没有选择奖品");
        return list;
    }

    /** Makes a mailing order of the picked prizes, charging postage by the rule above. */
    private int mail(StubServer.Req q) {
        StubServer.User u = q.user();
        List<Prize> list = picked(q);
        Prize first = list.get(0);
        for (Prize p : list) {
            if ((p.room.award.awardType == 0) != (first.room.award.awardType == 0)) throw refuse("虚拟物品与实体物品不可一同提取");
            if (p.room.merchant != first.room.merchant) throw refuse("不同店铺的奖品请分开提取");
        }
        int postage = 0;
        if (first.room.award.awardType == 0) {
            for (String k : new String[] {"addr", "name", "phone"}) {
                Object v = u.pav.get(k);
                if (v == null || v.toString().isEmpty()) throw refuse("请先填写收货地址");
            }
            if (list.size() < FREE_POST && u.vip == 0) postage = POSTAGE;
        }
        if (postage > 0) s.coins(u, -postage, 11, "邮费");
        String remarks = q.str("remarks") == null ? "" : q.str("remarks");
        Order o = new Order(s.nextId(), u, list, postage, remarks);
        orders.add(o);
        for (Prize p : list) p.state = 1;
        s.push(u, "邮寄申请已提交", "共" + list.size() + "件奖品，发货后可查看物流", "8", "2");
        return o.id;
    }

    private Order order(StubServer.Req q) {
        StubServer.User u = q.user();
        String id = q.need("id");
        for (Order o : orders) if (String.valueOf(o.id).equals(id) && o.user == u) return o;
        throw refuse("订单不存在");
    }
}

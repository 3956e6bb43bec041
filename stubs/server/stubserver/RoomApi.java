/*
 * Rooms and games of the backend stand-in (see StubServer): award types, rooms per type with their
 * ads, the merchant page, watching, the queue, who holds the machine, games and their outcome, play
 * history and red-packet shares. There are no real machines: a game is a record, and its outcome
 * follows the rule at the top of StubServer.
 *
 * Energy: each player has an energy count in each room. A lost game adds one; the game that would
 * bring it to ENERGY_MAX (15) wins instead (getaward's type 1, the prize goes to the bag), and any
 * win empties it. getaward reports the count after the game as gameCount.
 *
 * Red packets: a won game gives its player RED_PACKETS game red packets. A room's own status
 * (/machine/list/status) tells who holds the machine and the caller's energy, games and red
 * packets in that room.
 */
package stubserver;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.IMG;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.refuse;

final class RoomApi {

    /** The Nth finished game in a room wins when N is a multiple of this. */
    static final int WIN_EVERY = 3;
    static final int ENERGY_MAX = 15;
    static final int RED_PACKETS = 5;
    static final int MERCHANT_TYPE = 10;

    static final class Merchant {
        final int id;
        final String shortName;
        /** How many banner pictures its page shows. */
        final int pictures;

        Merchant(int id, String shortName, int pictures) {
            this.id = id;
            this.shortName = shortName;
            this.pictures = pictures;
        }
    }

    static final class Award {
        final int id;
        final String title;
        /** 0 physical (mailed), 1 virtual (a redeem code). */
        final int awardType;
        final double buyPrice;
        final int integral;

        Award(int id, String title, int awardType, double buyPrice, int integral) {
            this.id = id;
            this.title = title;
            this.awardType = awardType;
            this.buyPrice = buyPrice;
            this.integral = integral;
        }

        String img() {
            return IMG + "award/" + id + ".png";
        }
    }

    static final class Room {
        final int id;
        final int typeId;
        final int per;
        final boolean maintenance;
        final Merchant merchant;
        final Award award;
        int finished;
        StubServer.User holder;
        Game game;
        final Deque<StubServer.User> queue = new ArrayDeque<>();
        final Set<StubServer.User> viewers = new LinkedHashSet<>();
        final Map<StubServer.User, Integer> energy = new HashMap<>();

        Room(int id, int typeId, int per, boolean maintenance, Merchant merchant, Award award) {
            this.id = id;
            this.typeId = typeId;
            this.per = per;
            this.maintenance = maintenance;
            this.merchant = merchant;
            this.award = award;
        }
    }

    static final class Game {
        final String tradeNo;
        final StubServer.User user;
        final Room room;
        final String createTime = StubServer.now();
        boolean over;
        boolean won;
        boolean full;
        int energy;

        Game(String tradeNo, StubServer.User user, Room room) {
            this.tradeNo = tradeNo;
            this.user = user;
            this.room = room;
        }
    }

    private final StubServer s;
    final Map<Integer, Room> rooms = new LinkedHashMap<>();
    private final List<Map<String, Object>> types = new ArrayList<>();
    private final Map<Integer, List<Map<String, Object>>> typeAds = new LinkedHashMap<>();
    private final Map<Integer, List<Map<String, Object>>> merchantAds = new LinkedHashMap<>();
    final Merchant shop = new Merchant(1, "喵喵玩具店", 2);
    /** A shop that has no rooms nor banner pictures yet. */
    private final Merchant newShop = new Merchant(2, "新开小店", 0);
    private final List<Game> games = new ArrayList<>();

    RoomApi(StubServer s) {
        this.s = s;
        types.add(obj("id", 1, "title", "毛绒公仔"));
        types.add(obj("id", 2, "title", "数码潮品"));
        types.add(obj("id", 3, "title", "免费体验"));
        types.add(obj("id", MERCHANT_TYPE, "title", "商户专区"));
        add(new Room(10001, 1, 20, false, null, new Award(1, "小熊公仔", 0, 19.9, 120)));
        add(new Room(10002, 1, 15, false, null, new Award(2, "小黄鸭抱枕", 0, 15.9, 90)));
        add(new Room(10003, 1, 25, true, null, new Award(3, "兔兔抱枕", 0, 29.9, 150)));
        add(new Room(10004, 2, 50, false, null, new Award(4, "蓝牙耳机", 0, 99.0, 500)));
        add(new Room(10005, 2, 30, false, null, new Award(5, "视频会员月卡", 1, 15.0, 150)));
        add(new Room(10006, 3, 0, false, null, new Award(6, "体验小熊", 0, 9.9, 10)));
        add(new Room(10007, 3, 0, false, null, new Award(7, "体验钥匙扣", 0, 5.9, 10)));
        add(new Room(10008, MERCHANT_TYPE, 10, false, shop, new Award(8, "奶茶兑换券", 1, 12.0, 60)));
        add(new Room(10009, MERCHANT_TYPE, 20, false, shop, new Award(9, "招财猫摆件", 0, 25.0, 130)));
        typeAds.put(1, List.of(ad(2, 1, "http://h5.clawgame.example/html/market/invite_awards.html", "邀请好友")));
        typeAds.put(2, List.of(ad(1, 2, "0", "热门机器")));
        merchantAds.put(shop.id, List.of(ad(1, 2, "-1", "充值有礼")));

        s.route("/award/type", q -> types);
        s.route("/machine/listbytype", q -> {
            int type = q.num("awardTypeId");
            return obj("content", list(type), "advertiseVO", typeAds.getOrDefault(type, List.of()),
                    "awardTypeId", type);
        });
        s.route("/machine/list/status", q -> {
            Room r = room(q);
            StubServer.User p = r.holder;
            Map<String, Object> m = json(r);
            m.put("player", p == null ? null : obj("nick", p.nick, "avatar", p.avatar, "vip", p.vip));
            m.put("energy", r.energy.getOrDefault(q.user, 0));
            m.put("energyMax", ENERGY_MAX);
            m.put("playCount", played(q.user, r, false));
            m.put("packetCount", RED_PACKETS * played(q.user, r, true));
            return obj("content", List.of(m));
        });
        s.route("/machine/listbymerchant", q -> {
            Merchant m = q.num("mId") == shop.id ? shop : q.num("mId") == newShop.id ? newShop : null;
            if (m == null) throw refuse("商户不存在");
            List<Object> content = new ArrayList<>();
            for (Room r : rooms.values()) if (r.merchant == m) content.add(json(r));
            return obj("merchantVO", merchantJson(m), "content", content,
                    "advertiseVO", merchantAds.getOrDefault(m.id, List.of()));
        });
        s.route("/machine/enterwatch", q -> {
            Room r = room(q);
            if (q.user != null) r.viewers.add(q.user);
            return watch(r, q.user);
        });
        s.route("/machine/quitwatch", q -> {
            Room r = room(q);
            r.viewers.remove(q.user());
            leave(r, q.user());
            return null;
        });
        s.route("/machine/waitqueue", q -> {
            Room r = open(q);
            StubServer.User u = q.user();
            r.viewers.add(u);
            if (!take(r, u) && !r.queue.contains(u)) r.queue.add(u);
            return watch(r, u);
        });
        s.route("/machine/quitqueue", q -> {
            leave(room(q), q.user());
            return null;
        });
        s.route("/machine/startgame", q -> startGame(q));
        s.route("/machine/directionctl", q -> {
            playing(q);
            return null;
        });
        s.route("/machine/catchpress", q -> {
            finish(playing(q));
            return null;
        });
        s.route("/machine/getaward", q -> {
            Game g = game(q, q.need("gtradeno"));
            finish(g);
            return obj("gStatus", g.won ? 2 : 1, "type", g.full ? 1 : 0, "gameCount", g.energy,
                    "energyMax", ENERGY_MAX);
        });
        s.route("/award/list", q -> {
            StubServer.User u = q.user();
            List<Object> list = new ArrayList<>();
            for (Game g : games) {
                if (g.user != u || !g.over) continue;
                list.add(0, obj("gTradeNo", g.tradeNo, "gStatus", g.won ? 2 : 1, "isGiveAward", g.won,
                        "isGiveRedPackets", g.won, "img", g.room.award.img(), "title", g.room.award.title,
                        "shortName", g.room.merchant == null ? null : g.room.merchant.shortName,
                        "offline", 0, "createTime", g.createTime));
            }
            return StubServer.page(q, list);
        });
        s.route("/user/redpackets/share", q -> {
            Game g = game(q, q.need("gTradeNo"));
            if (!g.won) throw refuse("这局没有可分享的红包");
            return obj("title", "我抓到了" + g.room.award.title + "，送你游戏红包",
                    "desc", "一起来抓娃娃，领5个游戏红包", "img", g.room.award.img(),
                    "shareUrl", "http://h5.clawgame.example/html/market/redpacket.html?no=" + g.tradeNo);
        });
    }

    private void add(Room r) {
        rooms.put(r.id, r);
    }

    private static Map<String, Object> ad(int sequence, int redirectType, String scheme, String name) {
        return obj("sequence", sequence, "advertiseBigImg", IMG + "ad/" + name.hashCode() + ".png",
                "redirectType", redirectType, "scheme", scheme, "name", name, "shareTitle", name,
                "shareSubtitle", name, "shareImg", IMG + "share.png");
    }

    Award award(int id) {
        for (Room r : rooms.values()) if (r.award.id == id) return r.award;
        return null;
    }

    int played(StubServer.User u, boolean wonOnly) {
        return played(u, null, wonOnly);
    }

    /** u's finished games (only the won ones if wonOnly) in room r, or in every room when r is null. */
    private int played(StubServer.User u, Room r, boolean wonOnly) {
        int n = 0;
        for (Game g : games) if (g.user == u && (r == null || g.room == r) && g.over && (g.won || !wonOnly)) n++;
        return n;
    }

    private List<Object> list(int type) {
        List<Object> list = new ArrayList<>();
        for (Room r : rooms.values()) if (r.typeId == type) list.add(json(r));
        return list;
    }

    /** The room named by "id". */
    private Room room(StubServer.Req q) {
        Room r = rooms.get(q.num("id"));
        if (r == null) throw refuse("房间不存在");
        return r;
    }

    /** The room named by "id", refused while it is under maintenance. */
    private Room open(StubServer.Req q) {
        Room r = room(q);
        if (r.maintenance) throw refuse("设备维护,稍后再试");
        return r;
    }

    /** Status as the lists show it: 0 idle, 1 someone holds the machine, 2 maintenance. */
    private static int status(Room r) {
        return r.maintenance ? 2 : r.holder != null ? 1 : 0;
    }

    private Map<String, Object> json(Room r) {
        Award a = r.award;
        return obj("id", r.id, "status", status(r), "awardTypeId", r.typeId, "img", IMG + "room/" + r.id + ".png",
                "perDiamondsCount", r.per,
                "merchantVO", r.merchant == null ? null : obj("id", r.merchant.id, "shortName", r.merchant.shortName),
                "award", obj("id", a.id, "title", a.title, "img", a.img(), "description", a.title + "，抓中包邮到家",
                        "buyPrice", a.buyPrice, "otherPrice", String.format("%.2f", a.buyPrice * 2)));
    }

    private Map<String, Object> merchantJson(Merchant m) {
        List<String> images = new ArrayList<>();
        for (int i = 1; i <= m.pictures; i++) images.add(IMG + "shop/" + m.id + "/" + i + ".png");
        return obj("shortName", m.shortName,
                "imagesArray", images,
                "officialShopLogoArray", List.of(IMG + "shop/" + m.id + "/logo.png"),
                "officialShopUrlArray", List.of("http://shop.example/" + m.id),
                "startBusinessHours", "10:00", "endBusinessHours", "22:00",
                "freePostAwardNumber", PrizeApi.FREE_POST, "postDiamonds", PrizeApi.POSTAGE,
                "address", "示例市示例路" + m.id + "号", "telephone", "020-0000000" + m.id);
    }

    private static Map<String, Object> watch(Room r, StubServer.User u) {
        int place = 0;
        int i = 0;
        for (StubServer.User x : r.queue) {
            i++;
            if (x == u) place = i;
        }
        return obj("deviceId", String.valueOf(r.id), "tryLock", u != null && r.holder == u,
                "waitCtlCount", r.queue.size(), "waitCtlIndex", place, "waitWatchCount", r.viewers.size());
    }

    /** Gives the machine to u if u holds it already, or it is free and nobody waits ahead of u. */
    private static boolean take(Room r, StubServer.User u) {
        if (r.holder == u) return true;
        if (r.holder != null || !(r.queue.isEmpty() || r.queue.peek() == u)) return false;
        r.queue.remove(u);
        r.holder = u;
        return true;
    }

    /** Leaving the queue or the room: a game under way ends as if the claw dropped. */
    private void leave(Room r, StubServer.User u) {
        r.queue.remove(u);
        if (r.game != null && r.game.user == u) finish(r.game);
        else if (r.holder == u) r.holder = null;
    }

    private Object startGame(StubServer.Req q) {
        StubServer.User u = q.user();
        Room r = open(q);
        if (r.game != null && r.game.user == u) throw refuse("游戏进行中");
        if (u.coins < r.per) {
            if (r.holder == u) r.holder = null;
            throw refuse("代币不足");
        }
        if (!take(r, u)) throw refuse("机器正在使用中，请排队");
        if (r.per > 0) s.coins(u, -r.per, 0, "游戏消耗");
        String no = "G" + LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + s.nextId();
        r.game = new Game(no, u, r);
        games.add(r.game);
        return obj("gTradeNo", no);
    }

    /** The caller's game under way in the room named by "id". */
    private Game playing(StubServer.Req q) {
        Room r = room(q);
        if (r.game == null || r.game.user != q.user()) throw refuse("您不在游戏中");
        return r.game;
    }

    private Game game(StubServer.Req q, String tradeNo) {
        StubServer.User u = q.user();
        for (Game g : games) if (g.tradeNo.equals(tradeNo) && g.user == u) return g;
        throw refuse("游戏记录不存在");
    }

    /** Ends a game once: counts it in the room, applies the outcome rule and frees the machine. */
    private void finish(Game g) {
        if (g.over) return;
        g.over = true;
        Room r = g.room;
        g.won = ++r.finished % WIN_EVERY == 0;
        g.energy = g.won ? 0 : r.energy.getOrDefault(g.user, 0) + 1;
        if (g.energy >= ENERGY_MAX) {
            g.won = true;
            g.full = true;
            g.energy = 0;
        }
        r.energy.put(g.user, g.energy);
        r.game = null;
        r.holder = null;
        if (g.won) s.prizes.add(g.user, r);
    }
}

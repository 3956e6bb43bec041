/*
 * Banners, push messages and achievements of the backend stand-in (see StubServer). Pushes are
 * the global ones made at start plus each user's own, added as things happen to the user
 * (welcome, prize won, order made, points, invites); achievements are counted from the user's
 * games, check-ins and invites.
 */
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.IMG;
import static stubserver.StubServer.obj;

final class ExtraApi {

    static final String H5 = "http://h5.clawgame.example/html/market/";

    private final List<Map<String, Object>> global = new ArrayList<>();
    /** Banners as BannerEntity reads them: the big picture alone. */
    private final List<Object> banners = new ArrayList<>();

    ExtraApi(StubServer s) {
        for (int id = 1; id <= 3; id++) banners.add(obj("bannerBigImg", IMG + "banner/" + id + ".png"));
        String guide = StubServer.json(obj("id", 1, "title", "新手指南", "scheme", H5 + "guide.html",
                "redirectType", 1, "shareTitle", "新手指南", "shareSubtitle", "三分钟学会抓娃娃", "shareImg", IMG + "share.png"));
        global.add(0, StubServer.message("新手指南", "三分钟学会抓娃娃", "1", guide));
        global.add(0, StubServer.message("热门机器", "小熊公仔上新啦，快来试试手气", "2", "10001"));
        global.add(0, StubServer.message("充值优惠", "充值享好礼", "3", ""));

        s.route("/activity/bannerlist", q -> banners);
        s.route("/push/list", q -> {
            List<Object> list = new ArrayList<>();
            if (q.user != null) list.addAll(q.user.pushes);
            list.addAll(global);
            return StubServer.page(q, list);
        });
        s.route("/user/achievement", q -> {
            StubServer.User u = q.user();
            List<Object> list = new ArrayList<>();
            list.add(achievement("抓娃娃新手", "累计游戏", "局", s.rooms.played(u, false), 1, 10, 50));
            list.add(achievement("抓娃娃达人", "累计抓中", "次", s.rooms.played(u, true), 1, 5, 20));
            list.add(achievement("签到达人", "累计签到", "天", u.checkTotal, 1, 7, 30));
            list.add(achievement("人气王", "邀请好友", "位", u.invitees.size(), 1, 5, 10));
            return list;
        });
    }

    /** A group with one reached badge per threshold the count has got to. */
    private static Map<String, Object> achievement(String name, String what, String unit, int count, int... levels) {
        List<Object> reached = new ArrayList<>();
        for (int n : levels) {
            if (count >= n) {
                reached.add(obj("name", name + " " + n, "description", what + n + unit,
                        "achievementImg", IMG + "achievement/" + name.hashCode() + "_" + n + ".png"));
            }
        }
        return obj("name", name, "description", what + count + unit,
                "achievementImg", IMG + "achievement/" + name.hashCode() + ".png", "achievements", reached);
    }
}

/*
 * Accounts of the backend stand-in (see StubServer): SMS, phone, WeChat and QQ login, logout,
 * profile and address, daily check-in, invite codes and redeem codes. The WeChat and QQ sign-in
 * services are not rebuilt: the code or openid the app sends is taken as the account's key.
 *
 * Redeem codes it knows (/user/exchange; each once per user): CLAW100 (+100 coins),
 * LUCKY88 (+88 coins), HELLO20 (+20 coins).
 */
package stubserver;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static stubserver.StubServer.obj;
import static stubserver.StubServer.refuse;

final class AccountApi {

    static final Map<String, Integer> CODES = Map.of("CLAW100", 100, "LUCKY88", 88, "HELLO20", 20);
    /** Check-in coins per day, doubled for VIP (100000) and tripled for SVIP (110000). */
    static final int CHECKIN_COINS = 10;
    /** Coins each side gets when an invite code is taken. */
    static final int INVITE_COINS = 25;

    AccountApi(StubServer s) {
        s.route("/user/sendcode", q -> {
            String phone = q.need("phone");
            if (!phone.matches("1\\d{10}")) throw refuse("手机号格式错误");
            s.sendCode(phone);
            return null;
        });
        s.route("/user/phonelogin", q -> {
            String phone = q.need("phone");
            s.checkCode(phone, q.str("code"));
            return s.login(q, "phone:" + phone, "用户" + phone.substring(phone.length() - 4), null, 0);
        });
        s.route("/user/wechatlogin", q -> s.login(q, "wx:" + q.need("code"), null, null, 0));
        s.route("/user/qqlogin", q -> s.login(q, "qq:" + q.need("openid"), q.str("nickname"),
                q.str("figureurl_qq_1"), q.num("gender", 0) == 0 ? 0 : 1));
        s.route("/user/logout", q -> {
            s.logout(q);
            return null;
        });
        s.route("/user/get", q -> s.userJson(q.user(), false));
        s.route("/user/update", q -> {
            StubServer.User u = q.user();
            if (!u.uid.equals(q.str("id"))) throw refuse("用户信息不符");
            String nick = q.need("nick");
            if (nick.length() > 16) throw refuse("昵称太长");
            String birthday = q.str("birthday") == null ? "" : q.str("birthday").trim();
            try {
                if (!birthday.isEmpty()) LocalDate.parse(birthday);
            } catch (DateTimeParseException e) {
                throw refuse("生日格式错误");
            }
            u.nick = nick;
            u.gender = q.num("gender", u.gender) == 0 ? 0 : 1;
            u.birthday = birthday;
            if (q.str("avatar") != null && !q.str("avatar").isEmpty()) u.avatar = q.str("avatar");
            return s.userJson(u, false);
        });
        s.route("/user/pscreate", q -> {
            StubServer.User u = q.user();
            String name = q.str("name");
            String phone = q.str("phone");
            String addr = q.str("addr");
            if (blank(name) || blank(phone) || blank(addr)) throw refuse("请填写完整的收货信息");
            if (q.str("id") != null && !q.str("id").equals(u.pav.get("id"))) throw refuse("地址不存在");
            int id = u.pav.isEmpty() ? s.nextId() : Integer.parseInt((String) u.pav.get("id"));
            u.pav.put("id", String.valueOf(id));
            u.pav.put("addr", addr.trim());
            u.pav.put("name", name.trim());
            u.pav.put("phone", phone.trim());
            return obj("id", id, "addr", addr.trim(), "name", name.trim(), "phone", phone.trim());
        });
        s.route("/user/checkin", q -> {
            StubServer.User u = q.user();
            LocalDate today = LocalDate.now();
            if (today.equals(u.lastCheck)) throw refuse("今天已经签到过了");
            u.checkDays = today.minusDays(1).equals(u.lastCheck) ? u.checkDays + 1 : 1;
            u.lastCheck = today;
            u.checkTotal++;
            int coins = CHECKIN_COINS * (u.vip == 110000 ? 3 : u.vip == 100000 ? 2 : 1);
            s.coins(u, coins, 8, "签到奖励");
            return obj("checkedDays", u.checkDays, "checkinSuccess", true, "diamondsCount", coins);
        });
        s.route("/user/invreg", q -> {
            StubServer.User u = q.user();
            StubServer.User owner = s.userByTag(q.str("tag") == null ? "" : q.str("tag").trim());
            // errcode: 0 taken, 1 unknown tag, 2 own tag, 3 a tag was taken before
            int err = u.invitedBy != null ? 3 : owner == null ? 1 : owner == u ? 2 : 0;
            if (err != 0) return obj("errcode", err, "diamondsCount", 0);
            u.invitedBy = owner;
            owner.invitees.add(u);
            s.coins(u, INVITE_COINS, 5, "填写邀请码奖励");
            s.coins(owner, INVITE_COINS, 5, "邀请好友奖励");
            s.push(owner, "好友接受了邀请", u.nick + "填写了你的邀请码，奖励" + INVITE_COINS + "币", "6", "");
            return obj("errcode", 0, "diamondsCount", INVITE_COINS);
        });
        s.route("/user/invreglist", q -> {
            List<Object> list = new ArrayList<>();
            for (StubServer.User x : q.user().invitees) list.add(0, obj("nick", x.nick, "avatar", x.avatar));
            return StubServer.page(q, list);
        });
        s.route("/user/exchange", q -> {
            StubServer.User u = q.user();
            String code = q.str("code") == null ? "" : q.str("code").trim().toUpperCase();
            Integer coins = CODES.get(code);
            if (coins == null) throw refuse("兑换码无效");
            if (!u.usedCodes.add(code)) throw refuse("兑换码已使用");
            s.coins(u, coins, 4, "兑换码");
            return String.valueOf(coins);
        });
    }

    /** Days checked in a row, as long as the row reaches today or yesterday. */
    int streak(StubServer.User u) {
        LocalDate today = LocalDate.now();
        return today.equals(u.lastCheck) || today.minusDays(1).equals(u.lastCheck) ? u.checkDays : 0;
    }

    private static boolean blank(String v) {
        return v == null || v.trim().isEmpty();
    }
}

/*
 * Stand-in for the game's backend (api.clawgame.example). The real server commands real claw
 * machines and can't be had here; this one keeps everything in memory and computes each answer
 * from the request and its state, so that the app's code can run against it.
 *
 * Outcome rule: every room counts the games finished in it, and the Nth game wins when N is a
 * multiple of RoomApi.WIN_EVERY (3): the 3rd, 6th, 9th ... catch in a room wins, whoever plays it.
 *
 * The app reaches it through the JVM proxy setting (http.proxyHost=127.0.0.1,
 * http.proxyPort=port() for pictures; https.proxyPort=tlsPort() for the API, whose CONNECT is
 * relayed to an HTTPS server with a key that keytool makes in target/stand-in-tls and the test
 * JVM trusts). Requests are routed by the URI's path, whatever the host; an unknown path, or
 * the API asked over plain HTTP, gets a 404, and every picture address (under IMG) the one
 * placeholder picture stubs/server/placeholder.png. A reply is {"code":"0","msg":"成功","data":...};
 * a refusal has another code and a Chinese msg ("2" means nobody is logged in). The session is a
 * cookie set at login. Areas: AccountApi (login, profile, check-in, invites, codes), RoomApi
 * (rooms and games), PrizeApi (won prizes, mailing, points), MoneyApi (recharge, orders, coupons,
 * coin history), ExtraApi (banners, pushes, achievements).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class StubServer {

    static final String REFUSED = "1";
    static final String NO_USER = "2";
    static final int NEW_USER_COINS = 50;
    static final String IMG = "http://img.clawgame.example/";
    static final String API = "api.clawgame.example";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static StubServer instance;

    final SecureRandom random = new SecureRandom();
    final Map<String, User> usersByUid = new LinkedHashMap<>();
    private final Map<String, User> usersByLogin = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket tunnel;
    private final byte[] picture;
    private int lastId;

    final RoomApi rooms;
    final PrizeApi prizes;
    final MoneyApi money;
    final AccountApi account;

    /** One endpoint: returns the reply's data (null for none) or throws a Refusal. */
    interface Route {
        Object answer(Req q);
    }

    static final class Refusal extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        Refusal(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static Refusal refuse(String msg) {
        return new Refusal(REFUSED, msg);
    }

    /** A player. Area state about a user (games, prizes, orders) lives in the area. */
    static final class User {
        final String uid;
        final String tag;
        String nick;
        String avatar = IMG + "avatar/default.png";
        String birthday = "";
        int gender;
        int vip;
        int vipDay;
        int coins;
        /** Receiver address as the app reads it (id, addr, name, phone); empty until saved. */
        final Map<String, Object> pav = new LinkedHashMap<>();
        LocalDate lastCheck;
        int checkDays;
        int checkTotal;
        User invitedBy;
        final List<User> invitees = new ArrayList<>();
        final Set<String> usedCodes = new HashSet<>();
        final List<Map<String, Object>> ledger = new ArrayList<>();
        final List<Map<String, Object>> pushes = new ArrayList<>();

        User(String uid) {
            this.uid = uid;
            this.tag = "MZ" + uid;
        }
    }

    /** One request: its parameters (query and form body, repeated keys kept) and its user. */
    final class Req {
        final HttpExchange ex;
        final Map<String, List<String>> params = new HashMap<>();
        final User user;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            parse(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) {
                parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            User found = null;
            for (String header : ex.getRequestHeaders().getOrDefault("Cookie", List.of())) {
                for (String c : header.split(";")) {
                    c = c.trim();
                    if (c.startsWith("SESSION=")) found = sessions.get(c.substring(8));
                }
            }
            user = found;
        }

        private void parse(String s) {
            if (s == null || s.isEmpty()) return;
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                params.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
            }
        }

        String str(String k) {
            List<String> v = params.get(k);
            return v == null ? null : v.get(0);
        }

        List<String> all(String k) {
            return params.getOrDefault(k, List.of());
        }

        /** A parameter that must be there and not blank. */
        String need(String k) {
            String v = str(k);
            if (v == null || v.trim().isEmpty()) throw refuse("参数错误");
            return v.trim();
        }

        int num(String k) {
            try {
                return Integer.parseInt(need(k));
            } catch (NumberFormatException e) {
                throw refuse("参数错误");
            }
        }

        int num(String k, int dflt) {
            return str(k) == null ? dflt : num(k);
        }

        /** The logged-in user, or the "please log in" refusal. */
        User user() {
            if (user == null) throw new Refusal(NO_USER, "请先登录");
            return user;
        }
    }

    private StubServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::picture);
        https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls()));
        https.createContext("/", this::handle);
        tunnel = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        picture = Files.readAllBytes(Path.of("stubs/server/placeholder.png"));
        rooms = new RoomApi(this);
        prizes = new PrizeApi(this);
        money = new MoneyApi(this);
        account = new AccountApi(this);
        new ExtraApi(this);
        http.start();
        https.start();
        Thread relay = new Thread(this::relay, "stand-in CONNECT");
        relay.setDaemon(true);
        relay.start();
    }

    /**
     * The API host's key and certificate (SAN dns:api.clawgame.example), made once by the JDK's
     * keytool; the certificate alone goes into the trust store that the test JVM's TLS consults.
     */
    private static SSLContext tls() throws IOException {
        Path dir = Path.of("target", "stand-in-tls");
        Path keys = dir.resolve("keys.p12");
        Path trust = dir.resolve("trust.p12");
        char[] pass = "stand-in".toCharArray();
        if (!Files.exists(trust)) {
            Files.createDirectories(dir);
            Path cert = dir.resolve("api.cer");
            keytool("-genkeypair", "-keystore", keys, "-alias", "api", "-keyalg", "RSA", "-validity", "3650",
                    "-dname", "CN=" + API, "-ext", "SAN=dns:" + API);
            keytool("-exportcert", "-keystore", keys, "-alias", "api", "-file", cert);
            keytool("-importcert", "-noprompt", "-keystore", trust, "-alias", "api", "-file", cert);
        }
        System.setProperty("javax.net.ssl.trustStore", trust.toAbsolutePath().toString());
        System.setProperty("javax.net.ssl.trustStorePassword", "stand-in");
        try (InputStream in = Files.newInputStream(keys)) {
            KeyStore ks = KeyStore.getInstance("PKCS12");
            ks.load(in, pass);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(kmf.getKeyManagers(), null, null);
            return ctx;
        } catch (java.security.GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    private static void keytool(Object... args) throws IOException {
        List<String> cmd = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "keytool").toString()));
        for (Object a : args) cmd.add(a.toString());
        cmd.addAll(List.of("-storetype", "PKCS12", "-storepass", "stand-in"));
        try {
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (p.waitFor() != 0) throw new IOException("keytool failed: " + cmd);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    /** The proxy's CONNECT: answered, then its bytes go both ways to and from the HTTPS server. */
    private void relay() {
        while (true) {
            try {
                Socket client = tunnel.accept();
                new Thread(() -> relay(client)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void relay(Socket client) {
        try (Socket c = client; Socket server = new Socket("127.0.0.1", https.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            for (int n = 0; n < 4; ) {
                int b = in.read();
                if (b < 0) return;
                n = b == (n % 2 == 0 ? '\r' : '\n') ? n + 1 : b == '\r' ? 1 : 0;
            }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            Thread back = new Thread(() -> {
                try {
                    server.getInputStream().transferTo(c.getOutputStream());
                    c.shutdownOutput();
                } catch (IOException e) {
                    // the app closed its end
                }
            });
            back.start();
            in.transferTo(server.getOutputStream());
            server.shutdownOutput();
            back.join();
        } catch (IOException | InterruptedException e) {
            // either end closed
        }
    }

    /** Starts the server once per class loader and returns it. */
    public static synchronized StubServer start() {
        if (instance == null) {
            try {
                instance = new StubServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The port that takes the proxy's CONNECT for HTTPS. */
    public int tlsPort() {
        return tunnel.getLocalPort();
    }

    /** The last SMS code sent to the phone and not yet used, or null. */
    public static String smsCode(String phone) {
        StubServer s = start();
        synchronized (s) {
            return s.smsCodes.get(phone);
        }
    }

    /** The coins of the user who logged in with this phone, or null if there is none. */
    public static Integer coins(String phone) {
        StubServer s = start();
        synchronized (s) {
            User u = s.usersByLogin.get("phone:" + phone);
            return u == null ? null : u.coins;
        }
    }

    /** The payment orders of the user who logged in with this phone (MoneyApi.orders). */
    public static List<String> orders(String phone) {
        StubServer s = start();
        synchronized (s) {
            return s.money.orders(s.usersByLogin.get("phone:" + phone));
        }
    }

    void route(String path, Route r) {
        routes.put(path, r);
    }

    /** Plain HTTP: the placeholder for every picture address, a 404 for anything else. */
    private void picture(HttpExchange ex) throws IOException {
        try {
            if (!ex.getRequestURI().toString().startsWith(IMG)) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "image/png");
            ex.sendResponseHeaders(200, picture.length);
            ex.getResponseBody().write(picture);
        } finally {
            ex.close();
        }
    }

    /** HTTPS: the API. */
    private void handle(HttpExchange ex) throws IOException {
        try {
            Route route = routes.get(ex.getRequestURI().getPath());
            if (route == null) {
                ex.sendResponseHeaders(404, -1);
                return;
            }
            String body;
            synchronized (this) {
                Req q = new Req(ex);
                Map<String, Object> reply;
                try {
                    reply = obj("code", "0", "msg", "成功", "data", route.answer(q));
                } catch (Refusal r) {
                    reply = obj("code", r.code, "msg", r.getMessage(), "data", null);
                }
                body = json(reply);
            }
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
        } catch (RuntimeException e) {
            e.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    // ---- users and sessions

    /** Sends a 4-digit code; printing it is the SMS. */
    void sendCode(String phone) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
    }

    /** Checks the phone's code once: a used or wrong code is refused. */
    void checkCode(String phone, String code) {
        if (code == null || !code.equals(smsCodes.get(phone))) throw refuse("验证码错误");
        smsCodes.remove(phone);
    }

    /**
     * Logs in the user known by loginKey ("phone:..", "wx:..", "qq:.."), creating it on first
     * login with the given nick, and starts a session cookie. Returns the UserEntity data.
     */
    Map<String, Object> login(Req q, String loginKey, String nick, String avatar, int gender) {
        User u = usersByLogin.get(loginKey);
        boolean created = u == null;
        if (created) {
            u = new User(String.valueOf(100000 + usersByUid.size() + 1));
            u.nick = nick != null ? nick : "用户" + u.uid.substring(2);
            if (avatar != null && !avatar.isEmpty()) u.avatar = avatar;
            u.gender = gender;
            usersByLogin.put(loginKey, u);
            usersByUid.put(u.uid, u);
            coins(u, NEW_USER_COINS, 6, "新用户赠送");
            money.welcome(u);
            push(u, "欢迎来抓娃娃", "新用户已赠送" + NEW_USER_COINS + "币，邀请好友还能再得代币", "6", "");
        }
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        sessions.put(token, u);
        q.ex.getResponseHeaders().add("Set-Cookie", "SESSION=" + token + "; Path=/");
        return userJson(u, created);
    }

    void logout(Req q) {
        User u = q.user();
        sessions.values().removeIf(x -> x == u);
    }

    User userByTag(String tag) {
        for (User u : usersByUid.values()) {
            if (u.tag.equalsIgnoreCase(tag)) return u;
        }
        return null;
    }

    Map<String, Object> userJson(User u, boolean isNew) {
        return obj("uid", u.uid, "nick", u.nick, "gender", u.gender, "vip", u.vip, "vipDay", u.vipDay,
                "birthday", u.birthday, "avatar", u.avatar, "couponNumber", money.usableCoupons(u),
                "diamondsCount", u.coins, "tag", u.tag, "checkDays", account.streak(u),
                "todayChecked", LocalDate.now().equals(u.lastCheck), "pav", u.pav, "new", isNew);
    }

    /** Every coin change goes through here and lands in the user's coin history (/cr/list). */
    void coins(User u, int delta, int type, String typeName) {
        if (u.coins + delta < 0) throw refuse("代币不足");
        u.coins += delta;
        u.ledger.add(0, obj("type", type, "typeName", typeName, "createTime", now(),
                "mp", delta < 0 ? "-" : "+", "diamonds", Math.abs(delta)));
    }

    /** A push message to the user; type and content are what MessageActivity routes on (PushEntity). */
    void push(User u, String title, String body, String type, String content) {
        u.pushes.add(0, message(title, body, type, content));
    }

    static Map<String, Object> message(String title, String body, String type, String content) {
        return obj("title", title, "body", body, "startTime", now(), "custom", json(obj("type", type, "content", content)));
    }

    int nextId() {
        return ++lastId;
    }

    // ---- helpers

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** A page of a list (page from 0, size default all) in the {"content":[...]} form. */
    static Map<String, Object> page(Req q, List<?> all) {
        int size = Math.max(1, q.num("size", Math.max(1, all.size())));
        int from = Math.min(all.size(), q.num("page", 0) * size);
        return obj("content", all.subList(from, Math.min(all.size(), from + size)));
    }

    /**
     * JSON text of the answer, non-ASCII as \\u escapes: the app reads a reply in the platform
     * charset (BaseSubscriber), which need not be UTF-8 off Android.
     */
    static String json(Object o) {
        StringBuilder b = new StringBuilder();
        for (char c : GSON.toJson(o).toCharArray()) {
            if (c > 0x7e) b.append(String.format("\\u%04x", (int) c));
            else b.append(c);
        }
        return b.toString();
    }
}

/*
 * Backend stand-in (not the product's backend, which cannot be had): one small HTTP server on loopback
 * (the JDK's com.sun.net.httpserver) that answers every endpoint the app's clients call -- ApiService
 * (network/ApiManager), the report and goods URLs (report/ReportUtil, api/coupon/CouponApiImpl), the ad
 * and news SDK config and report endpoints (app/ads, app/resource), and the download client -- with
 * state of its own: accounts and sessions (SMS code login, invitation codes), mining power and speed,
 * sign-in, task rewards with daily limits, machines and exchange, wallet, withdraw, transfers, friends,
 * messages. Every answer is computed from that state and the request, in the {errCode, errMsg, data}
 * envelope (errCode 0 = success, 9994 = session invalid, 9823 = invitation code needed, 9825 = WeChat
 * to bind first), always HTTP 200. start() starts it once and points each client's host setting at it.
 */
package com.raltatro.tielement.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class BackendServer {

    /** One host setting per client; each client reads its own with its first-commit host as default. */
    public static final String[] HOST_PROPERTIES = {"tielement.api.host", "tielement.app.host", "tielement.web.origins", "adsdk.host", "allavel.host"};

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final long HOUR = 3600_000L;
    private static final int MAX_POWER_SECONDS = 12 * 3600, SECONDS_PER_POWER = 1800;
    private static final int[] SIGN_POWER = {1, 2, 3, 4, 5, 6, 8};
    private static final Map<String, Handler> ROUTES = new LinkedHashMap<>();

    private static HttpServer server;
    private static String baseUrl;

    // ------------------------------------------------------------------ state
    private static final Random random = new Random();
    private static final Map<String, User> users = new LinkedHashMap<>();          // by id
    private static final Map<String, String> sessions = new HashMap<>();           // auth -> user id
    private static final Map<String, String> pending = new HashMap<>();            // pre-login auth -> mobile
    private static final Map<String, String> pendingWx = new HashMap<>();          // pre-login auth -> WeChat account bound before joining
    private static final Set<String> wxFirst = new HashSet<>();                    // numbers not yet registered that bind WeChat first
    private static final Map<String, String> sentCodes = new HashMap<>();          // mobile|channel -> code
    private static final List<Map<String, Object>> bonusRecords = new ArrayList<>(); // newest first
    private static final List<Machine> machines = new ArrayList<>();
    private static final List<Map<String, Object>> news = new ArrayList<>();              // newest first
    private static final List<Map<String, Object>> notices = new ArrayList<>();           // system notices, newest first
    private static final Map<String, byte[]> files = new HashMap<>();
    private static long seq = 1000, autoIds = 0;
    private static int reports;
    private static double bonusPool = 8888.88;
    private static String latestVersion = "1.0.0";

    static final class Machine {
        final String id, name;
        final int machineType, days, parallelNum, need;
        final double speed, price;

        Machine(String id, int machineType, String name, double speed, int days, double price, int parallelNum, int need) {
            this.id = id; this.machineType = machineType; this.name = name; this.speed = speed; this.days = days;
            this.price = price; this.parallelNum = parallelNum; this.need = need;
        }
    }

    static final class Owned {
        final Machine m;
        final long start, end;
        double produced;

        Owned(Machine m, long start) {
            this.m = m; this.start = start; this.end = start + m.days * 24 * HOUR;
        }
    }

    static final class User {
        String id, mobile, nickName, avatar = "", gender = "0", invitationCode, secretKey, wxAccount = "", deviceId,
                exchangePwd, realName, upperId;
        boolean cer, wxRequired;
        long regTime, autoId, powerEnd, settled;
        double candy, fund, minedToday;
        int power, signDays;
        LocalDate minedDay, lastSign, claimDay;
        boolean signNotify = true, noviceWithdrawn;
        final Map<String, Integer> claims = new HashMap<>();
        final List<Owned> owned = new ArrayList<>();
        final List<Map<String, Object>> candyFlow = new ArrayList<>(), powerFlow = new ArrayList<>(),
                fundFlow = new ArrayList<>(), messages = new ArrayList<>();
    }

    /** A failed call: its errCode, errMsg and (as with 9823 and 9987) data. */
    static final class Fail extends RuntimeException {
        final int code;
        final Object data;

        Fail(int code, String msg, Object data) {
            super(msg);
            this.code = code; this.data = data;
        }
    }

    /** A success whose errMsg the app shows (withdraw). */
    static final class Said {
        final String msg;
        final Object data;

        Said(String msg, Object data) {
            this.msg = msg; this.data = data;
        }
    }

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Req {
        String method, path, auth, device;
        final List<String> params = new ArrayList<>();
        final Map<String, String> query = new HashMap<>();
        byte[] raw;
        JsonNode body;

        String q(String name) {
            return query.get(name);
        }

        int qi(String name, int dflt) {
            String v = q(name);
            return v == null || v.isEmpty() ? dflt : Integer.parseInt(v);
        }

        String b(String name) {
            JsonNode n = body == null ? null : body.get(name);
            return n == null || n.isNull() ? null : n.asText();
        }

        User user() {
            String id = auth == null ? null : sessions.get(auth);
            User u = id == null ? null : users.get(id);
            if (u == null) {
                throw new Fail(9994, "登录已失效，请重新登录", null);
            }
            settle(u, System.currentTimeMillis());
            return u;
        }
    }

    private BackendServer() {
    }

    /**
     * Starts the server once (on localhost, a free port), sets the clients' host properties to it and
     * returns its base URL, e.g. http://localhost:40123.
     */
    public static synchronized String start() {
        if (server == null) {
            try {
                server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            server.createContext("/", BackendServer::serve);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend");
                t.setDaemon(true);
                return t;
            }));
            server.start();
            baseUrl = "http://localhost:" + server.getAddress().getPort();
            seed();
        }
        for (String p : HOST_PROPERTIES) {
            System.setProperty(p, baseUrl);
        }
        System.setProperty("download.host", baseUrl + "/");
        return baseUrl;
    }

    /** Runs the server alone until the process is stopped (README). */
    public static void main(String[] args) throws InterruptedException {
        System.out.println("backend: " + start());
        Thread.currentThread().join();
    }

    /** The last SMS code sent to a mobile number on a channel (the stand-in's SMS inbox), or null. */
    public static synchronized String sentCode(String mobile, String channel) {
        return sentCodes.get(mobile + "|" + channel);
    }

    // ------------------------------------------------------------------ HTTP
    private static void serve(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        r.path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        r.auth = ex.getRequestHeaders().getFirst("Authorization");
        r.device = ex.getRequestHeaders().getFirst("deviceId");
        String rawQuery = ex.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String kv : rawQuery.split("&")) {
                int eq = kv.indexOf('=');
                r.query.put(decode(eq < 0 ? kv : kv.substring(0, eq)), eq < 0 ? "" : decode(kv.substring(eq + 1)));
            }
        }
        try (InputStream in = ex.getRequestBody()) {
            r.raw = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (r.raw.length > 0 && (type == null || type.contains("json"))) {
            try {
                r.body = JSON.readTree(r.raw);
            } catch (IOException notJson) {
                r.body = null;
            }
        }
        int status = 200;
        String contentType = "application/json;charset=utf-8";
        byte[] out;
        Handler h = route(r);
        Map<String, Object> envelope = new LinkedHashMap<>();
        try {
            if (h == null) {
                status = 404;
                System.out.println("backend: no route for " + r.method + " " + r.path);
                throw new Fail(404, "not found: " + r.path, null);
            }
            Object data;
            synchronized (BackendServer.class) {
                data = h.handle(r);
            }
            if (data instanceof byte[]) {
                out = (byte[]) data;
                contentType = r.path.startsWith("/web/") || r.path.startsWith("/game/") ? "text/html;charset=utf-8" : "application/octet-stream";
                send(ex, 200, contentType, out);
                return;
            }
            envelope.put("errCode", 0);
            envelope.put("errMsg", data instanceof Said ? ((Said) data).msg : "success");
            envelope.put("data", data instanceof Said ? ((Said) data).data : data);
        } catch (Fail f) {
            envelope.put("errCode", f.code);
            envelope.put("errMsg", f.getMessage());
            envelope.put("data", f.data);
        } catch (Exception e) {
            System.out.println("backend: " + r.method + " " + r.path + ": " + e);
            envelope.put("errCode", 500);
            envelope.put("errMsg", String.valueOf(e));
            envelope.put("data", null);
        }
        send(ex, status, contentType, JSON.writeValueAsBytes(envelope));
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** Finds the route "METHOD /a/b/*" matching the request; "*" matches one segment (collected in params). */
    private static Handler route(Req r) {
        String[] segs = r.path.split("/");
        for (Map.Entry<String, Handler> e : ROUTES.entrySet()) {
            String[] key = e.getKey().split(" ");
            String[] pat = key[1].split("/");
            boolean tail = pat[pat.length - 1].equals("**");
            if (!key[0].equals(r.method) && !key[0].equals("ANY") || (tail ? segs.length < pat.length : segs.length != pat.length)) {
                continue;
            }
            r.params.clear();
            boolean ok = true;
            for (int i = 0; i < pat.length && ok; i++) {
                if (pat[i].equals("*") || pat[i].equals("**")) {
                    r.params.add(pat[i].equals("*") ? decode(segs[i]) : String.join("/", java.util.Arrays.copyOfRange(segs, i, segs.length)));
                } else {
                    ok = pat[i].equals(segs[i]);
                }
            }
            if (ok) {
                return e.getValue();
            }
        }
        return null;
    }

    private static void on(String route, Handler h) {
        ROUTES.put(route, h);
    }

    // ------------------------------------------------------------------ helpers
    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            map.put((String) kv[i], kv[i + 1]);
        }
        return map;
    }

    private static String id() {
        return String.valueOf(++seq);
    }

    private static double round(double v, int places) {
        double f = Math.pow(10, places);
        return Math.round(v * f) / f;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** An amount as a plain decimal (0.0003, not 3.0E-4). */
    private static String plain(double v) {
        return BigDecimal.valueOf(v).stripTrailingZeros().toPlainString();
    }

    private static String date(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(ms));
    }

    private static Fail fail(String msg) {
        return new Fail(9000, msg, null);
    }

    /**
     * One page of a newest-first list: first page without a cursor, else the items after the cursor's
     * item (or, with up=true, the newer ones before it); an unknown cursor or pageSize 0 gives none.
     */
    private static <T> List<T> page(List<T> all, Function<T, Object> key, String cursor, Boolean up, int size) {
        int at = -1;
        for (int i = 0; cursor != null && !cursor.isEmpty() && i < all.size(); i++) {
            if (cursor.equals(String.valueOf(key.apply(all.get(i))))) {
                at = i;
                break;
            }
        }
        if (Boolean.TRUE.equals(up)) {
            return new ArrayList<>(all.subList(Math.max(0, at - size), Math.max(0, at)));
        }
        int from = cursor == null || cursor.isEmpty() ? 0 : at < 0 ? all.size() : at + 1;
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + Math.max(0, size))));
    }

    private static void flow(List<Map<String, Object>> list, Map<String, Object> item) {
        list.add(0, item);
    }

    private static void message(User u, String title, String origin, String url) {
        u.messages.add(0, m("id", id(), "msgType", "1", "title", title, "url", url, "origin", origin,
                "publishTime", System.currentTimeMillis(), "read", false));
    }

    private static Map<String, Object> shownMessage(Map<String, Object> msg) {
        Map<String, Object> copy = new LinkedHashMap<>(msg);
        copy.remove("read");
        return copy;
    }

    private static double baseSpeed(User u, long now) {
        double s = 0;
        for (Owned o : u.owned) {
            if (o.m.machineType == 1 && o.end > now) {
                s += o.m.speed;
            }
        }
        return round(s, 4);
    }

    /** Friends add a tenth of their own base speed while they mine. */
    private static double addSpeed(User u, long now) {
        double s = 0;
        for (User f : friends(u)) {
            if (f.powerEnd > now) {
                s += baseSpeed(f, now) / 10;
            }
        }
        return round(s, 4);
    }

    private static List<User> friends(User u) {
        List<User> list = new ArrayList<>();
        for (User f : users.values()) {
            if (u.id.equals(f.upperId)) {
                list.add(0, f);
            }
        }
        return list;
    }

    /** Credits what the user mined since the last settlement while the power lasted. */
    private static void settle(User u, long now) {
        long until = Math.min(now, u.powerEnd);
        LocalDate today = LocalDate.now();
        if (!today.equals(u.minedDay)) {
            u.minedDay = today;
            u.minedToday = 0;
        }
        if (until > u.settled) {
            double hours = (until - u.settled) / (double) HOUR;
            double mined = (baseSpeed(u, now) + addSpeed(u, now)) * hours;
            for (Owned o : u.owned) {
                if (o.m.machineType == 1 && o.end > now) {
                    o.produced += o.m.speed * hours;
                }
            }
            u.candy += mined;
            u.minedToday += mined;
            Map<String, Object> last = u.candyFlow.isEmpty() ? null : u.candyFlow.get(0);
            if (last != null && "挖矿产出".equals(last.get("reasonMsg")) && date((Long) last.get("createTime")).equals(date(now))) {
                last.put("candy", plain(round(Double.parseDouble((String) last.get("candy")) + mined, 4)));
                last.put("createTime", now);
            } else if (round(mined, 4) > 0) {
                flow(u.candyFlow, m("id", id(), "candy", plain(round(mined, 4)), "reasonMsg", "挖矿产出", "createTime", now));
            }
        }
        u.settled = now;
    }

    private static void addPower(User u, int n, String reason) {
        u.power += n;
        flow(u.powerFlow, m("id", id(), "amount", String.valueOf(n), "reasonMsg", reason, "createTime", System.currentTimeMillis()));
    }

    private static void addCandy(User u, double n, String reason) {
        u.candy = round(u.candy + n, 4);
        flow(u.candyFlow, m("id", id(), "candy", plain(round(n, 4)), "reasonMsg", reason, "createTime", System.currentTimeMillis()));
    }

    private static void addFund(User u, double n, String reason) {
        u.fund = round(u.fund + n, 2);
        flow(u.fundFlow, m("id", id(), "reasonMsg", reason, "createTime", System.currentTimeMillis(), "amount", round(n, 2)));
    }

    /** The account as UserInfoBean; the secret key (request signing) only goes to its owner. */
    private static Map<String, Object> account(User u, boolean own) {
        Map<String, Object> a = m("id", u.id, "avatar", u.avatar, "nickName", u.nickName, "mobilePhone", u.mobile,
                "cerStatus", u.cer, "level", "1", "invitationCode", u.invitationCode, "secretKey", own ? u.secretKey : null,
                "gender", u.gender, "wxAccount", u.wxAccount, "hasExchangePwd", u.exchangePwd != null,
                "accountStatus", "normal", "accountRole", List.of("user"));
        a.values().removeIf(v -> v == null);
        return a;
    }

    private static User newUser(String mobile, String nickName, User upper) {
        User u = new User();
        u.id = String.valueOf(100000 + users.size() + 1);
        u.mobile = mobile;
        u.nickName = nickName;
        u.invitationCode = "TE" + u.id;
        u.secretKey = UUID.randomUUID().toString().replace("-", "");
        u.upperId = upper == null ? null : upper.id;
        u.regTime = u.settled = u.powerEnd = System.currentTimeMillis();
        u.autoId = ++autoIds;
        users.put(u.id, u);
        for (Map<String, Object> n : notices) {
            u.messages.add(new LinkedHashMap<>(n));
        }
        addPower(u, 3, "新用户注册奖励");
        message(u, "欢迎加入淘元素", "注册成功，已赠送3次充电能量，完成实名认证即可领取新手矿机。", "");
        return u;
    }

    private static Map<String, Object> login(User u, String device) {
        if (u.deviceId == null) {
            u.deviceId = device;
        } else if (device != null && !device.equals(u.deviceId)) {
            throw new Fail(9824, "账号已绑定其他设备，请先解绑设备", null);
        }
        String auth = UUID.randomUUID().toString();
        sessions.put(auth, u.id);
        return m("auth", auth, "account", account(u, true));
    }

    private static User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    private static void checkCode(String mobile, String channel, String code) {
        String sent = sentCodes.get(mobile + "|" + channel);
        if (sent == null || !sent.equals(code)) {
            throw fail("验证码错误");
        }
        sentCodes.remove(mobile + "|" + channel);
    }

    private static String sendCode(String mobile, String channel) {
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            throw fail("手机号格式不正确");
        }
        String code = String.format(Locale.US, "%06d", random.nextInt(1_000_000));
        sentCodes.put(mobile + "|" + channel, code);
        System.out.println("backend: SMS to " + mobile + " (" + channel + "): " + code);
        return null;
    }

    private static Machine machine(String id) {
        for (Machine mc : machines) {
            if (mc.id.equals(id)) {
                return mc;
            }
        }
        throw fail("矿机不存在");
    }

    private static int running(User u, Machine mc, long now) {
        int n = 0;
        for (Owned o : u.owned) {
            if (o.m == mc && o.end > now) {
                n++;
            }
        }
        return n;
    }

    private static Map<String, Object> machineRow(Machine mc, int type, User u, long now) {
        int num = u == null ? 0 : running(u, mc, now);
        double produced = 0;
        long end = 0;
        for (int i = 0; u != null && i < u.owned.size(); i++) {
            Owned o = u.owned.get(i);
            if (o.m == mc && (o.end > now) == (type == 1)) {
                produced += o.produced;
                end = Math.max(end, o.end);
            }
        }
        double total = mc.machineType == 1 ? round(mc.speed * 24 * mc.days, 2) : round(mc.price * 0.3 * mc.days / 7, 2);
        return m("id", mc.id, "appId", "tielement", "machineType", mc.machineType, "icon", baseUrl + "/files/machine-" + mc.id + ".png",
                "name", mc.name, "baseSpeed", mc.speed, "expireDay", type == 0 ? mc.days + "天" : date(end),
                "exchangeAmount", mc.price, "exchangeUnit", "淘元素", "parallelNum", mc.parallelNum, "machineNum", num,
                "totalReward", money(total), "hasRewardAmount", money(produced), "type", type,
                "totalRewardMsg", mc.machineType == 1 ? "总产量%s淘元素" : "预计总分红%s元", "bonusMsg", "每周一结算分红",
                "totalRewardTips", money(total));
    }

    private static List<Map<String, Object>> conditions(User u, Machine mc, long now) {
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(m("完成实名认证", u.cer));
        list.add(m("持有运行中的普通矿机", baseSpeed(u, now) > 0));
        if (mc.need > 0) {
            int cer = 0;
            for (User f : friends(u)) {
                cer += f.cer ? 1 : 0;
            }
            list.add(m("实名好友不少于" + mc.need + "人", cer >= mc.need));
        }
        return list;
    }

    private static boolean allPass(List<Map<String, Object>> conditions) {
        for (Map<String, Object> c : conditions) {
            if (c.containsValue(false)) {
                return false;
            }
        }
        return true;
    }

    private static int claimed(User u, String reason) {
        if (!LocalDate.now().equals(u.claimDay)) {
            u.claimDay = LocalDate.now();
            u.claims.clear();
        }
        return u.claims.getOrDefault(reason, 0);
    }

    /** Reward (power) and daily limit per task reason, as config 400200 tells the app. */
    private static int[] rewardRule(String reason) {
        switch (reason == null ? "" : reason) {
            case "READ_ARTICLE": return new int[]{1, 10};
            case "READ_VIDEO": return new int[]{1, 10};
            case "READ_AD": return new int[]{1, 5};
            case "REWARD_VIDEO": return new int[]{2, 6};
            default: throw fail("未知任务");
        }
    }

    private static boolean signedToday(User u) {
        return LocalDate.now().equals(u.lastSign);
    }

    /** Consecutive days counted at today: a gap of more than a day starts over. */
    private static int serialDays(User u) {
        return u.lastSign != null && !u.lastSign.isBefore(LocalDate.now().minusDays(1)) ? u.signDays : 0;
    }

    private static Map<String, Object> config(String code, Req r) {
        Object value;
        switch (code) {
            case "100000":
                List<Object> tabs = new ArrayList<>();
                String[][] t = {{"home", "首页"}, {"news", "资讯"}, {"machine", "矿机"}, {"message", "消息"}, {"mine", "我的"}};
                for (String[] tab : t) {
                    tabs.add(m("name", tab[0], "title", tab[1]));
                }
                return m("configVersion", 1, "id", 100000, "paramValue", tabs);
            case "100001":
            case "100002":
                // an update is offered only to versions older than the latest one
                if (compareVersions(r.q("appVersion"), latestVersion) >= 0) {
                    return null;
                }
                value = m("title", "发现新版本 " + latestVersion, "desc", "修复已知问题，提升稳定性", "force", false,
                        "url", baseUrl + "/download/tielement-" + latestVersion + ".apk");
                break;
            case "100003": value = m("reviewing", false); break;
            case "100012":
                value = m("articleDetail", baseUrl + "/web/article", "domain", baseUrl, "group", baseUrl + "/web/group",
                        "main", baseUrl + "/web/main", "sdwGame", baseUrl + "/game/");
                break;
            case "100120": value = m("feedbackUrl", baseUrl + "/web/feedback"); break;
            case "100121":
                value = m("miningRuleList", List.of(m("text", "给矿场充电后开始挖矿，每次充电延长30分钟，最长12小时", "image", ""),
                        m("text", "好友挖矿时为你增加其基础速率的10%", "image", "")),
                        "miningRuleTitle", m("title", "挖矿规则", "desc", "了解如何获得淘元素", "url", baseUrl + "/web/rule"));
                break;
            case "100122":
                value = m("donateLimit", m("dailyLimit", "1000", "min", "1"),
                        "donateRuleList", List.of(m("text", "每次赠送不少于1个淘元素"), m("text", "每日赠送合计不超过1000个淘元素")));
                break;
            case "200120": value = m("image", baseUrl + "/files/share.png", "title", "一起来挖淘元素"); break;
            case "400200":
                int[] a = rewardRule("READ_ARTICLE"), v = rewardRule("READ_VIDEO"), ad = rewardRule("READ_AD"), rv = rewardRule("REWARD_VIDEO");
                value = m("feed", m("ad", m("duration", 10, "reward", ad[0], "rewardDailyLimit", ad[1]),
                        "article", m("duration", 30, "reward", a[0], "rewardDailyLimit", a[1]),
                        "video", m("duration", 30, "reward", v[0], "rewardDailyLimit", v[1])),
                        "rewardVideo", m("reward", rv[0], "rewardDailyLimit", rv[1]));
                break;
            case "500100":
                return m("configVersion", 1, "id", 500100, "paramValue", List.of(
                        m("isShow", true, "dataId", "sign", "url", "tielement://app.example/app/sign", "desc", "连续签到领更多能量",
                                "type", 1, "round", 0, "title", "每日签到", "icon", "", "image", "", "btnImage", "", "btnTitle", "去签到",
                                "descBold", false, "sort", 1, "height", 0, "fold", false),
                        m("isShow", true, "dataId", "invite", "url", "tielement://app.example/app/activityImage", "desc", "好友挖矿为你加速",
                                "type", 1, "round", 0, "title", "邀请好友", "icon", "", "image", "", "btnImage", "", "btnTitle", "去邀请",
                                "descBold", false, "sort", 2, "height", 0, "fold", false)));
            case "500101":
                return m("configVersion", 1, "id", 500101, "paramValue", List.of(
                        m("dataId", "wallet", "title", "我的钱包", "url", "tielement://app.example/app/wallet", "icon", "", "sort", 1),
                        m("dataId", "friends", "title", "我的好友", "url", "tielement://app.example/app/friends", "icon", "", "sort", 2),
                        m("dataId", "setting", "title", "设置", "url", "tielement://app.example/app/setting", "icon", "", "sort", 3)));
            default:
                return null;
        }
        return m("configVersion", 1, "id", Integer.parseInt(code), "paramValue", List.of(value));
    }

    private static int compareVersions(String a, String b) {
        String[] x = (a == null || a.isEmpty() ? "0" : a).split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static String html(String title) {
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3></body></html>";
    }

    // ------------------------------------------------------------------ seed data
    private static void seed() {
        machines.add(new Machine("1", 1, "新手矿机", 0.5, 30, 0, 1, 0));
        machines.add(new Machine("2", 1, "初级矿机", 1.2, 30, 10, 8, 0));
        machines.add(new Machine("3", 1, "中级矿机", 6.5, 30, 50, 4, 0));
        machines.add(new Machine("4", 1, "高级矿机", 14, 30, 100, 2, 0));
        machines.add(new Machine("5", 1, "超级矿机", 150, 30, 1000, 1, 0));
        machines.add(new Machine("101", 2, "新秀分红矿机", 0, 7, 100, 1, 0));
        machines.add(new Machine("102", 2, "精英分红矿机", 0, 30, 1000, 1, 3));
        machines.add(new Machine("103", 2, "助力分红矿机", 0, 30, 3000, 1, 10));
        long now = System.currentTimeMillis();
        String[][] texts = {{"系统维护通知", "本周日 02:00-04:00 系统维护，期间暂停提现"}, {"分红规则更新", "分红矿机每周一结算，收益计入钱包"}};
        for (int i = 0; i < texts.length; i++) {
            notices.add(0, m("id", id(), "msgType", "1", "title", texts[i][0], "url", baseUrl + "/web/notice", "origin", texts[i][1],
                    "publishTime", now - (texts.length - i) * 24 * HOUR, "read", false));
        }
        User a = newUser("13800000000", "矿工小王", null);
        a.cer = true;
        a.realName = "王小明";
        a.owned.add(new Owned(machine("1"), now - 3 * 24 * HOUR));
        a.owned.add(new Owned(machine("2"), now - 40 * 24 * HOUR));
        a.owned.get(1).produced = 864;
        addCandy(a, 1200, "系统赠送");
        addPower(a, 5, "连续签到奖励");
        addFund(a, 36.5, "分红收益");
        String[] names = {"小李", "阿强", "青青", "大鹏", "木子"};
        for (int i = 0; i < names.length; i++) {
            User f = newUser("1390000000" + i, names[i], a);
            f.cer = i % 2 == 0;
            if (f.cer) {
                f.owned.add(new Owned(machine("1"), now - i * 24 * HOUR));
                f.powerEnd = now + 6 * HOUR;
                f.settled = now;
            }
        }
        for (int i = 0; i < 12; i++) {
            User u = (User) users.values().toArray()[i % users.size()];
            bonusRecords.add(m("id", id(), "nickName", u.nickName, "bonusAmount", money(12.5 + i * 3.25), "num", 1 + i % 3,
                    "avatar", u.avatar, "userId", u.id));
        }
        java.util.Collections.reverse(bonusRecords);
        // an account that signs in with WeChat and has not bound it yet, and one that holds a running 助力分红矿机
        newUser("13800000001", "微信用户小赵", null).wxRequired = true;
        User h = newUser("13800000002", "矿主老陈", null);
        h.cer = true;
        h.realName = "陈大海";
        h.owned.add(new Owned(machine("103"), now - 2 * 24 * HOUR));
        // its invited friends' older dividends: more than one page (10) of its help bonus list
        String[] helpers = {"老周", "小芳", "阿杰"};
        User[] fs = new User[helpers.length];
        for (int i = 0; i < helpers.length; i++) {
            fs[i] = newUser("1391000000" + i, helpers[i], h);
            fs[i].cer = true;
        }
        for (int i = 0; i < 12; i++) {
            User f = fs[i % fs.length];
            bonusRecords.add(m("id", id(), "nickName", f.nickName, "bonusAmount", money(20 + i * 2.5), "num", 1 + i % 2,
                    "avatar", f.avatar, "userId", f.id));
        }
        // a number not yet registered that must bind WeChat first (then joins with an inviter's code)
        wxFirst.add("13800000003");
        // the home task bubbles' background: a 1x1 green PNG
        files.put("task-bubble.png", java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR42mPwWR8AAAKWAUzHNekqAAAAAElFTkSuQmCC"));
        String[] topics = {"科技", "财经", "体育", "健康", "旅行", "美食"};
        for (int i = 0; i < 60; i++) {
            String nid = (i % 4 == 3 ? "V_" : "N_") + (5000 + i);
            Map<String, Object> n = m("id", nid, "title", topics[i % topics.length] + "资讯：今日要闻第" + (i + 1) + "条", "source", topics[i % topics.length] + "频道",
                    "url", baseUrl + "/web/news/" + nid, "publishTime", now / 1000 - i * 1200L, "contentType", i % 4 == 3 ? 1 : 0);
            if (i % 12 == 5) {
                // a picture gallery
                n.put("contentType", 2);
            } else if (i % 12 == 10) {
                // an ad card, opened on its landing page
                n.put("type", "advertisement");
                n.put("url", baseUrl + "/web/ad/" + nid);
            }
            news.add(n);
        }
    }

    // ------------------------------------------------------------------ routes
    static {
        // accounts and sessions
        on("GET /account/sms/sms/captcha/*/*", r -> sendCode(r.params.get(0), r.params.get(1)));
        on("GET /account/sms/sms/captcha/*", r -> sendCode(r.user().mobile, r.params.get(0)));
        on("POST /account/account/login", r -> {
            String mobile = r.b("mobile");
            checkCode(mobile, "mineLogin", r.b("code"));
            User u = byMobile(mobile);
            boolean wx = u == null ? wxFirst.contains(mobile) : u.wxRequired && u.wxAccount.isEmpty();
            if (u == null || wx) {
                // a new number registers with an inviter's code first, an account (or number) that signs in with WeChat binds it first
                String auth = UUID.randomUUID().toString();
                pending.put(auth, mobile);
                throw wx ? new Fail(9825, "请先绑定微信", m("auth", auth)) : new Fail(9823, "新用户请填写邀请码", m("auth", auth));
            }
            return login(u, r.device);
        });
        on("GET /account/account/tker", r -> {
            String mobile = pending.get(r.auth);
            if (mobile == null) {
                throw new Fail(9994, "登录已失效，请重新登录", null);
            }
            User upper = null;
            for (User u : users.values()) {
                upper = u.invitationCode.equalsIgnoreCase(String.valueOf(r.q("invitationCode"))) ? u : upper;
            }
            if (upper == null) {
                throw fail("邀请码不存在");
            }
            pending.remove(r.auth);
            User u = newUser(mobile, "用户" + mobile.substring(7), upper);
            // a WeChat bound on this pending auth before joining stays bound
            u.wxAccount = pendingWx.containsKey(r.auth) ? pendingWx.remove(r.auth) : u.wxAccount;
            message(upper, "新好友加入", u.nickName + " 通过你的邀请码加入了淘元素", "");
            return login(u, r.device);
        });
        on("POST /account/platform/login", r -> {
            String mobile = pending.get(r.auth);
            String code = r.b("code");
            if (mobile == null || code == null || code.isEmpty()) {
                throw fail("微信授权失败");
            }
            User u = byMobile(mobile);
            if (u == null) {
                // a number not yet registered joins with an inviter's code first, on the same pending auth (keeping this WeChat)
                pendingWx.put(r.auth, "wx_" + code);
                throw new Fail(9823, "新用户请填写邀请码", m("auth", r.auth));
            }
            pending.remove(r.auth);
            u.wxAccount = "wx_" + code;
            return login(u, r.device);
        });
        on("GET /account/account/logout", r -> {
            r.user();
            sessions.remove(r.auth);
            return null;
        });
        on("GET /account/account/info", r -> account(r.user(), true));
        on("POST /account/account/updateBasic", r -> {
            User u = r.user();
            u.avatar = r.b("avatar") != null ? r.b("avatar") : u.avatar;
            u.nickName = r.b("nickName") != null ? r.b("nickName") : u.nickName;
            u.gender = r.b("gender") != null ? r.b("gender") : u.gender;
            return null;
        });
        on("POST /account/account/cancellation", r -> {
            User u = r.user();
            if (!u.mobile.equals(r.b("mobile"))) {
                throw fail("手机号与当前账号不一致");
            }
            checkCode(u.mobile, "mineCancellation", r.b("code"));
            users.remove(u.id);
            sessions.values().removeIf(u.id::equals);
            return null;
        });
        on("POST /account/device/unbind", r -> {
            User u = byMobile(r.b("mobile"));
            checkCode(r.b("mobile"), "mineUnbindDevice", r.b("code"));
            if (u == null) {
                throw fail("账号不存在");
            }
            u.deviceId = null;
            sessions.values().removeIf(u.id::equals);
            return null;
        });
        on("POST /account/account/forgetPwd", r -> {
            User u = r.user();
            checkCode(u.mobile, r.b("smsEnum"), r.b("code"));
            if (r.b("password") == null || r.b("password").isEmpty()) {
                throw fail("请输入交易密码");
            }
            u.exchangePwd = r.b("password");
            return null;
        });
        on("GET /account/account/friendNum", r -> friends(r.user()).size());
        on("GET /account/group/friendList", r -> {
            User u = r.user();
            long now = System.currentTimeMillis();
            String type = r.q("type") == null ? "all" : r.q("type");
            List<User> list = new ArrayList<>();
            for (User f : friends(u)) {
                if (type.equals("all") || type.equals("cer") == f.cer) {
                    list.add(f);
                }
            }
            List<Object> rows = new ArrayList<>();
            for (User f : page(list, f -> f.autoId, r.q("autoId"), r.q("up") == null ? null : Boolean.valueOf(r.q("up")), 10)) {
                settle(f, now);
                rows.add(m("id", f.id, "autoId", String.valueOf(f.autoId), "machineStatus", f.powerEnd > now ? 1 : 0,
                        "baseSpeed", String.valueOf(baseSpeed(f, now)), "addSpeed", String.valueOf(round(baseSpeed(f, now) / 10, 4)),
                        "accountDto", account(f, false), "groupNum", String.valueOf(friends(f).size()),
                        "miningDays", (int) ((now - f.regTime) / (24 * HOUR)) + 1, "miningCandy", String.valueOf(round(f.candy, 4))));
            }
            return m("friends", rows, "subordinateNum", friends(u).size());
        });
        on("GET /account/group/detail", r -> {
            User u = r.user();
            List<User> fs = friends(u);
            int cer = 0, active = 0;
            for (User f : fs) {
                cer += f.cer ? 1 : 0;
                active += f.powerEnd > System.currentTimeMillis() ? 1 : 0;
            }
            return m("account", account(u, true), "allNum", fs.size(), "cerNum", cer, "contributeDegree", String.valueOf(addSpeed(u, System.currentTimeMillis())),
                    "groupActive", String.valueOf(active), "groupNum", String.valueOf(fs.size()), "kolDegree", String.valueOf(cer * 10), "notCerNum", fs.size() - cer);
        });
        on("GET /account/group/mineUpper", r -> {
            User up = users.get(String.valueOf(r.user().upperId));
            if (up == null) {
                return null;
            }
            Map<String, Object> a = account(up, false);
            a.remove("hasExchangePwd");
            a.remove("accountRole");
            a.putAll(m("regTime", String.valueOf(up.regTime), "createTime", String.valueOf(up.regTime), "status", true));
            return a;
        });

        // configs (app and SDKs)
        on("GET /common/config/client/getConfigs/V2", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            for (String code : String.valueOf(r.q("paramCodes")).split(",", -1)) {
                Map<String, Object> c = code.isEmpty() ? null : config(code, r);
                if (c != null) {
                    data.put(code, c);
                }
            }
            return data;
        });
        on("GET /config/*/getConfigs/cache", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            for (String code : String.valueOf(r.q("paramCodes")).split(",")) {
                if (code.equals("610200")) {
                    data.put(code, List.of(m("paramValue", m(
                            "units", m("b1", m("type", "banner", "vendors", List.of(m("vendor", "t", "unitId", "945000101", "weight", 1))),
                                    "s1", m("type", "splash", "vendors", List.of(m("vendor", "t", "unitId", "887000101", "weight", 1)))),
                            "vendors", m("t", m("appId", "5000101"))))));
                } else if (code.equals("610100")) {
                    data.put(code, List.of(m("paramValue", m("appId", r.params.get(0), "adInterval", 5))));
                }
            }
            return data;
        });
        on("POST /data-report/reportData/upload", r -> {
            JsonNode datas = r.body == null ? null : r.body.get("datas");
            int n = datas != null && datas.isArray() ? datas.size() : 1;
            reports += n;
            return n;
        });

        // home: today, power, bonus
        on("GET /biz/index/query", r -> {
            long now = System.currentTimeMillis();
            User u = sessions.containsKey(String.valueOf(r.auth)) ? r.user() : null;
            String image = baseUrl + "/files/task-bubble.png";
            List<Object> tasks = new ArrayList<>();
            // the app fills two bubbles from the list's head (sign, video and news have fixed bubbles of their own)
            tasks.add(m("btnText", "玩游戏", "id", "game", "image", image, "isShow", true, "rewardNum", 1, "rewardType", "candy",
                    "title", "玩游戏", "type", "game", "url", "tielement://app.example/app/game"));
            tasks.add(m("btnText", "实名认证", "id", "kyc", "image", image, "isShow", u == null || !u.cer, "rewardNum", 1, "rewardType", "machine",
                    "title", "实名认证", "type", "kyc", "url", "tielement://app.example/app/kyc"));
            tasks.add(m("btnText", "签到", "id", "sign", "image", image, "isShow", u == null || !signedToday(u),
                    "rewardNum", SIGN_POWER[u == null ? 0 : serialDays(u) % 7], "rewardType", "power", "title", "签到",
                    "type", "sign", "url", "tielement://app.example/app/sign"));
            tasks.add(m("btnText", "看视频", "id", "rewardVideo", "image", image, "isShow", u == null || claimed(u, "REWARD_VIDEO") < rewardRule("REWARD_VIDEO")[1],
                    "rewardNum", rewardRule("REWARD_VIDEO")[0], "rewardType", "power", "title", "看视频",
                    "type", "rewardVideo", "url", "tielement://app.example/app/rewardVideo"));
            tasks.add(m("btnText", "读资讯", "id", "news", "image", image, "isShow", u == null || claimed(u, "READ_ARTICLE") < rewardRule("READ_ARTICLE")[1],
                    "rewardNum", rewardRule("READ_ARTICLE")[0], "rewardType", "power", "title", "读资讯",
                    "type", "news", "url", "tielement://app.example/app/main?tab=news"));
            return m("addSpeed", u == null ? 0 : addSpeed(u, now), "baseSpeed", u == null ? 0 : baseSpeed(u, now),
                    "bonusConfig", List.of(m("configVersion", 1, "paramValue", List.of(m("isShow", 1, "title", "本周新秀分红", "unit", "元",
                            "url", "tielement://app.example/app/dividendRecord")))),
                    "power", u == null ? 0 : u.power, "remainTime", u == null ? 0 : (int) (Math.max(0, u.powerEnd - now) / 1000),
                    "rewardCandy", u == null ? 0 : round(u.minedToday, 4), "superBonusAmount", money(bonusPool),
                    "taskList", List.of(m("configVersion", 1, "id", 1, "paramValue", tasks)));
        });
        on("GET /biz/index/recharge", r -> {
            User u = r.user();
            int n = Integer.parseInt(String.valueOf(r.q("power")));
            long now = System.currentTimeMillis();
            if (n <= 0 || n > u.power) {
                throw fail("能量不足");
            }
            long remain = Math.min(MAX_POWER_SECONDS * 1000L, Math.max(0, u.powerEnd - now) + n * SECONDS_PER_POWER * 1000L);
            u.powerEnd = now + remain;
            addPower(u, -n, "矿场充电");
            return m("remainTime", (int) (remain / 1000), "powerBalance", u.power);
        });
        on("GET /biz/index/total", r -> {
            User u = r.user();
            return m("addSpeed", String.valueOf(addSpeed(u, System.currentTimeMillis())),
                    "addSpeedMsg", "好友挖矿时为你增加其基础速率的10%，当前好友" + friends(u).size() + "人");
        });
        on("GET /biz/my/query", r -> {
            User u = r.user();
            return m("fundBalance", money(u.fund), "machineNum", u.owned.size(),
                    "miningDays", (int) ((System.currentTimeMillis() - u.regTime) / (24 * HOUR)) + 1, "totalCandy", String.valueOf(round(u.candy, 4)));
        });

        // tasks: sign-in and rewards
        on("GET /biz/task/sign/getConfig", r -> {
            User u = r.user();
            int days = serialDays(u), done = signedToday(u) ? (days - 1) % 7 + 1 : days % 7;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                list.add(m("signed", i < done, "power", SIGN_POWER[i], "day", i + 1));
            }
            return m("needNotify", u.signNotify, "signList", list);
        });
        on("POST /biz/task/sign", r -> {
            User u = r.user();
            if (signedToday(u)) {
                throw fail("今天已经签到过了");
            }
            int power = SIGN_POWER[serialDays(u) % 7];
            u.signDays = serialDays(u) + 1;
            u.lastSign = LocalDate.now();
            addPower(u, power, "签到奖励");
            return m("serialSignDays", u.signDays, "power", power);
        });
        on("POST /biz/task/notify/setting", r -> {
            User u = r.user();
            u.signNotify = r.body != null && r.body.path("turnOn").asBoolean();
            return u.signNotify;
        });
        on("GET /biz/task/checkLimit", r -> {
            User u = r.user();
            return m("overLimit", claimed(u, r.q("reason")) >= rewardRule(r.q("reason"))[1]);
        });
        on("GET /biz/task/reward", r -> {
            User u = r.user();
            int[] rule = rewardRule(r.q("reason"));
            int n = claimed(u, r.q("reason"));
            if (n >= rule[1]) {
                throw new Fail(9987, "今日奖励已达上限", m("rewardAmount", 0, "limit", true, "rewardLimit", rule[1]));
            }
            u.claims.put(r.q("reason"), n + 1);
            addPower(u, rule[0], "REWARD_VIDEO".equals(r.q("reason")) ? "观看视频奖励" : "阅读奖励");
            return m("rewardAmount", rule[0], "limit", false, "rewardLimit", rule[1]);
        });
        on("GET /biz/task/power/detail/feed", r -> {
            User u = r.user();
            return m("totalAmount", String.valueOf(u.power), "page", page(u.powerFlow, i -> i.get("id"), r.q("id"),
                    r.q("up") == null ? null : Boolean.valueOf(r.q("up")), r.qi("pageSize", 10)));
        });

        // candy, fund, withdraw
        on("GET /biz/candy/detailPage", r -> {
            User u = r.user();
            return m("address", u.invitationCode, "totalAmount", round(u.candy, 4), "page", page(u.candyFlow, i -> i.get("id"),
                    r.q("id"), r.q("up") == null ? null : Boolean.valueOf(r.q("up")), r.qi("pageSize", 10)));
        });
        on("POST /biz/candy/transfer", r -> {
            User u = r.user();
            String to = r.b("address");
            String amount = r.b("number"), pwd = r.b("password");
            if (u.exchangePwd == null) {
                throw fail("请先设置交易密码");
            }
            if (!u.exchangePwd.equals(pwd)) {
                throw fail("交易密码错误");
            }
            User target = null;
            for (User x : users.values()) {
                target = x.invitationCode.equalsIgnoreCase(String.valueOf(to)) ? x : target;
            }
            if (target == null || target == u) {
                throw fail("收款地址无效");
            }
            double n = Double.parseDouble(String.valueOf(amount));
            double today = 0;
            for (Map<String, Object> f : u.candyFlow) {
                if (String.valueOf(f.get("reasonMsg")).startsWith("赠送给") && date((Long) f.get("createTime")).equals(date(System.currentTimeMillis()))) {
                    today -= Double.parseDouble(String.valueOf(f.get("candy")));
                }
            }
            if (n < 1 || today + n > 1000) {
                throw fail("单次赠送不少于1个，每日合计不超过1000个");
            }
            if (n > u.candy) {
                throw fail("淘元素余额不足");
            }
            settle(target, System.currentTimeMillis());
            addCandy(u, -n, "赠送给" + target.nickName);
            addCandy(target, n, "收到" + u.nickName + "的赠送");
            message(target, "收到赠送", u.nickName + " 赠送给你 " + n + " 个淘元素", "");
            return null;
        });
        on("GET /biz/fund/flow/feed", r -> {
            User u = r.user();
            return m("balance", money(u.fund), "page", page(u.fundFlow, i -> i.get("id"), r.q("id"),
                    r.q("up") == null ? null : Boolean.valueOf(r.q("up")), r.qi("pageSize", 10)));
        });
        on("POST /biz/withdraw/list", r -> {
            User u = r.user();
            List<Object> list = new ArrayList<>();
            if (!u.noviceWithdrawn) {
                list.add(m("id", "novice", "amount", 0.3, "novice", true));
            }
            for (int amount : new int[]{10, 30, 50, 100}) {
                list.add(m("id", "w" + amount, "amount", amount, "novice", false));
            }
            return m("balance", u.fund, "list", list);
        });
        on("POST /biz/withdraw/transfer", r -> {
            User u = r.user();
            String wid = String.valueOf(r.b("withdrawId"));
            boolean novice = wid.equals("novice");
            if (!novice && !wid.matches("w(10|30|50|100)")) {
                throw fail("提现选项不存在");
            }
            double amount = novice ? 0.3 : Integer.parseInt(wid.substring(1));
            String realName = r.b("realName");
            if (realName != null && !realName.isEmpty()) {
                u.realName = realName;
            }
            if (novice && u.noviceWithdrawn || !novice && u.realName == null) {
                throw new Fail(9005, "暂不能提现", null);
            }
            if (u.realName == null) {
                throw fail("请填写真实姓名");
            }
            if (!novice && amount > u.fund) {
                throw fail("余额不足");
            }
            if (!u.cer) {
                // the first withdrawal with a real name certifies the account and gives the novice machine
                u.cer = true;
                u.owned.add(new Owned(machine("1"), System.currentTimeMillis()));
                message(u, "实名认证成功", "已为你发放新手矿机一台", "");
            }
            if (novice) {
                u.noviceWithdrawn = true;
                addFund(u, amount, "新手提现奖励");
            }
            addFund(u, -amount, "提现");
            message(u, "提现申请已提交", "提现" + money(amount) + "元，预计1-3个工作日到账", "");
            return new Said("提现" + money(amount) + "元申请已提交，预计1-3个工作日到账", null);
        });

        // machines and dividends
        on("GET /biz/machine/list/*", r -> {
            int type = Integer.parseInt(r.params.get(0));
            int machineType = r.qi("machineType", 0);
            long now = System.currentTimeMillis();
            User u = type == 0 && !sessions.containsKey(String.valueOf(r.auth)) ? null : r.user();
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Machine mc : machines) {
                boolean has = false;
                for (int i = 0; u != null && i < u.owned.size(); i++) {
                    has |= u.owned.get(i).m == mc && (u.owned.get(i).end > now) == (type == 1);
                }
                if ((machineType == 0 || mc.machineType == machineType) && (type == 0 || has)) {
                    rows.add(machineRow(mc, type, u, now));
                }
            }
            List<Map<String, Object>> data = page(rows, i -> i.get("id"), r.q("id"), r.q("up") == null ? null : Boolean.valueOf(r.q("up")), r.qi("pageSize", 10));
            return m("baseSpeed", String.valueOf(u == null ? 0 : baseSpeed(u, now)), "count", rows.size(), "data", data);
        });
        on("GET /biz/machine/checkBonusCondition/*", r -> {
            User u = r.user();
            Machine mc = machine(r.params.get(0));
            List<Map<String, Object>> list = conditions(u, mc, System.currentTimeMillis());
            return m("allPass", allPass(list), "bonusMsg", "预计每周分红%s元", "bonusAmount", money(mc.price * 0.3),
                    "machineName", mc.name, "validTime", "有效期" + mc.days + "天", "tips", mc.need > 0 ? "需邀请" + mc.need + "位好友完成实名认证" : "",
                    "checkList", list);
        });
        on("POST /biz/machine/exchange", r -> {
            User u = r.user();
            long now = System.currentTimeMillis();
            Machine mc = machine(String.valueOf(r.b("machineId")));
            if (mc.price <= 0) {
                throw fail("新手矿机在完成实名认证后发放");
            }
            if (!u.cer) {
                throw fail("请先完成实名认证");
            }
            if (mc.machineType == 2 && !allPass(conditions(u, mc, now))) {
                throw fail("未满足兑换条件");
            }
            if (running(u, mc, now) >= mc.parallelNum) {
                throw fail("该矿机运行数量已达上限");
            }
            if (u.candy < mc.price) {
                throw fail("淘元素余额不足");
            }
            addCandy(u, -mc.price, "兑换" + mc.name);
            Owned o = new Owned(mc, now);
            u.owned.add(o);
            message(u, "兑换成功", "你已成功兑换" + mc.name + "，有效期至" + date(o.end), "");
            return m("baseSpeed", String.valueOf(baseSpeed(u, now)), "startTime", o.start, "endTime", o.end);
        });
        on("GET /biz/machine/bonus/notice", r -> {
            List<String> list = new ArrayList<>();
            for (Map<String, Object> b : bonusRecords.subList(0, Math.min(5, bonusRecords.size()))) {
                list.add("恭喜 " + b.get("nickName") + " 获得分红 " + b.get("bonusAmount") + " 元");
            }
            return m("bonusNoticeList", list, "superBonusAmount", money(bonusPool));
        });
        on("GET /biz/machine/bonus/record", r -> page(bonusRecords, i -> i.get("id"), r.q("id"),
                r.q("up") == null ? null : Boolean.valueOf(r.q("up")), r.qi("pageSize", 10)));
        on("GET /biz/machine/bonus/helpBonusRecord", r -> {
            User u = r.user();
            List<Map<String, Object>> feed = new ArrayList<>();
            double total = 0;
            for (Map<String, Object> b : bonusRecords) {
                User from = users.get(String.valueOf(b.get("userId")));
                if (from != null && u.id.equals(from.upperId)) {
                    String amount = money(Double.parseDouble((String) b.get("bonusAmount")) / 10);
                    total += Double.parseDouble(amount);
                    feed.add(m("id", b.get("id"), "avatar", from.avatar, "bonusMsg", "好友分红助力", "nickName", from.nickName, "bonusAmount", amount));
                }
            }
            return m("bonusTotal", money(total), "feed", page(feed, i -> i.get("id"), r.q("id"),
                    r.q("up") == null ? null : Boolean.valueOf(r.q("up")), r.qi("pageSize", 10)));
        });

        // game
        on("GET /biz/shandian/getLogin", r -> {
            User u = r.user();
            return m("url", baseUrl + "/game/?uid=" + u.id, "payReferer", baseUrl + "/game/");
        });
        on("GET /biz/shandian/reward", r -> {
            User u = r.user();
            String reason = "游戏奖励 " + r.q("gameId");
            int n = claimed(u, reason);
            if (n >= 1) {
                throw fail("今天已领取过该游戏奖励");
            }
            u.claims.put(reason, 1);
            addCandy(u, 1, reason);
            return m("title", "领取成功", "content", "获得1个淘元素");
        });

        // messages and IM
        on("POST /message/im/getSig", r -> "sig-" + r.user().id + "-" + Integer.toHexString(r.user().secretKey.hashCode()));
        on("GET /message/im/getGroupMemberByAuth", r -> {
            User u = r.user();
            Map<String, Object> members = new LinkedHashMap<>();
            for (User f : friends(u)) {
                members.put(f.id, m("avatar", f.avatar));
            }
            return members;
        });
        // a signed-out reader sees the system notices, nothing unread
        on("GET /message/msg/getLatestMsg/*", r -> {
            List<Map<String, Object>> all = sessions.containsKey(String.valueOf(r.auth)) ? r.user().messages : notices;
            int unread = 0;
            for (Map<String, Object> msg : all) {
                unread += all != notices && Boolean.FALSE.equals(msg.get("read")) ? 1 : 0;
            }
            return m("unreadNum", unread, "detail", all.isEmpty() ? null : shownMessage(all.get(0)));
        });
        on("GET /message/msg/getMsgList/*", r -> {
            List<Map<String, Object>> all = sessions.containsKey(String.valueOf(r.auth)) ? r.user().messages : notices;
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> msg : page(all, i -> i.get("id"), r.q("id"), null, 10)) {
                if (all != notices) {
                    msg.put("read", true);
                }
                list.add(shownMessage(msg));
            }
            return list;
        });

        // news SDK list: a page of items published before the cursor (seconds), newest first
        on("GET /news/list", r -> {
            long cursor = Long.parseLong(r.q("cursor") == null ? String.valueOf(Long.MAX_VALUE) : r.q("cursor"));
            boolean more = "loadmore".equals(r.q("type"));
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> n : news) {
                long t = (Long) n.get("publishTime");
                if ((more ? t < cursor : t <= cursor) && list.size() < r.qi("pageSize", 20)) {
                    list.add(n);
                }
            }
            return m("newsList", list);
        });

        // files, goods, pages, downloads
        on("POST /common/anonymous/oss/upload", r -> {
            String name = "upload-" + id() + ".jpg";
            files.put(name, multipartFile(r.raw));
            return m("thumbnail", baseUrl + "/files/" + name);
        });
        on("GET /files/*", r -> {
            byte[] f = files.get(r.params.get(0));
            return f != null ? f : placeholderPng();
        });
        on("GET /coupon/goods", r -> {
            int page = r.qi("page", 0), size = 10, total = 45;
            List<Object> list = new ArrayList<>();
            for (int i = page * size; i >= 0 && i < Math.min(total, (page + 1) * size); i++) {
                list.add(m("couponDiscount", 5 + i % 4 * 5, "goodsId", String.valueOf(880000 + i), "goodsName", "精选好物 " + (i + 1),
                        "goodsThumbnailUrl", baseUrl + "/files/goods-" + i + ".png", "minGroupPrice", 1990 + i * 100,
                        "promotionAmount", 100 + i * 10, "salesTip", "已售" + (i * 37 + 12) + "件"));
            }
            return list;
        });
        // news SDK detail pages (article, video, gallery, ad landing page): the item's title
        for (String page : new String[]{"GET /web/news/*", "GET /web/ad/*"}) {
            on(page, r -> {
                String title = r.params.get(0);
                for (Map<String, Object> n : news) {
                    title = n.get("id").equals(r.params.get(0)) ? (String) n.get("title") : title;
                }
                return html(title).getBytes(StandardCharsets.UTF_8);
            });
        }
        on("GET /web/**", r -> html(r.params.get(0)).getBytes(StandardCharsets.UTF_8));
        on("GET /game/**", r -> html("game").getBytes(StandardCharsets.UTF_8));
        on("GET /game", r -> html("game").getBytes(StandardCharsets.UTF_8));
        on("GET /download/*", r -> {
            byte[] apk = new byte[64 * 1024];
            new Random(r.params.get(0).hashCode()).nextBytes(apk);
            return apk;
        });
    }

    /** The bytes of the first part of a multipart body (the image), or the whole body. */
    private static byte[] multipartFile(byte[] raw) {
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        int start = s.indexOf("\r\n\r\n"), end = s.indexOf("\r\n--", start + 4);
        return start < 0 || end < 0 ? raw : java.util.Arrays.copyOfRange(raw, start + 4, end);
    }

    /** A 1x1 grey PNG for images the server holds no upload for. */
    private static byte[] placeholderPng() {
        return java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGM4c+YMAATMAmU5mmUsAAAAAElFTkSuQmCC");
    }
}

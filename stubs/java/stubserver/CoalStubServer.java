// Stand-in for the app's server (com.ralmedor.coal), for local runs and tests only; it is not the real backend.
package stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

/**
 * A small HTTP server that answers every call the coal app makes, in the JSON shapes the app reads.
 * It binds to 127.0.0.1 only. Seed data (account, dictionary, area tree, grid workers, app version)
 * comes from {@code /stubserver/seed.json} on the class path; reports and attachments are kept in
 * memory while it runs.
 *
 * <p>Every call except {@code POST /sys/oauth/token} and {@code GET /app/version} needs
 * {@code Authorization: bearer <access token it issued>}, else 401.
 *
 * <p>The system property {@code coal.server.version}, read on each call, overrides the version the version check answers.
 */
public final class CoalStubServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String ATTACH = "/noburn/v1/attachs/db";
    private static final int TOWN_LEVEL = 4; // area levels: 1 province, 2 city, 3 county, 4 town, 5 village
    private static final String[] REQUIRED = {"address", "regionCode", "city", "country", "town", "findTime", "findPeople", "infoType"};
    private static final String[] DATE_FIELDS = {"findTime", "verifySituationTime"}; // the app sends "yyyy-MM-dd HH:mm:ss"
    private static final Set<String> SERVER_FIELDS = new HashSet<>(Arrays.asList(
            "id", "createTime", "createTimeFmt", "createUserId", "findTimeFmt", "verifySituationTimeFmt"));
    private static final ZoneId ZONE = ZoneId.systemDefault();
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    private static final DateTimeFormatter FMT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private static final class Account {
        final String login, id;
        final JsonObject principal;

        Account(String login, JsonObject principal) {
            this.login = login;
            this.principal = principal;
            this.id = principal.get("id").getAsString();
        }
    }

    private static final class Session {
        final String access = UUID.randomUUID().toString(), refresh = UUID.randomUUID().toString();
        final Account account;
        volatile long expiresAt;

        Session(Account account, long expiresAt) {
            this.account = account;
            this.expiresAt = expiresAt;
        }
    }

    private static final class Attach {
        final String id, name, type;
        final byte[] data;

        Attach(String id, String name, String type, byte[] data) {
            this.id = id;
            this.name = name;
            this.type = type;
            this.data = data;
        }
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** Thrown to end a request early with the given reply. */
    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final transient Reply reply;

        HttpError(Reply reply) {
            super(null, null, false, false);
            this.reply = reply;
        }
    }

    private final HttpServer http;
    private final ExecutorService pool;
    private final JsonObject seed;
    private final String clientId, clientSecret;
    private final long tokenSeconds;
    private final Map<String, Account> accounts = new HashMap<>(); // by login name; read-only after start
    private final Map<String, String> passwords = new ConcurrentHashMap<>(); // by login name
    private final Map<String, Session> byAccess = new ConcurrentHashMap<>(), byRefresh = new ConcurrentHashMap<>();
    private final JsonObject areaRoot;
    private final Map<String, JsonObject> areas = new LinkedHashMap<>(); // by code, tree order
    private final Map<String, Integer> areaLevel = new HashMap<>();
    private final Map<String, JsonObject> reports = new LinkedHashMap<>(); // guarded by itself; creation order
    private final Map<String, Attach> attachs = new ConcurrentHashMap<>();

    private CoalStubServer(int port) throws IOException {
        try (InputStream in = CoalStubServer.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) {
                throw new IOException("/stubserver/seed.json is not on the class path");
            }
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject client = seed.getAsJsonObject("client");
        clientId = client.get("clientId").getAsString();
        clientSecret = client.get("clientSecret").getAsString();
        tokenSeconds = seed.get("accessTokenSeconds").getAsLong();
        for (JsonElement e : seed.getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            String login = a.get("loginName").getAsString();
            accounts.put(login, new Account(login, a.getAsJsonObject("principal")));
            passwords.put(login, a.get("password").getAsString());
        }
        areaRoot = seed.getAsJsonObject("areas");
        indexAreas(areaRoot, 1);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "coal-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    private void indexAreas(JsonObject node, int level) {
        areas.put(node.get("code").getAsString(), node);
        areaLevel.put(node.get("code").getAsString(), level);
        if (node.has("children")) {
            for (JsonElement c : node.getAsJsonArray("children")) {
                indexAreas(c.getAsJsonObject(), level + 1);
            }
        }
    }

    // ---------------------------------------------------------------- public API

    /** Starts a server on 127.0.0.1:port (0 = any free port). */
    public static CoalStubServer start(int port) throws IOException {
        CoalStubServer s = new CoalStubServer(port);
        s.http.start();
        return s;
    }

    /** e.g. "http://127.0.0.1:8090", without a trailing slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Makes every access token issued so far expire now (their refresh tokens stay valid): for tests of the refresh on 401. */
    public void expireAccessTokens() {
        byAccess.values().forEach(s -> s.expiresAt = 0);
    }

    public static void main(String[] args) throws IOException {
        CoalStubServer s = start(args.length > 0 ? Integer.parseInt(args[0].trim()) : 8090);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Coal stub server listening on " + s.baseUrl() + "  (BASEURL=" + s.baseUrl()
                + ", BASEURLFORLOGIN=" + s.baseUrl() + "/, version check at " + s.baseUrl() + "/app/version)");
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = ex.getRequestURI().getPath();
        Reply r;
        try {
            r = route(ex, method, path);
        } catch (HttpError e) {
            r = e.reply;
        } catch (Exception e) {
            r = json(500, result(false, "服务器内部错误: " + e));
        }
        try {
            ex.getResponseHeaders().set("Content-Type", r.type);
            ex.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
            if (r.body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(r.body);
                }
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            System.out.println(method + " " + path + " " + r.status);
            ex.close();
        }
    }

    private Reply route(HttpExchange ex, String method, String path) throws IOException {
        if (path.equals("/sys/oauth/token")) {
            allow(method, "POST");
            return token(ex);
        }
        if (path.equals("/app/version")) {
            allow(method, "GET");
            JsonObject app = seed.getAsJsonObject("app").deepCopy();
            String v = System.getProperty("coal.server.version");
            if (!blank(v)) {
                app.addProperty("version", v.trim());
            }
            return json(200, app);
        }
        Account me = authenticate(ex);
        if (path.equals(ATTACH) || path.startsWith(ATTACH + "/")) {
            return attach(ex, method, path.substring(ATTACH.length()));
        }
        if (path.equals("/sys/rest/user")) {
            allow(method, "GET");
            JsonObject u = new JsonObject();
            u.add("principal", me.principal.deepCopy());
            return json(200, u);
        }
        allow(method, "POST");
        JsonObject b = jsonBody(ex);
        switch (path) {
            case "/sys/res/sys/user/reset/password": return resetPassword(me, b);
            case "/noburn/core/grider/getLoginUser": return loginUser(me);
            case "/noburn/base/dict/list/search": return dict(b);
            case "/noburn/base/unitCode/listCode/combo": return areaTree(b);
            case "/noburn/base/unitCode/listCode/search": return mapSearch(b);
            case "/noburn/core/grider/list/search": return griders(b);
            case "/noburn/core/noburnInfo/add": return addReport(me, b);
            case "/noburn/core/noburnInfo/update": return updateReport(b);
            case "/noburn/core/noburnInfo/page/search": return searchReports(me, b);
            case "/noburn/core/noburnInfo/get": return getReport(b);
            default: throw fail(404, "接口不存在: " + path);
        }
    }

    // ---------------------------------------------------------------- sign-in, tokens, password

    private Reply token(HttpExchange ex) throws IOException {
        Map<String, String> f = params(ex.getRequestURI().getRawQuery());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readBody(ex);
        if (ct == null || ct.toLowerCase(Locale.ROOT).startsWith("application/x-www-form-urlencoded")) {
            f.putAll(params(new String(body, StandardCharsets.UTF_8)));
        }
        String[] basic = basic(ex.getRequestHeaders().getFirst("Authorization"));
        boolean formClient = clientId.equals(f.get("client_id")) && clientSecret.equals(f.get("client_secret"));
        String grant = f.getOrDefault("grant_type", "");
        if (grant.equals("password")) {
            // The password grant reads the client only from the client_id and client_secret form
            // fields. A request that sends the client as an HTTP Basic header gets 401
            // invalid_client here, whereas OAuth2 servers accept Basic client authentication.
            if (!formClient) {
                return oauthError(401, "invalid_client", "Bad client credentials");
            }
            Account a = accounts.get(f.getOrDefault("username", ""));
            if (a == null || !passwords.get(a.login).equals(f.get("password"))) {
                return oauthError(400, "invalid_grant", "坏的凭证");
            }
            return json(200, issue(a));
        }
        if (grant.equals("refresh_token")) { // any Basic client may refresh; form credentials must be the seed client
            // With a Basic header, the refresh grant passes any client whose id is not empty: "x:"
            // or even "x" with no colon gets a new token. The secret is never compared, the seed
            // client is not required, and the form's client fields are ignored. An OAuth2 server
            // would answer 401 invalid_client to client credentials it does not know.
            if (!(basic != null ? !basic[0].isEmpty() : formClient)) {
                return oauthError(401, "invalid_client", "Bad client credentials");
            }
            String rt = f.getOrDefault("refresh_token", "");
            Session old = byRefresh.remove(rt);
            if (old == null) {
                return oauthError(400, "invalid_grant", "Invalid refresh token: " + rt);
            }
            byAccess.remove(old.access);
            return json(200, issue(old.account));
        }
        return oauthError(400, "unsupported_grant_type", "Unsupported grant type: " + grant);
    }

    private JsonObject issue(Account a) {
        Session s = new Session(a, System.currentTimeMillis() + tokenSeconds * 1000);
        byAccess.put(s.access, s);
        byRefresh.put(s.refresh, s);
        JsonObject o = new JsonObject();
        o.addProperty("access_token", s.access);
        o.addProperty("token_type", "bearer");
        o.addProperty("refresh_token", s.refresh);
        o.addProperty("expires_in", tokenSeconds);
        return o;
    }

    private static Reply oauthError(int status, String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return json(status, o);
    }

    private static String[] basic(String header) {
        if (header == null || !header.trim().toLowerCase(Locale.ROOT).startsWith("basic ")) {
            return null;
        }
        try {
            String s = new String(Base64.getDecoder().decode(header.trim().substring(6).trim()), StandardCharsets.UTF_8);
            int i = s.indexOf(':');
            return i < 0 ? new String[]{s, ""} : new String[]{s.substring(0, i), s.substring(i + 1)};
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private Account authenticate(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Authorization");
        String[] p = h == null ? new String[0] : h.trim().split("\\s+", 2);
        if (p.length != 2 || !p[0].equalsIgnoreCase("bearer")) {
            throw unauthorized("unauthorized", "Full authentication is required to access this resource");
        }
        Session s = byAccess.get(p[1].trim());
        if (s == null || System.currentTimeMillis() >= s.expiresAt) {
            throw unauthorized("invalid_token", "Invalid or expired access token: " + p[1].trim());
        }
        return s.account;
    }

    private static HttpError unauthorized(String error, String description) {
        JsonObject o = result(false, "登录已失效，请重新登录");
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return new HttpError(json(401, o));
    }

    private Reply resetPassword(Account me, JsonObject b) {
        String np = str(b, "newPassword"), uid = str(b, "userId");
        if (blank(np)) {
            throw fail(400, "新密码不能为空");
        }
        if (!blank(uid) && !uid.trim().equals(me.id)) {
            throw fail(403, "只能修改本人的密码");
        }
        passwords.put(me.login, np);
        return json(200, result(true, "修改成功"));
    }

    // ---------------------------------------------------------------- seed-backed lookups

    private Reply loginUser(Account me) {
        for (JsonElement g : seed.getAsJsonArray("griders")) {
            if (me.id.equals(str(g.getAsJsonObject(), "userId"))) {
                return json(200, result(true, "查询成功", g.deepCopy()));
            }
        }
        return json(200, result(false, "当前用户不是网格员"));
    }

    /** Entries of the type asked whose isUsed equals the one asked ("1", in use, when not given); name is a substring filter. */
    private Reply dict(JsonObject b) {
        String type = str(b, "type"), name = str(b, "name");
        String used = blank(str(b, "isUsed")) ? "1" : str(b, "isUsed").trim();
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("dict")) {
            JsonObject d = e.getAsJsonObject();
            if ((blank(type) || type.trim().equals(str(d, "type"))) && used.equals(str(d, "isUsed"))
                    && (blank(name) || str(d, "name").contains(name.trim()))) {
                out.add(d.deepCopy());
            }
        }
        return json(200, result(true, "查询成功", out));
    }

    private Reply areaTree(JsonObject b) {
        String code = blank(str(b, "regionCode")) ? areaRoot.get("code").getAsString() : str(b, "regionCode").trim();
        JsonObject node = areas.get(code);
        if (node == null) {
            return json(200, result(false, "区域不存在: " + code));
        }
        return json(200, result(true, "查询成功", prune(node, areaLevel.get(code))));
    }

    /** Copies code, name and children, down to town level. */
    private static JsonObject prune(JsonObject node, int level) {
        JsonObject o = new JsonObject();
        o.add("code", node.get("code"));
        o.add("name", node.get("name"));
        if (level < TOWN_LEVEL && node.has("children")) {
            JsonArray kids = new JsonArray();
            for (JsonElement c : node.getAsJsonArray("children")) {
                kids.add(prune(c.getAsJsonObject(), level + 1));
            }
            o.add("children", kids);
        }
        return o;
    }

    private Reply mapSearch(JsonObject b) {
        Integer level = intOf(b.get("level"));
        Double minLat = num(b.get("minLat")), maxLat = num(b.get("maxLat")), minLng = num(b.get("minLng")), maxLng = num(b.get("maxLng"));
        if (level == null || minLat == null || maxLat == null || minLng == null || maxLng == null) {
            throw fail(400, "需要 level、minLat、maxLat、minLng、maxLng");
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonObject> e : areas.entrySet()) {
            Double lat = num(e.getValue().get("lat")), lng = num(e.getValue().get("lng"));
            if (areaLevel.get(e.getKey()).equals(level) && lat != null && lng != null
                    && lat >= minLat && lat <= maxLat && lng >= minLng && lng <= maxLng) {
                JsonObject o = new JsonObject();
                o.addProperty("districtCode", e.getKey());
                o.add("districtName", e.getValue().get("name"));
                o.addProperty("latitude", lat);
                o.addProperty("longitude", lng);
                out.add(o);
            }
        }
        return json(200, result(true, "查询成功", out));
    }

    /** Workers whose own area (regionId) is regionCode, or who are linked to it through resList[].resUnitCode. */
    private Reply griders(JsonObject b) {
        String code = str(b, "regionCode");
        if (blank(code)) {
            throw fail(400, "需要 regionCode");
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("griders")) {
            JsonObject g = e.getAsJsonObject();
            boolean match = code.trim().equals(str(g, "regionId"));
            for (JsonElement r : g.has("resList") ? g.getAsJsonArray("resList") : new JsonArray()) {
                match |= code.trim().equals(str(r.getAsJsonObject(), "resUnitCode"));
            }
            if (match) {
                out.add(g.deepCopy());
            }
        }
        return json(200, result(true, "查询成功", out));
    }

    // ---------------------------------------------------------------- reports

    private Reply addReport(Account me, JsonObject b) {
        JsonObject r = new JsonObject();
        copyFields(b, r);
        if (!r.has("isTrue")) {
            r.addProperty("isTrue", "-1");
        }
        if (blank(str(r, "loginuserId"))) {
            r.addProperty("loginuserId", me.id);
            r.add("loginuserName", me.principal.get("realName"));
        }
        for (String k : new String[]{"attachIds", "verifyAttachIds"}) {
            if (!r.has(k)) {
                r.add(k, new JsonArray());
            }
        }
        String err = normalizeAndCheck(r);
        if (err != null) {
            return json(200, result(false, err));
        }
        long now = System.currentTimeMillis();
        String id = UUID.randomUUID().toString().replace("-", "");
        r.addProperty("id", id);
        r.addProperty("createUserId", me.id);
        r.addProperty("createTime", iso(now));
        r.addProperty("createTimeFmt", fmt(now));
        synchronized (reports) {
            reports.put(id, r);
            return json(200, result(true, "保存成功", r.deepCopy()));
        }
    }

    /** Changes only the fields sent (JSON null = not sent) on the report with that id. */
    private Reply updateReport(JsonObject b) {
        String id = clean(str(b, "id"));
        synchronized (reports) {
            JsonObject cur = reports.get(id);
            if (cur == null) {
                return json(200, result(false, "记录不存在: " + id));
            }
            JsonObject next = cur.deepCopy();
            copyFields(b, next);
            String err = normalizeAndCheck(next);
            if (err != null) {
                return json(200, result(false, err));
            }
            reports.put(id, next);
            return json(200, result(true, "修改成功", next.deepCopy()));
        }
    }

    private static void copyFields(JsonObject from, JsonObject to) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            if (!e.getValue().isJsonNull() && !SERVER_FIELDS.contains(e.getKey())) {
                to.add(e.getKey(), e.getValue().deepCopy());
            }
        }
    }

    /** Rewrites the date fields as ISO-8601 with offset plus a "...Fmt" text, and checks the rules; returns an error text or null. */
    private String normalizeAndCheck(JsonObject r) {
        for (String f : DATE_FIELDS) {
            if (r.has(f)) {
                Long ms = parseDate(r.get(f));
                if (ms == null) {
                    return f + " 不是可识别的时间: " + r.get(f);
                }
                r.addProperty(f, iso(ms));
                r.addProperty(f + "Fmt", fmt(ms));
            }
        }
        List<String> missing = new ArrayList<>();
        for (String f : REQUIRED) {
            if (blank(str(r, f))) {
                missing.add(f);
            }
        }
        return missing.isEmpty() ? null : "缺少必填项: " + String.join(", ", missing);
    }

    private Reply searchReports(Account me, JsonObject b) {
        JsonObject s = b.has("search") && b.get("search").isJsonObject() ? b.getAsJsonObject("search") : b;
        String userId = clean(str(s, "userId")), type = clean(str(s, "searchType"));
        Long from = bound(clean(str(s, "startTime")), false), to = bound(clean(str(s, "endTime")), true);
        Set<String> trueSet = new HashSet<>();
        for (String v : clean(str(s, "isTrue")).split(",")) {
            if (!v.trim().isEmpty()) {
                trueSet.add(v.trim());
            }
        }
        Integer p = intOf(b.get("start")), l = intOf(b.get("length"));
        int page = p == null || p < 1 ? 1 : p, length = l == null || l < 1 ? 30 : l;
        List<JsonObject> hits = new ArrayList<>();
        synchronized (reports) {
            for (JsonObject r : reports.values()) {
                long ft = findMillis(r);
                if ((userId.isEmpty() || userId.equals(str(r, "loginuserId")))
                        && (trueSet.isEmpty() || trueSet.contains(str(r, "isTrue")))
                        && (!"2".equals(type) || me.id.equals(str(r, "loginuserId"))
                            || me.id.equals(str(r, "verifySituationUserid")) || me.id.equals(str(r, "createUserId")))
                        && (from == null || ft >= from) && (to == null || ft <= to)) {
                    hits.add(r.deepCopy());
                }
            }
        }
        Collections.reverse(hits); // among equal find times, the later-created first (the sort is stable)
        hits.sort(Comparator.comparingLong(CoalStubServer::findMillis).reversed());
        JsonArray data = new JsonArray();
        hits.stream().skip((long) (page - 1) * length).limit(length).forEach(data::add);
        JsonObject o = result(true, "查询成功", data);
        o.addProperty("recordsTotal", hits.size());
        o.addProperty("recordsFiltered", hits.size());
        return json(200, o);
    }

    private Reply getReport(JsonObject b) {
        String id = clean(str(b, "id"));
        synchronized (reports) {
            JsonObject r = reports.get(id);
            return r == null ? json(200, result(false, "记录不存在: " + id)) : json(200, result(true, "查询成功", r.deepCopy()));
        }
    }

    private static long findMillis(JsonObject r) {
        Long ms = parseDate(r.get("findTime"));
        return ms == null ? 0L : ms;
    }

    /** A "yyyy-MM-dd" bound covers that whole day; "" means no bound. */
    private static Long bound(String s, boolean end) {
        if (s.isEmpty()) {
            return null;
        }
        try {
            LocalDate d = LocalDate.parse(s);
            return (end ? d.plusDays(1) : d).atStartOfDay(ZONE).toInstant().toEpochMilli() - (end ? 1 : 0);
        } catch (DateTimeParseException e) {
            throw fail(400, "不是可识别的日期: " + s);
        }
    }

    // ---------------------------------------------------------------- attachments

    private Reply attach(HttpExchange ex, String method, String rest) throws IOException {
        if (rest.isEmpty()) {
            allow(method, "POST");
            return upload(ex);
        }
        String[] seg = rest.substring(1).split("/");
        boolean file = seg.length == 2 && seg[1].equals("file");
        if (seg.length != 1 && !file) {
            throw fail(404, "接口不存在: " + ATTACH + rest);
        }
        allow(method, file ? new String[]{"GET"} : new String[]{"GET", "DELETE"});
        Attach a = attachs.get(seg[0]);
        if (a == null) {
            throw fail(404, "附件不存在: " + seg[0]);
        }
        if (file) {
            return new Reply(200, a.type, a.data);
        }
        if (method.equals("DELETE")) {
            attachs.remove(a.id);
            return json(200, result(true, "删除成功"));
        }
        return json(200, attachInfo(a));
    }

    /** Parses multipart/form-data and stores the first part named "file". */
    private Reply upload(HttpExchange ex) throws IOException {
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher bm = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?").matcher(ct == null ? "" : ct);
        if (ct == null || !ct.toLowerCase(Locale.ROOT).startsWith("multipart/") || !bm.find()) {
            throw fail(400, "需要 multipart/form-data 请求");
        }
        byte[] body = readBody(ex);
        byte[] all = new byte[body.length + 2]; // prefixed with CRLF so every delimiter reads "\r\n--boundary"
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        byte[] delim = ("\r\n--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEndMark = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        for (int pos = indexOf(all, delim, 0); pos >= 0; ) {
            int start = pos + delim.length;
            if (start + 1 < all.length && all[start] == '-' && all[start + 1] == '-') {
                break; // closing delimiter
            }
            int headEnd = indexOf(all, headEndMark, start);
            int next = headEnd < 0 ? -1 : indexOf(all, delim, headEnd + 4);
            if (next < 0) {
                break;
            }
            String head = new String(all, start, headEnd - start, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?i)[;\\s]name=\"([^\"]*)\"").matcher(head);
            if (name.find() && name.group(1).equals("file")) {
                Matcher fn = Pattern.compile("(?i)filename=\"([^\"]*)\"").matcher(head);
                Matcher type = Pattern.compile("(?im)^content-type:\\s*(\\S+)").matcher(head);
                String file = fn.find() ? fn.group(1) : "file";
                file = file.substring(Math.max(file.lastIndexOf('/'), file.lastIndexOf('\\')) + 1);
                try {
                    file = URLDecoder.decode(file, StandardCharsets.UTF_8); // the app URL-encodes the file name
                } catch (IllegalArgumentException ignored) {
                    // keep it as sent
                }
                Attach a = new Attach(UUID.randomUUID().toString().replace("-", ""), file,
                        type.find() ? type.group(1) : "application/octet-stream", Arrays.copyOfRange(all, headEnd + 4, next));
                attachs.put(a.id, a);
                return json(200, attachInfo(a));
            }
            pos = next;
        }
        throw fail(400, "缺少文件 (part \"file\")");
    }

    private static JsonObject attachInfo(Attach a) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("name", a.name);
        return o;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- helpers

    private static void allow(String method, String... allowed) {
        if (!Arrays.asList(allowed).contains(method)) {
            throw fail(405, "不支持的请求方法: " + method);
        }
    }

    private static byte[] readBody(HttpExchange ex) throws IOException {
        return ex.getRequestBody().readAllBytes();
    }

    private static JsonObject jsonBody(HttpExchange ex) throws IOException {
        String s = new String(readBody(ex), StandardCharsets.UTF_8).trim();
        try {
            return s.isEmpty() ? new JsonObject() : new JsonParser().parse(s).getAsJsonObject();
        } catch (RuntimeException e) {
            throw fail(400, "请求体必须是 JSON 对象");
        }
    }

    private static Map<String, String> params(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int i = pair.indexOf('=');
            if (!pair.isEmpty()) {
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Trimmed, with null and the text "null" (how the app writes a null argument) as "". */
    private static String clean(String s) {
        return s == null || s.trim().equals("null") ? "" : s.trim();
    }

    private static Integer intOf(JsonElement e) {
        Double d = num(e);
        return d == null ? null : d.intValue();
    }

    private static Double num(JsonElement e) {
        try {
            return e == null || !e.isJsonPrimitive() ? null : Double.valueOf(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    /** Epoch millis from a number, ISO-8601 with offset (as stored) or "yyyy-MM-dd HH:mm:ss"; null if none fits. */
    static Long parseDate(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) {
            return null;
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            return e.getAsLong();
        }
        String s = e.getAsString().trim();
        try {
            return OffsetDateTime.parse(s).toInstant().toEpochMilli();
        } catch (DateTimeParseException ignored) {
            // the app's form
        }
        try {
            return LocalDateTime.parse(s, FMT).atZone(ZONE).toInstant().toEpochMilli();
        } catch (DateTimeParseException ignored) {
            return null;
        }
    }

    private static String iso(long ms) {
        return ISO.format(Instant.ofEpochMilli(ms).atZone(ZONE));
    }

    private static String fmt(long ms) {
        return FMT.format(Instant.ofEpochMilli(ms).atZone(ZONE));
    }

    private static JsonObject result(boolean success, String msg) {
        return result(success, msg, null);
    }

    private static JsonObject result(boolean success, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json;charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static HttpError fail(int status, String msg) {
        return new HttpError(json(status, result(false, msg)));
    }
}

/*
 * Stand-in for the app's backend, which can't be had: a small working server on the JDK's own HttpServer.
 * It keeps its state in memory, loaded from a seed JSON file, and answers the app's commands from it.
 *
 * Wire format (shared/notes/protocol.md 2.2):
 *   POST {BASE}/api with a JSON body {"common":{"channel","version","deviceid","sdk","userid","username","token"},
 *   "reqs":[{"cmd":N, ...params}, ...]}; one HTTP call may carry several commands, each with its own params.
 *   Or multipart/form-data: a text part "req" holds that JSON; the other parts join reqs[0] (text parts as
 *   params; file parts are kept, served at GET /uploads/..., and given as that address).
 *   Answer, HTTP 200: {"code":0,"msg":"...","data":{"<cmd>":payload, ...}}. The first failing command sets
 *   code and msg (an unknown one gives code 1 "unknown cmd N"); the others keep their payloads in data.
 *   Lists take page (1-based), pagesize and lastid (a cursor; "0" or empty on the first page) and answer
 *   {"list":[...],"page":n,"total":n,"hasmore":0|1,"lastid":"..."} plus the collection's own fields.
 *   Param values may be numbers or strings alike.
 *
 * Seed layout: one JSON object of collections.
 *   "apps": AppInfo objects. Anywhere else {"$app":id, ...} stands for that app merged with the given fields.
 *   A list collection is an array of items, or an object whose "list" is paged and whose other fields ride
 *   along. Items are filtered by the request params they carry (modid, rankclass, timetype, state, ...).
 *   "config" is the raw app config (10608); the other keys per command are in register(). "users": UserInfo
 *   plus "password"; "gifts": GiftInfo plus "remain" (stock) and optional "codes" (handed out in order);
 *   "recommends": GameRecommendInfo; "version": UpdateInfo, answered when appinfo.versioncode/versionname is
 *   newer than the client's (param versioncode, else common.version); "festival": FestivalPopInfo, shown while
 *   "starttime" <= now <= "endtime" (seconds); "reddots": RedDotInfo; "top_tabs": HomeTabInfo; "bottom_tabs":
 *   HomeBottomBarInfo; "hub_classes": GameHubClassInfo; "hub_apps": the game hub's AppInfo list (typeid...);
 *   "welfare_center": WelfareCenterData; "mine_config": MineConfigResp
 *   without "userinfo".
 *   Commands the app's code gives no number for take numbers from 90001 up (see register()); those not yet
 *   sent by any client class stay registered under names ("sms_send", "login_phone", ...).
 *
 * Run: java server.StubServer seed.json [port]   (port 8080 by default, 0 for a free one)
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer {
    static final Set<String> PAGING = Set.of("cmd", "page", "pagesize", "lastid");

    final JsonObject db;
    final HttpServer http;
    final ExecutorService pool = Executors.newCachedThreadPool();
    final Map<String, Cmd> cmds = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();       // phone -> last code issued
    final Map<String, String> tokens = new HashMap<>();         // token -> userid
    final Map<String, String> claims = new HashMap<>();         // giftid/userid -> code handed out
    final Map<String, Integer> recommendTurns = new HashMap<>(); // username -> recommendations given
    final Map<String, byte[]> files = new HashMap<>();          // /uploads/... path -> an uploaded file
    final SecureRandom random = new SecureRandom();

    interface Cmd {
        JsonElement run(Call c);
    }

    /** One command of a request: its params, the common values and its answer text. */
    static final class Call {
        final JsonObject common;
        final JsonObject params;
        String msg;

        Call(JsonObject common, JsonObject params) {
            this.common = common;
            this.params = params;
        }

        /** The first non-empty of the named params, or "". */
        String str(String... keys) {
            for (String k : keys) {
                String v = text(params, k);
                if (!v.isEmpty()) {
                    return v;
                }
            }
            return "";
        }

        int num(String key, int def) {
            return toInt(str(key), def);
        }
    }

    /** A command's failure: the envelope gets its code (1 unless given) and its message. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(String msg) {
            this(1, msg);
        }

        Fail(int code, String msg) {
            super(msg, null, false, false);
            this.code = code;
        }
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: StubServer <seed.json> [port]");
            System.exit(2);
        }
        StubServer server = start(args.length > 1 ? Integer.parseInt(args[1]) : 8080, Paths.get(args[0]));
        System.out.println("stand-in server listening on 127.0.0.1:" + server.getPort());
    }

    /** Starts a server on the port (0 = a free one) with the state read from the seed file. */
    public static StubServer start(int port, Path seed) throws IOException {
        return new StubServer(JsonParser.parseString(Files.readString(seed)).getAsJsonObject(), port);
    }

    StubServer(JsonObject db, int port) throws IOException {
        this.db = db;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        register();
        http.createContext("/", this::serve);
        http.createContext("/uploads/", this::serveUpload);
        http.setExecutor(pool);
        http.start();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued for the phone and not yet used, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    void register() {
        // Start: app config and splash list.
        cmds.put("10608", c -> db.get("config"));
        cmds.put("10610", c -> list(c, "splashes"));
        // Home main (HomeMainLoader); 10232 is the lite-mode twin of 10226.
        cmds.put("10109", c -> list(c, "banners"));
        cmds.put("10226", c -> list(c, "entrances"));
        cmds.put("10232", c -> list(c, "entrances"));
        cmds.put("10118", c -> one(c, "rec_one"));
        cmds.put("10208", c -> one(c, "msg_banner"));
        cmds.put("10114", c -> one(c, "welfare_games"));
        // Home hot, part one (HomeHotApi); 10213 must hold two banner lists: part one takes [0], part two [1].
        cmds.put("10231", c -> one(c, "modules"));
        cmds.put("10209", c -> one(c, "week_hot"));
        cmds.put("10213", c -> list(c, "banner_lists"));
        cmds.put("10102", c -> page(c, "new_apps"));
        // Home hot, part two; 10233 is the lite-channel twin of 10216.
        cmds.put("10219", c -> one(c, "featured"));
        cmds.put("10218", c -> one(c, "hot_server"));
        cmds.put("10220", c -> one(c, "extra_apps"));
        cmds.put("10221", c -> one(c, "topics"));
        cmds.put("10212", c -> list(c, "amway"));
        cmds.put("10210", c -> list(c, "hot_banners"));
        cmds.put("10207", c -> list(c, "hot_apps"));
        cmds.put("10216", c -> list(c, "class_apps"));
        cmds.put("10233", c -> list(c, "class_apps"));
        cmds.put("10110", c -> page(c, "new_server"));
        cmds.put("10206", c -> page(c, "h5_apps"));
        cmds.put("10222", c -> one(c, "home_classes"));
        // Home pop-ups and gifts.
        cmds.put("13108", this::recommend);
        cmds.put("604", this::claimGift);
        // The app's code gives no number for these; the client keeps each chosen number as CMD in its
        // sending class: app.api.FestivalRequest, p6.UpdateResponse, request.UserInfoResult, gift.GiftCodeQuery
        // (app.api.RedDotRequest's 90002 is in MineCommands).
        cmds.put("90001", this::festival);
        cmds.put("90003", this::update);
        cmds.put("90004", c -> view(user(c)));
        cmds.put("90005", this::giftCodes);
        // api.MineConfigApi: the mine page's config ("mine_config"), plus the caller's user info when logged in.
        cmds.put("90006", this::mineConfig);
        // Home tabs, game hub and welfare centre: app.presenter.SplashPresenter (90010, 90011),
        // app.presenter.MainPresenter (90015), presenter.GameHubPresenter (90012, 90013); 90014 is in WelfareCommands.
        cmds.put("90010", c -> {
            JsonObject data = new JsonObject();
            data.add("hometabinfos", list(c, "top_tabs"));
            return data;
        });
        cmds.put("90011", c -> list(c, "bottom_tabs"));
        cmds.put("90012", c -> one(c, "hub_classes"));
        cmds.put("90013", c -> page(c, "hub_apps"));
        cmds.put("90015", c -> list(c, "top_tabs"));
        // Still by name: no number chosen yet (SmsApi, PhoneLogin, PasswordLogin, TokenLogin / SdkTokenLogin).
        cmds.put("sms_send", this::sendSms);
        cmds.put("login_phone", this::phoneLogin);
        cmds.put("login_password", this::passwordLogin);
        cmds.put("login_token", this::tokenLogin);
        AccountCommands.register(this);
        DiscoverCommands.register(this);
        DownloadCommands.register(this);
        GroupCommands.register(this);
        MineCommands.register(this);
        MiscCommands.register(this);
        PayCommands.register(this);
        PointsCommands.register(this);
        ServiceCommands.register(this);
        TradeCommands.register(this);
        WelfareCommands.register(this);
    }

    // ---- HTTP ----

    void serve(HttpExchange ex) throws IOException {
        int status = 404;
        JsonObject answer = envelope(1, "not found", new JsonObject());
        if ("POST".equals(ex.getRequestMethod()) && ex.getRequestURI().getPath().endsWith("/api")) {
            JsonObject request = null;
            try {
                request = read(ex);
                answer = answer(request);
                status = 200;
            } catch (RuntimeException e) {
                // A body that doesn't parse is the client's fault; a failure past that is the server's.
                status = request == null ? 400 : 500;
                answer = envelope(1, (request == null ? "bad request: " : "server error: ") + e, new JsonObject());
                if (request != null) {
                    e.printStackTrace();
                }
            }
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** GET of an uploaded file at the address keep gave it. */
    void serveUpload(HttpExchange ex) throws IOException {
        byte[] data;
        synchronized (this) {
            data = files.get(ex.getRequestURI().getPath());
        }
        ex.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(data == null ? new byte[0] : data);
        }
    }

    /** Keeps an uploaded file under its name; the address it is served at. */
    synchronized String keep(String name, byte[] data) {
        String path = "/uploads/" + files.size() + "-" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(path, data);
        return "http://127.0.0.1:" + getPort() + path;
    }

    /** The request JSON; for multipart, the "req" part with the other parts merged into reqs[0]. */
    JsonObject read(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type == null || !type.startsWith("multipart/")) {
            return JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        String boundary = match(type, "boundary=\"?([^\";]+)");
        JsonObject request = null;
        JsonObject extra = new JsonObject();
        // ISO-8859-1 maps bytes to chars one to one, so file parts survive the split unchanged.
        for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            String name = sep < 0 ? null : match(part.substring(0, sep), "name=\"([^\"]*)\"");
            if (name == null) {
                continue;
            }
            String file = match(part.substring(0, sep), "filename=\"([^\"]*)\"");
            String content = part.substring(sep + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) {
                extra.addProperty(name, keep(file, bytes));
            } else if ("req".equals(name)) {
                request = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
            } else {
                extra.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
        if (request == null) {
            throw new IllegalArgumentException("multipart without a \"req\" part");
        }
        JsonObject first = request.getAsJsonArray("reqs").get(0).getAsJsonObject();
        extra.entrySet().forEach(e -> first.add(e.getKey(), e.getValue()));
        return request;
    }

    /** Runs every command of the request against the state, one request at a time. */
    synchronized JsonObject answer(JsonObject request) {
        JsonObject common = request.has("common") && request.get("common").isJsonObject()
                ? request.getAsJsonObject("common") : new JsonObject();
        JsonObject data = new JsonObject();
        int code = 0;
        String msg = null;
        for (JsonElement e : request.getAsJsonArray("reqs")) {
            JsonObject params = e.getAsJsonObject();
            String cmd = text(params, "cmd");
            Call call = new Call(common, params);
            try {
                Cmd handler = cmds.get(cmd);
                if (handler == null) {
                    throw new Fail("unknown cmd " + cmd);
                }
                data.add(cmd, handler.run(call));
                if (code == 0 && msg == null) {
                    msg = call.msg;
                }
            } catch (Fail f) {
                if (code == 0) {
                    code = f.code;
                    msg = f.getMessage();
                }
            }
        }
        return envelope(code, msg == null ? "ok" : msg, data);
    }

    static JsonObject envelope(int code, String msg, JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", data);
        return o;
    }

    // ---- Collections ----

    /** The collection's items that match the request's params, with app references resolved. */
    List<JsonObject> items(Call c, String key) {
        JsonElement coll = resolve(db.get(key));
        if (coll != null && coll.isJsonObject()) {
            coll = coll.getAsJsonObject().get("list");
        }
        List<JsonObject> out = new ArrayList<>();
        if (coll != null && coll.isJsonArray()) {
            for (JsonElement e : coll.getAsJsonArray()) {
                if (e.isJsonObject() && matches(e.getAsJsonObject(), c.params)) {
                    out.add(e.getAsJsonObject());
                }
            }
        }
        return out;
    }

    /** A page payload over the collection; an object collection's other fields ride along. */
    JsonObject page(Call c, String key) {
        JsonElement coll = resolve(db.get(key));
        JsonObject out = coll != null && coll.isJsonObject() ? coll.getAsJsonObject() : new JsonObject();
        pageOf(c, items(c, key)).entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        return out;
    }

    /** A page payload over the items: the asked page, or the page after the item with the sent lastid. */
    static JsonObject pageOf(Call c, List<JsonObject> all) {
        int size = Math.max(1, c.num("pagesize", 10));
        int page = Math.max(1, c.num("page", 1));
        String lastId = c.str("lastid");
        int from = (page - 1) * size;
        for (int i = 0; i < all.size() && !lastId.isEmpty() && !"0".equals(lastId); i++) {
            if (lastId.equals(idOf(all.get(i)))) {
                from = i + 1;
            }
        }
        from = Math.min(from, all.size());
        int to = Math.min(from + size, all.size());
        JsonArray list = new JsonArray();
        all.subList(from, to).forEach(list::add);
        JsonObject out = new JsonObject();
        out.add("list", list);
        out.addProperty("page", page);
        out.addProperty("total", all.size());
        out.addProperty("hasmore", to < all.size() ? 1 : 0);
        out.addProperty("lastid", to > from ? idOf(all.get(to - 1)) : lastId.isEmpty() ? "0" : lastId);
        return out;
    }

    /** The matching items as a plain array, the asked page of them when page is sent. */
    JsonArray list(Call c, String key) {
        if (c.params.has("page")) {
            return page(c, key).getAsJsonArray("list");
        }
        JsonArray out = new JsonArray();
        items(c, key).forEach(out::add);
        return out;
    }

    /** An object collection as is, or the first matching item of a list collection. */
    JsonElement one(Call c, String key) {
        JsonElement coll = db.get(key);
        if (coll != null && coll.isJsonObject()) {
            return resolve(coll);
        }
        List<JsonObject> all = items(c, key);
        return all.isEmpty() ? JsonNull.INSTANCE : all.get(0);
    }

    /** An item matches when each request param it carries has the same value (or is in its array). */
    static boolean matches(JsonObject item, JsonObject params) {
        for (Map.Entry<String, JsonElement> p : params.entrySet()) {
            JsonElement have = item.get(p.getKey());
            if (PAGING.contains(p.getKey()) || have == null || !p.getValue().isJsonPrimitive()) {
                continue;
            }
            boolean ok = false;
            for (JsonElement v : have.isJsonArray() ? have.getAsJsonArray() : List.of(have)) {
                ok |= v.isJsonPrimitive() && v.getAsString().equals(p.getValue().getAsString());
            }
            if (!ok) {
                return false;
            }
        }
        return true;
    }

    /** A deep copy with every {"$app":id, ...} replaced by that app merged with the given fields. */
    JsonElement resolve(JsonElement e) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) {
            return e;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            e.getAsJsonArray().forEach(x -> a.add(resolve(x)));
            return a;
        }
        JsonObject src = e.getAsJsonObject();
        JsonObject o = new JsonObject();
        JsonObject app = src.has("$app") ? find("apps", "appid", text(src, "$app")) : null;
        if (app != null) {
            app.entrySet().forEach(x -> o.add(x.getKey(), x.getValue().deepCopy()));
        }
        src.entrySet().stream().filter(x -> !"$app".equals(x.getKey()))
                .forEach(x -> o.add(x.getKey(), resolve(x.getValue())));
        return o;
    }

    /** The live item of a seed array whose field equals the value, or null. */
    JsonObject find(String coll, String field, String value) {
        for (JsonElement e : array(coll)) {
            if (e.isJsonObject() && !value.isEmpty() && value.equals(text(e.getAsJsonObject(), field))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The user's records of the collection, the latest first. */
    List<JsonObject> userRecords(String coll, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array(coll)) {
            if (uid.equals(text(e.getAsJsonObject(), "userid"))) {
                out.add(0, e.getAsJsonObject());
            }
        }
        return out;
    }

    JsonArray array(String key) {
        if (!db.has(key) || !db.get(key).isJsonArray()) {
            db.add(key, new JsonArray());
        }
        return db.getAsJsonArray(key);
    }

    // ---- Commands ----

    /** 13108: type 2 looks the recommendation up by id; type 1 gives the user the next one in turn. */
    JsonElement recommend(Call c) {
        if (c.num("type", 1) == 2) {
            return resolve(find("recommends", "id", c.str("id")));
        }
        JsonArray all = array("recommends");
        if (all.isEmpty()) {
            return JsonNull.INSTANCE;
        }
        int turn = recommendTurns.merge(c.str("username"), 1, Integer::sum) - 1;
        return resolve(all.get(turn % all.size()));
    }

    /**
     * 604: hands the user a code of the gift and lowers its stock. A second claim is refused unless it is the
     * retry path (gift_type 100), which gets the same code again; a "vip" zone gift needs a user whose "vip" is 1 up:
     * else code 300041 (never a member) or 300042 (membership lapsed: a "vipexpire" but no level).
     */
    JsonElement claimGift(Call c) {
        JsonObject user = find("users", "username", c.str("username"));
        if (user == null) {
            throw new Fail("请先登录");
        }
        JsonObject gift = find("gifts", "giftid", c.str("id"));
        if (gift == null) {
            throw new Fail("礼包不存在");
        }
        String claim = text(gift, "giftid") + "/" + text(user, "userid");
        if (claims.containsKey(claim) && c.num("gift_type", 0) != 100) {
            throw new Fail("您已领取过该礼包");
        }
        if ("vip".equals(text(gift, "zone")) && toInt(text(user, "vip"), 0) < 1) {
            throw text(user, "vipexpire").isEmpty() ? new Fail(300041, "开通会员后可领取该礼包")
                    : new Fail(300042, "会员已过期，续费后可领取该礼包");
        }
        if (!claims.containsKey(claim)) {
            JsonArray codes = gift.has("codes") ? gift.getAsJsonArray("codes") : new JsonArray();
            int remain = gift.has("remain") ? toInt(text(gift, "remain"), 0) : codes.size();
            if (remain <= 0) {
                throw new Fail("礼包已领完");
            }
            claims.put(claim, codes.isEmpty() ? randomCode() : codes.remove(0).getAsString());
            gift.addProperty("remain", remain - 1);
        }
        JsonArray giftList = new JsonArray();
        giftList.add(claimed(gift, claims.get(claim)));
        JsonObject out = new JsonObject();
        out.add("giftlist", giftList);
        c.msg = claims.get(claim); // the retry path reads the code from msg
        return out;
    }

    /** The gifts of the game (param appid) the user holds a code for, at most pagesize of them. */
    JsonElement giftCodes(Call c) {
        String uid = text(user(c), "userid");
        JsonArray out = new JsonArray();
        for (JsonElement e : array("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            String code = claims.get(text(gift, "giftid") + "/" + uid);
            if (code != null && text(gift, "appid").equals(c.str("appid")) && out.size() < c.num("pagesize", 10)) {
                out.add(claimed(gift, code));
            }
        }
        return out;
    }

    /** A gift as its holder sees it: with their code, without the stock of codes. */
    JsonObject claimed(JsonObject gift, String code) {
        JsonObject shown = resolve(gift).getAsJsonObject();
        shown.remove("codes");
        shown.addProperty("giftcode", code);
        shown.addProperty("receivestatus", WelfareCommands.GIFT_RECEIVED);
        return shown;
    }

    /** Update check: the seeded version when it is newer than the client's, else null (up to date). */
    JsonElement update(Call c) {
        JsonElement v = db.get("version");
        if (v == null || !v.isJsonObject() || !v.getAsJsonObject().has("appinfo")) {
            c.msg = "当前已是最新版本";
            return JsonNull.INSTANCE;
        }
        JsonObject app = v.getAsJsonObject().getAsJsonObject("appinfo");
        String have = c.str("versioncode");
        if (have.isEmpty()) {
            have = text(c.common, "version");
        }
        boolean newer;
        if (have.matches("\\d+")) {
            newer = toInt(text(app, "versioncode"), 0) > toInt(have, 0);
        } else {
            newer = compareDotted(text(app, "versionname"), have) > 0;
        }
        if (!newer) {
            c.msg = "当前已是最新版本";
            return JsonNull.INSTANCE;
        }
        return resolve(v);
    }

    /** The festival pop-up while its time window (seconds) holds, else null. */
    JsonElement festival(Call c) {
        JsonElement f = db.get("festival");
        if (f == null || !f.isJsonObject()) {
            return JsonNull.INSTANCE;
        }
        long now = System.currentTimeMillis() / 1000;
        JsonObject o = f.getAsJsonObject();
        if (o.has("starttime") && o.get("starttime").getAsLong() > now
                || o.has("endtime") && o.get("endtime").getAsLong() < now) {
            return JsonNull.INSTANCE;
        }
        return resolve(o);
    }

    /** The mine page's config; a caller with a valid token also gets "userinfo" with that token (the app keeps it as the session). */
    JsonElement mineConfig(Call c) {
        JsonElement m = resolve(db.get("mine_config"));
        JsonObject out = m != null && m.isJsonObject() ? m.getAsJsonObject() : new JsonObject();
        JsonObject user = viewer(c);
        if (user != null) {
            out.add("userinfo", view(user));
            out.getAsJsonObject("userinfo").addProperty("token", text(c.common, "token"));
        }
        return out;
    }

    /** Issues a 6-digit code for the phone; no SMS can go out, so it is printed and kept. */
    JsonElement sendSms(Call c) {
        String phone = c.str("phone");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("手机号格式不正确");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        c.msg = "验证码已发送";
        return JsonNull.INSTANCE;
    }

    /** Phone + SMS code; an unknown phone registers a new user. */
    JsonElement phoneLogin(Call c) {
        String phone = c.str("phone");
        checkCode(phone, c.str("smscode", "code"));
        JsonObject user = find("users", "phone", phone);
        boolean created = user == null;
        if (created) {
            user = new JsonObject();
            user.addProperty("userid", nextUserId());
            user.addProperty("username", "u" + phone);
            user.addProperty("nickname", "用户" + phone.substring(7));
            user.addProperty("phone", phone);
            if (!c.str("invitecode").isEmpty()) {
                user.addProperty("invitecode", c.str("invitecode"));
            }
            array("users").add(user);
        }
        return login(c, user, created);
    }

    /** The code must be the one issued to the phone; it is used up. */
    void checkCode(String phone, String code) {
        if (phone.isEmpty() || code.isEmpty() || !code.equals(smsCodes.get(phone))) {
            throw new Fail("验证码错误");
        }
        smsCodes.remove(phone);
    }

    /** A userid above every user's (from 10001). */
    String nextUserId() {
        int max = 10000;
        for (JsonElement e : array("users")) {
            max = Math.max(max, toInt(text(e.getAsJsonObject(), "userid"), 0));
        }
        return String.valueOf(max + 1);
    }

    /** Account (username or phone) + password. */
    JsonElement passwordLogin(Call c) {
        String account = c.str("username", "account");
        String pwd = c.str("pwd", "password");
        JsonObject user = find("users", "username", account);
        if (user == null) {
            user = find("users", "phone", account);
        }
        if (user == null || pwd.isEmpty() || !pwd.equals(text(user, "password"))) {
            throw new Fail("账号或密码错误");
        }
        return login(c, user, false);
    }

    /** A token issued by an earlier login, for the user named by username and/or userid; it is renewed. */
    JsonElement tokenLogin(Call c) {
        String token = c.str("token");
        JsonObject user = find("users", "userid", tokens.getOrDefault(token, ""));
        String name = c.str("username");
        String uid = c.str("userid");
        if (user == null || !name.isEmpty() && !name.equals(text(user, "username"))
                || !uid.isEmpty() && !uid.equals(text(user, "userid"))) {
            throw new Fail("登录已失效，请重新登录");
        }
        tokens.remove(token);
        return login(c, user, false);
    }

    JsonObject login(Call c, JsonObject user, boolean created) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, text(user, "userid"));
        JsonObject out = view(user);
        out.addProperty("token", token);
        out.addProperty("isnewuser", created ? 1 : 0);
        c.msg = "登录成功";
        return out;
    }

    /** The user named by common.userid whose common.token was issued to them. */
    JsonObject user(Call c) {
        JsonObject user = viewer(c);
        if (user == null) {
            throw new Fail("请先登录");
        }
        return user;
    }

    /** The same user, or null for a guest. */
    JsonObject viewer(Call c) {
        String uid = text(c.common, "userid");
        return uid.equals(tokens.get(text(c.common, "token"))) ? find("users", "userid", uid) : null;
    }

    /** A user as the app sees it: no password. */
    static JsonObject view(JsonObject user) {
        JsonObject out = user.deepCopy();
        out.remove("password");
        return out;
    }

    // ---- Small helpers ----

    String randomCode() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 10; i++) {
            sb.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(random.nextInt(32)));
        }
        return sb.toString();
    }

    static String idOf(JsonObject item) {
        for (String k : new String[]{"id", "altid", "appid", "giftid", "userid"}) {
            if (item.has(k)) {
                return text(item, k);
            }
        }
        return "";
    }

    static String text(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    static int toInt(String s, int def) {
        return (int) toNum(s, def);
    }

    static double toNum(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The object's field as a number, 0 when absent or not one. */
    static double num(JsonObject o, String key) {
        return toNum(text(o, key), 0);
    }

    static int compareDotted(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = toInt(i < x.length ? x[i] : "0", 0) - toInt(i < y.length ? y[i] : "0", 0);
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    static String match(String s, String regex) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }
}

/*
 * Stand-in commands of trading: the flea market (1折淘号), the trade market, trade records, renaming a
 * bought role, recycling and selling sub-accounts, and transferring to another game.
 *
 * Seed keys: "flea_goods" and "goods" (the trade market, also the home's goods module): GoodsInfo items
 * {goodsid, appid, appname, icon, title, price (yuan), servername, rolename, goodstype, classid, tips, worth
 * (the higher, the better value), createtime, userid (the seller)}; "flea_config": {banner, rule, buynotice,
 * selfbuynotice, modifynametype, selfmodifynametype, classlist [{classid, classname}], pricelist [{id, name,
 * minprice, maxprice (0 = no limit)}]}; "market_classes": the trade market's classes; "sub_accounts": the
 * users' sub-accounts {altid, altname, appid, userid, coin (what recycling it credits)}; "trade_fee_rate"
 * (default 0.05) and "trade_min_price" (default 6): what a seller keeps of a price; selling needs a logged-in
 * user with a bound phone. Transfers: "transfer_games" (AppInfo, {"$app": id} allowed, plus transferdesc),
 * "transfer_tip", "transfer_schemes" {schemeid, schemename, desc, appid}; applications are kept in "transfers".
 * "boss_bill": {typename, list [AppInfo or {"$app": id} plus free (1 = on the free list)]}.
 * A goods' trade status comes from the "orders" the pay commands keep (PayCommands): a paid order (status 1)
 * makes it sold (3), an unpaid one (0) trading (2), else it is on sale (1); a cancelled order has status 2.
 *
 * Numbers (the app's code gives none, so its sending classes keep them): 90600-90607 and 90612-90613
 * app.api.GoodsTradeService, 90608 app.api.SaleAppApi, 90609-90611 app.api.GoodsService, 90614
 * SearchTransferAppActivity, 90615 SelectTransferAccountActivity, 90616 TransferGamePresenter, 90617
 * TransferHistoryPresenter, 90618 TransferSchemeListActivity, 90619 api.BossBillLoader. The app's own: 12101
 * (the market's list), 12116 and 19104 (purchase records), 12113/19101 and 12114/19102 (recycling), 816
 * (sub-accounts to sell), 18101/18103/18105 (app.api.TransferApi).
 */
package server;

import static server.StubServer.num;
import static server.StubServer.pageOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class TradeCommands {
    private TradeCommands() {
    }

    static void register(StubServer s) {
        s.cmds.put("90600", c -> fleaGoods(s, c));
        s.cmds.put("90601", c -> roleInfo(s, c, "flea_goods"));
        s.cmds.put("90602", c -> renameRole(s, c));
        s.cmds.put("90603", c -> cancelOrder(s, c));
        s.cmds.put("90608", c -> saleApps(s, c));
        s.cmds.put("12116", c -> records(s, c, false));
        s.cmds.put("19104", c -> records(s, c, true));
        s.cmds.put("12101", c -> marketGoods(s, c));
        s.cmds.put("90604", c -> roleInfo(s, c, "goods"));
        s.cmds.put("90605", c -> {
            JsonObject goods = s.find("goods", "goodsid", c.str("goodsid"));
            if (goods == null) {
                throw new StubServer.Fail("商品不存在");
            }
            return withStatus(s, goods);
        });
        s.cmds.put("90606", c -> setOwnGoods(s, c, "tradestatus", 0, "已下架"));
        s.cmds.put("90607", c -> setOwnGoods(s, c, "deleted", 1, "已删除"));
        s.cmds.put("90609", c -> submitSale(s, c));
        s.cmds.put("90610", c -> {
            JsonObject goods = s.find("goods", "goodsid", c.str("goodsid"));
            if (goods == null || !StubServer.text(goods, "userid").equals(StubServer.text(s.user(c), "userid"))) {
                throw new StubServer.Fail("商品不存在");
            }
            return goods;
        });
        s.cmds.put("90611", c -> salePoint(s, c));
        s.cmds.put("90612", c -> sales(s, c));
        s.cmds.put("90614", c -> altGames(s, c));
        s.cmds.put("90616", c -> {
            List<JsonObject> games = new ArrayList<>();
            for (JsonElement e : s.array("transfer_games")) {
                JsonObject g = s.resolve(e).getAsJsonObject();
                if (StubServer.text(g, "appname").contains(c.str("keyword"))) {
                    games.add(g);
                }
            }
            JsonObject out = pageOf(c, games);
            out.addProperty("extrainfo", StubServer.text(s.db, "transfer_tip"));
            return out;
        });
        s.cmds.put("18101", c -> {
            JsonObject game = transferGame(s, c.str("id"));
            if (game == null) {
                throw new StubServer.Fail("该游戏暂不支持转游");
            }
            return game;
        });
        s.cmds.put("90618", c -> s.page(c, "transfer_schemes"));
        s.cmds.put("18105", c -> submitTransfer(s, c));
        s.cmds.put("90617", c -> pageOf(c, s.userRecords("transfers", StubServer.text(s.user(c), "userid"))));
        s.cmds.put("18103", c -> {
            JsonObject record = s.find("transfers", "recordid", c.str("id"));
            if (record == null || !StubServer.text(record, "userid").equals(StubServer.text(s.user(c), "userid"))) {
                throw new StubServer.Fail("记录不存在");
            }
            return record;
        });
        s.cmds.put("12113", c -> recyclable(s, c));
        s.cmds.put("19101", c -> recyclable(s, c));
        s.cmds.put("12114", c -> recycle(s, c));
        s.cmds.put("19102", c -> recycle(s, c));
        s.cmds.put("816", c -> {
            List<JsonObject> alts = new ArrayList<>();
            for (JsonObject a : alts(s, c)) {
                if (!a.has("recycled")) {
                    alts.add(withAppName(s, a));
                }
            }
            return pageOf(c, alts);
        });
        s.cmds.put("90615", c -> {
            String uid = StubServer.text(s.user(c), "userid");
            List<JsonObject> alts = new ArrayList<>();
            for (JsonElement e : s.array("sub_accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (uid.equals(StubServer.text(a, "userid")) && StubServer.text(a, "appid").equals(c.str("appid"))) {
                    alts.add(a);
                }
            }
            return pageOf(c, alts);
        });
        s.cmds.put("90619", c -> bossBill(s));
        s.cmds.put("90613", c -> {
            List<JsonObject> sold = new ArrayList<>();
            for (JsonElement e : s.array("goods")) {
                JsonObject g = withStatus(s, e.getAsJsonObject());
                if (g.get("tradestatus").getAsInt() == 3) {
                    sold.add(g);
                }
            }
            return pageOf(c, sold);
        });
    }

    /**
     * 12101: the trade market's goods on sale or trading, by game (gameid, "0" for all), class, price bounds and
     * goods type, in the asked order (sorttype 1 price high to low, 2 low to high, 3 newest, 4 best value, else as
     * kept); with the market's classes. The home's goods module sends state 1: goods on sale only.
     */
    static JsonElement marketGoods(StubServer s, StubServer.Call c) {
        String game = c.str("gameid");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.array("goods")) {
            JsonObject g = withStatus(s, s.resolve(e).getAsJsonObject());
            double price = g.has("price") ? g.get("price").getAsDouble() : 0;
            int status = g.get("tradestatus").getAsInt();
            if (status >= 1 && status <= (c.num("state", 0) == 1 ? 1 : 2)
                    && (game.isEmpty() || "0".equals(game) || StubServer.text(g, "appid").equals(game))
                    && (c.str("classifyid").isEmpty() || StubServer.text(g, "classid").equals(c.str("classifyid")))
                    && price >= c.num("minprice", 0) && (c.num("maxprice", 0) <= 0 || price <= c.num("maxprice", 0))
                    && (c.num("goodstype", 0) == 0 || c.num("goodstype", 0) == StubServer.toInt(StubServer.text(g, "goodstype"), 0))) {
                found.add(g);
            }
        }
        Comparator<JsonObject> order = null;
        switch (c.num("sorttype", 0)) {
            case 1:
                order = Comparator.comparingDouble((JsonObject g) -> -num(g, "price"));
                break;
            case 2:
                order = Comparator.comparingDouble((JsonObject g) -> num(g, "price"));
                break;
            case 3:
                order = Comparator.comparingDouble((JsonObject g) -> -num(g, "createtime"));
                break;
            case 4:
                order = Comparator.comparingDouble((JsonObject g) -> -num(g, "worth"));
                break;
            default:
        }
        if (order != null) {
            found.sort(order);
        }
        JsonObject out = pageOf(c, found);
        out.add("classlist", s.array("market_classes"));
        return out;
    }

    /** 90619: the BOSS bill's games split into the pay and the free list, each by players, most first. */
    static JsonElement bossBill(StubServer s) {
        JsonObject bill = s.db.has("boss_bill") ? s.db.getAsJsonObject("boss_bill") : new JsonObject();
        List<JsonObject> pay = new ArrayList<>();
        List<JsonObject> free = new ArrayList<>();
        for (JsonElement e : bill.has("list") ? bill.getAsJsonArray("list") : new JsonArray()) {
            JsonObject app = s.resolve(e).getAsJsonObject();
            (num(app, "free") == 1 ? free : pay).add(app);
        }
        Comparator<JsonObject> byPlayers = Comparator.comparingDouble((JsonObject g) -> -num(g, "totaluser"));
        pay.sort(byPlayers);
        free.sort(byPlayers);
        JsonObject out = new JsonObject();
        out.addProperty("typename", StubServer.text(bill, "typename"));
        JsonArray payList = new JsonArray();
        pay.forEach(payList::add);
        out.add("paylist", payList);
        JsonArray freeList = new JsonArray();
        free.forEach(freeList::add);
        out.add("freelist", freeList);
        return out;
    }

    /** 90606/90607: the seller takes the goods off sale, or drops it from the trade history. */
    static JsonElement setOwnGoods(StubServer s, StubServer.Call c, String field, int value, String msg) {
        JsonObject goods = s.find("goods", "goodsid", c.str("goodsid"));
        if (goods == null || !StubServer.text(goods, "userid").equals(StubServer.text(s.user(c), "userid"))) {
            throw new StubServer.Fail("只能操作自己出售的角色");
        }
        if ("tradestatus".equals(field) && withStatus(s, goods).get("tradestatus").getAsInt() != 1) {
            throw new StubServer.Fail("角色交易中或已售出，无法下架");
        }
        goods.addProperty(field, value);
        c.msg = msg;
        return JsonNull.INSTANCE;
    }

    /** 90609: a logged-in user with a bound phone puts a sub-account's role on sale, or edits its goods. */
    static JsonElement submitSale(StubServer s, StubServer.Call c) {
        JsonObject user = s.user(c);
        if (StubServer.text(user, "phone").isEmpty()) {
            throw new StubServer.Fail("请先绑定手机号");
        }
        String uid = StubServer.text(user, "userid");
        JsonObject alt = null;
        for (JsonElement e : s.array("sub_accounts")) {
            JsonObject a = e.getAsJsonObject();
            if (StubServer.text(a, "altid").equals(c.str("rolecode")) && uid.equals(StubServer.text(a, "userid"))) {
                alt = a;
            }
        }
        if (alt == null) {
            throw new StubServer.Fail("请选择要出售的小号");
        }
        if (c.str("title").isEmpty() || c.num("price", 0) < minPrice(s)) {
            throw new StubServer.Fail(c.str("title").isEmpty() ? "请输入标题" : "价格不能低于" + minPrice(s) + "元");
        }
        JsonObject goods = c.str("goodsid").isEmpty() ? null : s.find("goods", "goodsid", c.str("goodsid"));
        if (goods == null) {
            goods = new JsonObject();
            goods.addProperty("goodsid", "g" + (s.array("goods").size() + 1) + "-" + uid);
            goods.addProperty("userid", uid);
            goods.addProperty("createtime", System.currentTimeMillis() / 1000);
            s.array("goods").add(goods);
        } else if (!uid.equals(StubServer.text(goods, "userid"))) {
            throw new StubServer.Fail("只能修改自己出售的角色");
        }
        for (String key : new String[]{"appid", "appname", "serverid", "servername", "title", "content"}) {
            goods.addProperty(key, c.str(key));
        }
        goods.addProperty("rolename", StubServer.text(alt, "altname"));
        goods.addProperty("altid", StubServer.text(alt, "altid"));
        goods.addProperty("price", c.num("price", 0));
        goods.addProperty("tradestatus", 1);
        c.msg = "发布成功";
        return goods;
    }

    /** 90611: what the seller keeps of the price; a price under the lowest fails with the point kept at 0. */
    static JsonElement salePoint(StubServer s, StubServer.Call c) {
        int price = c.num("price", 0);
        double rate = s.db.has("trade_fee_rate") ? s.db.get("trade_fee_rate").getAsDouble() : 0.05;
        JsonObject out = new JsonObject();
        out.addProperty("point", price >= minPrice(s) ? (int) Math.floor(price * (1 - rate)) : 0);
        out.addProperty("showerror", price < minPrice(s) ? 1 : 0);
        if (price < minPrice(s)) {
            c.msg = "价格不能低于" + minPrice(s) + "元";
        }
        return out;
    }

    static int minPrice(StubServer s) {
        return s.db.has("trade_min_price") ? s.db.get("trade_min_price").getAsInt() : 6;
    }

    /** 90612: the goods the user put on sale, newest first, with their state (sorttype 1-3 picks one state). */
    static JsonElement sales(StubServer s, StubServer.Call c) {
        String uid = StubServer.text(s.user(c), "userid");
        List<JsonObject> found = new ArrayList<>();
        JsonArray goods = s.array("goods");
        for (int i = goods.size() - 1; i >= 0; i--) {
            JsonObject g = withStatus(s, goods.get(i).getAsJsonObject());
            int status = g.get("tradestatus").getAsInt();
            if (uid.equals(StubServer.text(g, "userid")) && !g.has("deleted")
                    && (c.num("sorttype", 0) == 0 || c.num("sorttype", 0) == status)) {
                g.addProperty("status", status);
                g.addProperty("statusdesc", status == 1 ? "出售中" : status == 2 ? "交易中" : status == 3 ? "已售出" : "已下架");
                found.add(g);
            }
        }
        return pageOf(c, found);
    }

    /** 90614: the games the user has sub-accounts in ("apps" entries), by name keyword. */
    static JsonElement altGames(StubServer s, StubServer.Call c) {
        String uid = StubServer.text(s.user(c), "userid");
        Map<String, JsonObject> games = new LinkedHashMap<>();
        for (JsonElement e : s.array("sub_accounts")) {
            JsonObject a = e.getAsJsonObject();
            JsonObject app = s.find("apps", "appid", StubServer.text(a, "appid"));
            if (uid.equals(StubServer.text(a, "userid")) && app != null
                    && StubServer.text(app, "appname").contains(c.str("keyword"))) {
                games.put(StubServer.text(app, "appid"), app);
            }
        }
        return pageOf(c, new ArrayList<>(games.values()));
    }

    /** The user's sub-accounts (kept items). */
    static List<JsonObject> alts(StubServer s, StubServer.Call c) {
        String uid = StubServer.text(s.user(c), "userid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array("sub_accounts")) {
            if (uid.equals(StubServer.text(e.getAsJsonObject(), "userid"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    static JsonObject withAppName(StubServer s, JsonObject alt) {
        JsonObject out = alt.deepCopy();
        JsonObject app = s.find("apps", "appid", StubServer.text(alt, "appid"));
        out.addProperty("appname", app == null ? "" : StubServer.text(app, "appname"));
        out.addProperty("dataid", "r" + StubServer.text(alt, "altid"));
        return out;
    }

    /** 12113/19101: the user's sub-accounts in use (state 1) or recycled (state 2), with their coin value. */
    static JsonElement recyclable(StubServer s, StubServer.Call c) {
        boolean recycled = c.num("state", 1) == 2;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : alts(s, c)) {
            if (a.has("recycled") == recycled) {
                found.add(withAppName(s, a));
            }
        }
        return pageOf(c, found);
    }

    /**
     * 12114/19102: state 1 recycles the user's sub-account and credits its coin value to the user; state 2
     * redeems a recycled one for the same value, which the user must have.
     */
    static JsonElement recycle(StubServer s, StubServer.Call c) {
        JsonObject user = s.user(c);
        boolean redeem = c.num("state", 1) == 2;
        JsonObject alt = null;
        for (JsonObject a : alts(s, c)) {
            if (StubServer.text(a, "altid").equals(c.str("altid")) && a.has("recycled") == redeem) {
                alt = a;
            }
        }
        if (alt == null) {
            throw new StubServer.Fail(redeem ? "该小号不可赎回" : "该小号不可回收");
        }
        double coin = num(alt, "coin");
        double balance = num(user, "coin");
        if (redeem && balance < coin) {
            throw new StubServer.Fail("平台币不足");
        }
        user.addProperty("coin", redeem ? balance - coin : balance + coin);
        if (redeem) {
            alt.remove("recycled");
        } else {
            alt.addProperty("recycled", true);
        }
        return JsonNull.INSTANCE;
    }

    static JsonObject transferGame(StubServer s, String appId) {
        for (JsonElement e : s.array("transfer_games")) {
            JsonObject g = s.resolve(e).getAsJsonObject();
            if (StubServer.text(g, "appid").equals(appId)) {
                return g;
            }
        }
        return null;
    }

    /**
     * 18105: a transfer application from the user's sub-account of one game to an account of a transfer game,
     * on one of that game's schemes; it waits for review.
     */
    static JsonElement submitTransfer(StubServer s, StubServer.Call c) {
        String uid = StubServer.text(s.user(c), "userid");
        for (String key : new String[]{"out_server_name", "out_role_name", "account", "server_name", "role_name"}) {
            if (c.str(key).isEmpty()) {
                throw new StubServer.Fail("请填写完整的转游信息");
            }
        }
        JsonObject alt = null;
        for (JsonObject a : alts(s, c)) {
            if (StubServer.text(a, "altid").equals(c.str("out_alt_id")) && StubServer.text(a, "appid").equals(c.str("out_app_id"))) {
                alt = a;
            }
        }
        JsonObject game = transferGame(s, c.str("app_id"));
        JsonObject scheme = s.find("transfer_schemes", "schemeid", c.str("plan_id"));
        if (alt == null || game == null || scheme == null || !StubServer.text(scheme, "appid").equals(c.str("app_id"))) {
            throw new StubServer.Fail(alt == null ? "转出小号不存在" : "转游方案不可用");
        }
        JsonObject record = new JsonObject();
        record.addProperty("recordid", "T" + (s.array("transfers").size() + 1));
        record.addProperty("userid", uid);
        for (String key : new String[]{"out_app_id", "out_alt_id", "out_server_name", "out_role_name", "app_id", "account",
                "server_name", "role_id", "role_name", "plan_id"}) {
            record.addProperty(key, c.str(key));
        }
        JsonObject outApp = s.find("apps", "appid", c.str("out_app_id"));
        record.addProperty("out_appname", outApp == null ? "" : StubServer.text(outApp, "appname"));
        record.addProperty("out_altname", StubServer.text(alt, "altname"));
        record.addProperty("appname", StubServer.text(game, "appname"));
        record.addProperty("plan_name", StubServer.text(scheme, "schemename"));
        record.addProperty("status", 0);
        record.addProperty("statusdesc", "审核中");
        record.addProperty("createtime", System.currentTimeMillis() / 1000);
        s.array("transfers").add(record);
        c.msg = "提交成功";
        return JsonNull.INSTANCE;
    }

    /** 90600: flea goods on sale or trading, by game name keyword, class and price range, with the market's settings. */
    static JsonElement fleaGoods(StubServer s, StubServer.Call c) {
        JsonObject config = s.db.has("flea_config") ? s.db.getAsJsonObject("flea_config") : new JsonObject();
        double min = 0;
        double max = 0;
        for (JsonElement e : config.has("pricelist") ? config.getAsJsonArray("pricelist") : new JsonArray()) {
            JsonObject range = e.getAsJsonObject();
            if (c.num("pricerangeid", 0) > 0 && StubServer.text(range, "id").equals(c.str("pricerangeid"))) {
                min = range.get("minprice").getAsDouble();
                max = range.has("maxprice") ? range.get("maxprice").getAsDouble() : 0;
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : s.array("flea_goods")) {
            JsonObject g = withStatus(s, e.getAsJsonObject());
            double price = g.get("price").getAsDouble();
            if (g.get("tradestatus").getAsInt() <= 2
                    && StubServer.text(g, "appname").contains(c.str("keyword"))
                    && (c.num("classid", 0) == 0 || StubServer.text(g, "classid").equals(c.str("classid")))
                    && price >= min && (max <= 0 || price <= max)) {
                found.add(g);
            }
        }
        JsonObject out = pageOf(c, found);
        config.entrySet().forEach(x -> out.add(x.getKey(), x.getValue()));
        return out;
    }

    /** 90601/90604: a role to buy, with its buying tips; goods gone answer no goods and why. */
    static JsonElement roleInfo(StubServer s, StubServer.Call c, String coll) {
        JsonObject goods = s.find(coll, "goodsid", c.str("goodsid"));
        JsonObject out = new JsonObject();
        if (goods == null) {
            out.add("goods", JsonNull.INSTANCE);
            out.addProperty("msg", "该商品已下架");
            return out;
        }
        JsonObject g = withStatus(s, goods);
        out.add("goods", g);
        out.addProperty("tips", StubServer.text(g, "tips"));
        return out;
    }

    /** 90602: the buyer of a paid order renames the role of the goods. */
    static JsonElement renameRole(StubServer s, StubServer.Call c) {
        String uid = StubServer.text(s.user(c), "userid");
        String name = c.str("rolename").trim();
        if (name.isEmpty()) {
            throw new StubServer.Fail("请输入角色名");
        }
        JsonObject goods = goods(s, c.str("goodsid"));
        JsonObject order = order(s, uid, c.str("goodsid"), 1);
        if (goods == null || order == null) {
            throw new StubServer.Fail("您未购买该角色");
        }
        goods.addProperty("rolename", name);
        c.msg = "修改成功";
        return JsonNull.INSTANCE;
    }

    /** 90603: the user's unpaid order of the goods is cancelled, so the goods go back on sale. */
    static JsonElement cancelOrder(StubServer s, StubServer.Call c) {
        String uid = StubServer.text(s.user(c), "userid");
        JsonObject order = s.find("orders", "orderid", c.str("orderid"));
        if (order == null || !uid.equals(StubServer.text(order, "userid")) || order.get("status").getAsInt() != 0) {
            throw new StubServer.Fail("订单不可取消");
        }
        order.addProperty("status", 2);
        return JsonNull.INSTANCE;
    }

    /** 90608: the games with goods on sale in the market (category 2 the flea market), by name keyword. */
    static JsonElement saleApps(StubServer s, StubServer.Call c) {
        Map<String, JsonObject> apps = new LinkedHashMap<>();
        for (JsonElement e : s.array(c.num("category", 1) == 2 ? "flea_goods" : "goods")) {
            JsonObject g = withStatus(s, e.getAsJsonObject());
            if (g.get("tradestatus").getAsInt() > 2 || !StubServer.text(g, "appname").contains(c.str("keyword"))) {
                continue;
            }
            JsonObject app = apps.computeIfAbsent(StubServer.text(g, "appid"), id -> {
                JsonObject a = new JsonObject();
                a.addProperty("appid", id);
                a.addProperty("appname", StubServer.text(g, "appname"));
                a.addProperty("icon", StubServer.text(g, "icon"));
                a.addProperty("goodscount", 0);
                return a;
            });
            app.addProperty("goodscount", app.get("goodscount").getAsInt() + 1);
        }
        return pageOf(c, new ArrayList<>(apps.values()));
    }

    /**
     * 12116: the user's orders of goods of either market (19104: the trade market's only), newest first: the goods
     * with the order's id, amount and state.
     */
    static JsonElement records(StubServer s, StubServer.Call c, boolean marketOnly) {
        String uid = StubServer.text(s.user(c), "userid");
        List<JsonObject> found = new ArrayList<>();
        JsonArray orders = s.array("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).getAsJsonObject();
            JsonObject goods = marketOnly ? s.find("goods", "goodsid", StubServer.text(o, "goodsid"))
                    : goods(s, StubServer.text(o, "goodsid"));
            if (goods == null || !uid.equals(StubServer.text(o, "userid"))) {
                continue;
            }
            int status = o.get("status").getAsInt();
            JsonObject r = goods.deepCopy();
            r.addProperty("orderid", StubServer.text(o, "orderid"));
            r.addProperty("price", o.get("money").getAsInt() / 100.0);
            // The record's state: 2 waiting for payment, 1 paid, 3 cancelled.
            r.addProperty("status", status == 0 ? 2 : status == 1 ? 1 : 3);
            r.addProperty("statusdesc", status == 0 ? "待支付" : status == 1 ? "已支付" : "已取消");
            found.add(r);
        }
        return pageOf(c, found);
    }

    /** The goods of either market. */
    static JsonObject goods(StubServer s, String goodsId) {
        JsonObject g = s.find("flea_goods", "goodsid", goodsId);
        return g != null ? g : s.find("goods", "goodsid", goodsId);
    }

    /** The user's order of the goods in the given state, or null. */
    static JsonObject order(StubServer s, String userId, String goodsId, int status) {
        for (JsonElement e : s.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (goodsId.equals(StubServer.text(o, "goodsid")) && userId.equals(StubServer.text(o, "userid"))
                    && o.get("status").getAsInt() == status) {
                return o;
            }
        }
        return null;
    }

    /** A copy of the goods with its trade status as its orders make it. */
    static JsonObject withStatus(StubServer s, JsonObject goods) {
        int status = 1;
        for (JsonElement e : s.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (StubServer.text(goods, "goodsid").equals(StubServer.text(o, "goodsid"))) {
                int st = o.get("status").getAsInt();
                status = st == 1 ? 3 : st == 0 ? Math.max(status, 2) : status;
            }
        }
        JsonObject g = goods.deepCopy();
        if (!g.has("tradestatus") || status > 1) {
            g.addProperty("tradestatus", status);
        }
        return g;
    }
}

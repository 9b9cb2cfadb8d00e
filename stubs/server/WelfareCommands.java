/*
 * Stand-in commands of the welfare screens: the welfare centre's gift sections, the 648 and VIP gift pages,
 * gift and coupon claims.
 *
 * Seed keys: "gifts" (GiftInfo plus "remain", optional "codes", "zone": "648" or "vip"; a "vip" gift needs a
 * user whose "vip" is 1 or more), "coupons" (CouponInfo: couponid, name, amount, condition, appid, remain,
 * optional "zone": "648", "hot": 1 to show it above the coupon zone, "endtime" in seconds), "welfare_648" and "welfare_vip" (the pages' headers: bannerurl, titleimageurl, rule).
 * A user's coupons are kept in "user_coupons" ({couponid, userid, state: 0 unused, 1 used, 2 expired}).
 * "exchange_codes": {code, optional "list" (ExchangeCodeInfo: name, code), optional "appid"}; a used one gets
 * "used": 1 and the "userid" that used it. "rebates": RebateInfo plus "userid" (the user's recharges);
 * "rebate_headers": texts above them; "rebate_records": RebateRecordInfo plus "userid" (status 0 under review,
 * 1 granted, 2 rejected: its order can be applied for again). "save_money_card": the card page (tips, tipstag,
 * rule, cardlist) plus "couponid" (its daily coupon) and "appids" (its games); "save_money_card_users":
 * {userid, expire: yyyy-MM-dd} for the users holding a card.
 *
 * Numbers (the app's code gives none): 90400 Gift648VipDL 648 page, 90401 its VIP page,
 * 90402 CouponApi coupon claim, 90403 AppAllGiftListPresenter all gifts, 90404 GiftRequest (one gift),
 * 90405 CouponUseRequest, 90409 GiftApi gifts by kind and state,
 * 90406 AllCouponListPresenter coupon zone, 90407 CouponApi my coupons, 90408 RedeemCodeApi, 90410-90412
 * RebateLoader (list, header texts, one rebate), 90413 ApplyRebateRequest, 90420-90422 SaveMoneyCardApi (page,
 * daily coupon, games), 90423 SaveMoneyCardRecordActivity (the user's card records), 90430 VipInfoResult
 * ("vip_info": VipInfo without the user's state). 603 is the redeem code (GiftCodeApi), 703 the rebate records,
 * 10503 the user's gifts.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class WelfareCommands {
    static final int GIFT_RECEIVED = 2;

    private WelfareCommands() {
    }

    static void register(StubServer s) {
        // 90014 (mvp.WelfareCenterPresenter): the welfare centre as seeded, with the gift sections built from the gifts.
        s.cmds.put("90014", c -> {
            JsonElement base = s.one(c, "welfare_center");
            JsonObject out = base != null && base.isJsonObject() ? base.getAsJsonObject() : new JsonObject();
            JsonObject user = s.viewer(c);
            out.add("gift648list", apps(s, user, "648", false));
            JsonArray vip = new JsonArray();
            apps(s, user, "vip", false).forEach(app -> {
                JsonObject entity = new JsonObject();
                entity.add("appinfo", app);
                vip.add(entity);
            });
            out.add("giftviplist", vip);
            out.addProperty("lastvipgiftid", lastGiftId(s, "vip"));
            return out;
        });
        s.cmds.put("90400", c -> giftPage(s, c, "648"));
        s.cmds.put("90401", c -> giftPage(s, c, "vip"));
        s.cmds.put("90402", c -> claimCoupon(s, c));
        s.cmds.put("90403", c -> paged(s, c, apps(s, s.viewer(c), null, false)));
        s.cmds.put("90404", c -> {
            JsonObject gift = s.find("gifts", "giftid", c.str("id"));
            if (gift == null) {
                throw new StubServer.Fail("礼包不存在");
            }
            return giftView(s, gift, s.viewer(c));
        });
        // 90409: gifts of a kind (gifttype; seeds without one are kind 1) to claim (type 0) or claimed (type 1).
        s.cmds.put("90409", c -> {
            JsonObject user = s.user(c);
            JsonArray rows = new JsonArray();
            for (JsonElement e : s.array("gifts")) {
                JsonObject gift = e.getAsJsonObject();
                boolean claimed = s.claims.containsKey(claimKey(gift, user));
                if (StubServer.toInt(StubServer.text(gift, "gifttype"), 1) == c.num("gifttype", 1)
                        && claimed == (c.num("type", 0) == 1)) {
                    rows.add(giftView(s, gift, user));
                }
            }
            c.params.remove("gifttype");
            c.params.remove("type"); // filtered above: the page must not match them against the rows
            return paged(s, c, rows);
        });
        s.cmds.put("90405", c -> useCoupon(s, c));
        s.cmds.put("90406", c -> couponZone(s, c));
        s.cmds.put("90407", c -> myCoupons(s, c));
        s.cmds.put("603", c -> redeem(s, c, false));
        s.cmds.put("90408", c -> redeem(s, c, true));
        s.cmds.put("90410", c -> paged(s, c, rebatable(s, s.user(c))));
        s.cmds.put("90411", c -> s.db.has("rebate_headers") ? s.db.get("rebate_headers") : new JsonArray());
        s.cmds.put("90412", c -> {
            JsonObject rebate = s.find("rebates", "id", c.str("id"));
            if (rebate == null) {
                throw new StubServer.Fail("返利信息不存在");
            }
            return rebate.deepCopy();
        });
        s.cmds.put("90413", c -> applyRebate(s, c));
        s.cmds.put("703", c -> {
            String uid = StubServer.text(s.user(c), "userid");
            JsonArray records = s.array("rebate_records");
            JsonArray rows = new JsonArray();
            for (int i = records.size() - 1; i >= 0; i--) { // newest first
                if (uid.equals(StubServer.text(records.get(i).getAsJsonObject(), "userid"))) {
                    rows.add(records.get(i).deepCopy());
                }
            }
            return paged(s, c, rows);
        });
        s.cmds.put("90420", c -> cardPage(s, c));
        s.cmds.put("90421", c -> claimCardCoupon(s, c));
        s.cmds.put("90422", c -> {
            JsonArray games = new JsonArray();
            JsonObject card = s.db.has("save_money_card") ? s.db.getAsJsonObject("save_money_card") : new JsonObject();
            for (JsonElement id : card.has("appids") ? card.getAsJsonArray("appids") : new JsonArray()) {
                JsonObject app = s.find("apps", "appid", id.getAsString());
                if (app != null) {
                    games.add(app.deepCopy());
                }
            }
            return paged(s, c, games);
        });
        s.cmds.put("90423", c -> paged(s, c, cardRecords(s, s.user(c))));
        // 90430: the VIP page as the seed has it ("vip_info"), with the caller's state: vipstatus 1 while their
        // "vip" level is 1 or more, 2 once it lapsed (a "vipexpire" but no level), and that expiry.
        s.cmds.put("90430", c -> {
            JsonObject user = s.user(c);
            JsonObject info = s.db.has("vip_info") ? s.db.getAsJsonObject("vip_info").deepCopy() : new JsonObject();
            String expire = StubServer.text(user, "vipexpire");
            info.addProperty("vipstatus", StubServer.toInt(StubServer.text(user, "vip"), 0) > 0 ? 1 : expire.isEmpty() ? 0 : 2);
            info.addProperty("expiretime", expire.isEmpty() ? "" : "有效期至" + expire);
            return info;
        });
        // 10503: the games of the gifts the user claimed, with their codes.
        s.cmds.put("10503", c -> paged(s, c, apps(s, s.user(c), "mine", false)));
    }

    /** A page of the zone's games with the page header; VIP rows are {appinfo}. */
    static JsonObject giftPage(StubServer s, StubServer.Call c, String zone) {
        JsonArray rows = new JsonArray();
        apps(s, s.viewer(c), zone, "648".equals(zone)).forEach(app -> {
            if ("vip".equals(zone)) {
                JsonObject entity = new JsonObject();
                entity.add("appinfo", app);
                rows.add(entity);
            } else {
                rows.add(app);
            }
        });
        JsonObject page = paged(s, c, rows);
        JsonElement header = s.db.get("welfare_" + zone);
        if (header != null && header.isJsonObject()) {
            header.getAsJsonObject().entrySet().forEach(e -> page.add(e.getKey(), e.getValue().deepCopy()));
        }
        if ("vip".equals(zone)) {
            page.addProperty("giftvipid", lastGiftId(s, "vip"));
        }
        return page;
    }

    /** A page (page, pagesize, lastid) over rows built for this call. */
    static JsonObject paged(StubServer s, StubServer.Call c, JsonArray rows) {
        String key = "page_" + c.str("cmd");
        s.db.add(key, rows);
        try {
            return s.page(c, key);
        } finally {
            s.db.remove(key);
        }
    }

    /**
     * The games that have gifts (and coupons, when asked) of the zone (null: any; "mine": those the user
     * claimed), each with them as the user sees them.
     */
    static JsonArray apps(StubServer s, JsonObject user, String zone, boolean withCoupons) {
        Map<String, JsonObject> apps = new LinkedHashMap<>();
        for (JsonElement e : s.array("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            boolean mine = user != null && s.claims.containsKey(claimKey(gift, user));
            if (zone == null || zone.equals(StubServer.text(gift, "zone")) || "mine".equals(zone) && mine) {
                listOf(app(s, apps, gift), "giftlist").add(giftView(s, gift, user));
            }
        }
        for (JsonElement e : withCoupons ? s.array("coupons") : new JsonArray()) {
            JsonObject coupon = e.getAsJsonObject();
            if (zone.equals(StubServer.text(coupon, "zone"))) {
                listOf(app(s, apps, coupon), "couponlist").add(couponView(s, coupon, user));
            }
        }
        JsonArray out = new JsonArray();
        apps.values().forEach(out::add);
        return out;
    }

    /** A gift as the user sees it: their code and status 2 once claimed, the stock left, no codes. */
    static JsonObject giftView(StubServer s, JsonObject gift, JsonObject user) {
        JsonObject view = s.resolve(gift).getAsJsonObject();
        view.remove("codes");
        view.addProperty("remain", remain(gift));
        withApp(s, view);
        String code = user == null ? null : s.claims.get(claimKey(gift, user));
        if (code != null) {
            view.addProperty("giftcode", code);
            view.addProperty("receivestatus", GIFT_RECEIVED);
        }
        return view;
    }

    static JsonObject couponView(StubServer s, JsonObject coupon, JsonObject user) {
        JsonObject view = s.resolve(coupon).getAsJsonObject();
        withApp(s, view);
        view.addProperty("receivestatus", user != null && userCoupon(s, coupon, user) != null ? 1 : 0);
        return view;
    }

    /** 90402: the user takes one of the coupon's stock; it joins their unused coupons. */
    static JsonElement claimCoupon(StubServer s, StubServer.Call c) {
        JsonObject user = s.user(c);
        JsonObject coupon = s.find("coupons", "couponid", c.str("couponid"));
        if (coupon == null) {
            throw new StubServer.Fail("代金券不存在");
        }
        if (userCoupon(s, coupon, user) != null) {
            throw new StubServer.Fail("您已领取过该代金券");
        }
        int remain = StubServer.toInt(StubServer.text(coupon, "remain"), 0);
        if (remain <= 0) {
            throw new StubServer.Fail("代金券已领完");
        }
        coupon.addProperty("remain", remain - 1);
        JsonObject owned = new JsonObject();
        owned.addProperty("couponid", StubServer.text(coupon, "couponid"));
        owned.addProperty("userid", StubServer.text(user, "userid"));
        owned.addProperty("state", 0);
        s.array("user_coupons").add(owned);
        c.msg = "领取成功";
        return couponView(s, coupon, user);
    }

    /** 90406: games with their coupons not past "endtime"; "extra" is the JSON text of the coupons marked "hot". */
    static JsonObject couponZone(StubServer s, StubServer.Call c) {
        JsonObject user = s.viewer(c);
        Map<String, JsonObject> apps = new LinkedHashMap<>();
        JsonArray hot = new JsonArray();
        for (JsonElement e : s.array("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            if (state(new JsonObject(), coupon) == 2) {
                continue; // expired
            }
            JsonObject view = couponView(s, coupon, user);
            listOf(app(s, apps, coupon), "couponlist").add(view);
            if (StubServer.toInt(StubServer.text(coupon, "hot"), 0) == 1) {
                hot.add(view);
            }
        }
        JsonArray rows = new JsonArray();
        apps.values().forEach(app -> {
            JsonObject row = new JsonObject();
            row.add("appinfo", app);
            rows.add(row);
        });
        JsonObject page = paged(s, c, rows);
        page.addProperty("extra", hot.toString());
        return page;
    }

    /** 90407: the user's coupons in the asked state (0 unused, 1 used, 2 expired: unused past "endtime"). */
    static JsonObject myCoupons(StubServer s, StubServer.Call c) {
        JsonObject user = s.user(c);
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.array("user_coupons")) {
            JsonObject owned = e.getAsJsonObject();
            JsonObject coupon = s.find("coupons", "couponid", StubServer.text(owned, "couponid"));
            if (coupon != null && StubServer.text(owned, "userid").equals(StubServer.text(user, "userid"))
                    && state(owned, coupon) == c.num("state", 0)) {
                rows.add(couponView(s, coupon, user));
            }
        }
        c.params.remove("state"); // filtered above: the page must not match it against the rows
        return paged(s, c, rows);
    }

    /** 90405: an unused coupon of the user becomes used. */
    static JsonElement useCoupon(StubServer s, StubServer.Call c) {
        JsonObject user = s.user(c);
        JsonObject coupon = s.find("coupons", "couponid", c.str("couponid"));
        JsonObject owned = coupon == null ? null : userCoupon(s, coupon, user);
        if (owned == null || state(owned, coupon) != 0) {
            throw new StubServer.Fail("代金券不可用");
        }
        owned.addProperty("state", 1);
        c.msg = "使用成功";
        return JsonNull.INSTANCE;
    }

    static int state(JsonObject owned, JsonObject coupon) {
        int state = StubServer.toInt(StubServer.text(owned, "state"), 0);
        long end = coupon.has("endtime") ? coupon.get("endtime").getAsLong() : 0;
        return state == 0 && end > 0 && end < System.currentTimeMillis() / 1000 ? 2 : state;
    }

    /**
     * 603 (param giftcode) and 90408 (code, appid, serverid): a seeded code not yet used is used up by the
     * user; 603 answers {"list": the code's gift codes} (no list: plain success). A game code (90408) must be
     * redeemed for its own game.
     */
    static JsonElement redeem(StubServer s, StubServer.Call c, boolean forGame) {
        JsonObject user = s.user(c);
        String code = c.str("giftcode", "code").trim();
        if (code.isEmpty()) {
            throw new StubServer.Fail("请输入兑换码");
        }
        JsonObject entry = s.find("exchange_codes", "code", code);
        if (entry == null || forGame && !StubServer.text(entry, "appid").equals(c.str("appid"))) {
            throw new StubServer.Fail("兑换码无效");
        }
        if (StubServer.toInt(StubServer.text(entry, "used"), 0) == 1) {
            throw new StubServer.Fail("该兑换码已被使用");
        }
        entry.addProperty("used", 1);
        entry.addProperty("userid", StubServer.text(user, "userid"));
        c.msg = "兑换成功";
        JsonObject out = new JsonObject();
        if (entry.has("list")) {
            out.add("list", entry.get("list").deepCopy());
        }
        return out;
    }

    /** The user's recharges with no application pending (0) or granted (1) for their order. */
    static JsonArray rebatable(StubServer s, JsonObject user) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.array("rebates")) {
            JsonObject rebate = e.getAsJsonObject();
            if (StubServer.text(rebate, "userid").equals(StubServer.text(user, "userid"))
                    && openRecord(s, StubServer.text(rebate, "orderno")) == null) {
                rows.add(rebate.deepCopy());
            }
        }
        return rows;
    }

    /** The application of the order that is pending or granted, or null (none, or only rejected ones). */
    static JsonObject openRecord(StubServer s, String orderNo) {
        for (JsonElement e : s.array("rebate_records")) {
            JsonObject record = e.getAsJsonObject();
            if (orderNo.equals(StubServer.text(record, "orderno")) && StubServer.toInt(StubServer.text(record, "status"), 0) != 2) {
                return record;
            }
        }
        return null;
    }

    /** 90413: applies for the rebate of the user's order (orderno) for a role; it starts under review. */
    static JsonElement applyRebate(StubServer s, StubServer.Call c) {
        JsonObject user = s.user(c);
        JsonObject rebate = null;
        for (JsonElement e : s.array("rebates")) {
            JsonObject r = e.getAsJsonObject();
            if (c.str("orderno").equals(StubServer.text(r, "orderno")) && StubServer.text(r, "userid").equals(StubServer.text(user, "userid"))) {
                rebate = r;
            }
        }
        if (rebate == null) {
            throw new StubServer.Fail("订单不存在");
        }
        if (openRecord(s, c.str("orderno")) != null) {
            throw new StubServer.Fail("该订单已申请返利");
        }
        if (c.str("servername").trim().isEmpty() || c.str("rolename").trim().isEmpty()) {
            throw new StubServer.Fail("请填写区服和角色名");
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", "R" + (s.array("rebate_records").size() + 1));
        record.addProperty("userid", StubServer.text(user, "userid"));
        for (String k : new String[]{"money", "rate", "type", "category", "remark", "orderno"}) {
            record.addProperty(k, StubServer.text(rebate, k));
        }
        if (rebate.has("accountinfo")) {
            record.add("accountinfo", rebate.get("accountinfo").deepCopy());
        }
        record.addProperty("appname", StubServer.text(rebate, "name"));
        record.addProperty("applytime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
        double rate = Double.parseDouble("0" + StubServer.text(rebate, "rate").replaceAll("[^0-9.]", ""));
        record.addProperty("rebateamount", String.format("%.2f", Double.parseDouble("0" + StubServer.text(rebate, "money")) * rate / 100));
        record.addProperty("status", 0);
        record.addProperty("statetext", "审核中");
        record.addProperty("sourcetype", c.num("rebatetype", 0));
        record.addProperty("servername", c.str("servername"));
        record.addProperty("rolename", c.str("rolename"));
        s.array("rebate_records").add(record);
        c.msg = "申请已提交";
        return JsonNull.INSTANCE;
    }

    /** 90420: the card page as the caller sees it: holding the card (till "expire") or not, today's coupon claimed. */
    static JsonObject cardPage(StubServer s, StubServer.Call c) {
        JsonObject card = s.db.has("save_money_card") ? s.db.getAsJsonObject("save_money_card") : new JsonObject();
        JsonObject page = card.deepCopy();
        JsonObject user = s.viewer(c);
        String expire = user == null ? "" : cardExpire(s, user);
        page.addProperty("buystatus", expire.isEmpty() ? 0 : 1);
        page.addProperty("statetips", expire.isEmpty() ? "未开通省钱卡"
                : s.claims.containsKey(cardClaimKey(user)) ? "省钱卡生效中，今日代金券已领取" : "省钱卡生效中，今日代金券可领取");
        page.addProperty("remaintimetips", expire.isEmpty() ? "" : "有效期至" + expire);
        return page;
    }

    /** 90421: a card holder takes the card's coupon ("couponid") once a day; it joins their unused coupons. */
    static JsonElement claimCardCoupon(StubServer s, StubServer.Call c) {
        JsonObject user = s.user(c);
        if (cardExpire(s, user).isEmpty()) {
            throw new StubServer.Fail("开通省钱卡后可领取");
        }
        if (s.claims.containsKey(cardClaimKey(user))) {
            throw new StubServer.Fail("今日代金券已领取");
        }
        JsonObject card = s.db.getAsJsonObject("save_money_card");
        JsonObject owned = new JsonObject();
        owned.addProperty("couponid", StubServer.text(card, "couponid"));
        owned.addProperty("userid", StubServer.text(user, "userid"));
        owned.addProperty("state", 0);
        s.array("user_coupons").add(owned);
        s.claims.put(cardClaimKey(user), StubServer.text(card, "couponid"));
        c.msg = "领取成功";
        return JsonNull.INSTANCE;
    }

    /** 90423: the user's daily card coupons claimed (newest first), then their card periods, as rows {id, name, desc}. */
    static JsonArray cardRecords(StubServer s, JsonObject user) {
        String uid = StubServer.text(user, "userid");
        String prefix = "card/" + uid + "/";
        JsonArray rows = new JsonArray();
        s.claims.keySet().stream().filter(k -> k.startsWith(prefix)).sorted(java.util.Comparator.reverseOrder()).forEach(k -> {
            JsonObject coupon = s.find("coupons", "couponid", s.claims.get(k));
            rows.add(cardRecord(k, "领取代金券 " + StubServer.text(coupon, "name"), k.substring(prefix.length())));
        });
        for (JsonElement e : s.array("save_money_card_users")) {
            String expire = StubServer.text(e.getAsJsonObject(), "expire");
            if (uid.equals(StubServer.text(e.getAsJsonObject(), "userid"))) {
                rows.add(cardRecord("period/" + expire, "开通省钱卡", "有效期至" + expire));
            }
        }
        return rows;
    }

    static JsonObject cardRecord(String id, String name, String desc) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("name", name);
        row.addProperty("desc", desc);
        return row;
    }

    /** The day the user's card ends ("save_money_card_users": {userid, expire}), "" without a card in force. */
    static String cardExpire(StubServer s, JsonObject user) {
        JsonObject holder = s.find("save_money_card_users", "userid", StubServer.text(user, "userid"));
        String expire = StubServer.text(holder, "expire");
        return !expire.isEmpty() && expire.compareTo(java.time.LocalDate.now().toString()) >= 0 ? expire : "";
    }

    static String cardClaimKey(JsonObject user) {
        return "card/" + StubServer.text(user, "userid") + "/" + java.time.LocalDate.now();
    }

    /** The user's copy of the coupon, or null. */
    static JsonObject userCoupon(StubServer s, JsonObject coupon, JsonObject user) {
        for (JsonElement e : s.array("user_coupons")) {
            JsonObject owned = e.getAsJsonObject();
            if (StubServer.text(owned, "couponid").equals(StubServer.text(coupon, "couponid"))
                    && StubServer.text(owned, "userid").equals(StubServer.text(user, "userid"))) {
                return owned;
            }
        }
        return null;
    }

    static String claimKey(JsonObject gift, JsonObject user) {
        return StubServer.text(gift, "giftid") + "/" + StubServer.text(user, "userid");
    }

    static int remain(JsonObject gift) {
        return gift.has("remain") ? StubServer.toInt(StubServer.text(gift, "remain"), 0)
                : gift.has("codes") ? gift.getAsJsonArray("codes").size() : 0;
    }

    static String lastGiftId(StubServer s, String zone) {
        String id = "";
        for (JsonElement e : s.array("gifts")) {
            if (zone.equals(StubServer.text(e.getAsJsonObject(), "zone"))) {
                id = StubServer.text(e.getAsJsonObject(), "giftid");
            }
        }
        return id;
    }

    /** The app row of the item's game (its "appinfo", else the seeded app), made once per game. */
    private static JsonObject app(StubServer s, Map<String, JsonObject> apps, JsonObject item) {
        String appId = StubServer.text(item, "appid");
        return apps.computeIfAbsent(appId, id -> {
            JsonObject app = s.find("apps", "appid", id);
            JsonObject row = app == null ? new JsonObject() : app.deepCopy();
            row.addProperty("appid", id);
            return row;
        });
    }

    /** Gives the item its game as "appinfo" when the seed gives none. */
    static void withApp(StubServer s, JsonObject view) {
        JsonObject app = s.find("apps", "appid", StubServer.text(view, "appid"));
        if (!view.has("appinfo") && app != null) {
            view.add("appinfo", app.deepCopy());
        }
    }

    private static JsonArray listOf(JsonObject row, String key) {
        if (!row.has(key)) {
            row.add(key, new JsonArray());
        }
        return row.getAsJsonArray(key);
    }
}

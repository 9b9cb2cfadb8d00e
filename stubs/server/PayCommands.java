/*
 * Stand-in commands of paying an order: create an order (coin order or cashier), query it; and the
 * withdraw bank cards of BankCardPresenter.
 * The server only keeps the order's state: no channel here takes money, so an order stays unpaid until
 * a test marks it paid with markPaid (which credits a recharge to the user's balance).
 *
 * Seed keys: "pay_channels" maps the pay type the app asks for (32/33/37/38, cashier 99996-99999) to the
 * channel the server gives the order (2 Alipay, 3/7 bank, 12/13 direct, 16/20 WeChat plugin, 501/90000/90001
 * platform, 502/503 quick, 201/202/204/205/505 shop); "pay_pages" maps a channel to its pay page URL;
 * "alipay_appid"; "wx_plugin" ({plugpackage, plugurl, plugcode}). Orders are kept in "orders" ({orderid,
 * userid, goodsid, money (cents), paytype (channel), status 0 unpaid / 1 paid / 2 cancelled, from, createtime, paidtime}).
 * Anti-addiction: a user without "idcard" gets 200017; by the age read from the idcard, under 8 or over the
 * single limit (8-15: 50 yuan, 16-17: 100) gets 200018, over the month's limit (200 / 400) gets 200019.
 * Refusals are the order payload {"code", "message"}: the envelope has no room for the code.
 *
 * Numbers (the app's code gives none): 90700 coinpay.CoinPresenter order, 90701 CashierPresenter cashier,
 * 90702 app.mine.PayQueryPresenter query, 90703 request.BankListReq and 90704 request.BankSubmitReq (withdraw bank
 * cards, "bank_cards": {userid, name, bankname, bankcity, bankcard, phone, idcard, images}), 90705 the recharge
 * pages' amounts ("recharge_amounts": {"coin"|"ticket": [{id, money (yuan), amount}]}).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.HexFormat;

public final class PayCommands {
    private static int sequence;

    private PayCommands() {
    }

    static void register(StubServer s) {
        s.cmds.put("90700", c -> order(s, c));
        s.cmds.put("90701", c -> order(s, c));
        s.cmds.put("90702", c -> {
            JsonObject order = s.find("orders", "orderid", c.str("orderid"));
            if (order == null || !StubServer.text(order, "userid").equals(StubServer.text(s.user(c), "userid"))) {
                throw new StubServer.Fail("订单不存在");
            }
            JsonObject out = new JsonObject();
            out.addProperty("orderid", StubServer.text(order, "orderid"));
            out.addProperty("status", order.get("status").getAsInt());
            out.addProperty("money", order.get("money").getAsInt() / 100.0);
            out.addProperty("msg", order.get("status").getAsInt() == 1 ? "支付成功" : "订单未支付");
            return out;
        });
        // app.presenter.BankCardPresenter: the user's withdraw cards ("bank_cards"), card numbers masked.
        s.cmds.put("90703", c -> {
            String userId = StubServer.text(s.user(c), "userid");
            JsonArray out = new JsonArray();
            for (JsonElement e : s.array("bank_cards")) {
                JsonObject card = e.getAsJsonObject();
                if (userId.equals(StubServer.text(card, "userid"))) {
                    JsonObject v = card.deepCopy();
                    String no = StubServer.text(card, "bankcard");
                    v.addProperty("bankcard", "**** " + no.substring(Math.max(0, no.length() - 4)));
                    v.remove("idcard");
                    out.add(v);
                }
            }
            return out;
        });
        s.cmds.put("90704", c -> addBankCard(s, c));
        s.cmds.put("90705", c -> {
            JsonObject all = s.db.has("recharge_amounts") ? s.db.getAsJsonObject("recharge_amounts") : new JsonObject();
            return all.has(c.str("type")) ? all.get(c.str("type")).deepCopy() : new JsonArray();
        });
    }

    /** 90704: checks the fields and keeps the card with the addresses of the ID photos sent along. */
    static JsonElement addBankCard(StubServer s, StubServer.Call c) {
        JsonObject user = s.user(c);
        if (c.str("name").isEmpty() || c.str("bankname").isEmpty() || c.str("bankcity").isEmpty()) {
            throw new StubServer.Fail("请填写完整的开户信息");
        }
        if (!c.str("bankcard").matches("\\d{12,19}")) {
            throw new StubServer.Fail("银行卡号格式不正确");
        }
        if (!c.str("phone").matches("1\\d{10}")) {
            throw new StubServer.Fail("手机号格式不正确");
        }
        if (!c.str("idcard").matches("\\d{17}[\\dXx]")) {
            throw new StubServer.Fail("身份证号格式不正确");
        }
        JsonArray images = new JsonArray();
        for (int i = 0; i < c.num("images", 0); i++) {
            if (!c.str("image" + i).isEmpty()) {
                images.add(c.str("image" + i));
            }
        }
        if (images.size() < 2) {
            throw new StubServer.Fail("请上传身份证正反面照片");
        }
        JsonObject card = new JsonObject();
        card.addProperty("userid", StubServer.text(user, "userid"));
        for (String key : new String[]{"name", "bankname", "bankcity", "bankcard", "phone", "idcard"}) {
            card.addProperty(key, c.str(key));
        }
        card.add("images", images);
        s.array("bank_cards").add(card);
        c.msg = "提交成功";
        return card.deepCopy();
    }

    /**
     * Marks the order paid, as the payment's notice would; for tests only. An order of a recharge amount credits its
     * amount to the user's coins ("coin") or tickets ("dianquan").
     */
    public static void markPaid(StubServer s, String orderId) {
        synchronized (s) {
            JsonObject order = s.find("orders", "orderid", orderId);
            if (order == null) {
                throw new IllegalArgumentException("no order " + orderId);
            }
            JsonObject amounts = s.db.has("recharge_amounts") ? s.db.getAsJsonObject("recharge_amounts") : new JsonObject();
            for (String type : amounts.keySet()) {
                for (JsonElement e : amounts.getAsJsonArray(type)) {
                    if (order.get("status").getAsInt() != 1
                            && StubServer.text(e.getAsJsonObject(), "id").equals(StubServer.text(order, "goodsid"))) {
                        JsonObject user = s.find("users", "userid", StubServer.text(order, "userid"));
                        String field = "coin".equals(type) ? "coin" : "dianquan";
                        user.addProperty(field, StubServer.num(user, field) + StubServer.num(e.getAsJsonObject(), "amount"));
                    }
                }
            }
            order.addProperty("status", 1);
            order.addProperty("paidtime", System.currentTimeMillis() / 1000);
        }
    }

    /** The order id the server gave the user's last order, or null; for tests only. */
    public static String lastOrderId(StubServer s) {
        synchronized (s) {
            int n = s.array("orders").size();
            return n == 0 ? null : StubServer.text(s.array("orders").get(n - 1).getAsJsonObject(), "orderid");
        }
    }

    /** 90700/90701: the user's open order for the goods and amount, or a new one on the channel of the pay type. */
    static JsonElement order(StubServer s, StubServer.Call c) {
        JsonObject user = s.user(c);
        String userId = StubServer.text(user, "userid");
        int money = c.num("money", 0);
        if (money <= 0) {
            throw new StubServer.Fail("支付金额错误");
        }
        JsonObject channels = s.db.has("pay_channels") ? s.db.getAsJsonObject("pay_channels") : new JsonObject();
        int channel = StubServer.toInt(StubServer.text(channels, c.str("paytype")), 0);
        if (channel == 0) {
            throw new StubServer.Fail("暂不支持该支付方式");
        }
        String goodsId = c.str("goodsid");
        for (JsonElement e : s.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (!goodsId.isEmpty() && goodsId.equals(StubServer.text(o, "goodsid"))
                    && userId.equals(StubServer.text(o, "userid")) && money == o.get("money").getAsInt()
                    && o.get("status").getAsInt() != 2) {
                JsonObject out = view(s, o);
                out.addProperty("message", o.get("status").getAsInt() == 1 ? "订单已支付" : "");
                return out;
            }
        }
        JsonObject refusal = antiAddiction(s, user, money);
        if (refusal != null) {
            return refusal;
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderid", "P" + System.currentTimeMillis() + (++sequence));
        o.addProperty("userid", userId);
        o.addProperty("account", StubServer.text(user, "username"));
        o.addProperty("goodsid", goodsId);
        o.addProperty("money", money);
        o.addProperty("paytype", channel);
        o.addProperty("from", c.str("from"));
        o.addProperty("status", 0);
        o.addProperty("createtime", System.currentTimeMillis() / 1000);
        s.array("orders").add(o);
        return view(s, o);
    }

    /** The order as the app's OrderInfo reads it, with the pay data of its channel. */
    static JsonObject view(StubServer s, JsonObject o) {
        String id = StubServer.text(o, "orderid");
        int channel = o.get("paytype").getAsInt();
        int money = o.get("money").getAsInt();
        JsonObject out = new JsonObject();
        out.addProperty("orderid", id);
        out.addProperty("paytype", channel);
        out.addProperty("status", o.get("status").getAsInt());
        out.addProperty("admoney", money);
        out.addProperty("account", StubServer.text(o, "account"));
        out.addProperty("extrainfo", StubServer.text(o, "from"));
        if (channel == 2) {
            String biz = "{\"out_trade_no\":\"" + id + "\",\"total_amount\":\"" + money / 100.0 + "\",\"subject\":\""
                    + StubServer.text(o, "goodsid") + "\"}";
            String unsigned = "app_id=" + StubServer.text(s.db, "alipay_appid") + "&biz_content="
                    + URLEncoder.encode(biz, StandardCharsets.UTF_8) + "&sign_type=RSA2";
            out.addProperty("paydata", unsigned + "&sign=" + sha256(unsigned));
        } else if (channel == 16 || channel == 20) {
            JsonObject plugin = s.db.has("wx_plugin") ? s.db.getAsJsonObject("wx_plugin").deepCopy() : new JsonObject();
            plugin.addProperty("orderid", id);
            out.addProperty("paydata", plugin.toString());
        } else {
            JsonObject pages = s.db.has("pay_pages") ? s.db.getAsJsonObject("pay_pages") : new JsonObject();
            String page = StubServer.text(pages, String.valueOf(channel));
            out.addProperty("paydata", page.isEmpty() ? "" : page + (page.contains("?") ? "&" : "?") + "orderid=" + id);
        }
        return out;
    }

    /** The refusal for a user the anti-addiction rules stop from paying the amount, or null. */
    static JsonObject antiAddiction(StubServer s, JsonObject user, int money) {
        String idCard = StubServer.text(user, "idcard");
        if (idCard.length() != 18) {
            return refusal(200017, "根据国家规定，充值前需要完成实名认证");
        }
        long age;
        try {
            LocalDate birth = LocalDate.parse(idCard.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            age = ChronoUnit.YEARS.between(birth, LocalDate.now());
        } catch (DateTimeParseException e) {
            return refusal(200017, "身份信息有误，请重新实名认证");
        }
        if (age >= 18) {
            return null;
        }
        if (age < 8) {
            return refusal(200018, "根据国家规定，未满8周岁的用户不能充值");
        }
        int single = age < 16 ? 5000 : 10000;
        int monthly = age < 16 ? 20000 : 40000;
        if (money > single) {
            return refusal(200018, "根据国家规定，您单次充值不能超过" + single / 100 + "元");
        }
        LocalDate monthStart = LocalDate.now().withDayOfMonth(1);
        long since = monthStart.atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        int paid = 0;
        for (JsonElement e : s.array("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (StubServer.text(o, "userid").equals(StubServer.text(user, "userid")) && o.get("status").getAsInt() == 1
                    && o.has("paidtime") && o.get("paidtime").getAsLong() >= since) {
                paid += o.get("money").getAsInt();
            }
        }
        if (paid + money > monthly) {
            return refusal(200019, "根据国家规定，您本月充值不能超过" + monthly / 100 + "元");
        }
        return null;
    }

    static JsonObject refusal(int code, String message) {
        JsonObject out = new JsonObject();
        out.addProperty("code", code);
        out.addProperty("message", message);
        return out;
    }

    static String sha256(String text) {
        try {
            return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

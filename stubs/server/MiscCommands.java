/*
 * Stand-in commands of the other screens: welfare-coin records, game detail, the must-play module, activity
 * pop-ups, sub-accounts, click plans and the speed-up config.
 *
 * Seed keys: "welfare_coin_records" [{"id","userid","title","coin" (signed),"time" (s)}];
 * "must_play" [{"modid","title","list":[{"$app":id}]}]; "popups" [{"id","type" (9 everyone, 10 promotion-enabled
 * accounts),"title","imageurl","jumpinfo"}], each shown once to a user (or, logged out, to a device);
 * "sub_accounts" [{"username","userid" (the owner),"appname","createtime" (s)}]; "click_plans" [{"id","userid",
 * "name","desc"}]; "speed_options": the multiples offered (default [1, 2, 3]); a user's chosen multiple is kept in
 * "speed_configs" [{"userid","speed"}].
 *
 * Numbers: 210 welfare-coin records (WelfareCoinRecordPresenter), 10701 a game (AppDetailApi), 10229 a must-play
 * module (HighScoreApi); the app's code gives none for the rest: 91000 UserInfoResult.requestPopup, 91001
 * SubAccountRequest, 91002 PlanLoader, 91003 SpeedConfigApi.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

final class MiscCommands {

    private MiscCommands() {
    }

    static void register(StubServer s) {
        s.cmds.put("210", c -> StubServer.pageOf(c,
                MineCommands.newestFirst(MineCommands.mine(s, c, "welfare_coin_records", false), "time")));
        s.cmds.put("10701", c -> {
            JsonObject app = s.find("apps", "appid", c.str("id"));
            if (app == null) {
                throw new StubServer.Fail("游戏不存在");
            }
            return app.deepCopy();
        });
        s.cmds.put("10229", c -> {
            JsonObject module = s.find("must_play", "modid", c.str("modid"));
            if (module == null) {
                throw new StubServer.Fail("模块不存在");
            }
            return s.resolve(module);
        });
        s.cmds.put("91000", c -> popup(s, c));
        s.cmds.put("91001", c -> {
            JsonObject account = s.find("sub_accounts", "username", c.str("username"));
            String uid = StubServer.text(s.user(c), "userid");
            if (account == null || !uid.equals(StubServer.text(account, "userid"))) {
                throw new StubServer.Fail("小号不存在");
            }
            return account.deepCopy();
        });
        s.cmds.put("91002", c -> StubServer.pageOf(c, MineCommands.mine(s, c, "click_plans", false)));
        s.cmds.put("91003", c -> speed(s, c));
    }

    /** The first pop-up of the type this user (or device) has not been shown yet; it counts as shown now. */
    static JsonElement popup(StubServer s, StubServer.Call c) {
        String viewer = StubServer.text(c.common, "userid");
        if (viewer.isEmpty() || "0".equals(viewer)) {
            viewer = "device:" + StubServer.text(c.common, "deviceid");
        }
        JsonArray shown = s.array("popups_shown");
        for (JsonElement e : s.array("popups")) {
            JsonObject p = e.getAsJsonObject();
            String key = viewer + "/" + StubServer.text(p, "id");
            if (c.str("type").equals(StubServer.text(p, "type")) && !shown.contains(new JsonPrimitive(key))) {
                shown.add(key);
                return s.resolve(p);
            }
        }
        throw new StubServer.Fail("暂无活动");
    }

    /** The caller's multiple and the offered ones; with "speed", an offered multiple is set first. */
    static JsonElement speed(StubServer s, StubServer.Call c) {
        String uid = StubServer.text(s.user(c), "userid");
        JsonArray options = s.db.has("speed_options") ? s.db.getAsJsonArray("speed_options") : new JsonArray();
        if (options.isEmpty()) {
            for (int i = 1; i <= 3; i++) {
                options.add(i);
            }
        }
        JsonObject mine = s.find("speed_configs", "userid", uid);
        if (mine == null) {
            mine = new JsonObject();
            mine.addProperty("userid", uid);
            mine.addProperty("speed", 1);
            s.array("speed_configs").add(mine);
        }
        if (!c.str("speed").isEmpty()) {
            boolean offered = false;
            for (JsonElement o : options) {
                offered |= o.getAsString().equals(c.str("speed")) || String.valueOf(o.getAsDouble()).equals(c.str("speed"));
            }
            if (!offered) {
                throw new StubServer.Fail("不支持该倍数");
            }
            mine.addProperty("speed", Double.parseDouble(c.str("speed")));
            c.msg = "加速已设置";
        }
        JsonObject out = new JsonObject();
        out.add("speed", mine.get("speed"));
        out.add("speeds", options);
        return out;
    }
}

/*
 * Stand-in server commands for points: tasks and sign-in, the points mall, the ledger, the lucky
 * draw, treasure snatching, leaderboards and returning-user rewards. They work on the seed's collections:
 *   "make_money_options": the task hub's entrances (MakeMoneyOptionInfo);
 *   "tasks": MakeMoneyTaskInfo plus "type" (1-4), "content" (what a browse task reports when done) and a
 *   default "status"; "task_rules": {"<type>": {"rule", "time"}};
 *   "sign_in": {"rule", "tips", "days": [score of day 1, day 2, ...]};
 *   "trial_tasks": TrialTaskListInfo plus the TrialTaskDetailInfo fields, its steps as "taskids" (of "tasks");
 *   "integral_goods": IntegralGoodsInfo (price, stock, limit per user, type 3 = phone top-up, remaining);
 *   "lottery": {"tips", "freescore" (cost of a draw), "items": [{"name", "imageurl", "weight", "score"}]}, where
 *   a prize's "score" is paid out in points and "weight" sets its chance (all 0 or absent: equal chances);
 *   "treasures": one issue each: {"treasureid", "issue", "name", "total", "joined", "status" (1 ongoing, 2 drawn),
 *   "winner" (userid), "wincode", "opentime", "rule", "records": [{"userid", "nickname", "count", "time"}]};
 *   "rank_invite": [{"userid", "nickname", "gocoin", "count"}], "rank_recharge": UserInfo rows in their order;
 *   "return_tasks": RewardsTaskInfo plus "score" (the reward in points);
 *   users may carry "score", "lastsign" (yyyy-MM-dd), "signdays", "trials" (app ids signed up for).
 * Every change of a user's score is kept as a ledger record in the user's "integral_records".
 */
package server;

import static server.StubServer.pageOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class PointsCommands {
    private PointsCommands() {
    }

    static void register(StubServer s) {
        // Task hub (app.api.TaskApi 90500, 90501; request.TaskSubmitRequest 90502; IntegralLoader 11110).
        s.cmds.put("90500", c -> {
            JsonObject out = new JsonObject();
            out.addProperty("score", score(s.user(c)));
            out.add("optionlist", s.resolve(s.array("make_money_options")));
            return out;
        });
        s.cmds.put("90501", c -> {
            JsonObject user = s.user(c);
            List<JsonObject> tasks = new ArrayList<>();
            for (JsonObject task : s.items(c, "tasks")) {
                tasks.add(taskView(user, task));
            }
            JsonObject out = pageOf(c, tasks);
            JsonElement rules = s.db.get("task_rules");
            JsonObject rule = rules != null && rules.isJsonObject() && rules.getAsJsonObject().has(c.str("type"))
                    ? rules.getAsJsonObject().getAsJsonObject(c.str("type")) : new JsonObject();
            out.addProperty("rule", StubServer.text(rule, "rule"));
            out.addProperty("time", StubServer.text(rule, "time"));
            out.addProperty("score", score(user));
            return out;
        });
        s.cmds.put("90502", c -> {
            JsonObject user = s.user(c);
            JsonObject task = s.find("tasks", "content", c.str("content"));
            if (task == null) {
                throw new StubServer.Fail("任务不存在");
            }
            if (status(user, task) == 0) {
                setStatus(user, task, 1);
            }
            return JsonNull.INSTANCE;
        });
        s.cmds.put("11110", c -> {
            JsonObject user = s.user(c);
            JsonObject task = s.find("tasks", "id", c.str("id"));
            if (task == null) {
                throw new StubServer.Fail("任务不存在");
            }
            int status = status(user, task);
            if (status == 0) {
                throw new StubServer.Fail("任务还未完成");
            }
            if (status == 2) {
                throw new StubServer.Fail("奖励已领取");
            }
            int reward = StubServer.toInt(StubServer.text(task, "score"), 0);
            setStatus(user, task, 2);
            addScore(user, reward, StubServer.text(task, "title"));
            JsonObject out = new JsonObject();
            out.addProperty("code", 1);
            out.addProperty("integral", score(user));
            out.addProperty("rewardname", "领取成功，获得" + reward + "积分");
            out.add("task", taskView(user, task));
            return out;
        });

        // Points mall (IntegralLoader 11102 page with my "score", 11103 exchange).
        s.cmds.put("11102", c -> {
            JsonObject out = pageOf(c, s.items(c, "integral_goods"));
            JsonObject user = s.viewer(c);
            out.addProperty("score", user == null ? 0 : score(user));
            return out;
        });
        s.cmds.put("11103", c -> exchange(s, c));

        // Points ledger (IntegralIncomeOrExpendListFragment 11104: type 1 income, 2 expense, 3 withdrawal), newest first.
        s.cmds.put("11104", c -> {
            JsonObject user = s.user(c);
            List<JsonObject> records = new ArrayList<>();
            if (user.has("integral_records")) {
                for (JsonElement e : user.getAsJsonArray("integral_records")) {
                    if (StubServer.text(e.getAsJsonObject(), "type").equals(c.str("type"))) {
                        records.add(0, e.getAsJsonObject());
                    }
                }
            }
            return pageOf(c, records);
        });

        // Lucky draw (LotteryLoader: 10306 my points, 10304 rule and cost, 10301 prizes, 10302 draw).
        s.cmds.put("10306", c -> {
            JsonObject out = new JsonObject();
            out.addProperty("gold", score(s.user(c)));
            return out;
        });
        s.cmds.put("10304", c -> {
            JsonObject lottery = lottery(s);
            JsonObject out = new JsonObject();
            out.addProperty("tips", StubServer.text(lottery, "tips"));
            out.addProperty("freescore", StubServer.toInt(StubServer.text(lottery, "freescore"), 0));
            return out;
        });
        s.cmds.put("10301", c -> lottery(s).has("items") ? lottery(s).get("items") : new JsonArray());
        s.cmds.put("10302", c -> draw(s, c));

        // Treasure snatching: my records by status (11119: 0 all, 1 ongoing, 2 won, 3 not won), an issue's
        // participants (11120), a treasure's earlier issues (11121), an issue (app.api.SeizeTreasureApi 90506).
        s.cmds.put("11119", c -> {
            String uid = StubServer.text(s.user(c), "userid");
            int status = c.num("status", 0);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.array("treasures")) {
                JsonObject issue = e.getAsJsonObject();
                int count = 0;
                for (JsonElement r : records(issue)) {
                    count += uid.equals(StubServer.text(r.getAsJsonObject(), "userid")) ? r.getAsJsonObject().get("count").getAsInt() : 0;
                }
                JsonObject item = issueView(s, issue);
                int mineStatus = item.get("status").getAsInt() == 1 ? 1 : uid.equals(StubServer.text(issue, "winner")) ? 2 : 3;
                if (count > 0 && (status == 0 || status == mineStatus)) {
                    item.addProperty("status", mineStatus);
                    item.addProperty("mycount", count);
                    mine.add(item);
                }
            }
            return pageOf(c, mine);
        });
        s.cmds.put("11120", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement r : records(treasure(s, c.str("id"), c.str("open_issue")))) {
                list.add(0, r.getAsJsonObject());
            }
            return pageOf(c, list);
        });
        s.cmds.put("11121", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : s.array("treasures")) {
                JsonObject issue = e.getAsJsonObject();
                if (StubServer.text(issue, "treasureid").equals(c.str("id"))
                        && StubServer.toInt(StubServer.text(issue, "issue"), 0) < c.num("open_issue", 0)) {
                    // A past issue as its winner's record: name, participations, draw time.
                    JsonObject row = issueView(s, issue);
                    row.addProperty("nickname", StubServer.text(row, "winner"));
                    for (JsonElement r : records(issue)) {
                        if (StubServer.text(r.getAsJsonObject(), "userid").equals(StubServer.text(issue, "winner"))) {
                            row.add("count", r.getAsJsonObject().get("count"));
                        }
                    }
                    row.add("time", issue.get("opentime"));
                    list.add(0, row);
                }
            }
            return pageOf(c, list);
        });
        s.cmds.put("90506", c -> issueView(s, treasure(s, c.str("id"), c.str("open_issue"))));

        // Rankings (app.presenter.InviteRankingsPresenter 90507 / 90509, RechargeRankingsPresenter 90508 / 90510):
        // the invite ranking by gold coins, the recharge ranking in its order; a user who hides their name
        // (mode 2) shows by its first character only.
        s.cmds.put("90507", c -> ranking(s, c, "rank_invite", "hidename_invite", "showname", true));
        s.cmds.put("90508", c -> ranking(s, c, "rank_recharge", "hidename_recharge", "namemode", false));
        s.cmds.put("90509", c -> nameMode(s, c, "hidename_invite"));
        s.cmds.put("90510", c -> nameMode(s, c, "hidename_recharge"));

        // Returning-user rewards (ui.dialog.UserReturnTaskDialog 90511 the tasks not yet claimed, 90512 claim).
        s.cmds.put("90511", c -> {
            JsonObject user = s.user(c);
            JsonArray out = new JsonArray();
            for (JsonElement e : s.array("return_tasks")) {
                if (!claimed(user).contains(e.getAsJsonObject().get("id"))) {
                    out.add(e);
                }
            }
            return out;
        });
        s.cmds.put("90512", c -> {
            JsonObject user = s.user(c);
            JsonObject task = s.find("return_tasks", "id", c.str("id"));
            if (task == null) {
                throw new StubServer.Fail("任务不存在");
            }
            if (claimed(user).contains(task.get("id"))) {
                throw new StubServer.Fail("奖励已领取");
            }
            if (StubServer.toInt(StubServer.text(task, "type"), 0) == 1 || StubServer.toInt(StubServer.text(task, "status"), 0) == 0) {
                throw new StubServer.Fail("任务还未完成");
            }
            int reward = StubServer.toInt(StubServer.text(task, "score"), 0);
            claimed(user).add(task.get("id"));
            addScore(user, reward, StubServer.text(task, "title"));
            c.msg = "领取成功，获得" + reward + "积分";
            return JsonNull.INSTANCE;
        });

        // Daily sign-in (mvp.SignInPresenter 90503, 90504).
        s.cmds.put("90503", c -> signInfo(s, s.user(c)));
        s.cmds.put("90504", c -> {
            JsonObject user = s.user(c);
            String today = LocalDate.now().toString();
            if (today.equals(StubServer.text(user, "lastsign"))) {
                throw new StubServer.Fail("今天已经签到过了，明天再来吧");
            }
            JsonArray days = signDays(s);
            boolean inRow = LocalDate.now().minusDays(1).toString().equals(StubServer.text(user, "lastsign"));
            int day = inRow ? StubServer.toInt(StubServer.text(user, "signdays"), 0) % Math.max(1, days.size()) + 1 : 1;
            int reward = days.size() >= day ? days.get(day - 1).getAsInt() : 0;
            user.addProperty("lastsign", today);
            user.addProperty("signdays", day);
            addScore(user, reward, "每日签到");
            c.msg = "签到成功，获得" + reward + "积分";
            return signInfo(s, user);
        });

        // Trial tasks (TrialTaskListPresenter 11123, my trials 11126, TrialTaskApi 11124 / 11125,
        // protocol.TrialStatusReq 90505). A trial's id is its game's app id ("play_appid").
        s.cmds.put("11123", c -> pageOf(c, s.items(c, "trial_tasks")));
        s.cmds.put("11126", c -> {
            JsonObject user = s.user(c);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement id : trials(user)) {
                JsonObject trial = s.find("trial_tasks", "id", id.getAsString());
                if (trial != null) {
                    mine.add(trial);
                }
            }
            return pageOf(c, mine);
        });
        s.cmds.put("11124", c -> {
            JsonObject trial = s.find("trial_tasks", "id", c.str("play_appid"));
            if (trial == null) {
                throw new StubServer.Fail("试玩任务不存在");
            }
            // The trial's steps are tasks ("taskids"), shown with the caller's status and claimed by 11110.
            JsonObject out = s.resolve(trial).getAsJsonObject();
            JsonObject user = s.viewer(c);
            JsonArray steps = new JsonArray();
            for (JsonElement id : trial.has("taskids") ? trial.getAsJsonArray("taskids") : new JsonArray()) {
                JsonObject task = s.find("tasks", "id", id.getAsString());
                if (task != null) {
                    steps.add(user == null ? task : taskView(user, task));
                }
            }
            out.add("tasklist", steps);
            return out;
        });
        s.cmds.put("11125", c -> {
            JsonObject user = s.user(c);
            JsonObject trial = s.find("trial_tasks", "id", c.str("play_appid"));
            if (trial == null) {
                throw new StubServer.Fail("试玩任务不存在");
            }
            if (hasTrial(user, StubServer.text(trial, "id"))) {
                throw new StubServer.Fail("已报名该试玩任务");
            }
            int total = StubServer.toInt(StubServer.text(trial, "totalcount"), -1);
            int used = StubServer.toInt(StubServer.text(trial, "usedcount"), 0);
            if (total >= 0 && used >= total) {
                throw new StubServer.Fail("名额已满");
            }
            trial.addProperty("usedcount", used + 1);
            trials(user).add(trial.get("id"));
            c.msg = "报名成功";
            return JsonNull.INSTANCE;
        });
        s.cmds.put("90505", c -> {
            if (!hasTrial(s.user(c), c.str("play_appid"))) {
                throw new StubServer.Fail("未报名");
            }
            return JsonNull.INSTANCE;
        });
    }

    /** 11103: spends the goods' price, lowers its stock and counts the user's exchanges of it. */
    static JsonElement exchange(StubServer s, StubServer.Call c) {
        JsonObject user = s.user(c);
        JsonObject goods = s.find("integral_goods", "id", c.str("id"));
        if (goods == null) {
            throw new StubServer.Fail("商品不存在");
        }
        String name = StubServer.text(goods, "name");
        int price = StubServer.toInt(StubServer.text(goods, "price"), 0);
        int stock = StubServer.toInt(StubServer.text(goods, "stock"), 0);
        int limit = StubServer.toInt(StubServer.text(goods, "limit"), 0);
        if (!user.has("exchanges")) {
            user.add("exchanges", new JsonObject());
        }
        JsonObject counts = user.getAsJsonObject("exchanges");
        int count = counts.has(c.str("id")) ? counts.get(c.str("id")).getAsInt() : 0;
        if (StubServer.toInt(StubServer.text(goods, "remaining"), 0) != 0) {
            throw new StubServer.Fail("该商品暂未开放兑换");
        }
        if (stock <= 0) {
            throw new StubServer.Fail("商品已兑完");
        }
        if (limit > 0 && count >= limit) {
            throw new StubServer.Fail("每人限兑" + limit + "次");
        }
        boolean phone = StubServer.toInt(StubServer.text(goods, "type"), 1) == 3;
        if (phone && !c.str("phone").matches("1\\d{10}")) {
            throw new StubServer.Fail("请输入正确的手机号");
        }
        if (score(user) < price) {
            throw new StubServer.Fail("积分不足，还差" + (price - score(user)) + "积分");
        }
        addScore(user, -price, "兑换" + name);
        goods.addProperty("stock", stock - 1);
        counts.addProperty(c.str("id"), count + 1);
        JsonObject out = new JsonObject();
        out.addProperty("code", 1);
        out.addProperty("message", phone ? "兑换成功，" + name + "将充值到" + c.str("phone") : "兑换成功：" + name);
        out.addProperty("score", score(user));
        out.add("goods", s.resolve(goods));
        return out;
    }

    static JsonObject lottery(StubServer s) {
        JsonElement lottery = s.db.get("lottery");
        return lottery != null && lottery.isJsonObject() ? lottery.getAsJsonObject() : new JsonObject();
    }

    /** 10302: spends a draw's cost, picks a prize by weight and pays out its points. */
    static JsonElement draw(StubServer s, StubServer.Call c) {
        JsonObject user = s.user(c);
        JsonObject lottery = lottery(s);
        JsonArray items = lottery.has("items") ? lottery.getAsJsonArray("items") : new JsonArray();
        int cost = StubServer.toInt(StubServer.text(lottery, "freescore"), 0);
        if (items.isEmpty()) {
            throw new StubServer.Fail("暂无奖品");
        }
        if (score(user) < cost) {
            throw new StubServer.Fail("积分不足，抽奖需要" + cost + "积分");
        }
        int total = 0;
        for (JsonElement e : items) {
            total += StubServer.toInt(StubServer.text(e.getAsJsonObject(), "weight"), 0);
        }
        int pick = s.random.nextInt(total > 0 ? total : items.size());
        int index = 0;
        while (total > 0 && (pick -= StubServer.toInt(StubServer.text(items.get(index).getAsJsonObject(), "weight"), 0)) >= 0) {
            index++;
        }
        index = total > 0 ? index : pick;
        JsonObject prize = items.get(index).getAsJsonObject();
        String name = StubServer.text(prize, "name");
        addScore(user, -cost, "积分抽奖");
        int won = StubServer.toInt(StubServer.text(prize, "score"), 0);
        if (won > 0) {
            addScore(user, won, "抽奖获得" + name);
        }
        JsonObject out = new JsonObject();
        out.addProperty("draw", index);
        out.addProperty("totalgold", score(user));
        out.addProperty("tips", "恭喜获得" + name);
        return out;
    }

    static JsonObject treasure(StubServer s, String id, String issue) {
        for (JsonElement e : s.array("treasures")) {
            JsonObject o = e.getAsJsonObject();
            if (StubServer.text(o, "treasureid").equals(id) && StubServer.text(o, "issue").equals(issue)) {
                return o;
            }
        }
        throw new StubServer.Fail("夺宝不存在");
    }

    static JsonArray records(JsonObject issue) {
        return issue.has("records") ? issue.getAsJsonArray("records") : new JsonArray();
    }

    /** An issue as the app sees it: no records, the winner by nickname. */
    static JsonObject issueView(StubServer s, JsonObject issue) {
        JsonObject out = issue.deepCopy();
        out.remove("records");
        JsonObject winner = s.find("users", "userid", StubServer.text(issue, "winner"));
        String name = winner != null ? StubServer.text(winner, "nickname") : "";
        for (JsonElement r : records(issue)) {
            if (name.isEmpty() && StubServer.text(r.getAsJsonObject(), "userid").equals(StubServer.text(issue, "winner"))) {
                name = StubServer.text(r.getAsJsonObject(), "nickname");
            }
        }
        out.addProperty("winner", name);
        return out;
    }

    static JsonElement ranking(StubServer s, StubServer.Call c, String key, String hideKey, String modeKey, boolean byCoins) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : s.items(new StubServer.Call(c.common, new JsonObject()), key)) {
            JsonObject out = row.deepCopy();
            JsonObject owner = s.find("users", "userid", StubServer.text(row, "userid"));
            String name = StubServer.text(row, "nickname");
            if (owner != null && owner.has(hideKey) && owner.get(hideKey).getAsBoolean() && !name.isEmpty()) {
                out.addProperty("nickname", name.charAt(0) + "**");
            }
            rows.add(out);
        }
        if (byCoins) {
            rows.sort((a, b) -> Long.compare(b.get("gocoin").getAsLong(), a.get("gocoin").getAsLong()));
        }
        JsonObject out = pageOf(c, rows);
        JsonObject user = s.viewer(c);
        out.addProperty(modeKey, user != null && user.has(hideKey) && user.get(hideKey).getAsBoolean() ? 2 : 1);
        return out;
    }

    /** Sets whether the user's name shows on a ranking: mode 1 shows it, 2 hides it. */
    static JsonElement nameMode(StubServer s, StubServer.Call c, String hideKey) {
        JsonObject user = s.user(c);
        int mode = c.num("mode", 0);
        if (mode != 1 && mode != 2) {
            throw new StubServer.Fail("参数错误");
        }
        user.addProperty(hideKey, mode == 2);
        c.msg = mode == 2 ? "已隐藏名字" : "已展示名字";
        return JsonNull.INSTANCE;
    }

    // ---- Score and ledger ----

    static int score(JsonObject user) {
        return StubServer.toInt(StubServer.text(user, "score"), 0);
    }

    /** Changes the user's score and keeps the change in the ledger (type 1 income, 2 expense). */
    static void addScore(JsonObject user, int delta, String title) {
        user.addProperty("score", score(user) + delta);
        if (!user.has("integral_records")) {
            user.add("integral_records", new JsonArray());
        }
        JsonArray records = user.getAsJsonArray("integral_records");
        JsonObject record = new JsonObject();
        record.addProperty("id", String.valueOf(records.size() + 1));
        record.addProperty("title", title);
        record.addProperty("score", delta);
        record.addProperty("type", delta >= 0 ? 1 : 2);
        record.addProperty("time", System.currentTimeMillis() / 1000);
        records.add(record);
    }

    // ---- Tasks ----

    static int status(JsonObject user, JsonObject task) {
        JsonObject done = user.getAsJsonObject("taskstatus");
        String id = StubServer.text(task, "id");
        return done != null && done.has(id) ? done.get(id).getAsInt() : StubServer.toInt(StubServer.text(task, "status"), 0);
    }

    static void setStatus(JsonObject user, JsonObject task, int status) {
        if (!user.has("taskstatus")) {
            user.add("taskstatus", new JsonObject());
        }
        user.getAsJsonObject("taskstatus").addProperty(StubServer.text(task, "id"), status);
    }

    /** The task as this user sees it: with their status. */
    static JsonObject taskView(JsonObject user, JsonObject task) {
        JsonObject out = task.deepCopy();
        out.addProperty("status", status(user, task));
        return out;
    }

    // ---- Sign-in ----

    static JsonArray signDays(StubServer s) {
        JsonElement sign = s.db.get("sign_in");
        return sign != null && sign.isJsonObject() && sign.getAsJsonObject().has("days")
                ? sign.getAsJsonObject().getAsJsonArray("days") : new JsonArray();
    }

    /** SignInData: the cycle's days with those signed in a row, today's state and count. */
    static JsonObject signInfo(StubServer s, JsonObject user) {
        String last = StubServer.text(user, "lastsign");
        boolean today = LocalDate.now().toString().equals(last);
        boolean inRow = today || LocalDate.now().minusDays(1).toString().equals(last);
        int signed = inRow ? StubServer.toInt(StubServer.text(user, "signdays"), 0) : 0;
        JsonArray days = signDays(s);
        JsonArray list = new JsonArray();
        for (int i = 0; i < days.size(); i++) {
            JsonObject day = new JsonObject();
            day.addProperty("day", i + 1);
            day.addProperty("score", days.get(i).getAsInt());
            day.addProperty("signed", i < signed ? 1 : 0);
            list.add(day);
        }
        int count = 0;
        for (JsonElement u : s.array("users")) {
            count += LocalDate.now().toString().equals(StubServer.text(u.getAsJsonObject(), "lastsign")) ? 1 : 0;
        }
        JsonElement sign = s.db.get("sign_in");
        JsonObject conf = sign != null && sign.isJsonObject() ? sign.getAsJsonObject() : new JsonObject();
        JsonObject out = new JsonObject();
        out.addProperty("score", score(user));
        out.addProperty("signintodaynum", count);
        out.addProperty("rule", StubServer.text(conf, "rule"));
        out.addProperty("tips", "已连续签到<font color='#FF7634'>" + signed + "</font>天");
        out.addProperty("signnum", today ? 1 : 0);
        out.add("signlist", list);
        return out;
    }

    // ---- Trials ----

    static JsonArray trials(JsonObject user) {
        if (!user.has("trials")) {
            user.add("trials", new JsonArray());
        }
        return user.getAsJsonArray("trials");
    }

    static boolean hasTrial(JsonObject user, String id) {
        for (JsonElement e : trials(user)) {
            if (e.getAsString().equals(id)) {
                return true;
            }
        }
        return false;
    }

    static JsonArray claimed(JsonObject user) {
        if (!user.has("return_claimed")) {
            user.add("return_claimed", new JsonArray());
        }
        return user.getAsJsonArray("return_claimed");
    }

    // ---- Paging ----
}

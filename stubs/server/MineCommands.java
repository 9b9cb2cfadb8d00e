/*
 * Stand-in commands of the mine area (user centre, messages, a user's lists, comments, Q&A, downloads).
 * Numbers from 90300 up; each client class keeps its number as CMD.
 *
 * Seed keys: "uc_entrances": {"serverlist","applist","gameboxlist"} of {"title","jumpinfo"};
 * "mine_msgs": the user centre's notices [{"title"}];
 * "messages": system messages [{"id","userid" (none: everyone's),"type","title","content","time" (s),"jumpinfo"}];
 * "comment_msgs": replies to a user's comments [{"id" (numeric, rising),"userid" (whose comment),"nickname","content",
 * "comment","time"}].
 * A user's lists, items with the owner's "userid": "my_games", "playing_games" ({"$app":id} items; reservations are DiscoverCommands'),
 * "collected_strategies" ({"id","title","appname"}), "comments" ({"id","content","target","appid","time"; "replyto": the
 * comment a reply answers; "praisers": userids});
 * Q&A: "questions" [{"qaid","appid","appname","userid","title","time"}], "answers" [{"id","qaid","userid","content",
 * "time"}], "qa_about": the Q&A rules text.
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
import java.util.List;

final class MineCommands {
    /** Red-dot types: the message centre (mine page badge) and its comment tab. */
    static final int DOT_MESSAGES = 4;
    static final int DOT_COMMENTS = 21;

    private MineCommands() {
    }

    static void register(StubServer s) {
        // request.EntranceData, api.MineMsgApi: the user centre's entrances and notices.
        s.cmds.put("90300", c -> s.one(c, "uc_entrances"));
        s.cmds.put("90301", c -> s.list(c, "mine_msgs"));
        // api.MessageApi: the user's system messages, newest first.
        s.cmds.put("90302", c -> pageOf(c, newestFirst(mine(s, c, "messages", true), "time")));
        // app.presenter.CommentMsgListPresenter: replies to the user's comments, newest first.
        s.cmds.put("10911", c -> pageOf(c, newestFirst(mine(s, c, "comment_msgs", false), "id")));
        // Red dots (app.api.RedDotRequest): the seeded ones, with the message counts worked out from the markers the
        // app sends (systemmsgtime, commentlastid).
        s.cmds.put("90002", c -> redDots(s, c));
        // A user's lists; "ouserid" names another user, else the caller's own.
        s.cmds.put("90303", c -> pageOf(c, owned(s, c, "my_games")));
        s.cmds.put("13102", c -> pageOf(c, owned(s, c, "playing_games")));
        s.cmds.put("13105", c -> pageOf(c, views(s, c, newestFirst(owned(s, c, "comments"), "time"))));
        s.cmds.put("13106", c -> pageOf(c, owned(s, c, "collected_strategies")));
        // Q&A lists of a user (heuserid, else the caller): type 1 their questions, 2 their answers.
        s.cmds.put("15105", c -> pageOf(c, userQa(s, c)));
        // Comment threads: app.api.CommentLoader (90304 a comment with its replies, 90305 reply), PraiseLoader (10909).
        s.cmds.put("90304", c -> thread(s, c));
        s.cmds.put("90305", c -> reply(s, c));
        s.cmds.put("10909", c -> praise(s, c));
        // A game's Q&A: api.AnswerApi (90306 its questions, 90307 a question's answers), app.api.QaService (90308 ask/answer).
        s.cmds.put("90306", c -> questions(s, c));
        s.cmds.put("90307", c -> answers(s, c));
        s.cmds.put("90308", c -> sendQa(s, c));
        // app.api.PersonalApi: a user's (ouserid) published comments (90309) and questions/answers (90310, type 1/2).
        s.cmds.put("90309", c -> pageOf(c, published(s, c, "comments", 0)));
        s.cmds.put("90310", c -> pageOf(c, published(s, c, c.num("type", 1) == 1 ? "questions" : "answers", c.num("type", 1))));
    }

    /** The user's items of the collection as published-list rows (listtype 0 comment, 1 question, 2 answer). */
    static List<JsonObject> published(StubServer s, StubServer.Call c, String key, int listType) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : newestFirst(owned(s, c, key), "time")) {
            JsonObject row = new JsonObject();
            row.addProperty("listtype", listType);
            row.addProperty("time", (long) num(item, "time"));
            JsonObject q = listType == 0 ? null : s.find("questions", "qaid", StubServer.text(item, "qaid"));
            String appId = StubServer.text(listType == 0 ? item : q, "appid");
            JsonObject app = s.find("apps", "appid", appId);
            if (app != null) {
                row.add("appinfo", app.deepCopy());
            }
            row.addProperty("source", app != null ? StubServer.text(app, "appname") : StubServer.text(item, "target"));
            if (listType == 0) {
                JsonObject view = view(s, c, item);
                row.addProperty("id", StubServer.text(item, "id"));
                row.addProperty("commenttype", 1);
                row.addProperty("commentid", StubServer.text(item, "id"));
                row.addProperty("text", StubServer.text(item, "content"));
                row.add("praisecount", view.get("praisecount"));
                row.add("ispraised", view.get("praisestate"));
                row.add("commentinfo", view);
            } else {
                row.addProperty("id", StubServer.text(item, listType == 1 ? "qaid" : "id"));
                row.addProperty("questionid", StubServer.text(item, "qaid"));
                row.addProperty("answerid", StubServer.text(item, "id"));
                row.addProperty("text", StubServer.text(item, listType == 1 ? "title" : "content"));
                JsonArray praisers = item.has("praisers") ? item.getAsJsonArray("praisers") : new JsonArray();
                row.addProperty("praisecount", praisers.size());
                row.addProperty("ispraised", praisers.contains(c.common.get("userid")) ? 1 : 0);
            }
            out.add(row);
        }
        return out;
    }

    /** 90306: the game's questions, newest first, with the game, the rules and the counts. */
    static JsonElement questions(StubServer s, StubServer.Call c) {
        List<JsonObject> rows = new ArrayList<>();
        int answers = 0;
        for (JsonElement e : s.array("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (c.str("appid").equals(StubServer.text(q, "appid"))) {
                JsonObject row = question(s, q);
                answers += row.get("answercount").getAsInt();
                rows.add(row);
            }
        }
        JsonObject page = pageOf(c, newestFirst(rows, "time"));
        page.add("app", game(s, c.str("appid")));
        page.addProperty("about", StubServer.text(s.db, "qa_about"));
        page.addProperty("questioncount", rows.size());
        page.addProperty("answercount", answers);
        return page;
    }

    /** 90307: a question's answers, oldest first, with the game, the question and the rules. */
    static JsonElement answers(StubServer s, StubServer.Call c) {
        JsonObject q = s.find("questions", "qaid", c.str("qaid"));
        if (q == null) {
            throw new StubServer.Fail("问题不存在");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject a : answersOf(s, c.str("qaid"))) {
            JsonObject row = a.deepCopy();
            row.addProperty("nickname", StubServer.text(s.find("users", "userid", StubServer.text(a, "userid")), "nickname"));
            rows.add(row);
        }
        rows.sort(Comparator.comparingDouble(o -> num(o, "time")));
        JsonObject page = pageOf(c, rows);
        page.add("app", game(s, StubServer.text(q, "appid")));
        page.add("qa", question(s, q));
        page.addProperty("about", StubServer.text(s.db, "qa_about"));
        page.addProperty("answercount", rows.size());
        return page;
    }

    /** 90308: the caller asks the game (no qaid; the text in "title") or answers a question (the text in "details"). */
    static JsonElement sendQa(StubServer s, StubServer.Call c) {
        String uid = StubServer.text(s.user(c), "userid");
        long now = System.currentTimeMillis() / 1000;
        JsonObject item = new JsonObject();
        item.addProperty("userid", uid);
        item.addProperty("time", now);
        if (c.str("qaid").isEmpty()) {
            JsonObject app = s.find("apps", "appid", c.str("appid"));
            if (app == null || c.str("title").isEmpty()) {
                throw new StubServer.Fail(app == null ? "游戏不存在" : "请输入问题");
            }
            item.addProperty("qaid", "q" + (s.array("questions").size() + 1));
            item.addProperty("appid", c.str("appid"));
            item.addProperty("appname", StubServer.text(app, "appname"));
            item.addProperty("title", c.str("title"));
            s.array("questions").add(item);
        } else {
            if (s.find("questions", "qaid", c.str("qaid")) == null || c.str("details").isEmpty()) {
                throw new StubServer.Fail(c.str("details").isEmpty() ? "请输入回答" : "问题不存在");
            }
            item.addProperty("id", "a" + (s.array("answers").size() + 1));
            item.addProperty("qaid", c.str("qaid"));
            item.addProperty("content", c.str("details"));
            s.array("answers").add(item);
        }
        c.msg = "发表成功";
        return JsonNull.INSTANCE;
    }

    /** A question with its asker and answer count. */
    static JsonObject question(StubServer s, JsonObject q) {
        JsonObject row = q.deepCopy();
        JsonObject asker = s.find("users", "userid", StubServer.text(q, "userid"));
        if (asker != null) {
            row.add("userinfo", StubServer.view(asker));
        }
        row.addProperty("id", StubServer.text(q, "qaid")); // the paging cursor
        row.addProperty("answercount", answersOf(s, StubServer.text(q, "qaid")).size());
        return row;
    }

    static JsonElement game(StubServer s, String appId) {
        JsonObject app = s.find("apps", "appid", appId);
        if (app == null) {
            throw new StubServer.Fail("游戏不存在");
        }
        return app.deepCopy();
    }

    /** 90304: a page of the comment's replies, oldest first, with the comment itself as "comment". */
    static JsonElement thread(StubServer s, StubServer.Call c) {
        JsonObject root = comment(s, c.str("id"));
        List<JsonObject> replies = new ArrayList<>();
        for (JsonElement e : s.array("comments")) {
            if (c.str("id").equals(StubServer.text(e.getAsJsonObject(), "replyto"))) {
                replies.add(e.getAsJsonObject());
            }
        }
        replies.sort(Comparator.comparingDouble(o -> num(o, "time")));
        JsonObject page = pageOf(c, views(s, c, replies));
        page.add("comment", view(s, c, root));
        return page;
    }

    /** 90305: the caller replies to a comment. */
    static JsonElement reply(StubServer s, StubServer.Call c) {
        JsonObject user = s.user(c);
        JsonObject root = comment(s, c.str("id"));
        if (c.str("content").isEmpty()) {
            throw new StubServer.Fail("请输入回复内容");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", StubServer.text(root, "id") + "-" + s.array("comments").size());
        reply.addProperty("userid", StubServer.text(user, "userid"));
        reply.addProperty("content", c.str("content"));
        reply.addProperty("replyto", StubServer.text(root, "id"));
        reply.addProperty("time", System.currentTimeMillis() / 1000);
        s.array("comments").add(reply);
        c.msg = "回复成功";
        return JsonNull.INSTANCE;
    }

    /** 10909: the caller praises a comment (type 2) or an answer (type 3), once. */
    static JsonElement praise(StubServer s, StubServer.Call c) {
        String uid = StubServer.text(s.user(c), "userid");
        int type = c.num("type", 0);
        JsonObject target = type == 2 ? comment(s, c.str("id")) : type == 3 ? s.find("answers", "id", c.str("id")) : null;
        if (target == null) {
            throw new StubServer.Fail(type == 2 || type == 3 ? "内容不存在" : "不支持的点赞类型");
        }
        if (!target.has("praisers")) {
            target.add("praisers", new JsonArray());
        }
        JsonArray praisers = target.getAsJsonArray("praisers");
        for (JsonElement p : praisers) {
            if (uid.equals(p.getAsString())) {
                throw new StubServer.Fail("已经赞过了");
            }
        }
        praisers.add(uid);
        return JsonNull.INSTANCE;
    }

    static JsonObject comment(StubServer s, String id) {
        JsonObject comment = s.find("comments", "id", id);
        if (comment == null) {
            throw new StubServer.Fail("评论不存在");
        }
        return comment;
    }

    static List<JsonObject> views(StubServer s, StubServer.Call c, List<JsonObject> comments) {
        List<JsonObject> out = new ArrayList<>();
        comments.forEach(x -> out.add(view(s, c, x)));
        return out;
    }

    /** A comment as the caller sees it: writer, game, counts, whether the caller praised it, a link to its thread. */
    static JsonObject view(StubServer s, StubServer.Call c, JsonObject comment) {
        JsonObject out = comment.deepCopy();
        JsonObject writer = s.find("users", "userid", StubServer.text(comment, "userid"));
        if (writer != null) {
            out.add("userinfo", StubServer.view(writer));
            out.addProperty("nickname", StubServer.text(writer, "nickname"));
        }
        JsonObject app = s.find("apps", "appid", StubServer.text(comment, "appid"));
        if (app != null) {
            out.add("appinfo", app.deepCopy());
        }
        JsonArray praisers = comment.has("praisers") ? comment.getAsJsonArray("praisers") : new JsonArray();
        out.remove("praisers");
        out.addProperty("praisecount", praisers.size());
        out.addProperty("praisestate", praisers.contains(c.common.get("userid")) ? 1 : 0);
        int replies = 0;
        for (JsonElement e : s.array("comments")) {
            replies += StubServer.text(comment, "id").equals(StubServer.text(e.getAsJsonObject(), "replyto")) ? 1 : 0;
        }
        out.addProperty("replycount", replies);
        String root = comment.has("replyto") ? StubServer.text(comment, "replyto") : StubServer.text(comment, "id");
        JsonObject jump = new JsonObject();
        jump.addProperty("type", 36); // AppRouter.JUMP_COMMENT_DETAIL
        jump.addProperty("param", root);
        out.add("jumpinfo", jump);
        return out;
    }

    /** The items of the user named by ouserid (or the caller) in the collection. */
    static List<JsonObject> owned(StubServer s, StubServer.Call c, String key) {
        String owner = c.str("ouserid", "heuserid");
        if (owner.isEmpty()) {
            owner = StubServer.text(s.user(c), "userid");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : s.items(c, key)) {
            if (owner.equals(StubServer.text(item, "userid"))) {
                out.add(item);
            }
        }
        return out;
    }
    /** A user's questions (type 1, with their answer counts) or answers (type 2, with their question). */
    static List<JsonObject> userQa(StubServer s, StubServer.Call c) {
        List<JsonObject> out = new ArrayList<>();
        if (c.num("type", 1) == 1) {
            for (JsonObject q : owned(s, c, "questions")) {
                out.add(question(s, q));
            }
        } else {
            for (JsonObject a : owned(s, c, "answers")) {
                JsonObject row = a.deepCopy();
                JsonObject q = s.find("questions", "qaid", StubServer.text(a, "qaid"));
                for (String k : new String[]{"appid", "appname", "title"}) {
                    row.addProperty(k, StubServer.text(q, k));
                }
                out.add(row);
            }
        }
        return newestFirst(out, "time");
    }

    static List<JsonObject> answersOf(StubServer s, String qaId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array("answers")) {
            if (qaId.equals(StubServer.text(e.getAsJsonObject(), "qaid"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The logged-in user's items of the collection; shared: items without "userid" are everyone's. */
    static List<JsonObject> mine(StubServer s, StubServer.Call c, String key, boolean shared) {
        String uid = StubServer.text(s.user(c), "userid");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : s.items(c, key)) {
            String owner = StubServer.text(item, "userid");
            if (uid.equals(owner) || shared && !item.has("userid")) {
                out.add(item);
            }
        }
        return out;
    }

    static List<JsonObject> newestFirst(List<JsonObject> items, String field) {
        items.sort(Comparator.comparingDouble((JsonObject o) -> num(o, field)).reversed());
        return items;
    }


    /** The seeded red dots; for a logged-in user also the unread messages (4) and comment replies (21). */
    static JsonElement redDots(StubServer s, StubServer.Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject dot : s.items(c, "reddots")) {
            int type = StubServer.toInt(StubServer.text(dot, "type"), 0);
            if (type != DOT_MESSAGES && type != DOT_COMMENTS) {
                out.add(dot);
            }
        }
        if (s.viewer(c) == null) {
            return out;
        }
        double seenTime = StubServer.toInt(c.str("systemmsgtime"), 0);
        double seenId = StubServer.toInt(c.str("commentlastid"), 0);
        int messages = 0;
        int comments = 0;
        double newestTime = seenTime;
        double newestId = seenId;
        for (JsonObject m : mine(s, c, "messages", true)) {
            if (num(m, "time") > seenTime) {
                messages++;
                newestTime = Math.max(newestTime, num(m, "time"));
            }
        }
        for (JsonObject m : mine(s, c, "comment_msgs", false)) {
            if (num(m, "id") > seenId) {
                comments++;
                newestId = Math.max(newestId, num(m, "id"));
            }
        }
        out.add(dot(DOT_COMMENTS, comments, String.valueOf((long) newestId)));
        out.add(dot(DOT_MESSAGES, messages + comments, (long) newestTime + "/" + (long) newestId));
        return out;
    }

    static JsonObject dot(int type, int count, String version) {
        JsonObject dot = new JsonObject();
        dot.addProperty("type", type);
        dot.addProperty("count", count);
        dot.addProperty("version", version);
        dot.addProperty("showtype", count > 0 ? 1 : 0);
        return dot;
    }
}

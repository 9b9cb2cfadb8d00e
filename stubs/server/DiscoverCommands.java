/*
 * Stand-in server commands for discovering games: search, rankings, new games, servers, topics,
 * videos, strategies and the review-mode store. Each works on the seed's collections, named at its line.
 */
package server;

import static server.StubServer.pageOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class DiscoverCommands {
    private DiscoverCommands() {
    }

    static void register(StubServer s) {
        // SearchAppActivity: "apps" whose name holds the keyword.
        s.cmds.put("90200", c -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject app : s.items(new StubServer.Call(c.common, new JsonObject()), "apps")) {
                if (StubServer.text(app, "appname").contains(c.str("keyword"))) {
                    found.add(app);
                }
            }
            return pageOf(c, found);
        });
        // v2.HomeRankPresenter: the rank tabs with their game classes ("rank_classes"); their games are 10115.
        s.cmds.put("90201", c -> s.list(c, "rank_classes"));
        // 10115: the rank's games ("rank"); an empty classid (no class chosen) filters nothing.
        s.cmds.put("10115", c -> s.page(withoutEmpty(c), "rank"));
        // New games: the one-week ranking ("week_rank") and the first launches ("first_apps", also the home BT list).
        s.cmds.put("10217", c -> s.page(c, "week_rank"));
        s.cmds.put("10103", c -> s.page(c, "first_apps"));
        // Reservations ("subscribe_apps" open for them; "reservations" keeps {userid, appid}).
        s.cmds.put("90203", c -> {
            String uid = StubServer.text(s.viewer(c), "userid");
            List<JsonObject> games = new ArrayList<>();
            for (JsonObject app : s.items(c, "subscribe_apps")) {
                JsonObject shown = s.resolve(app).getAsJsonObject();
                shown.addProperty("warmups", StubServer.toInt(StubServer.text(app, "warmups"), 0)
                        + reservations(s, null, StubServer.text(shown, "appid")).size());
                shown.addProperty("warmupstate", reservations(s, uid, StubServer.text(shown, "appid")).isEmpty() ? 0 : 1);
                games.add(shown);
            }
            return pageOf(c, games);
        });
        s.cmds.put("90202", c -> {
            String uid = StubServer.text(s.user(c), "userid");
            String appId = c.str("appid");
            if (s.find("apps", "appid", appId) == null || s.items(new StubServer.Call(c.common, new JsonObject()), "subscribe_apps")
                    .stream().noneMatch(a -> appId.equals(StubServer.text(s.resolve(a).getAsJsonObject(), "appid")))) {
                throw new StubServer.Fail("该游戏暂不可预约");
            }
            if (!reservations(s, uid, appId).isEmpty()) {
                throw new StubServer.Fail("已预约");
            }
            JsonObject r = new JsonObject();
            r.addProperty("userid", uid);
            r.addProperty("appid", appId);
            s.array("reservations").add(r);
            c.msg = "预约成功";
            return r;
        });
        // app.api.GameListService: the legend games' table ("chuanqi": games listmode 2, servers listmode 1 with
        // typeid 4 or 5; its other fields ride along); typeid 0 is every server.
        s.cmds.put("90204", c -> {
            JsonObject params = c.params.deepCopy();
            if ("0".equals(StubServer.text(params, "typeid"))) {
                params.remove("typeid");
            }
            return s.page(new StubServer.Call(c.common, params), "chuanqi");
        });
        // ThemeDetailPresenter: a topic's games ("themes": {id, image, apps}) with its banner image.
        s.cmds.put("90206", c -> {
            JsonObject theme = s.find("themes", "id", c.str("id"));
            if (theme == null) {
                throw new StubServer.Fail("专题不存在");
            }
            List<JsonObject> apps = new ArrayList<>();
            s.resolve(theme.get("apps")).getAsJsonArray().forEach(e -> apps.add(e.getAsJsonObject()));
            JsonObject out = pageOf(c, apps);
            out.addProperty("image", StubServer.text(theme, "image"));
            return out;
        });
        // GameVideoListActivity: "game_videos" with like_num counting the likes kept in "video_likes" and
        // is_like for the caller; 10917 likes (type 1) or unlikes (type 0) the game's video (id).
        s.cmds.put("90205", c -> {
            String uid = StubServer.text(s.viewer(c), "userid");
            List<JsonObject> videos = new ArrayList<>();
            for (JsonObject v : s.items(c, "game_videos")) {
                JsonObject shown = s.resolve(v).getAsJsonObject();
                String appId = StubServer.text(shown, "appid");
                shown.addProperty("like_num", StubServer.toInt(StubServer.text(v, "like_num"), 0) + likes(s, null, appId).size());
                shown.addProperty("is_like", likes(s, uid, appId).isEmpty() ? 0 : 1);
                videos.add(shown);
            }
            return pageOf(c, videos);
        });
        s.cmds.put("10917", c -> {
            String uid = StubServer.text(s.user(c), "userid");
            List<JsonObject> mine = likes(s, uid, c.str("id"));
            if (c.num("type", 1) == 1) {
                if (!mine.isEmpty()) {
                    throw new StubServer.Fail("已点赞");
                }
                JsonObject like = new JsonObject();
                like.addProperty("userid", uid);
                like.addProperty("appid", c.str("id"));
                s.array("video_likes").add(like);
            } else if (!mine.isEmpty()) {
                s.array("video_likes").remove(mine.get(0));
            }
            return JsonNull.INSTANCE;
        });
        // DanmuApi: a video's danmu ("danmu": {appid, text}, in order) by page, and sending one (login needed).
        s.cmds.put("10918", c -> {
            List<JsonObject> lines = new ArrayList<>();
            for (JsonElement e : s.array("danmu")) {
                if (c.str("id").equals(StubServer.text(e.getAsJsonObject(), "appid"))) {
                    lines.add(e.getAsJsonObject());
                }
            }
            JsonObject out = pageOf(c, lines);
            JsonArray texts = new JsonArray();
            out.getAsJsonArray("list").forEach(e -> texts.add(StubServer.text(e.getAsJsonObject(), "text")));
            out.add("list", texts);
            return out;
        });
        s.cmds.put("10920", c -> {
            s.user(c);
            if (c.str("content").isEmpty()) {
                throw new StubServer.Fail("请输入内容");
            }
            JsonObject line = new JsonObject();
            line.addProperty("appid", c.str("id"));
            line.addProperty("text", c.str("content"));
            s.array("danmu").add(line);
            c.msg = "发送成功";
            return JsonNull.INSTANCE;
        });
        // Activities and strategies: GameActivityListPresenter ("game_activities", a game's by the appid sent), MockStrategyListFragment ("strategies").
        s.cmds.put("814", c -> s.page(c, "game_activities"));
        s.cmds.put("10901", c -> s.page(c, "strategies"));
        // StrategyDetailPresenter (91004): one of "strategies" by id.
        s.cmds.put("91004", c -> {
            JsonObject strategy = s.find("strategies", "id", c.str("id"));
            if (strategy == null) {
                throw new StubServer.Fail("攻略不存在");
            }
            return s.resolve(strategy);
        });
        // Review store: MockGameDetailPresenter (90210) a game of "apps" with its "gifts" as the caller sees them
        // (their code once claimed with 604); BannerListPresenter (90211) the "banners", paged.
        s.cmds.put("90210", c -> {
            JsonObject app = s.find("apps", "appid", c.str("id"));
            if (app == null) {
                throw new StubServer.Fail("游戏不存在");
            }
            JsonObject out = app.deepCopy();
            JsonArray gifts = new JsonArray();
            for (JsonElement e : s.array("gifts")) {
                if (c.str("id").equals(StubServer.text(e.getAsJsonObject(), "appid"))) {
                    gifts.add(WelfareCommands.giftView(s, e.getAsJsonObject(), s.viewer(c)));
                }
            }
            out.add("giftlist", gifts);
            return out;
        });
        s.cmds.put("90211", c -> s.page(c, "banners"));
        // app.api.CommentSortType: the user's collections ("collect_games" {userid, appid}, "collect_strategies"
        // {userid, id} of "strategies"), and collecting a strategy.
        s.cmds.put("90207", c -> {
            String uid = StubServer.text(s.user(c), "userid");
            JsonArray games = new JsonArray();
            JsonArray strategies = new JsonArray();
            for (JsonElement e : s.array("collect_games")) {
                if (uid.equals(StubServer.text(e.getAsJsonObject(), "userid"))) {
                    games.add(s.resolve(s.find("apps", "appid", StubServer.text(e.getAsJsonObject(), "appid"))));
                }
            }
            for (JsonElement e : s.array("collect_strategies")) {
                if (uid.equals(StubServer.text(e.getAsJsonObject(), "userid"))) {
                    strategies.add(s.resolve(s.find("strategies", "id", StubServer.text(e.getAsJsonObject(), "id"))));
                }
            }
            JsonObject out = new JsonObject();
            out.add("games", games);
            out.add("strategies", strategies);
            return out;
        });
        s.cmds.put("90208", c -> {
            String uid = StubServer.text(s.user(c), "userid");
            if (s.find("strategies", "id", c.str("id")) == null) {
                throw new StubServer.Fail("攻略不存在");
            }
            for (JsonElement e : s.array("collect_strategies")) {
                if (uid.equals(StubServer.text(e.getAsJsonObject(), "userid")) && c.str("id").equals(StubServer.text(e.getAsJsonObject(), "id"))) {
                    throw new StubServer.Fail("已收藏");
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("userid", uid);
            r.addProperty("id", c.str("id"));
            s.array("collect_strategies").add(r);
            c.msg = "收藏成功";
            return r;
        });
        // SubmitContentPresenter: publishes content; type 4 adds a strategy of the user to "strategies", its
        // pictures (uploaded addresses, comma separated) shown under the text.
        s.cmds.put("90209", c -> {
            JsonObject user = s.user(c);
            if (c.str("title").isEmpty() || c.str("content").isEmpty()) {
                throw new StubServer.Fail("标题和内容不可为空");
            }
            if (c.num("type", 0) != 4) {
                throw new StubServer.Fail("不支持的内容类型");
            }
            StringBuilder html = new StringBuilder("<p>" + c.str("content") + "</p>");
            JsonArray images = new JsonArray();
            for (String url : c.str("images").split(",")) {
                if (!url.isEmpty()) {
                    images.add(url);
                    html.append("<img src=\"").append(url).append("\"/>");
                }
            }
            JsonObject strategy = new JsonObject();
            strategy.addProperty("id", "s" + (s.array("strategies").size() + 1));
            strategy.addProperty("title", c.str("title"));
            strategy.addProperty("content", html.toString());
            strategy.add("images", images);
            strategy.addProperty("userid", StubServer.text(user, "userid"));
            JsonObject app = s.find("apps", "appid", c.str("appid"));
            strategy.addProperty("appname", StubServer.text(app, "appname"));
            strategy.addProperty("time", System.currentTimeMillis() / 1000);
            s.array("strategies").add(strategy);
            c.msg = "发表成功";
            JsonObject out = new JsonObject();
            out.addProperty("id", StubServer.text(strategy, "id"));
            return out;
        });
        // ServerInfoLoader: a user's reserved games (ouserid, else the caller), and deleting one (dataid: the appid).
        s.cmds.put("13103", c -> {
            String uid = c.str("ouserid").isEmpty() ? StubServer.text(s.user(c), "userid") : c.str("ouserid");
            List<JsonObject> games = new ArrayList<>();
            for (JsonObject r : reservations(s, uid, null)) {
                JsonObject app = s.resolve(s.find("apps", "appid", StubServer.text(r, "appid"))).getAsJsonObject();
                app.addProperty("warmupstate", 1);
                // the reservation's own fields (e.g. its state) ride along
                r.entrySet().stream().filter(e -> !"userid".equals(e.getKey()) && !"appid".equals(e.getKey()))
                        .forEach(e -> app.add(e.getKey(), e.getValue()));
                games.add(app);
            }
            return pageOf(c, games);
        });
        s.cmds.put("13104", c -> {
            List<JsonObject> mine = reservations(s, StubServer.text(s.user(c), "userid"), c.str("dataid"));
            if (mine.isEmpty()) {
                throw new StubServer.Fail("未预约该游戏");
            }
            s.array("reservations").remove(mine.get(0));
            c.msg = "已取消预约";
            return JsonNull.INSTANCE;
        });
    }

    /** The reservations of the user and/or the game (null: any). */
    static List<JsonObject> reservations(StubServer s, String uid, String appId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array("reservations")) {
            JsonObject r = e.getAsJsonObject();
            if ((uid == null || uid.equals(StubServer.text(r, "userid")))
                    && (appId == null || appId.equals(StubServer.text(r, "appid")))) {
                out.add(r);
            }
        }
        return out;
    }

    /** The video likes of the user and/or the game (null: any). */
    static List<JsonObject> likes(StubServer s, String uid, String appId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array("video_likes")) {
            JsonObject like = e.getAsJsonObject();
            if ((uid == null || uid.equals(StubServer.text(like, "userid")))
                    && (appId == null || appId.equals(StubServer.text(like, "appid")))) {
                out.add(like);
            }
        }
        return out;
    }

    /** The call with its empty params left out, so they filter nothing. */
    static StubServer.Call withoutEmpty(StubServer.Call c) {
        JsonObject params = new JsonObject();
        c.params.entrySet().stream().filter(e -> !e.getValue().isJsonPrimitive() || !e.getValue().getAsString().isEmpty())
                .forEach(e -> params.add(e.getKey(), e.getValue()));
        return new StubServer.Call(c.common, params);
    }
}

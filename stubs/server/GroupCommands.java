/*
 * Stand-in server commands for group chat tools: a user's mute and top of a group, leaving a group,
 * its notices, its messages and its members. Seed collections: "groups" ({groupid, groupname, faceurl, notice,
 * qrurl, members: [userid...], dissolved}), "group_notices" (GroupNoticeInfo plus groupid), "group_msgs"
 * ({msgid, groupid, sender, nickname, timestamp (s), elemtype 1 text | 3 image, text, imageurl}) and
 * "group_settings" ({groupid, userid, mute, top}, kept as users change them). Members' names and faces are
 * those of the seeded "users". Only a group's members (logged in) reach its settings, notices and messages.
 */
package server;

import static server.StubServer.pageOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class GroupCommands {
    private GroupCommands() {
    }

    static void register(StubServer s) {
        // presenter.GroupSettingContract: the caller's settings of the group (90900), mute (90901), top (90902).
        s.cmds.put("90900", c -> {
            JsonObject group = group(s, c);
            JsonObject out = new JsonObject();
            out.addProperty("groupid", StubServer.text(group, "groupid"));
            if (group.has("dissolved") && group.get("dissolved").getAsBoolean()) {
                out.addProperty("dissolved", true);
                return out;
            }
            for (String k : new String[]{"groupname", "faceurl", "notice", "qrurl"}) {
                out.addProperty(k, StubServer.text(group, k));
            }
            JsonObject setting = setting(s, c, group);
            out.addProperty("mute", setting.get("mute").getAsBoolean());
            out.addProperty("top", setting.get("top").getAsBoolean());
            return out;
        });
        s.cmds.put("90901", c -> change(s, c, "mute"));
        s.cmds.put("90902", c -> change(s, c, "top"));
        // dialog.GroupQuitHelper: the caller leaves the group, and its settings go with it.
        s.cmds.put("90903", c -> {
            JsonObject group = group(s, c);
            String uid = StubServer.text(s.user(c), "userid");
            JsonArray members = group.getAsJsonArray("members");
            for (int i = members.size() - 1; i >= 0; i--) {
                if (uid.equals(members.get(i).getAsString())) {
                    members.remove(i);
                }
            }
            s.array("group_settings").remove(setting(s, c, group));
            return new JsonObject();
        });
        // presenter.GroupNoticeListContract: pinned first, then newest first; extra holds the latest time.
        s.cmds.put("90904", c -> {
            String gid = StubServer.text(group(s, c), "groupid");
            List<JsonObject> notices = of(s, "group_notices", gid);
            notices.sort(Comparator.<JsonObject>comparingInt(n -> StubServer.toInt(StubServer.text(n, "topflag"), 0))
                    .thenComparingDouble(n -> StubServer.num(n, "publishtime")).reversed());
            long latest = 0;
            for (JsonObject n : notices) {
                latest = Math.max(latest, (long) StubServer.num(n, "publishtime"));
            }
            JsonObject out = pageOf(c, notices);
            out.addProperty("extra", "{\"latesttime\":" + latest + "}");
            return out;
        });
        // presenter.GroupMsgSearchContract: the group's messages, oldest first, by sender, elemtype, the
        // words of a text ("key") and a time span [starttime, endtime) in seconds.
        s.cmds.put("90905", c -> {
            String gid = StubServer.text(group(s, c), "groupid");
            double from = StubServer.toNum(c.str("starttime"), 0);
            double to = StubServer.toNum(c.str("endtime"), Double.MAX_VALUE);
            String key = c.str("key");
            JsonArray out = new JsonArray();
            List<JsonObject> msgs = of(s, "group_msgs", gid);
            msgs.sort(Comparator.comparingDouble(m -> StubServer.num(m, "timestamp")));
            for (JsonObject m : msgs) {
                double at = StubServer.num(m, "timestamp");
                boolean keyOk = key.isEmpty() || StubServer.text(m, "elemtype").equals("1")
                        && StubServer.text(m, "text").contains(key);
                if (StubServer.matches(m, c.params) && keyOk && at >= from && at < to) {
                    out.add(m);
                }
            }
            return out;
        });
        // presenter.GroupMemberContract: the members with their names and faces.
        s.cmds.put("90906", c -> {
            List<JsonObject> members = new ArrayList<>();
            for (JsonElement id : group(s, c).getAsJsonArray("members")) {
                JsonObject user = s.find("users", "userid", id.getAsString());
                JsonObject m = new JsonObject();
                m.addProperty("userid", id.getAsString());
                m.addProperty("nickname", StubServer.text(user, "nickname"));
                m.addProperty("faceurl", StubServer.text(user, "faceurl"));
                members.add(m);
            }
            return pageOf(c, members);
        });
    }

    /** The asked group, when the logged-in caller is one of its members. */
    static JsonObject group(StubServer s, StubServer.Call c) {
        String uid = StubServer.text(s.user(c), "userid");
        JsonObject group = s.find("groups", "groupid", c.str("groupid"));
        if (group == null) {
            throw new StubServer.Fail("群聊不存在");
        }
        for (JsonElement member : group.has("members") ? group.getAsJsonArray("members") : new JsonArray()) {
            if (uid.equals(member.getAsString())) {
                return group;
            }
        }
        throw new StubServer.Fail("你已不在该群聊中");
    }

    /** The caller's live settings of the group, made (both off) on first use. */
    static JsonObject setting(StubServer s, StubServer.Call c, JsonObject group) {
        String uid = StubServer.text(s.user(c), "userid");
        String gid = StubServer.text(group, "groupid");
        for (JsonElement e : s.array("group_settings")) {
            JsonObject o = e.getAsJsonObject();
            if (gid.equals(StubServer.text(o, "groupid")) && uid.equals(StubServer.text(o, "userid"))) {
                return o;
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("groupid", gid);
        o.addProperty("userid", uid);
        o.addProperty("mute", false);
        o.addProperty("top", false);
        s.array("group_settings").add(o);
        return o;
    }

    /** Sets mute or top to the param of that name (1 on, 0 off) and answers the new value. */
    static JsonObject change(StubServer s, StubServer.Call c, String field) {
        if (c.str(field).isEmpty()) {
            throw new StubServer.Fail("缺少参数 " + field);
        }
        JsonObject setting = setting(s, c, group(s, c));
        setting.addProperty(field, c.num(field, 0) == 1);
        JsonObject out = new JsonObject();
        out.addProperty(field, setting.get(field).getAsBoolean());
        return out;
    }

    static List<JsonObject> of(StubServer s, String coll, String groupId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : s.array(coll)) {
            if (groupId.equals(StubServer.text(e.getAsJsonObject(), "groupid"))) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }
}

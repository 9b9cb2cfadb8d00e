/*
 * Stand-in server commands for customer service and reports: the FAQ, service messages, the
 * issue forms, submitted issues and how they were handled, feedback, discount-platform reports and the
 * image upload they need. Seed collections: "faqs" (FaqInfo plus optype), "service_msgs" (RollMsgInfo;
 * one with a "userid" is that user's only), "issue_forms" (IssueConfigInfo plus typeid; a pick field
 * without options offers the seeded "apps"), "issue_types" ({typeid, typename, autoreply}: a type's issues
 * are answered at once with its autoreply), "issues", "feedbacks" and "reports" (kept as sent).
 * Images uploaded with 10613 get an address under /uploads/; an issue or report may only name those.
 */
package server;

import static server.StubServer.pageOf;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ServiceCommands {
    private ServiceCommands() {
    }

    static void register(StubServer s) {
        // SdkServiceFaqActivity: "faqs" of the asked optype.
        s.cmds.put("806", c -> s.page(c, "faqs"));
        // sdk ServiceMsgActivity (90800): the messages for everyone and those for the caller.
        s.cmds.put("90800", c -> {
            String uid = StubServer.text(c.common, "userid");
            List<JsonObject> mine = new ArrayList<>();
            for (JsonElement e : s.array("service_msgs")) {
                String to = StubServer.text(e.getAsJsonObject(), "userid");
                if (to.isEmpty() || to.equals(uid)) {
                    mine.add(e.getAsJsonObject());
                }
            }
            return pageOf(c, mine);
        });
        // IssueApi: the form of a type (16102), a filled form (16103) and the caller's issues (16104).
        s.cmds.put("16102", c -> form(s, c.str("typeid")));
        s.cmds.put("16103", c -> submitIssue(s, c));
        s.cmds.put("16104", c -> pageOf(c, s.userRecords("issues", StubServer.text(s.user(c), "userid"))));
        // request.FeedbackRequest (90801): contact and content, from anyone.
        s.cmds.put("90801", c -> {
            if (c.str("contact").isEmpty() || c.str("content").isEmpty()) {
                throw new StubServer.Fail("请填写联系方式和反馈内容");
            }
            JsonObject f = record(s, "feedbacks", StubServer.text(s.viewer(c), "userid"));
            f.addProperty("contact", c.str("contact"));
            f.addProperty("content", c.str("content"));
            return f;
        });
        // ReportLoader: a discount-platform report (10618) and the caller's reports (10619).
        s.cmds.put("10618", c -> submitReport(s, c));
        s.cmds.put("10619", c -> pageOf(c, s.userRecords("reports", StubServer.text(s.user(c), "userid"))));
        // app.api.ImageUploadApi (10613): the "file" part's address (kept as it arrived); kept unless another area did.
        s.cmds.putIfAbsent("10613", c -> {
            if (c.str("file").isEmpty()) {
                throw new StubServer.Fail("没有收到图片");
            }
            String url = c.str("file");
            s.array("uploads").add(url);
            JsonObject out = new JsonObject();
            out.addProperty("url", url);
            return out;
        });
    }

    /** The fields of the type's form; pick fields without options offer the seeded games. */
    static JsonArray form(StubServer s, String typeId) {
        JsonArray out = new JsonArray();
        for (JsonElement e : s.array("issue_forms")) {
            JsonObject field = e.getAsJsonObject().deepCopy();
            if (!typeId.equals(StubServer.text(field, "typeid"))) {
                continue;
            }
            if (StubServer.toInt(StubServer.text(field, "type"), 0) == 2 && !field.has("options")) {
                JsonArray options = new JsonArray();
                for (JsonElement app : s.array("apps")) {
                    JsonObject option = new JsonObject();
                    option.addProperty("value", StubServer.text(app.getAsJsonObject(), "appid"));
                    option.addProperty("name", StubServer.text(app.getAsJsonObject(), "appname"));
                    options.add(option);
                }
                field.add("options", options);
            }
            out.add(field);
        }
        return out;
    }

    /** Checks the type's required fields (images must be uploaded ones), then keeps the issue. */
    static JsonElement submitIssue(StubServer s, StubServer.Call c) {
        String uid = StubServer.text(s.user(c), "userid");
        String typeId = c.str("typeid");
        JsonObject type = s.find("issue_types", "typeid", typeId);
        JsonArray form = form(s, typeId);
        if (type == null || form.isEmpty()) {
            throw new StubServer.Fail("问题类型不存在");
        }
        Map<String, String> values = new LinkedHashMap<>();
        List<String> texts = new ArrayList<>();
        for (JsonElement e : form) {
            JsonObject field = e.getAsJsonObject();
            String value = c.str(StubServer.text(field, "key"));
            int kind = StubServer.toInt(StubServer.text(field, "type"), 1);
            if (value.isEmpty() && StubServer.toInt(StubServer.text(field, "required"), 0) == 1) {
                throw new StubServer.Fail((kind == 2 ? "请选择" : kind == 3 ? "请上传" : "请填写") + StubServer.text(field, "name"));
            }
            if (kind == 3 && !value.isEmpty() && uploaded(s, value) < 0) {
                throw new StubServer.Fail("图片未上传");
            }
            values.put(StubServer.text(field, "key"), value);
            if (kind == 1 && !value.isEmpty()) {
                texts.add(value);
            }
        }
        JsonObject issue = record(s, "issues", uid);
        issue.addProperty("typeid", typeId);
        issue.addProperty("typename", StubServer.text(type, "typename"));
        values.forEach(issue::addProperty);
        issue.addProperty("content", String.join("；", texts));
        String reply = StubServer.text(type, "autoreply");
        issue.addProperty("status", reply.isEmpty() ? 0 : 1);
        issue.addProperty("result", reply);
        return issue;
    }

    /** Platform, link and contact, and at least three uploaded screenshots. */
    static JsonElement submitReport(StubServer s, StubServer.Call c) {
        String uid = StubServer.text(s.user(c), "userid");
        if (c.str("platformname").isEmpty() || c.str("url").isEmpty() || c.str("contact").isEmpty()) {
            throw new StubServer.Fail("请填写折扣平台、下载链接和联系方式");
        }
        if (uploaded(s, c.str("img")) < 3) {
            throw new StubServer.Fail("至少上传3张截图");
        }
        JsonObject report = record(s, "reports", uid);
        for (String key : new String[]{"gamename", "platformname", "url", "discount", "contact", "img"}) {
            report.addProperty(key, c.str(key));
        }
        report.addProperty("status", 0);
        report.addProperty("result", "");
        return report;
    }

    /** How many addresses a JSON array of image addresses holds, or -1 when one was not uploaded here. */
    static int uploaded(StubServer s, String json) {
        JsonArray urls;
        try {
            urls = JsonParser.parseString(json).getAsJsonArray();
        } catch (RuntimeException e) {
            return -1;
        }
        for (JsonElement url : urls) {
            if (!s.array("uploads").contains(url)) {
                return -1;
            }
        }
        return urls.size();
    }

    /** A new record of the collection with id, userid and time. */
    static JsonObject record(StubServer s, String coll, String uid) {
        JsonObject r = new JsonObject();
        r.addProperty("id", String.valueOf(s.array(coll).size() + 1));
        r.addProperty("userid", uid);
        r.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        s.array(coll).add(r);
        return r;
    }
}

/*
 * Stand-in server commands of the account area (login, register, password, security, profile, settings).
 * Numbers from 90100 up are the ones the client keeps as CMD in its sending classes; the login and SMS
 * handlers the server already has are registered under those numbers.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

final class AccountCommands {

    private AccountCommands() {
    }

    static void register(StubServer s) {
        // api.SmsApi, request.PhoneLogin, PasswordLogin (and LoginRequest), SdkTokenLogin (and TokenLogin).
        s.cmds.put("90100", s.cmds.get("sms_send"));
        s.cmds.put("90101", s.cmds.get("login_phone"));
        s.cmds.put("90102", s.cmds.get("login_password"));
        s.cmds.put("90103", s.cmds.get("login_token"));
        // api.UserStateApi: state 1 for a registered phone (it logs straight in), else 0.
        s.cmds.put("90105", c -> {
            JsonObject out = new JsonObject();
            out.addProperty("state", s.find("users", "phone", c.str("phone")) != null ? 1 : 0);
            return out;
        });
        s.cmds.put("90106", c -> register(s, c));
        s.cmds.put("90107", c -> resetPassword(s, c));
        s.cmds.put("90109", c -> rebindPhone(s, c));
        // sdk BindPhoneActivity: the new phone's code binds it to the caller's account.
        s.cmds.put("90110", c -> {
            JsonObject user = s.user(c);
            String phone = c.str("phone");
            s.checkCode(phone, c.str("smscode"));
            takenBy(s, phone, user);
            user.addProperty("phone", phone);
            c.msg = "绑定成功";
            return null;
        });
        // sdk ModifyPwdActivity: the old password sets a new one.
        s.cmds.put("90111", c -> {
            JsonObject user = s.user(c);
            if (!c.str("oldpwd").equals(StubServer.text(user, "password"))) {
                throw new StubServer.Fail("原密码错误");
            }
            String pwd = c.str("pwd");
            if (pwd.length() < 4 || pwd.length() > 16) {
                throw new StubServer.Fail("请输入4-16位新密码");
            }
            user.addProperty("password", pwd);
            c.msg = "密码修改成功";
            return null;
        });
        // presenter.AccountCancellationPresenter: check, verify (type 1 the bound phone, 0 the account), cancel.
        s.cmds.put("90112", c -> {
            if (StubServer.toInt(StubServer.text(s.user(c), "coin"), 0) > 0) {
                throw new StubServer.Fail("账号内还有余额，暂不能注销");
            }
            return null;
        });
        s.cmds.put("90113", c -> {
            JsonObject user = s.user(c);
            String field = c.num("type", 0) == 1 ? "phone" : "username";
            if (!c.str("value").equals(StubServer.text(user, field))) {
                throw new StubServer.Fail(c.num("type", 0) == 1 ? "手机号与绑定的不一致" : "账号不一致");
            }
            c.msg = "注销后账号 " + StubServer.text(user, "username") + " 将无法找回，确认注销吗？";
            return null;
        });
        s.cmds.put("90114", c -> {
            JsonObject user = s.user(c);
            s.array("users").remove(user);
            s.tokens.values().removeIf(uid -> uid.equals(StubServer.text(user, "userid")));
            c.msg = "账号已注销";
            return null;
        });
        // app.api.UserInfoApi (115): the fields sent are changed; HeadImageApi (116): a new head image.
        s.cmds.put("115", c -> {
            JsonObject user = s.user(c);
            for (String key : new String[]{"sex", "nickname", "province", "city", "birth"}) {
                if (!c.str(key).isEmpty()) {
                    user.addProperty(key, c.str(key));
                }
            }
            c.msg = "修改成功";
            return null;
        });
        s.cmds.put("116", c -> {
            JsonObject user = s.user(c);
            byte[] image;
            try {
                image = java.util.Base64.getDecoder().decode(c.str("filestream"));
            } catch (IllegalArgumentException e) {
                image = new byte[0];
            }
            if (image.length == 0) {
                throw new StubServer.Fail("图片上传失败");
            }
            String url = s.keep("head_" + StubServer.text(user, "userid") + "."
                    + (c.str("fileext").isEmpty() ? "jpg" : c.str("fileext")), image);
            user.addProperty("headurl", url);
            JsonObject out = new JsonObject();
            out.addProperty("url", url);
            return out;
        });
        // request.AccountBindResult / AccountNameResult: real-name registration and the name it holds.
        s.cmds.put("90115", c -> {
            JsonObject user = s.user(c);
            String name = c.str("name");
            String card = c.str("idcard");
            if (name.length() < 2 || !card.matches("\\d{17}[\\dXx]")) {
                throw new StubServer.Fail("请填写正确的姓名和身份证号");
            }
            user.addProperty("isreg", 1);
            user.addProperty("name", name);
            user.addProperty("idcard", card);
            JsonObject out = new JsonObject();
            out.addProperty("regstate", 1);
            out.addProperty("name", name);
            c.msg = "实名认证成功";
            return out;
        });
        s.cmds.put("90116", c -> {
            JsonObject user = s.user(c);
            JsonObject out = new JsonObject();
            out.addProperty("verifystate", StubServer.toInt(StubServer.text(user, "isreg"), 0));
            out.addProperty("name", StubServer.text(user, "name"));
            String card = StubServer.text(user, "idcard");
            out.addProperty("idcard", card.length() > 8 ? card.substring(0, 4) + "**********" + card.substring(card.length() - 4) : card);
            return out;
        });
        // presenter.GamePreferencePresenter: the seed's "preference_types" / "preference_labels" ({id, name}),
        // marked selected as the user saved them; a save keeps the chosen ids on the user.
        s.cmds.put("90117", c -> {
            JsonObject user = s.user(c);
            JsonObject out = new JsonObject();
            out.add("typelist", choices(s, "preference_types", StubServer.text(user, "pref_types")));
            out.add("labellist", choices(s, "preference_labels", StubServer.text(user, "pref_labels")));
            return out;
        });
        s.cmds.put("90118", c -> {
            JsonObject user = s.user(c);
            user.addProperty("pref_types", c.str("typeids"));
            user.addProperty("pref_labels", c.str("labelids"));
            c.msg = "保存成功";
            return null;
        });
        // app.api.YoungModeService: a pin turns teen mode on; the same pin turns it off.
        // request.FcmInfoRequest: the user's anti-addiction state as the server holds it ("fcm"), none is state 0.
        s.cmds.put("90120", c -> {
            JsonObject user = s.user(c);
            return user.has("fcm") ? user.getAsJsonObject("fcm") : new JsonObject();
        });
        s.cmds.put("90119", c -> {
            JsonObject user = s.user(c);
            String pin = c.str("pin");
            // Pins are kept apart from the users, so no answer carries them.
            if (!s.db.has("young_pins")) {
                s.db.add("young_pins", new JsonObject());
            }
            JsonObject pins = s.db.getAsJsonObject("young_pins");
            String uid = StubServer.text(user, "userid");
            boolean on = StubServer.toInt(StubServer.text(user, "young_mod"), 0) == 1;
            if (on && !pin.equals(StubServer.text(pins, uid))) {
                throw new StubServer.Fail("密码错误");
            }
            user.addProperty("young_mod", on ? 0 : 1);
            pins.addProperty(uid, on ? "" : pin);
            c.msg = on ? "已关闭" : "已开启";
            return null;
        });
        // debug.DebugPresenter: the debug panel opens for the code the seed holds as "debug_code".
        s.cmds.put("90108", c -> {
            String code = StubServer.text(s.db, "debug_code");
            if (code.isEmpty() || !code.equals(c.str("code"))) {
                throw new StubServer.Fail("调试码错误");
            }
            return null;
        });
    }

    /** request.RegisterRequest: a new account named by username (4-16 characters, not taken), logged in. */
    static JsonElement register(StubServer s, StubServer.Call c) {
        String name = c.str("username");
        String pwd = c.str("pwd");
        if (name.length() < 4 || name.length() > 16) {
            throw new StubServer.Fail("请输入4-16位账号");
        }
        if (pwd.length() < 4 || pwd.length() > 16) {
            throw new StubServer.Fail("请输入4-16位密码");
        }
        if (s.find("users", "username", name) != null) {
            throw new StubServer.Fail("该账号已被注册");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userid", s.nextUserId());
        user.addProperty("username", name);
        user.addProperty("nickname", name);
        user.addProperty("password", pwd);
        s.array("users").add(user);
        JsonObject out = s.login(c, user, true);
        c.msg = "注册成功";
        return out;
    }

    /** request.ChangePassword: the SMS code issued to the phone sets a new password for its account. */
    static JsonElement resetPassword(StubServer s, StubServer.Call c) {
        String phone = c.str("phone");
        String code = c.str("smscode");
        if (code.isEmpty() || !code.equals(s.smsCodes.get(phone))) {
            throw new StubServer.Fail("验证码错误");
        }
        JsonObject user = s.find("users", "phone", phone);
        if (user == null) {
            throw new StubServer.Fail("该手机号未绑定账号");
        }
        String pwd = c.str("pwd");
        if (pwd.length() < 4 || pwd.length() > 16) {
            throw new StubServer.Fail("请输入4-16位密码");
        }
        s.smsCodes.remove(phone);
        user.addProperty("password", pwd);
        c.msg = "密码修改成功";
        return null;
    }

    /** presenter.ReBindPhonePresenter: smscode is the old phone's code then the new phone's (6 digits each). */
    static JsonElement rebindPhone(StubServer s, StubServer.Call c) {
        JsonObject user = s.user(c);
        String codes = c.str("smscode");
        String phone = c.str("phone");
        if (codes.length() != 12) {
            throw new StubServer.Fail("验证码错误");
        }
        s.checkCode(StubServer.text(user, "phone"), codes.substring(0, 6));
        s.checkCode(phone, codes.substring(6));
        takenBy(s, phone, user);
        user.addProperty("phone", phone);
        c.msg = "换绑成功";
        return StubServer.view(user);
    }

    static void takenBy(StubServer s, String phone, JsonObject user) {
        JsonObject other = s.find("users", "phone", phone);
        if (other != null && other != user) {
            throw new StubServer.Fail("该手机号已绑定其他账号");
        }
    }

    /** The seed's choices, each with selected 1 when its id is in the saved JSON array. */
    static JsonArray choices(StubServer s, String key, String saved) {
        JsonArray chosen = saved.isEmpty() ? new JsonArray() : JsonParser.parseString(saved).getAsJsonArray();
        JsonArray out = new JsonArray();
        for (JsonElement e : s.array(key)) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("selected", chosen.contains(item.get("id")) ? 1 : 0);
            out.add(item);
        }
        return out;
    }
}

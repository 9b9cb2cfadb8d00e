package preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import account.UserSession;
import core.AppContext;

/**
 * 本机记录的当前用户游戏偏好（类型与标签 id 的 JSON）；关闭偏好推荐时清空
 */
public final class GamePreferenceStore {

    private GamePreferenceStore() {
    }

    /** Keeps the user's chosen type and label ids; empty strings forget them. */
    public static void save(String typeIds, String labelIds) {
        prefs().edit().putString(key("types"), typeIds).putString(key("labels"), labelIds).apply();
    }

    /** Whether the logged-in user has kept a choice of types or labels here. */
    public static boolean hasPreferences() {
        return UserSession.isLogin() && (!isEmptyList(prefs().getString(key("types"), ""))
                || !isEmptyList(prefs().getString(key("labels"), "")));
    }

    private static boolean isEmptyList(String json) {
        return TextUtils.isEmpty(json) || "[]".equals(json.trim());
    }

    private static String key(String name) {
        return name + "_" + UserSession.getUserId();
    }

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("game_preferences", Context.MODE_PRIVATE);
    }
}

package account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import core.AppContext;

/**
 * 本机保存的账号：SDK 从盒子取得的账号存在这里，供自动登录
 */
public final class AccountStore {
    private static final String PREFS = "account_store";
    private static final String KEY_USER = "saved_user";

    private AccountStore() {
    }

    /** The saved account, or null when none is saved. */
    public static synchronized UserInfo getUser() {
        String json = prefs().getString(KEY_USER, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return UserInfo.fromGson(json);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** Saves the account (name and token at least), replacing the one saved before. */
    public static synchronized void saveUser(UserInfo user) {
        prefs().edit().putString(KEY_USER, user == null ? "" : new Gson().toJson(user)).apply();
    }

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

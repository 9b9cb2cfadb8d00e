/*
 * Keeps up to five saved accounts, newest first, as one Gson JSON array in the private
 * account_store preferences. Every public method re-reads and re-parses that array, and any method
 * that changes it writes the whole list back. All of them are static synchronized on the class, so
 * within the process one read-modify-write cannot interleave with another.
 */
package account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import core.AppContext;

/**
 * 本机保存的账号（最近登录的在前）：SDK 从盒子取得的账号和登录过的账号存在这里，供自动登录和账号下拉
 */
public final class AccountStore {
    private static final String PREFS = "account_store";
    private static final String KEY_USERS = "saved_users";
    /**
     * Cap on the list: saving a sixth account drops the oldest, e.g. [a,b,c,d,e] plus f becomes
     * [f,a,b,c,d].
     */
    private static final int MAX_ACCOUNTS = 5;

    private AccountStore() {
    }

    /** The account saved last, or null when none is saved. */
    public static synchronized UserInfo getUser() {
        List<UserInfo> users = getAccountList();
        return users.isEmpty() ? null : users.get(0);
    }

    /** Saves the account (name and token at least) first in the list, replacing its older entry. */
    public static synchronized void saveUser(UserInfo user) {
        // Entries are keyed by user name, so an account without a name is never stored.
        if (user == null || TextUtils.isEmpty(user.getUserName())) {
            return;
        }
        ArrayList<UserInfo> users = getAccountList();
        // Drops any older entry with the same name before inserting at the front, so re-saving c
        // in [a,b,c] gives [c,a,b] with no duplicate.
        remove(users, user.getUserName());
        users.add(0, user);
        while (users.size() > MAX_ACCOUNTS) {
            users.remove(users.size() - 1);
        }
        write(users);
    }

    /** The saved accounts, the most recent first. */
    public static synchronized ArrayList<UserInfo> getAccountList() {
        String json = prefs().getString(KEY_USERS, "");
        ArrayList<UserInfo> users = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                users = new Gson().fromJson(json, new TypeToken<ArrayList<UserInfo>>() { }.getType());
            } catch (RuntimeException e) {
                users = null;
            }
        }
        // Missing, empty or unparseable JSON, or a stored JSON null, gives a fresh empty list, so
        // callers never get null.
        return users == null ? new ArrayList<>() : users;
    }

    public static synchronized void removeAccount(UserInfo user) {
        ArrayList<UserInfo> users = getAccountList();
        if (user != null && remove(users, user.getUserName())) {
            write(users);
        }
    }

    /** Forgets every saved account; false when there was none. */
    public static synchronized boolean clearAll() {
        // Checked before the removal so the return value says whether anything was dropped.
        boolean had = !getAccountList().isEmpty();
        prefs().edit().remove(KEY_USERS).apply();
        return had;
    }

    private static boolean remove(List<UserInfo> users, String userName) {
        boolean removed = false;
        // Walks backwards so removing index i does not shift the entries still to be checked;
        // every match is removed, and a null name matches null.
        for (int i = users.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(users.get(i).getUserName(), userName)) {
                users.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    private static void write(List<UserInfo> users) {
        prefs().edit().putString(KEY_USERS, new Gson().toJson(users)).apply();
    }

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}

package cleanup;

import account.AccountStore;
import account.UserSession;
import preference.GamePreferenceStore;

/**
 * 注销账号后清除本机保存的该账号数据
 */
public final class AccountCleaner {

    private AccountCleaner() {
    }

    /** Forgets the current account on this device: its saved login and its game preferences. */
    public static void clearAll() {
        GamePreferenceStore.save("", "");
        AccountStore.removeAccount(UserSession.getUserInfo());
    }
}

package manager;

import account.UserSession;

/**
 * SDK 会话：游戏内登录的账号
 */
public final class SessionManager {

    private static final SessionManager instance = new SessionManager();

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return instance;
    }

    /** Ends the SDK's session: the account is forgotten and the screens are told (LOGOUT_SUCCESS). */
    public void logout() {
        UserSession.logout();
    }
}

package helper;

import account.UserSession;
import app.main.AppPreferences;
import app.main.RedDotManager;

/**
 * 用户中心的红点状态：未读消息数和 VIP 客服提示
 */
public final class RedDotState {

    /** The red-dot type of the message centre. */
    private static final int TYPE_MESSAGE = 4;

    private RedDotState() {
    }

    /** Unread messages, 0 once the message centre has been opened on the current version. */
    public static int getUnreadCount() {
        return RedDotManager.getInstance().getRedDotCount(TYPE_MESSAGE);
    }

    /** Unread counts mean something only for a logged-in user. */
    public static boolean isUnreadVisible() {
        return UserSession.isLogin();
    }

    /** Clearing the VIP dot stops the VIP card's sparkle for this user. */
    public static void setVipRedDot(boolean show) {
        if (!show) {
            AppPreferences.getInstance().markVipPersonalCenterRedPointShown();
        }
    }

    public static boolean isSparkleEnabled() {
        return AppPreferences.getInstance().shouldShowVipPersonalCenterRedPoint();
    }
}

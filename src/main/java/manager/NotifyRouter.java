package manager;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.JumpInfo;

import account.UserSession;
import app.main.AppRouter;

/**
 * 通知点击跳转：启动 Intent 带跳转信息时打开目标页，未登录时先登录，登录成功后再打开
 */
public final class NotifyRouter {

    /** Intent extra with the JumpInfo JSON that a notification carries. */
    public static final String EXTRA_NOTIFY_JUMP = "notifyJump";

    private static NotifyRouter instance;
    private static JumpInfo pending;

    public static synchronized NotifyRouter getInstance() {
        if (instance == null) {
            instance = new NotifyRouter();
        }
        return instance;
    }

    /** True while a notification target waits for a login. */
    public static boolean hasPendingRoute() {
        return pending != null;
    }

    /**
     * Consumes a notification intent: opens its target now, or opens the login and keeps the
     * target until {@link #processPending()}. Returns false for any other intent.
     */
    public boolean handleNotifyIntent(Activity activity, Intent intent) {
        String json = intent == null ? null : intent.getStringExtra(EXTRA_NOTIFY_JUMP);
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        // Handled once, even when the activity re-reads its launch intent.
        intent.removeExtra(EXTRA_NOTIFY_JUMP);
        JumpInfo jump;
        try {
            jump = JumpInfo.parse(json);
        } catch (RuntimeException e) {
            return false;
        }
        if (jump == null) {
            return false;
        }
        if (UserSession.isLogin()) {
            AppRouter.openJump(jump);
        } else {
            pending = jump;
            AppRouter.openLogin();
        }
        return true;
    }

    /** After a login: opens the waiting target, if any. */
    public void processPending() {
        JumpInfo jump = pending;
        if (jump != null && UserSession.isLogin()) {
            pending = null;
            AppRouter.openJump(jump);
        }
    }
}

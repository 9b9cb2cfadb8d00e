package app.guard;

import util.ApkUtils;

/**
 * 登录页入口开关：审核模式下关闭注册与一键登录入口
 */
public final class ClickGuard {

    private ClickGuard() {
    }

    /** True while the store runs in review mode: registration and quick login stay closed. */
    public static boolean isBlocked() {
        return ApkUtils.isReviewMode();
    }
}

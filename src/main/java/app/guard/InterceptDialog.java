/*
 * Offers, when the global config holds registration-connection info, a dialog asking the user to
 * join a group for an invite code, with the join jump on confirm.
 */
package app.guard;

import android.app.Activity;

import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.RegConnectionInfo;

import app.main.AppRouter;
import dialog.CommonDialog;

/**
 * 注册拦截弹窗：未满足体验资格时引导加群获取邀请码
 */
public final class InterceptDialog {

    private InterceptDialog() {
    }

    public static void show(Activity activity) {
        RegConnectionInfo info = SdkGlobalConfig.getInstance().getRegConnectionInfo();
        // A missing config or a finishing activity shows nothing.
        if (info == null || activity == null || activity.isFinishing()) {
            return;
        }
        CommonDialog dialog = new CommonDialog(activity, info.getTips());
        dialog.setDialogTitle("需要邀请码");
        dialog.setAutoDismiss(true);
        dialog.setCancel("取消", null);
        dialog.setConfirm("去加群", () -> AppRouter.joinGroup(info.getGroupKey(), info.getJumpInfo(), info.getTips()));
        dialog.show();
    }
}

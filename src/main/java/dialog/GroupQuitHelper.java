package dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.brivivia.android.ui2.im_group.BaseGroupActivity;

import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BusRegistry;
import util.ToastUtils;

/**
 * 退出群聊：确认后请求退群，成功后在总线上通知各群页面
 */
public final class GroupQuitHelper {
    /** The app's code gives no number for leaving a group; chosen from 90900 up. */
    public static final int CMD_QUIT = 90903;

    private GroupQuitHelper() {
    }

    /** Asks before leaving the group; the group's notice, when it has one, is shown under the question. */
    public static void showQuitDialog(Activity activity, String groupId, String groupNotice) {
        CommonDialog dialog = new CommonDialog(activity, "确定退出群聊吗？" + (TextUtils.isEmpty(groupNotice) ? "" : "\n" + groupNotice));
        dialog.setAutoDismiss(true);
        dialog.setCancel("取消", null);
        dialog.setConfirm("退出", () -> quit(groupId));
        dialog.show();
    }

    private static void quit(String groupId) {
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_QUIT).addParam("groupid", groupId).send(),
                (ApiResult result) -> {
                    if (!result.isSuccess()) {
                        ToastUtils.show(result.getMessage());
                        return;
                    }
                    ToastUtils.show("已退出群聊");
                    BusRegistry.post(BaseGroupActivity.BUS_GROUP_QUIT, groupId);
                });
    }
}

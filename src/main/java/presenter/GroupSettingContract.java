package presenter;

import com.brivivia.android.ui2.im_group.BaseGroupActivity;
import com.brivivia.android.ui2.im_group.bean.GroupSettingConfigInfo;

import base.BasePresenter;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BusRegistry;

/**
 * 群设置：读取并修改本人在群内的免打扰和置顶
 */
public class GroupSettingContract extends BasePresenter<GroupSettingContract.IView> {
    /** The app's code gives no numbers for the group commands; chosen from 90900 up. */
    public static final int CMD_SETTING = 90900;
    public static final int CMD_SET_MUTE = 90901;
    public static final int CMD_SET_TOP = 90902;

    public interface IView {
        /** result: the server took the change (or the load); on is the state to show either way. */
        void onMuteChanged(boolean result, boolean on);

        void onTopChanged(boolean result, boolean on);

        /** A change of mute or top failed. */
        void onSettingError(String message, int code);

        /** Loading the settings failed. */
        void onError(String message, int code);
    }

    private final String groupId;
    private boolean mute;
    private boolean top;

    public GroupSettingContract(IView view, String groupId) {
        super(view);
        this.groupId = groupId;
    }

    /** Reads the user's mute and top of the group; a dissolved group is posted on the bus. */
    public void loadSetting() {
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_SETTING, GroupSettingConfigInfo.class)
                .addParam("groupid", groupId).send(), (ApiResult result) -> {
            GroupSettingConfigInfo info = result.isSuccess() ? (GroupSettingConfigInfo) result.getData() : null;
            if (info == null) {
                view.onError(result.getMessage(), result.getError().getCode());
                return;
            }
            if (info.isDissolved()) {
                BusRegistry.post(BaseGroupActivity.BUS_GROUP_DISSOLVED, groupId);
                return;
            }
            mute = info.isMute();
            top = info.isTop();
            view.onMuteChanged(true, mute);
            view.onTopChanged(true, top);
        });
    }

    /** On failure the view is told the state the server still holds. */
    public void setMute(boolean on) {
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_SET_MUTE).addParam("groupid", groupId)
                .addParam("mute", on ? 1 : 0).send(), (ApiResult result) -> {
            if (result.isSuccess()) {
                mute = on;
            } else {
                view.onSettingError(result.getMessage(), result.getError().getCode());
            }
            view.onMuteChanged(result.isSuccess(), mute);
        });
    }

    public void setTop(boolean on) {
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_SET_TOP).addParam("groupid", groupId)
                .addParam("top", on ? 1 : 0).send(), (ApiResult result) -> {
            if (result.isSuccess()) {
                top = on;
            } else {
                view.onSettingError(result.getMessage(), result.getError().getCode());
            }
            view.onTopChanged(result.isSuccess(), top);
        });
    }
}

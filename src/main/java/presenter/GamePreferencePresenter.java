package presenter;

import entity.GamePreferenceInfo;

import base.BaseReceiver;
import net.ApiResult;
import preference.GamePreferenceStore;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.ToastUtils;

/**
 * 游戏偏好：读取可选类型、标签和用户已选的，保存到服务器
 */
public class GamePreferencePresenter extends BaseReceiver<GamePreferencePresenter.Listener> {
    /** The app's code gives no numbers for these commands; chosen from the free range 90100+. */
    public static final int CMD_LOAD = 90117;
    public static final int CMD_SAVE = 90118;

    public interface Listener {
        void onLoadStart();

        void onLoadSuccess(GamePreferenceInfo entity);

        void onLoadFailed();

        void onSaveSuccess();
    }

    /** The visit comes right after a registration: the server counts it as the new user's choice. */
    private boolean fromRegister;

    public GamePreferencePresenter(Listener view) {
        super(view);
    }

    public void markFromRegister() {
        fromRegister = true;
    }

    public void loadData() {
        view.onLoadStart();
        AsyncTaskRunner.execute(() -> {
            ApiResult result = new RequestBuilder(CMD_LOAD, GamePreferenceInfo.class).send();
            post(() -> {
                if (result.isSuccess() && result.getData() != null) {
                    view.onLoadSuccess((GamePreferenceInfo) result.getData());
                } else {
                    view.onLoadFailed();
                }
            });
        });
    }

    /** typeIds and labelIds are JSON arrays of the chosen ids. */
    public void savePreference(String typeIds, String labelIds) {
        AsyncTaskRunner.execute(() -> {
            ApiResult result = new RequestBuilder(CMD_SAVE).addParam("typeids", typeIds).addParam("labelids", labelIds)
                    .addParam("fromreg", fromRegister ? 1 : 0).send();
            post(() -> {
                if (result.isSuccess()) {
                    GamePreferenceStore.save(typeIds, labelIds);
                    view.onSaveSuccess();
                } else {
                    ToastUtils.show(result.getMessage());
                }
            });
        });
    }
}

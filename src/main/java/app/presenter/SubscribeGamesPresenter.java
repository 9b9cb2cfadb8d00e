/*
 * Lists one user's reserved games a page at a time and deletes a reservation. The constructor
 * registers for BUS_DELETE. deleteSubscribe shows the view's loading state and starts the delete
 * without waiting for it. The delete's answer arrives later as a BUS_DELETE post to onBusCall,
 * which passes it on to the view.
 */
package app.presenter;

import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import app.api.ServerInfoLoader;
import util.BusRegistry;
import util.ToastUtils;

/**
 * 预约的游戏：一个用户的预约列表，删除自己的预约
 */
public class SubscribeGamesPresenter extends BaseListPresenter<SubscribeGamesPresenter.Listener, AppInfo> {

    private static final String BUS_DELETE = "BUS_DELETE_SUBSCRIBE_GAME_MSG";

    /** The user whose reservations are listed; empty for the logged-in user. */
    private final String userId;

    public interface Listener extends BaseListPresenter.BaseListView<AppInfo> {
        void showDeleteLoading();

        void onDeleteSuccess(String appId);

        void hideLoading();
    }

    public SubscribeGamesPresenter(Listener view, String userId) {
        super(view);
        this.userId = userId;
        BusRegistry.register(this, BUS_DELETE);
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        // Each request asks for 10 items; tag, page and lastId are passed through unchanged.
        ServerInfoLoader.loadAppInfo(tag, userId, page, lastId, 10);
    }

    public void deleteSubscribe(String appId) {
        view.showDeleteLoading();
        ServerInfoLoader.deleteSubscribeGameMsgAsync(appId);
    }

    /** The delete answer: (appId) when done, (appId, message) when refused. */
    @Override
    public void onBusCall(String name, Object... args) {
        // Other bus names keep the base list presenter's handling.
        if (!BUS_DELETE.equals(name)) {
            super.onBusCall(name, args);
        } else if (args.length == 1) {
            view.onDeleteSuccess((String) args[0]);
        } else {
            // A refusal clears the loading state that deleteSubscribe showed; on success the
            // view's onDeleteSuccess must clear it itself.
            view.hideLoading();
            ToastUtils.show((String) args[1]);
        }
    }
}

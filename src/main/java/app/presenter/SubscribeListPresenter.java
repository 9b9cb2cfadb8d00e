package app.presenter;

import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import loader.ListLoader;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BusRegistry;
import util.ToastUtils;

/**
 * 新游预约列表 Presenter：可预约的新游，预约一款游戏
 */
public class SubscribeListPresenter extends BaseListPresenter<SubscribeListPresenter.View, AppInfo> {
    /** Reserves the game (appid) for the user; it then shows among their reservations (13103). */
    public static final int CMD_SUBSCRIBE = 90202;
    /** The games open for reservation, with the user's state in warmupstate. */
    public static final int CMD_LIST = 90203;
    /** Posted by the list's rows with the AppInfo to reserve. */
    public static final String BUS_SUBSCRIBE_GAME = "BUS_SUBSCRIBE_GAME";

    public SubscribeListPresenter(View view) {
        super(view);
        BusRegistry.register(this, BUS_SUBSCRIBE_GAME);
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        ListLoader.loadList(tag, page, lastId, CMD_LIST, 10, AppInfo.class, false);
    }

    @Override
    public void onBusCall(String name, Object... args) {
        if (!BUS_SUBSCRIBE_GAME.equals(name)) {
            super.onBusCall(name, args);
            return;
        }
        AppInfo app = (AppInfo) args[0];
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_SUBSCRIBE).addParam("appid", app.getAppId()).send(),
                (ApiResult result) -> {
                    if (result.isSuccess()) {
                        ToastUtils.show("预约成功");
                        refresh();
                    } else {
                        ToastUtils.show(result.getMessage());
                    }
                });
    }

    public interface View extends BaseListPresenter.BaseListView<AppInfo> {
    }
}

/*
 * Loads games with open servers page by page, sending the time type fixed at construction along
 * with every page request.
 */
package app.presenter;

import android.util.ArrayMap;

import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import loader.ListLoader;

/**
 * 开服列表 Presenter
 */
public class GameServerListPresenter extends BaseListPresenter<BaseListPresenter.BaseListView<AppInfo>, AppInfo> {
    /** Games with open servers, paged, filtered by "timetype". */
    public static final int CMD_SERVER_LIST = 10110;

    // 0, 1 or 2, sent as "timetype"
    public final int serverType;

    public GameServerListPresenter(BaseListView<AppInfo> view, int serverType) {
        super(view);
        this.serverType = serverType;
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        // A fresh map per call carries the same serverType, so refresh and load more filter alike.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("timetype", serverType);
        ListLoader.loadListWithParams(tag, page, lastId, CMD_SERVER_LIST, 10, AppInfo.class, false, params);
    }
}

/*
 * Loads the game hub's class list on request and pages the games filtered by three ids held as
 * fields. The setters only store a filter; the next loadPage reads all three and sends them as
 * parameters, so a change shows once the list reloads. Class loading calls onGetClassListStart
 * first, then success or failure with the server's message.
 */
package presenter;

import android.util.ArrayMap;

import com.brivivia.android.ui2.gamehub.bean.GameHubClassInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

import loader.ListLoader;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 游戏大厅 Presenter：分类和按分类筛选的游戏列表
 */
public class GameHubPresenter extends BaseListPresenter<GameHubPresenter.Callback, AppInfo> {
    /** The class strip and the filter dialog's classes, as GameHubClassInfo. */
    public static final int CMD_CLASS_LIST = 90012;
    /** Games of the chosen classes, paged; an empty id does not filter. */
    public static final int CMD_GAME_LIST = 90013;

    /**
     * These start empty, so the first pages are unfiltered. They are public and may be set
     * directly as well as through the setters.
     */
    public String gameTypeId = "";
    public String platformId = "";
    public String marqueeId = "";

    public GameHubPresenter(Callback view) {
        super(view);
    }

    public void loadClassList() {
        view.onGetClassListStart();
        // The request runs through AsyncTaskRunner, and the second lambda handles its result.
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_CLASS_LIST, GameHubClassInfo.class).send(),
                (ApiResult result) -> {
                    if (result.isSuccess()) {
                        view.onGetClassListSuccess((GameHubClassInfo) result.getData());
                    } else {
                        view.onGetClassListFailed(result.getMessage());
                    }
                });
    }

    public void setGameTypeId(String gameTypeId) {
        this.gameTypeId = gameTypeId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setMarqueeId(String marqueeId) {
        this.marqueeId = marqueeId;
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        // A new map is built for each page, so each request carries the filter values current at
        // that moment.
        ArrayMap<String, Object> params = new ArrayMap<>();
        params.put("gametypeid", gameTypeId);
        params.put("platformid", platformId);
        params.put("marqueeid", marqueeId);
        // Pages hold ten games each.
        ListLoader.loadListWithParams(tag, page, lastId, CMD_GAME_LIST, 10, AppInfo.class, false, params);
    }

    public interface Callback extends BaseListPresenter.BaseListView<AppInfo> {
        void onGetClassListStart();

        void onGetClassListSuccess(GameHubClassInfo info);

        void onGetClassListFailed(String errMsg);

        /** The page's tab was tapped again while showing. */
        void onTabReselected();

        /** Updates the header (search and class strip) when the page shows. */
        void refreshHeader();
    }
}

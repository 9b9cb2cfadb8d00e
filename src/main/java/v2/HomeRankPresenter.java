package v2;

import com.brivivia.android.ui2.home.bean.HomeRankClassBean;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.api.ClassListLoader;
import base.BasePresenter;
import net.ApiResult;
import paging.PageResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BusRegistry;

/**
 * 首页排行榜 Presenter：榜单导航和各榜单（按游戏分类）的游戏
 */
public class HomeRankPresenter extends BasePresenter<HomeRankPresenter.View> implements BusRegistry.BusListener {
    /** The rank tabs, each with its game classes, as a list of HomeRankClassBean. */
    public static final int CMD_RANK_CLASSES = 90201;
    /** requestType of a game list: 0 first load, 1 pull to refresh. */
    public static final int TYPE_LOAD = 0;
    public static final int TYPE_REFRESH = 1;

    // The selection outlives the page, so coming back shows the same rank and class.
    public static int selectedRankId = -1;
    public static String selectedRankKey = "";
    public static String selectedGameClassId = "";

    private final String gamesBus = "BUS_HOME_RANK_GAMES@" + Integer.toHexString(System.identityHashCode(this)) + "#";

    public HomeRankPresenter(View view) {
        super(view);
    }

    public void loadRankClasses() {
        view.onLoadStart();
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_RANK_CLASSES,
                        new TypeToken<ArrayList<HomeRankClassBean>>() {
                        }.getType()).send(),
                (ApiResult result) -> {
                    if (result.isSuccess()) {
                        view.onRankClassesLoaded((List<HomeRankClassBean>) result.getData());
                    } else {
                        view.onRankClassesLoadFailed(result.getMessage());
                    }
                    view.onLoadEnd();
                });
    }

    /** The first page of the rank (its key names it for the page; the server goes by id) in the class. */
    public void loadGames(int rankId, String rankKey, String gameClassId) {
        view.onLoadStart();
        int type = view.isRefreshing() ? TYPE_REFRESH : TYPE_LOAD;
        String name = gamesBus + rankId + "#" + type + "#" + gameClassId;
        BusRegistry.register(this, name);
        ClassListLoader.loadClassList(name, 1, "0", rankId, gameClassId, false);
    }

    /** (page, classes, head): the head (the first three) goes back in front of the page's games. */
    @Override
    @SuppressWarnings("unchecked")
    public void onBusCall(String name, Object... args) {
        if (!name.startsWith(gamesBus)) {
            return;
        }
        String[] parts = name.substring(gamesBus.length()).split("#", 3);
        int rankId = Integer.parseInt(parts[0]);
        int type = Integer.parseInt(parts[1]);
        // A rank left before its games came keeps its cached list.
        if (rankId != selectedRankId || !parts[2].equals(String.valueOf(selectedGameClassId))) {
            return;
        }
        PageResult<AppInfo> page = (PageResult<AppInfo>) args[0];
        if (page == null) {
            view.onGameListLoadFailed("加载失败", 0, type);
        } else {
            List<AppInfo> games = new ArrayList<>();
            if (args[2] != null) {
                games.addAll((List<AppInfo>) args[2]);
            }
            if (page.getList() != null) {
                games.addAll(page.getList());
            }
            view.onGameListLoaded(games, rankId, type);
        }
        view.onLoadEnd();
    }

    public interface View {
        void onLoadStart();

        void onLoadEnd();

        /** Whether the page is being pulled to refresh (the request type of the next load). */
        boolean isRefreshing();

        void onRankClassesLoaded(List<HomeRankClassBean> classList);

        void onRankClassesLoadFailed(String errorMsg);

        void onGameListLoaded(List<AppInfo> list, int rankId, int requestType);

        void onGameListLoadFailed(String errorMsg, int errorCode, int type);
    }
}

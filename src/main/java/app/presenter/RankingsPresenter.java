/*
 * Shared base for ranking lists: pages come from ListLoader, 20 at a time. Each page's JSON also
 * carries my name's mode, which onBusCall reports through onModeLoaded before passing the list on
 * to the base class. setMode sends a new mode on a worker thread and reports the result the same
 * way. A logout broadcast closes the page through the view.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import loader.ListLoader;
import net.ApiResult;
import paging.PageResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 排行榜 Presenter 基类：按服务器顺序分页加载，每页带回我的名字在榜上的显示方式，可改显示方式
 */
public abstract class RankingsPresenter<V extends RankingsPresenter.RankingsView<T>, T> extends BaseListPresenter<V, T> {
    private final int cmdRankings;
    private final int cmdMode;
    /** The page's key of my name's mode. */
    private final String modeKey;
    private final Class<T> type;

    protected RankingsPresenter(V view, int cmdRankings, int cmdMode, String modeKey, Class<T> type) {
        super(view);
        this.cmdRankings = cmdRankings;
        this.cmdMode = cmdMode;
        this.modeKey = modeKey;
        this.type = type;
    }

    /** My name's mode on the ranking (1 shown, 2 hidden), loaded or just changed. */
    protected abstract void onModeLoaded(int mode);

    protected abstract void onModeFailed();

    @Override
    public void loadPage(String tag, int page, String lastId) {
        ListLoader.loadList(tag, page, lastId, cmdRankings, 20, type, false);
    }

    /** Each page tells my name's current mode. */
    @Override
    public void onBusCall(String name, Object... args) {
        // Only page results posted under the refresh or load-more keys are read here; every other
        // bus call goes straight to the base.
        if ((refreshKey.equals(name) || loadMoreKey.equals(name)) && args != null && args.length > 0
                && args[0] instanceof PageResult) {
            String json = ((PageResult<?>) args[0]).getJson();
            try {
                // Empty JSON or a missing key gives 1, shown. Malformed JSON goes to onModeFailed,
                // and the list is still delivered by the super call below.
                onModeLoaded(new JSONObject(TextUtils.isEmpty(json) ? "{}" : json).optInt(modeKey, 1));
            } catch (JSONException e) {
                onModeFailed();
            }
        }
        super.onBusCall(name, args);
    }

    /** Param mode: 1 shows my name on the ranking, 2 hides it. */
    protected void setMode(final int mode) {
        AsyncTaskRunner.execute(() -> new RequestBuilder(cmdMode).addParam("mode", mode).send(),
                (ApiResult result) -> {
                    if (result.isSuccess()) {
                        // On success the requested mode is reported, not a value read from the
                        // answer.
                        onModeLoaded(mode);
                    } else {
                        showToast(result.getMessage());
                        onModeFailed();
                    }
                });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // The base class handles the intent first; logout is reported after it.
        if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            view.logout();
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        // Adds logout to the base class's actions, the ones onReceive checks against.
        list.add(SDKActions.LOGOUT_SUCCESS);
    }

    public interface RankingsView<T> extends BaseListPresenter.BaseListView<T> {
        /** The user logged out: the page closes. */
        void logout();
    }
}

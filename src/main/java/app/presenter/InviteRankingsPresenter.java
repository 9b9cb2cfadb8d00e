package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.entity.InviteRankInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import loader.ListLoader;
import net.ApiResult;
import paging.PageResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 邀请排行榜 Presenter：按服务器顺序分页加载，本地可改排序，设置榜上是否显示我的名字
 */
public class InviteRankingsPresenter extends BaseListPresenter<InviteRankingsPresenter.InviteRankingsView, InviteRankInfo> {
    /** The ranking by gold coins earned; the page also carries my "showname" mode. */
    public static final int CMD_RANKINGS = 90507;
    /** Param mode: 1 shows my name on the ranking, 2 hides it. */
    public static final int CMD_SHOW_NAME = 90509;

    /** The order the page shows: 0 by gold coins (the server's order), 1 by invited count. */
    public int sortMode;

    public InviteRankingsPresenter(InviteRankingsView view) {
        super(view);
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        ListLoader.loadList(tag, page, lastId, CMD_RANKINGS, 20, InviteRankInfo.class, false);
    }

    /** Each page tells my name's current mode. */
    @Override
    public void onBusCall(String name, Object... args) {
        if ((refreshKey.equals(name) || loadMoreKey.equals(name)) && args != null && args.length > 0
                && args[0] instanceof PageResult) {
            String json = ((PageResult<?>) args[0]).getJson();
            try {
                view.onShowNameSuccess(new JSONObject(TextUtils.isEmpty(json) ? "{}" : json).optInt("showname", 1));
            } catch (JSONException e) {
                view.onShowNameFailed();
            }
        }
        super.onBusCall(name, args);
    }

    public void setSortMode(int sortMode) {
        this.sortMode = sortMode;
    }

    public void sortByGoCoin(List<InviteRankInfo> list) {
        Collections.sort(list, (a, b) -> Long.compare(b.getGoCoin(), a.getGoCoin()));
    }

    public void sortByCount(List<InviteRankInfo> list) {
        Collections.sort(list, (a, b) -> Integer.compare(b.getCount(), a.getCount()));
    }

    public void setShowNameMode(final int mode) {
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_SHOW_NAME).addParam("mode", mode).send(),
                (ApiResult result) -> {
                    if (result.isSuccess()) {
                        view.onShowNameSuccess(mode);
                    } else {
                        showToast(result.getMessage());
                        view.onShowNameFailed();
                    }
                });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            view.logout();
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        list.add(SDKActions.LOGOUT_SUCCESS);
    }

    public interface InviteRankingsView extends BaseListPresenter.BaseListView<InviteRankInfo> {
        /** The mode of my name on the ranking is now this one (1 shown, 2 hidden). */
        void onShowNameSuccess(int mode);

        void onShowNameFailed();

        /** The user logged out: the page closes. */
        void logout();
    }
}

package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import loader.ListLoader;
import net.ApiResult;
import paging.PageResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 充值排行榜 Presenter：按服务器顺序分页加载，设置榜上是否显示我的名字
 */
public class RechargeRankingsPresenter extends BaseListPresenter<RechargeRankingsPresenter.RechargeRankingsView, UserInfo> {
    /** The recharge ranking; the page also carries my "namemode". */
    public static final int CMD_RANKINGS = 90508;
    /** Param mode: 1 shows my name on the ranking, 2 hides it. */
    public static final int CMD_NAME_MODE = 90510;

    public RechargeRankingsPresenter(RechargeRankingsView view) {
        super(view);
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        ListLoader.loadList(tag, page, lastId, CMD_RANKINGS, 20, UserInfo.class, false);
    }

    @Override
    public void onBusCall(String name, Object... args) {
        if ((refreshKey.equals(name) || loadMoreKey.equals(name)) && args != null && args.length > 0
                && args[0] instanceof PageResult) {
            String json = ((PageResult<?>) args[0]).getJson();
            try {
                view.onNameDisplayModeLoaded(new JSONObject(TextUtils.isEmpty(json) ? "{}" : json).optInt("namemode", 1));
            } catch (JSONException e) {
                view.onNameDisplayModeChangeFailed();
            }
        }
        super.onBusCall(name, args);
    }

    public void changeNameDisplayMode(final int mode) {
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_NAME_MODE).addParam("mode", mode).send(),
                (ApiResult result) -> {
                    if (result.isSuccess()) {
                        view.onNameDisplayModeLoaded(mode);
                    } else {
                        showToast(result.getMessage());
                        view.onNameDisplayModeChangeFailed();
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

    public interface RechargeRankingsView extends BaseListPresenter.BaseListView<UserInfo> {
        /** My name's mode on the ranking (1 shown, 2 hidden), loaded or just changed. */
        void onNameDisplayModeLoaded(int nameDisplayMode);

        void onNameDisplayModeChangeFailed();

        /** The user logged out: the page closes. */
        void logout();
    }
}

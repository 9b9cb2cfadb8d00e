/*
 * Pages the user's game-transfer history, 10 records per request under CMD_TRANSFER_HISTORY, and
 * listens for the login broadcast so the view can react when someone signs in.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;

import com.brivivia.android.common.entity.TransferGameHistoryInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import loader.ListLoader;

/**
 * 转游记录列表 Presenter：登录后通知页面刷新
 */
public class TransferHistoryPresenter extends BaseListPresenter<TransferHistoryPresenter.View, TransferGameHistoryInfo> {
    /** The app's code gives no number for this list; chosen from the free range 90600+. */
    public static final int CMD_TRANSFER_HISTORY = 90617;

    public interface View extends BaseListPresenter.BaseListView<TransferGameHistoryInfo> {
        /**
         * Called from onReceive on each LOGIN_SUCCESS broadcast; the view decides what to reload.
         */
        void onLoginSuccess();
    }

    public TransferHistoryPresenter(View view) {
        super(view);
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        ListLoader.loadList(tag, page, lastId, CMD_TRANSFER_HISTORY, 10, TransferGameHistoryInfo.class, false);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (SDKActions.LOGIN_SUCCESS.equals(intent.getAction())) {
            view.onLoginSuccess();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        // Lists LOGIN_SUCCESS among the actions this presenter listens for, matching the check in
        // onReceive.
        actions.add(SDKActions.LOGIN_SUCCESS);
    }
}

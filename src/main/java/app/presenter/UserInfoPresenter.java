/*
 * Keeps the personal center in step with the account by refreshing the user display and reloading
 * the profile config from the server. Login and logout trigger both, USER_INFO_CHANGED only
 * refreshes the display, and GET_MINE_INFO and each onResume only reload the config.
 * loadMineConfig fetches in the background, stores any returned user in UserSession, then shows
 * the config and broadcasts MINE_INFO_CHANGED.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.data.bean.MineConfigResp;
import com.brivivia.sdk.common.core.SDKActions;

import java.util.ArrayList;

import account.UserSession;
import api.MineConfigApi;
import base.BaseReceiver;
import task.AsyncTaskRunner;
import util.BroadcastUtils;

/**
 * 个人中心模块控制器
 */
public class UserInfoPresenter extends BaseReceiver<UserInfoPresenter.UserInfoView> {

    public interface UserInfoView {
        void refreshUserInfo();

        void showMineConfig(MineConfigResp resp);
    }

    public UserInfoPresenter(UserInfoView iview) {
        super(iview);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            if (view != null) {
                view.refreshUserInfo();
            }
            loadMineConfig();
        } else if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())) {
            if (view != null) {
                view.refreshUserInfo();
            }
        } else if (TextUtils.equals(Actions.GET_MINE_INFO, intent.getAction())) {
            // Sent by IntegralExchangePresenter after a successful exchange, among possible other
            // senders.
            loadMineConfig();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, in addition to the reloads driven by broadcasts.
        loadMineConfig();
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);

        list.add(SDKActions.LOGIN_SUCCESS);
        list.add(SDKActions.LOGOUT_SUCCESS);
        list.add(SDKActions.USER_INFO_CHANGED);
        list.add(Actions.GET_MINE_INFO);
    }

    /**
     * 加载个人中心配置信息
     */
    public void loadMineConfig() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<MineConfigApi.MineConfigResult>() {
            @Override
            public MineConfigApi.MineConfigResult doInBackground() {
                MineConfigApi api = new MineConfigApi();
                return api.request();
            }
        }, new AsyncTaskRunner.TaskCallback<MineConfigApi.MineConfigResult>() {
            @Override
            public void onResult(MineConfigApi.MineConfigResult data) {
                // A null response leaves the view, the session and the broadcasts untouched.
                MineConfigResp resp = data.getResp();
                if (resp != null){
                    // A user with a missing or empty id is not stored, so the session keeps its
                    // previous user. A stored user triggers USER_INFO_CHANGED, which this
                    // presenter also receives and answers with refreshUserInfo.
                    if (resp.getUserInfo() != null && !TextUtils.isEmpty(resp.getUserInfo().getUserId())) {
                        UserSession.setUserInfo(resp.getUserInfo());
                        BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
                    }

                    // The view gets the config only after any session update, so UserSession
                    // already holds the new user at that point.
                    view.showMineConfig(resp);
                    // 发送个人中心已更新广播
                    BroadcastUtils.sendBroadcast(new Intent(Actions.MINE_INFO_CHANGED));
                }
            }
        });
    }
}

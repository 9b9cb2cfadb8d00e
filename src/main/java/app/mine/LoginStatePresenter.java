/*
 * Refreshes user data whenever a login or logout broadcast arrives, then tells the view.
 * onAuthChanged calls onRequestStart and queues REQUEST_DATA. The background handler fetches user
 * info and sends ACTION_ON_LOADED, which handleMessage turns into onLoggedIn.
 */
package app.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;

import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.ActivityUtils;

import java.util.ArrayList;

import base.BaseReceiver;
import request.CouponUseRequest;
import request.UserInfoResult;
import task.AsyncTaskRunner;

/**
 * 页面登录状态的Presener
 */
public class LoginStatePresenter extends BaseReceiver<LoginStatePresenter.LoginStateView> {

    private static final int ACTION_ON_LOADED = 1;
    private static final int REQUEST_DATA = 17;

    public interface LoginStateView{
        void onLoggedIn();

        void onRequestStart();
    }

    public LoginStatePresenter(LoginStateView view) {
        super(view);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Logout takes the same path as login, so onLoggedIn follows either one.
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())
                || TextUtils.equals(SDKActions.LOGOUT_SUCCESS, intent.getAction())) {
            onAuthChanged();
        }
    }

    @Override
    public void addActions(ArrayList<String> actions) {
        super.addActions(actions);
        actions.add(SDKActions.LOGIN_SUCCESS);
        actions.add(SDKActions.LOGOUT_SUCCESS);
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        if (msg.what == REQUEST_DATA) {
            // 查询服务端
            new UserInfoResult().fetch();
            // The fetch result is not inspected; the loaded message is sent whether or not the
            // fetch succeeded.
            sendMessage(ACTION_ON_LOADED);
        }
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == ACTION_ON_LOADED) {
            // 查询完成
            if (view != null && view instanceof Activity) {
                if (!ActivityUtils.isActivityAlive(view)) {
                    return;
                }
            }

            view.onLoggedIn();
        }
    }

    public void onAuthChanged() {
        // With no view attached nothing is started, not even the background fetch.
        if (view != null) {
            view.onRequestStart();
            sendEmptyBackgroundMessage(REQUEST_DATA);
        }
    }

    public void submitToken(final String token) {
        // Submits the token through CouponUseRequest in the background; the callback is empty, so
        // the outcome never reaches the view.
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<CouponUseRequest>() {
            @Override
            public CouponUseRequest doInBackground() {
                return new CouponUseRequest().submit(token);
            }
        }, new AsyncTaskRunner.TaskCallback<CouponUseRequest>() {
            @Override
            public void onResult(CouponUseRequest result) {
            }
        });
    }
}

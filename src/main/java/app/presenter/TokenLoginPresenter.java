/*
 * Logs in with a username and an SDK token and reports to a TokenLoginView. requestTokenLogin
 * stores both values in fields and sends an empty background message. handleBackgroundMessage
 * shows loading through post and runs TokenLogin synchronously. On success it stores the user in
 * UserSession, clears the logout flag, broadcasts LOGIN_SUCCESS and reports tracking before the
 * view callback; on failure it tracks the result, shows a toast and notifies the view.
 */
package app.presenter;

import android.content.Intent;
import android.os.Message;

import com.brivivia.sdk.common.core.SDKActions;

import account.UserSession;
import app.main.AppRouter;
import app.main.SettingPrefs;
import app.main.UserUtils;
import base.BaseReceiver;
import config.AppConfig;
import request.TokenLogin;
import stats.ClassSelectionTracker;
import track.LoginTrack;
import util.BroadcastUtils;
import util.ToastUtils;

/**
 * SDK token登录Presenter
 */

public class TokenLoginPresenter extends BaseReceiver<TokenLoginPresenter.TokenLoginView> {

    private static final int MSG_TOKEN_LOGIN = 1;


    /**
     * These fields, not the message, carry the values to handleBackgroundMessage; a second request
     * made before the first is handled replaces the values both will use.
     */
    public String username;
    public String token;

    public TokenLoginPresenter(TokenLoginView view) {
        super(view);
    }

    /**
     * 请求登录
     */
    public void requestTokenLogin(String username, String token) {
        this.username = username;
        this.token = token;
        sendEmptyBackgroundMessage(MSG_TOKEN_LOGIN);
    }

    @Override
    public void handleBackgroundMessage(Message msg) {

        super.handleBackgroundMessage(msg);

        switch (msg.what) {

            case MSG_TOKEN_LOGIN:
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.showTokenLoginLoading();
                    }
                });

                final TokenLogin result = new TokenLogin().login(username, token, "", "");
                // A successful request without user info is treated as a failure.
                if (result.isSuccess() && result.getUserInfo() != null) {
                    UserSession.setUserInfo(result.getUserInfo());
                    // The session and the logout flag are set before the broadcast, so
                    // LOGIN_SUCCESS goes out with the new user already in place.
                    SettingPrefs.getInstance().setUserLogout(false);
                    // 通知登录成功
                    BroadcastUtils.sendBroadcast(new Intent(SDKActions.LOGIN_SUCCESS));

                    // Both outcomes are tracked as registrations, whereas LoginPresenter chooses
                    // between a registration and a login.
                    LoginTrack.onRegister(true);

                    ClassSelectionTracker.reportLogin(1, true, null);

                    post(new Runnable() {

                        @Override
                        public void run() {

                            view.onTokenLoginSuccess();
                            // The preferences screen opens only when the switch and both user
                            // flags equal 1 and no preferences are stored yet; this path has no
                            // exchange-code step.
                            if (AppConfig.preferenceSwitch == 1 && result.getUserInfo().getPreferenceFlag() == 1 && result.getUserInfo().getIsPopupPreferences() == 1) {
                                if (!UserUtils.hasPreferences()) {
                                    AppRouter.showPreferences(true);
                                }
                            }

                        }
                    });

                } else {
                    LoginTrack.onRegister(false);

                    ClassSelectionTracker.reportLogin(1, false, result.getMessage());
                    // The server message is shown as a toast and is also sent with the failure
                    // report above.
                    ToastUtils.show(result.getMessage());
                    post(new Runnable() {

                        @Override
                        public void run() {
                            view.onTokenLoginFailure();
                        }
                    });
                }
                break;
        }
    }

    /**
     * View接口定义
     */
    public interface TokenLoginView {

        void onTokenLoginSuccess();

        void onTokenLoginFailure();

        void showTokenLoginLoading();
    }
}

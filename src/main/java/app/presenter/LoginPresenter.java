/*
 * Signs a user in by SDK token, password, SMS code or UmengLogin token and keeps a LoginView
 * informed. Each login method packs its arguments into a Bundle and sends a background message.
 * handleBackgroundMessage runs the matching request synchronously. On success it saves the login
 * type and user in AppPreferences, stores the user in UserSession and broadcasts LOGIN_SUCCESS; on
 * failure it broadcasts LOGIN_FAIL; either way it reports to tracking, and view updates go through
 * post. onStart, onResume and the LOGIN_SUCCESS broadcast call onLoginSuccess whenever a user is
 * already logged in, and two more message codes load the stored account list.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.brivivia.android.ui.dialog.ExchangeCodeDialog;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import account.AccountStore;
import account.UserSession;
import app.main.AppPreferences;
import app.main.AppRouter;
import app.main.SettingPrefs;
import app.main.UserUtils;
import base.BaseReceiver;
import config.AppConfig;
import lifecycle.ActivityStack;
import log.Logger;
import request.LoginResult;
import request.PasswordLogin;
import request.PhoneLogin;
import request.SdkTokenLogin;
import request.UmengLogin;
import stats.ClassSelectionTracker;
import track.LoginTrack;
import util.BroadcastUtils;

/**
 * 账号登录Presenter
 */

public class LoginPresenter extends BaseReceiver<LoginPresenter.LoginView> {

    /**
     * The first four codes pick a login request in handleBackgroundMessage; the last two load the
     * stored account list and return early.
     */
    private static final int MSG_BACK_LOGIN_BY_TOKEN = 1;
    private static final int MSG_BACK_LOGIN_BY_PWD = 2;
    private static final int MSG_BACK_LOGIN_BY_PHONE = 3;
    private static final int MSG_LOGIN_UMENG_LOGIN = 4;
    private static final int MSG_BACK_COLLECT_GAME_LIST = 5;
    private static final int MSG_BACK_GAME_LIST = 6;

    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * 通过Token登录
     */
    public void loginByToken(final String pid, String token, String userId) {
        Bundle bundle = new Bundle();
        bundle.putString("username", pid);
        bundle.putString("token", token);
        bundle.putString("userid", userId);

        Message msg = obtainBackgroundMessage();
        msg.what = MSG_BACK_LOGIN_BY_TOKEN;
        msg.obj = bundle;
        msg.sendToTarget();
    }

    /**
     * 通过密码进行登录
     */
    public void loginByPassword(String account, String pwd) {
        Bundle bundle = new Bundle();
        bundle.putString("username", account);
        bundle.putString("pwd", pwd);

        Message msg = obtainBackgroundMessage();
        msg.what = MSG_BACK_LOGIN_BY_PWD;
        msg.obj = bundle;
        msg.sendToTarget();
    }

    /**
     * 通过手机短信登录
     */
    public void loginBySms(String phone, String smsCode, String inviteCode) {
        Bundle bundle = new Bundle();
        bundle.putString("phone", phone);
        bundle.putString("smscode", smsCode);

        // An empty or null invite code is left out of the Bundle, so getString later returns null
        // and PhoneLogin receives null.
        if (!TextUtils.isEmpty(inviteCode)) {
            bundle.putString("invitecode", inviteCode);
        }

        Message msg = obtainBackgroundMessage();
        msg.what = MSG_BACK_LOGIN_BY_PHONE;
        msg.obj = bundle;
        msg.sendToTarget();
    }

    /**
     * 通过友盟Token登录
     */
    public void loginByUmengToken(String uToken, String appKey) {
        Bundle bundle = new Bundle();
        bundle.putString("token", uToken);
        bundle.putString("umappkey", appKey);

        Message msg = obtainBackgroundMessage();
        msg.what = MSG_LOGIN_UMENG_LOGIN;
        msg.obj = bundle;
        msg.sendToTarget();
    }

    /**
     * 显示兑换码
     *
     * @param codeInfos 兑换码列表
     */
    public final void showExchangeCodes(List<ExchangeCodeInfo> codeInfos) {
        // The dialog needs a live Activity; if no activity is at the top of the stack, the codes
        // are not shown.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }

        ExchangeCodeDialog.create(activity, codeInfos).show();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        //登录成功
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, intent.getAction())
                && view != null) {
            // A successful login in this presenter both broadcasts LOGIN_SUCCESS and posts
            // onLoginSuccess, so the view can be told twice and must tolerate repeated calls.
            view.onLoginSuccess();
        }
    }

    /**
     * 如果已经登录则回调登录成功
     */
    @Override
    public void onResume() {
        super.onResume();
        // onStart and onResume both report a logged-in user, so the callback can fire at each of
        // these points as well.
        if (UserSession.isLogin() && view != null) {
            view.onLoginSuccess();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (UserSession.isLogin() && view != null) {
            view.onLoginSuccess();
        }
    }

    @Override
    public void addActions(ArrayList<String> actionList) {
        super.addActions(actionList);
        actionList.add(SDKActions.LOGIN_SUCCESS);
    }

    @Override
    public void handleBackgroundMessage(Message msg) {

        super.handleBackgroundMessage(msg);

        // Both account-list codes read AccountStore and return before any login work, so they
        // never show the loading dialog.
        if (msg.what == MSG_BACK_COLLECT_GAME_LIST) {
            final List<UserInfo> collectList = AccountStore.getAccountList();
            post(new Runnable() {
                @Override
                public void run() {
                    // The list is delivered only while the view's activity is still alive.
                    if (ActivityUtils.isActivityAlive(view)) {
                        view.showGiftList(collectList);
                    }
                }
            });
            return;
        } else if (msg.what == MSG_BACK_GAME_LIST) {
            final ArrayList<UserInfo> resultList = AccountStore.getAccountList();
            post(new Runnable() {
                @Override
                public void run() {
                    if (ActivityUtils.isActivityAlive(view)) {
                        view.showGiftList(resultList);
                    }
                }
            });
            return;
        }

        // 显示加载对话框
        if (view != null) {
            post(new Runnable() {
                @Override
                public void run() {
                    view.showLoading2();
                }
            });
        }
        // loginType is saved as the last login type on success: 4 for token, 1 for password, 2 for
        // SMS and 3 for UmengLogin. An unknown code keeps 1 and a null result, so it falls into
        // the request-failure branch with the default message.
        int loginType = 0;
        LoginResult loginResult = null;
        Bundle bundle = null;
        switch (msg.what) {
            case MSG_BACK_LOGIN_BY_TOKEN:
                loginType = 4;
                bundle = (Bundle) msg.obj;
                String pid = bundle.getString("username");
                String token = bundle.getString("token");
                String userid = bundle.getString("userid");
                Logger.debug("handleSdkIntent", "MSG_BACK_LOGIN_BY_TOKEN");

                loginResult = new SdkTokenLogin().login(pid, token, userid);

                break;
            case MSG_BACK_LOGIN_BY_PWD:
                loginType = 1;
                bundle = (Bundle) msg.obj;
                String account = bundle.getString("username");
                String pwd = bundle.getString("pwd");

                loginResult = new PasswordLogin().login(account, pwd);
                break;

            case MSG_BACK_LOGIN_BY_PHONE:
                loginType = 2;
                bundle = (Bundle) msg.obj;
                String phone = bundle.getString("phone");
                String sms = bundle.getString("smscode");
                String inviteCode = bundle.getString("invitecode");

                loginResult = new PhoneLogin().login(phone, sms, inviteCode);
                break;

            case MSG_LOGIN_UMENG_LOGIN:
                loginType = 3;
                bundle = (Bundle) msg.obj;
                String uToken = bundle.getString("token");
                String appKey = bundle.getString("umappkey");

                loginResult = new UmengLogin().login(uToken, appKey);
                break;

            default:
                loginType = 1;
                break;
        }

        // Default text, used when the request returns no result object.
        String errorMsg = "登录失败";
        //登录成功
        if (loginResult != null && loginResult.isSuccess()) {
            UserInfo userInfo = loginResult.getUserInfo();
            // A successful request that returns no user info is treated as a failure in the else
            // branch below.
            if (userInfo != null) {
                // Preferences and UserSession are written before LOGIN_SUCCESS is broadcast, so
                // the session already holds the new user when the broadcast goes out.
                AppPreferences.getInstance().setLastLoginType(loginType);
                AppPreferences.getInstance().setHadLoginedLastTime(true);
                AppPreferences.getInstance().setLastLoginUserJson(userInfo.toString());

                UserSession.setUserInfo(userInfo);

                BroadcastUtils.sendBroadcast(new Intent(SDKActions.LOGIN_SUCCESS));
                SettingPrefs.getInstance().setUserLogout(false);

                ActivityUtils.afterLogin();

                // An isNewUser value of 1 is tracked as a registration; any other value is tracked
                // as a login.
                if (userInfo.getIsNewUser() == 1) {
                    LoginTrack.onRegister(true);
                } else {
                    LoginTrack.onLogin(true);
                }

                ClassSelectionTracker.reportLogin(2, true, null);

                post(new Runnable() {

                    @Override
                    public void run() {

                        if (view != null) {
                            view.onLoginSuccess();
                        }

                        // If there are exchange codes, the dialog opens 2000 ms later and the
                        // preferences check is skipped for this login. this::exchangeCodes refers
                        // to the anonymous Runnable's own method.
                        if (userInfo.getExchangeCodeInfoList() != null && !userInfo.getExchangeCodeInfoList().isEmpty()){
                            new Handler().postDelayed(this::exchangeCodes,2000);
                            return;
                        }
                        // Preferences open only when the app switch and both user flags equal 1
                        // and the user has no saved preferences yet.
                        if (AppConfig.preferenceSwitch == 1 && userInfo.getPreferenceFlag() == 1 && userInfo.getIsPopupPreferences() == 1 && !UserUtils.hasPreferences()) {
                            AppRouter.showPreferences(true);
                        }
                    }

                    private void exchangeCodes() {
                        showExchangeCodes(userInfo.getExchangeCodeInfoList());
                    }
                });
            }
            //登录失败
            else {
                // The request succeeded but returned no user, so the failure is reported with the
                // fixed message, and the intent carries it under "error".
                LoginTrack.onLogin(false);

                Intent intent = new Intent(SDKActions.LOGIN_FAIL);
                intent.putExtra("error", "登录失败");

                BroadcastUtils.sendBroadcast(intent);
                ClassSelectionTracker.reportLogin(2, false, "登录失败：没有返回账号信息");

                if (view != null) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            view.showLoginError("登录失败", false);
                        }
                    });
                }
            }
        }
        //网络请求登录失败
        else {
            LoginTrack.onLogin(false);

            // A returned result supplies its own message; only a missing result keeps the default,
            // as in the unknown-code case.
            if (loginResult != null) {
                errorMsg = loginResult.getMessage();
            }

            Intent intent = new Intent(SDKActions.LOGIN_FAIL);
            intent.putExtra("errorMsg", errorMsg);

            BroadcastUtils.sendBroadcast(intent);
            ClassSelectionTracker.reportLogin(2, false, errorMsg);
            if (view != null) {
                boolean toast = false;
                // Only an SdkTokenLogin result can ask for a toast; for other login types the flag
                // stays false.
                if (loginResult instanceof SdkTokenLogin) {
                    SdkTokenLogin loginTokenResult = (SdkTokenLogin) loginResult;
                    toast = loginTokenResult.shouldShowToast();
                }

                // Copied into final locals so the anonymous Runnable can capture them.
                final String errorText = errorMsg;
                final boolean toastFinal = toast;
                post(new Runnable() {
                    @Override
                    public void run() {
                        view.showLoginError(errorText, toastFinal);
                    }
                });
            }
        }
    }


    public void requestCollectList() {

        // Like the login requests, the account-list read is handed to the background message
        // handler instead of running on the caller.
        sendEmptyBackgroundMessage(MSG_BACK_COLLECT_GAME_LIST);
    }

    public void requestGiftList() {
        sendEmptyBackgroundMessage(MSG_BACK_GAME_LIST);
    }

    /**
     * View接口定义
     */
    public interface LoginView {

        void showLoading2();

        void showLoginError(String error, boolean showErrorToast);

        void onLoginSuccess();

        void showGiftList(List<UserInfo> gameInfoList);
    }

}

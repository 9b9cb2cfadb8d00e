/*
 * Shares the box app's logged-in account with game SDKs through a broadcast request and reply. On
 * the SDK side, initSdkReceiver resolves the target package and, when asked, requestBoxUser
 * broadcasts a request carrying that package name, unless AccountStore already holds a user. On
 * the box side, onReceive answers only when the request's package matches the box's own and a user
 * is logged in, replying with name, token and package name under PERMISSION_BOX_USER. The SDK
 * accepts a reply only for its target package, then saves it at once or keeps it in userInfo until
 * the privacy policy is confirmed and saveUserInfo runs.
 */
package app.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import account.AccountStore;
import account.UserSession;
import core.AppContext;
import base.BaseReceiver;
import core.CacheHelper;
import log.Logger;
import app.sdk.util.SdkSettings;
import util.BroadcastUtils;
import util.ToastUtils;

import java.util.ArrayList;

/**
 * 统一盒子的账号到SDK
 */
public class BoxUserLoginPresenter extends BaseReceiver
{
    /**
     * Action names and extra keys must match exactly on both sides, since the box and the SDK
     * build and read their intents from these same constants.
     */
    private static final String ACTION_SDK_RECEIVER_USER_INFO = "AutoLoginPresenter_ACTION_SDK_RECEIVER_USER_INFO";  // sdk界面接收用户信息广播
    private static final String ACTION_BOX_RECEIVER_GET_USER_REQUEST = "AutoLoginPresenter_ACTION_BOX_RECEIVER_GET_USER_REQUEST"; // 盒子界面接收用户信息请求
    private static final String KEY_PACKAGE_NAME = "KEY_PACKAGE_NAME";
    private static final String KEY_CURRENT_USER_NAME = "KEY_CURRENT_USER_NAME";
    private static final String KEY_CURRENT_USER_TOKEN = "KEY_CURRENT_USER_TOKEN";
    /** Held by the box and the games' SDKs alone (a signature permission): both requests and replies need it. */
    public static final String PERMISSION_BOX_USER = "com.brivivia.android.permission.BOX_USER";

    /**
     * Lint is suppressed because the singleton keeps a Context for the whole process; getInstance
     * takes that context from CacheHelper.
     */
    @SuppressLint("StaticFieldLeak")
    public static BoxUserLoginPresenter instance;


    /**
     * Logs through log and also toasts the text; the "" prefix turns a null message into the text
     * "null" so the toast still shows.
     */
    public static void logError(String log)
    {
        log(log);
        ToastUtils.show("" + log);
    }

    /**
     * Synchronized so that two threads making the first call do not each build an instance.
     */
    public static synchronized BoxUserLoginPresenter getInstance()
    {
        if (instance == null)
        {
            instance = new BoxUserLoginPresenter(CacheHelper.getContext());
        }
        return instance;
    }

    public BoxUserLoginPresenter(Context context)
    {
        super(context);
    }

    /**
     * Holds an account received from the box but not yet stored, because the privacy policy was
     * still unconfirmed; saveUserInfo consumes it and clears it.
     */
    public UserInfo userInfo;

    /**
     * These flags make each init method run its body once; they are set in this class but never
     * cleared.
     */
    public boolean sdkReceiverReady = false;
    public boolean boxReceiverReady = false;

    public void requestBoxUser(String pkgName)
    {
        try
        {
            //如果sdk当前已经登录，不查询盒子是否有用户信息
            if (hasBoxUser())
            {
                log("sdk\u5f53\u524d\u5df2\u6709\u7528\u6237\u4fe1\u606f\uff0c\u4e0d\u9700\u8981\u67e5\u8be2\u76d2\u5b50\u7528\u6237\u4fe1\u606f");
                return;
            }

            // The request only names the package whose account is wanted; the box answers on a
            // separate action, which onReceive handles.
            Intent intent = new Intent();
            intent.setAction(ACTION_BOX_RECEIVER_GET_USER_REQUEST);
            intent.putExtra(KEY_PACKAGE_NAME, pkgName);
            BroadcastUtils.sendGlobalBroadcast(intent);
            log("sdk\u5411\u76d2\u5b50\u53d1\u8d77\u7528\u6237\u6570\u636e\u8bf7\u6c42");
        }
        catch (Exception e)
        {
            logError("sdk\u5411\u76d2\u5b50\u53d1\u8d77\u7528\u6237\u6570\u636e\u8bf7\u6c42\u5f02\u5e38 " + e.getMessage());
        }
    }

    public void initBoxReceiver()
    {
        // The two roles exclude each other: initBoxReceiver does nothing outside the box, and
        // initSdkReceiver does nothing inside it.
        if (!ActivityUtils.isBox())
        {
            return;
        }

        if (boxReceiverReady)
        {
            log("\u5df2\u7ecf\u521d\u59cb\u5316\u4e86box");
            return;
        }

        // Only sets the flag and logs; which action this instance listens for is decided in
        // addActions.
        boxReceiverReady = true;
        log("initBoxReceiver");
    }

    public void initSdkReceiver(boolean init)
    {
        if (ActivityUtils.isBox())
        {
            return;
        }

        if (sdkReceiverReady)
        {
            log("\u5df2\u7ecf\u521d\u59cb\u5316\u4e86sdk");
            return;
        }

        String targetPkgName = ActivityUtils.getTargetPackageName();

        // With no target package the flag stays false, so a later call can try again once the
        // package is known.
        if (TextUtils.isEmpty(targetPkgName))
        {
            log("\u5305\u540d\u4e3a\u7a7a");
            return;
        }

        sdkReceiverReady = true;
        log("initSdkReceiver " + targetPkgName);

        // init decides whether setup also sends the first account request straight away.
        if (init)
        {
            requestBoxUser(targetPkgName);
        }
    }

    @Override
    public String getSenderPermission()
    {
        return PERMISSION_BOX_USER;
    }

    @Override
    public void addActions(ArrayList actions)
    {
        // The base list is filled first, then the one action for this process's role is added: the
        // box listens for requests, an SDK for replies.
        super.addActions(actions);
        if (ActivityUtils.isBox())
        {
            actions.add(ACTION_BOX_RECEIVER_GET_USER_REQUEST);
        }
        else
        {
            actions.add(ACTION_SDK_RECEIVER_USER_INFO);
        }
    }


    @Override
    public void onReceive(Context context, Intent intent)
    {
        super.onReceive(context, intent);
        if (intent == null)
        {
            return;
        }

        if (TextUtils.equals(ACTION_SDK_RECEIVER_USER_INFO, intent.getAction()))
        {
            //SDK界面中接收用户信息
            try
            {
                {
                    log("sdk\u63a5\u6536\u5230\u6d88\u606f");
                }

                // When the SDK's own target package is empty, this check is skipped and any reply
                // is accepted; with target "a.b", a reply naming "a.c" is ignored.
                String sdkPkgName = ActivityUtils.getTargetPackageName();
                if (!TextUtils.isEmpty(sdkPkgName))
                {
                    String targetPkgName = intent.getStringExtra(KEY_PACKAGE_NAME);
                    if (!sdkPkgName.equals(targetPkgName))
                    {
                        log("sdk\u63a5\u6536\u7684\u7528\u6237\u4fe1\u606f\u5305\u540d\u4e0d\u540c " + intent.getStringExtra(KEY_PACKAGE_NAME));
                        return;
                    }
                }

                String name = intent.getStringExtra(KEY_CURRENT_USER_NAME);
                String token = intent.getStringExtra(KEY_CURRENT_USER_TOKEN);
                // Name and token are both required; if either is missing the reply is dropped and
                // stored data is not touched.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(token))
                {
                    log("sdk\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u4e3a\u7a7a");
                    return;
                }

                userInfo = new UserInfo();
                userInfo.setToken(token);
                userInfo.setUserName(name);

                // Until the privacy policy is accepted the account stays only in userInfo, so a
                // later saveUserInfo call can persist it.
                if (!SdkSettings.getInstance().isConfirmPrivacyPolicy())
                {
                    log("\u672a\u540c\u610f\u9690\u79c1\uff0c\u7b49\u5f85\u7a0d\u540e\u8fdb\u884c\u4fdd\u5b58 " + name);
                    return;
                }

                this.saveUserInfo();
                log("sdk\u4fdd\u5b58\u4fe1\u606f\u6210\u529f " + name);
            }
            catch (Exception e)
            {
                logError("sdk\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5f02\u5e38 " + e.getMessage());
            }

        }
        else if (TextUtils.equals(ACTION_BOX_RECEIVER_GET_USER_REQUEST, intent.getAction()))
        {
            //盒子界面接收发送用户信息请求
            try
            {
                {
                    log("\u76d2\u5b50\u63a5\u6536\u5230\u6d88\u606f");
                }

                // The request's package must equal the box's own package name, so only requests
                // aimed at this box are answered; a null package fails the equals check.
                String inPkgName = intent.getStringExtra(KEY_PACKAGE_NAME);
                String currentPkgName = AppContext.get().getPackageName();


                if (!currentPkgName.equals(inPkgName))
                {
                    log("\u76d2\u5b50\u53d1\u9001\u7528\u6237\u4fe1\u606f\u5305\u540d\u4e0d\u540c " + intent.getStringExtra(KEY_PACKAGE_NAME));
                    return;
                }

                // No reply is sent when nobody is logged in, so the SDK receives nothing and keeps
                // its current state.
                if (!UserSession.isLogin())
                {
                    log("\u76d2\u5b50\u5f53\u524d\u65e0\u7528\u6237\u767b\u5f55");
                    return;
                }

                Intent sendIntent = new Intent();
                sendIntent.setAction(ACTION_SDK_RECEIVER_USER_INFO);
                UserInfo userInfo = UserSession.getUserInfo();
                String name = userInfo.getUserName();
                sendIntent.putExtra(KEY_CURRENT_USER_NAME, name);
                String token = userInfo.getToken();
                sendIntent.putExtra(KEY_CURRENT_USER_TOKEN, token);
                // The box echoes its own package so the SDK can match the reply against its target
                // package.
                sendIntent.putExtra(KEY_PACKAGE_NAME, currentPkgName);
                // The reply carries the token, so only receivers holding PERMISSION_BOX_USER are
                // sent it.
                context.sendBroadcast(sendIntent, PERMISSION_BOX_USER);
                log("\u76d2\u5b50\u53d1\u9001\u7528\u6237\u4fe1\u606f\u6210\u529f " + name);
            }
            catch (Exception e)
            {
                logError("\u76d2\u5b50\u53d1\u9001\u7528\u6237\u4fe1\u606f\u5f02\u5e38 " + e.getMessage());
            }
        }
    }

    public static void log(String log)
    {
        Logger.debug("BoxUserLoginPresenter", "----> " + log);
    }

    /**
     * True whenever AccountStore returns any stored user; requestBoxUser uses this to skip the
     * request.
     */
    public static boolean hasBoxUser()
    {
        return AccountStore.getUser() != null;
    }

    /**
     * Persists and clears a pending account; with nothing pending it does nothing, so repeated
     * calls have no further effect.
     */
    public void saveUserInfo()
    {
        if (userInfo != null)
        {
            log("\u4fdd\u5b58\u7528\u6237\u5728\u540c\u610f\u9690\u79c1\u534f\u8bae\u540e");
            AccountStore.saveUser(userInfo);
            userInfo = null;
        }
    }


}

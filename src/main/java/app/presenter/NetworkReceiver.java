/*
 * Watches connectivity broadcasts and, when a Wi-Fi or mobile connection becomes usable, posts an
 * update-check message that handleMessage processes. The check is skipped while no activity is on
 * top or the top one is the splash or network-error screen. The constructor also registers
 * application-wide activity lifecycle callbacks that refresh ads whenever an activity starts or
 * resumes and record each resumed activity as the current one. It has no view: its view type is
 * Object and the constructor passes no listener to the base class.
 */
package app.presenter;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import app.main.ActivityTracker;
import app.main.UpdateChecker;
import ad.AdManager;
import log.Logger;
import lifecycle.ActivityStack;

import com.brivivia.android.ThisApplication;
import com.brivivia.android.ui.activity.NetworkErrorActivity;
import com.brivivia.android.ui.activity.SplashActivity;

import base.BaseReceiver;

import java.util.ArrayList;

/**
 * 监听系统网络状态切换的广播接收器
 *
 */
public class NetworkReceiver extends BaseReceiver<Object> {
    public NetworkReceiver(ThisApplication application) {
        // Called from the constructor, so the callbacks stay in place for the whole life of the
        // application object; each new receiver adds another set.
        registerLifecycleCallbacks(application);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(ConnectivityManager.CONNECTIVITY_ACTION, intent.getAction())) {
            NetworkInfo info = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
            // All three conditions must hold; a disconnect or a missing network info extra does
            // nothing.
            if (info != null && NetworkInfo.State.CONNECTED == info.getState() && info.isAvailable()) {
                // Other network types do not trigger a check.
                if (info.getType() == ConnectivityManager.TYPE_WIFI || info.getType() == ConnectivityManager.TYPE_MOBILE) {
                    //连接网络成功并检查更新
                    sendMessage(MSG_CHECK_UPDATE);
                }
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> actionList) {
        super.addActions(actionList);

        // 添加监听广播
        actionList.add(ConnectivityManager.CONNECTIVITY_ACTION);
    }

    /**
     * Message id handled in handleMessage; sendMessage comes from the base class.
     */
    private static final int MSG_CHECK_UPDATE = 2;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_CHECK_UPDATE: {
                Logger.log("");
                // Returns without checking while no activity is on top or the top is the splash or
                // network-error screen, so a connection gained during launch does not start a
                // check.
                if (null == ActivityStack.getInstance().getTopActivity()
                        || ActivityStack.getInstance().getTopActivity() instanceof SplashActivity
                        || ActivityStack.getInstance().getTopActivity() instanceof NetworkErrorActivity) {
                    return;
                }
                //检查更新
                UpdateChecker.getInstance().checkUpdate(true);
                break;
            }
        }
    }

    public final void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Android calls onActivityStarted and then onActivityResumed when a screen comes
                // to the front, so ads are refreshed twice in that case.
                AdManager.getInstance().refreshAds();
                //当前Activity
                ActivityTracker.getInstance().setCurrent(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                AdManager.getInstance().refreshAds();
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity,
                                                    Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}

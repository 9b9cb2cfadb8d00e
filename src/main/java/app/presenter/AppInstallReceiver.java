/*
 * Relays download-manager events and app install, replace and remove broadcasts to an
 * InstallListener view, and saves user info after a login. The constructor creates its own
 * DownloadManager with this receiver as listener and starts it, so download callbacks arrive here
 * and are forwarded to the view; onRelease cancels that manager. onReceive only sees the actions
 * that addActions registers, next to whatever the base class adds. On login the current session
 * user is serialized to JSON with Gson and handed to the view to store.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.brivivia.android.common.core.Actions;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.Gson;

import base.BaseReceiver;
import account.UserSession;
import download.DownloadManager;

import java.util.ArrayList;

public class AppInstallReceiver extends BaseReceiver<AppInstallReceiver.InstallListener> implements DownloadManager.Listener {

    /**
     * Public so callers can reach the running downloader. It is created and started in the
     * constructor and cancelled in onRelease, so it lives exactly as long as this receiver.
     */
    public DownloadManager downloader;

    public AppInstallReceiver(InstallListener listener) {
        super(listener);
        // Passing this before start() means progress and state callbacks reach this receiver from
        // the first event on.
        downloader = new DownloadManager(this);
        downloader.start();
    }

    @Override
    public void onDownloadProgress(DownloadFile file, int progress) {
        view.onDownloadCompleted(file.getKey());
    }

    @Override
    public void onDownloadStateChanged(DownloadFile file, int state) {
        // A null file is ignored, so the view never gets a null key or item.
        if (file != null) {
            // State 6 is the only value sent to the failure callback. Every other state is passed
            // on as an item update carrying the whole DownloadFile.
            if (state == 6) {
                view.onDownloadFailed(file.getKey());
            } else {
                view.updateDownloadItem(file);
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        final String action = intent.getAction();
        // 登录成功
        if (TextUtils.equals(SDKActions.LOGIN_SUCCESS, action)) {
            // Defaults to an empty string, so the view still gets saveUserInfo when the session
            // has no user info.
            String userInfoStr = "";
            try {
                UserInfo userInfo = UserSession.getUserInfo();
                if (userInfo != null) {
                    userInfoStr = new Gson().toJson(userInfo);
                }
                view.saveUserInfo(userInfoStr);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (TextUtils.equals(Actions.INSTALL_STATE_CHANGED, action)) { // 应用安装状态改变
                String packageName = intent.getStringExtra("packageName");
                // A missing state extra gives 0, which is not 2, so such a broadcast does nothing.
                int state = intent.getIntExtra("state", 0);
                if (!TextUtils.isEmpty(packageName)) {
                    // Only state 2 is reported, as an install. Other states of this action are
                    // dropped.
                    if (state == 2) {
                        view.onAppInstalled(packageName);
                    }
                }
            } else if (TextUtils.equals(Actions.APP_INSTALL, action) || TextUtils.equals(Actions.APP_REPLACE, action)) { // 通知安装成功
                // Install and replace share this branch, so a replaced package is reported exactly
                // like a fresh install.
                String packageName = intent.getStringExtra("packageName");
                if (!TextUtils.isEmpty(packageName)) {
                    view.onAppInstalled(packageName);
                }
            } else if (TextUtils.equals(Actions.APP_REMOVE, action)) { // 卸载应用
                String packageName = intent.getStringExtra("packageName");
                if (!TextUtils.isEmpty(packageName)) {
                    view.onAppRemoved(packageName);
                }
            }
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        downloader.cancel();
    }

    @Override
    public void addActions(ArrayList<String> actionList) {
        // The base class's actions are kept and these five appended. onReceive only reacts to
        // actions listed here, so removing one silences its branch.
        super.addActions(actionList);

        actionList.add(Actions.INSTALL_STATE_CHANGED);
        actionList.add(Actions.APP_INSTALL);
        actionList.add(Actions.APP_REMOVE);
        actionList.add(Actions.APP_REPLACE);
        actionList.add(SDKActions.LOGIN_SUCCESS);
    }

    /**
     * 监听安装的状态改变
     *
     */
    public interface InstallListener {
        /**
         * 下载失败
         */
        void onDownloadFailed(String url);

        /**
         * 下载完成事件
         */
        void onDownloadCompleted(String url);

        /**
         * 更新下载状态
         */
        void updateDownloadItem(DownloadFile file);

        /**
         * 应用已经安装
         */
        void onAppInstalled(String packageName);

        /**
         * 应用已经卸载
         */
        void onAppRemoved(String packageName);

        /**
         * 保存用户信息
         */
        void saveUserInfo(String userInfoStr);
    }
}

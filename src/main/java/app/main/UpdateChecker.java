/*
 * Fetches update data on an AsyncTask background thread and parses it into UpdateInfo. On the UI
 * thread it hands the result to processUpdate, which enforces a per-key show limit and then passes
 * it to UpdateManager. UpdateCheckHelper.notifyCheckDone is called both on normal completion and
 * on cancellation.
 */
package app.main;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.brivivia.android.common.entity.UpdateInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import p6.UpdateResponse;

import lifecycle.ActivityStack;
import util.ToastUtils;
import update.UpdateCheckHelper;

/**
 * 更新检测类
 */

public class UpdateChecker {

    public static UpdateChecker instance;

    public boolean manualCheck;//为true时为自动检测，不弹出提示

    public boolean updateShown = false; //标记是否已显示升级弹窗

    public static synchronized UpdateChecker getInstance() {
        if (instance == null) {
            instance = new UpdateChecker();
        }
        return instance;
    }


    public void checkUpdate(final boolean manual) {
        // Stored on the singleton, so a second check started before the first completes overwrites
        // the flag the first one reads.
        manualCheck = manual;

        new AsyncTask<Void, Void, UpdateInfo>() {

            @Override
            public UpdateInfo doInBackground(Void... params) {
                UpdateInfo info = null;
                try {
                    UpdateResponse response = new UpdateResponse().fetch();
                    if (response.isSuccess() && !TextUtils.isEmpty(response.getJson())) {
                        info = UpdateInfo.fromJson(response.getJson());
                    } else {
                        if (!manualCheck) {
                            ToastUtils.show(response.getMessage());
                        }
                        // After cancel(true), AsyncTask delivers onCancelled instead of
                        // onPostExecute, so the done notification still runs through the other
                        // path.
                        cancel(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return info;
            }

            @Override
            public void onPostExecute(UpdateInfo info) {
                // info is null after a failed response, empty JSON or any exception during fetch
                // or parse.
                if (info != null) {
                    updateShown = true;
                    processUpdate(info);
                } else {
                    if (!manualCheck) {
                        ToastUtils.show("当前已是最新版本");
                    }
                }
                UpdateCheckHelper.notifyCheckDone();
            }

            @Override
            protected void onCancelled() {
                UpdateCheckHelper.notifyCheckDone();
            }

        }.execute();
    }


    public final void processUpdate(UpdateInfo info) {
        Activity currActivity = ActivityStack.getInstance().getTopActivity();
        if (((info == null) || !ActivityUtils.isActivityAlive(currActivity))) {
            return;
        }
        // The show count is stored per info.getKey(), so each distinct update key has its own
        // count.
        int showCount = AppPreferences.getInstance().getMsgShowCount(info.getKey());
        //达到限制弹出次数次，不显示
        if (manualCheck && info.getMaxShowCount() > 0 && showCount >= info.getMaxShowCount()) {
            return;
        }
        // The count rises before the handoff, even if UpdateManager later shows nothing. With
        // maxShowCount 3, the fourth check with the flag set returns above. A maxShowCount of zero
        // or less means no limit.
        AppPreferences.getInstance().setMsgShowTime(info.getKey(), showCount + 1);

        UpdateManager.getInstance().checkUpdate(currActivity, manualCheck, info);
    }
}

/*
 * Shows game-recommendation popups on the home screen after configured delays. schedulePopup runs
 * only when AppConfig.popupMode is 1, and it reads the delay in seconds for the current popupIndex
 * from AppConfig.popupDelays. It then posts a PopupRunnable on a Handler. The runnable fetches a
 * recommended game on a background task. The dialog is shown only if the top activity is an active
 * MainActivity; after that, popupIndex advances and the display is tracked. The static showing
 * flag, handler and task are shared by every call, so only one popup is pending or loading at a
 * time.
 */
package app.main;

import config.AppConfig;

import android.app.Activity;
import android.os.Handler;

import androidx.annotation.UiThread;

import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui.dialog.GameRecommendDialog;

import stats.EventTracker;

import app.api.GiftLoader;
import log.Logger;
import lifecycle.ActivityStack;

import task.AsyncTaskRunner;

public class HomePopupHelper {

    public static boolean showing;

    public static int popupIndex;

    public static Handler handler;

    public static PopupRunnable showTask;

    // <editor-fold defaultstate="collapsed" desc="协助工具方法">
    public static class PopupRunnable implements Runnable {
        @Override
        public void run() {
            // Set before the fetch starts, so schedulePopup returns early while the request is in
            // flight.
            showing = true;
            AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<GameRecommendInfo>() {
                @Override
                public GameRecommendInfo doInBackground() {
                    return GiftLoader.getRecommendGame();
                }
            }, new AsyncTaskRunner.TaskCallback<GameRecommendInfo>() {
                @Override
                public void onResult(GameRecommendInfo entity) {
                    Activity activity = ActivityStack.getInstance().getTopActivity();
                    // Clears the flag without rescheduling, so the next popup needs another call
                    // to schedulePopup.
                    if (!(activity instanceof MainActivity)) {
                        showing = false;
                        return;
                    }

                    if (!((MainActivity) activity).isPageActive()) {
                        showing = false;
                        return;
                    }

                    // No recommendation: the index stays the same and the same delay is scheduled
                    // again.
                    if (entity == null) {
                        showing = false;
                        schedulePopup();
                        return;
                    }
                    // showing is left true after the dialog opens, and nothing in this class
                    // clears it. The post-increment means the first popup, index 0, is tracked
                    // with getPopupIndex() returning 1.
                    nextPopupIndex();
                    Logger.info("HomePopDialogHelper", "====显示推荐弹窗===");
                    new GameRecommendDialog(activity, entity).show();
                    trackPopupShow(getPopupIndex());
                }


            });
        }

        public final void trackPopupShow(int popupIndex) {
            // Only the first three displays are tracked. An index of 4 or more matches no case.
            switch (popupIndex) {
                case 1:
                    EventTracker.track("NEW_OPEN_GAME_REC_DIALOG_FIRST_SHOW");
                    break;
                case 2:
                    EventTracker.track("NEW_OPEN_GAME_REC_DIALOG_SECOND_SHOW");
                    break;
                case 3:
                    EventTracker.track("NEW_OPEN_GAME_REC_DIALOG_THIRD_SHOW");
                    break;
            }

        }
    }
    // </editor-fold>

    @UiThread
    public static void schedulePopup() {
        if (AppConfig.popupMode != 1) {
            showTask = null;
            handler = null;
            return;
        }
        int[] times = AppConfig.popupDelays;
        if (times != null) {
            // Works on a copy of the configured delays, so the value read below cannot change
            // mid-call.
            times = times.clone();
        }
        int popupIndex = getPopupIndex();
        // Stops when popups are disallowed, no delays exist, or every delay has been used. For
        // example, delays {30, 60} with popupIndex 2 clears the task and handler.
        if (!AppPreferences.getInstance().canShowGameRecommend() || times == null || popupIndex >= times.length) {
            showTask = null;
            handler = null;
            return;
        }
        // Returns without clearing state, so a later call can still schedule once the privilege
        // popup has been shown.
        if (!HomePopDialogHelper.getInstance().isPrivilegeShown()) {
            return;
        }
        if (showing) {
            return;
        }
        if (showTask == null) {
            showTask = new PopupRunnable();
        }
        if (handler == null) {
            // new Handler() binds to the calling thread's looper, which is why the method must run
            // on the UI thread.
            handler = new Handler();
        } else {
            // Removes any pending post first, so repeated calls restart the wait instead of
            // stacking popups.
            handler.removeCallbacks(showTask);
        }
        // Delays are in seconds. A delay of 30 posts the runnable 30000 ms later.
        handler.postDelayed(showTask, times[popupIndex] * 1000L);
    }

    @UiThread
    public static void cancelPopup() {
        // Removes only the pending post. A fetch already running still completes, and showing is
        // not reset.
        if (handler != null && showTask != null) {
            handler.removeCallbacks(showTask);
        }
    }

    public static int getPopupIndex() {
        return popupIndex;
    }

    public static int nextPopupIndex() {
        return popupIndex++;
    }
}

/*
 * Shows a returning user's reward tasks in a list beneath a message that carries the campaign's
 * end time, and the confirm button routes to the points screen. The list is fetched through
 * AsyncTaskRunner when the dialog is built. The adapter reports claim taps back through
 * onClaimReward, which sends the claim and, on success, fetches the list again, so a granted task
 * disappears once the server stops listing it.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.brivivia.android.common.entity.ReturnTaskInfo;
import com.brivivia.android.common.entity.RewardsTaskInfo;
import com.brivivia.android.ui.adapter.UserReturnTaskRewardsListAdapter;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.main.AppRouter;
import app.presenter.RewardTaskListener;
import dialog.CommonDialog;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.ToastUtils;

/**
 * 回归任务弹窗：回归用户的奖励任务列表，完成的可领取
 */
public class UserReturnTaskDialog extends CommonDialog implements RewardTaskListener {
    /** The returning user's reward tasks not yet claimed, as a list of RewardsTaskInfo. */
    public static final int CMD_TASKS = 90511;
    /** Claims a finished task's reward (param id). */
    public static final int CMD_CLAIM = 90512;

    /**
     * The adapter is given this dialog as its RewardTaskListener, so claim taps on its rows come
     * back to onClaimReward.
     */
    public final UserReturnTaskRewardsListAdapter adapter = new UserReturnTaskRewardsListAdapter(this);

    /**
     * The end date is formatted in the China locale as year-month-day hour:minute. The 1000L
     * factor keeps the millisecond product in long arithmetic, so an int seconds value cannot
     * overflow.
     */
    public UserReturnTaskDialog(Activity activity, ReturnTaskInfo info) {
        // End times are in seconds.
        super(activity, "完成回归任务可领取丰厚奖励，活动截止："
                + new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(info.getEndTime() * 1000L)));
        setDialogTitle("欢迎回来");
        setAutoDismiss(true);
        closeView.setVisibility(View.VISIBLE);
        setConfirm("去完成", () -> AppRouter.startIntegral(true));
        listView.setLayoutManager(new LinearLayoutManager(activity));
        listView.setAdapter(adapter);
        loadTasks();
    }

    /**
     * Sends CMD_TASKS through AsyncTaskRunner and hands the result to the second lambda. The
     * TypeToken gives the list type that the reply's data is parsed as.
     */
    private void loadTasks() {
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_TASKS, new TypeToken<List<RewardsTaskInfo>>() {
        }.getType()).send(), (ApiResult result) -> {
            @SuppressWarnings("unchecked")
            List<RewardsTaskInfo> tasks = (List<RewardsTaskInfo>) result.getData();
            // Clearing first makes a reload replace the rows instead of appending to them.
            adapter.clearData();
            adapter.addData(tasks);
            // An empty reply hides the list entirely instead of leaving a blank area under the
            // message.
            listView.setVisibility(adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        });
    }

    /** The server grants the reward (or says why not); a granted task leaves the list. */
    @Override
    public void onClaimReward(int position) {
        // A null item for the position sends nothing.
        RewardsTaskInfo task = adapter.getItem(position);
        if (task == null) {
            return;
        }
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_CLAIM).addParam("id", task.getId()).send(),
                (ApiResult result) -> {
                    // The server's message is shown whether the claim succeeded or not, but only a
                    // success reloads the list.
                    ToastUtils.show(result.getMessage());
                    if (result.isSuccess()) {
                        loadTasks();
                    }
                });
    }
}

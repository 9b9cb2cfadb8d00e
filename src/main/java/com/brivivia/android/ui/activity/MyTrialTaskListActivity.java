/*
 * Lists the user's trial tasks and counts down each task's remaining time on screen.
 * BaseListActivity loads pages through a ListLoader built in createPresenter. After every refresh
 * or load-more, startCountdown replaces any running CountDownTimer with a new one. On each
 * one-second tick, that timer lowers every positive countdown by one and asks the adapter to
 * redraw. Tapping a row opens the task's detail page, and onDestroy cancels the timer.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.TrialTaskListInfo;
import com.brivivia.android.ui.adapter.MyTrialTaskListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.utils.DensityUtils;

import app.main.AppRouter;

import list.ListLoader;

import paging.PageResult;

public class MyTrialTaskListActivity extends BaseListActivity<ListLoader<TrialTaskListInfo>,TrialTaskListInfo> {

    public MyTrialTaskListAdapter taskAdapter;
    /**
     * Holds at most one timer. startCountdown cancels the previous one first, so two timers never
     * decrement the same items twice a second.
     */
    public CountDownTimer countDownTimer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerView.setBackgroundResource(R.color.ppx_view_bg);
        recyclerView.setPadding(0, DensityUtils.dp2px(10.0F), 0, 0);
        setPageTitle("我的试玩任务");

        ProgressDialog pd = new ProgressDialog(this);
        pd.setCancelable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels here so the timer does not keep ticking and touching the adapter after the
        // screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<TrialTaskListInfo, ?> createAdapter() {
        taskAdapter = new MyTrialTaskListAdapter();
        return taskAdapter;
    }

    @Override
    public ListLoader<TrialTaskListInfo> createPresenter() {
        // The numeric id and the false flag are passed straight through to ListLoader; this class
        // reads neither.
        return new ListLoader<>(this, TrialTaskListInfo.class, 11126, false);
    }

    @Override
    public void onItemClick(int position, TrialTaskListInfo data) {
        AppRouter.openTrialTaskDetail(String.valueOf(data.getId()),getPageName());
    }

    @Override
    public void onRefreshSuccess(PageResult<TrialTaskListInfo> result, boolean isUpdate) {
        super.onRefreshSuccess(result, isUpdate);
        // A refresh replaces the data list, so the timer is restarted to count down the new items.
        startCountdown();
    }

    public final void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs for at most 6,000,000 ms, which is 100 minutes, ticking every 1000 ms. Countdown
        // values are therefore lowered by one per second. When the window ends, onFinish does
        // nothing and counting resumes only after the next refresh or load-more.
        countDownTimer = new CountDownTimer(6000000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                boolean isEnd = true;
                for (int i = 0; i < taskAdapter.getDataList().size(); i++) {
                    TrialTaskListInfo item = taskAdapter.getDataList().get(i);
                    // Only positive values are lowered, so they stop at 0. For example, an item at
                    // 2 reads 1 after one tick, then 0, and is skipped after that.
                    if (item.getCountdown() > 0) {
                        long countdown = item.getCountdown() - 1;
                        item.setCountdown(countdown);
                        taskAdapter.getDataList().set(i, item);
                        isEnd = false;
                    }
                }
                // The "updateView" payload lets the adapter update rows in place instead of fully
                // rebinding them. Every row is notified, even those whose value did not change.
                taskAdapter.notifyItemRangeChanged(0, taskAdapter.getItemCount(), "updateView");
                // isEnd stays true only when no item had time left on this tick, including when
                // the list is empty. The timer is then cancelled instead of idling until its
                // 100-minute limit.
                if (isEnd) {
                    countDownTimer.cancel();
                }
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    @Override
    public void onLoadMoreSuccess(PageResult<TrialTaskListInfo> result, boolean isUpdate) {
        super.onLoadMoreSuccess(result, isUpdate);
        startCountdown();
    }
}

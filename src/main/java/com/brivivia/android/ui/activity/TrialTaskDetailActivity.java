/*
 * Shows one trial-play task: the game, the offer and remaining quota, a signup button, and one row
 * per step with a reward claim. The app id comes as a string and is parsed to an int for the
 * presenter. onCreate starts both the task detail load and the signup status check. The presenter
 * then calls back into the show and on methods, which set the status line, rebuild the step rows
 * from steps, or move the signup button between enabled and disabled. A reward answer replaces one
 * entry in steps and redraws every row.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.ArrayList;
import java.util.List;

import app.presenter.TrialTaskDetailPresenter;
import model.TrialTaskDetailInfo;
import util.ToastUtils;

/**
 * 试玩任务详情：游戏、名额、报名，以及各步任务的积分领取
 */
public class TrialTaskDetailActivity extends BaseTitleActivity<TrialTaskDetailPresenter>
        implements TrialTaskDetailPresenter.TrialTaskDetailView {

    public String appId;
    /**
     * Local list of the steps shown. showSteps always draws from it, and showRewardInfo updates it
     * by position.
     */
    public final List<MakeMoneyTaskInfo> steps = new ArrayList<>();
    public TextView statusView;
    public TextView signupView;

    @Override
    public void getIntentData() {
        appId = getIntent().getStringExtra("key_app_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_trial_task_detail;
    }

    @Override
    public TrialTaskDetailPresenter createPresenter() {
        // A missing or non-numeric id becomes 0 through parseId instead of failing here.
        return new TrialTaskDetailPresenter(this, parseId(appId));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("试玩任务");
        statusView = findViewById(R.id.tv_status);
        signupView = findViewById(R.id.btn_signup);
        // The button passes the presenter's own taskId, not appId.
        signupView.setOnClickListener(v -> presenter.loadTaskRewardById(presenter.taskId));
        presenter.loadTaskDetailFromId();
        presenter.loadSignupStatus(appId);
    }

    @Override
    public void showLoading() {
        statusView.setText("加载中...");
    }

    @Override
    public void showLoadError() {
        statusView.setText("加载失败");
    }

    /**
     * Example: 10 minutes and 500 points read 试玩10分钟，最高得500积分, followed by the offer texts on a
     * new line. A null appInfo leaves the game name empty.
     */
    @Override
    public void showTaskInfo(AppInfo appInfo, long gameLength, String offerTexts, int garner, int flag) {
        ((TextView) findViewById(R.id.tv_game_name)).setText(appInfo == null ? "" : appInfo.getAppName());
        ((TextView) findViewById(R.id.tv_offer)).setText("试玩" + gameLength + "分钟，最高得" + garner + "积分\n" + offerTexts);
        // A negative flag means no quota. Otherwise the flag is shown as a percent, so 40 reads
        // 剩余名额40%.
        statusView.setText(flag < 0 ? "名额不限" : "剩余名额" + flag + "%");
    }

    @Override
    public void showTaskDetail(TrialTaskDetailInfo info) {
        // Cleared first, so a repeated load replaces the steps instead of appending; a null task
        // list leaves no rows.
        steps.clear();
        if (info.getTaskList() != null) {
            steps.addAll(info.getTaskList());
        }
        showSteps();
    }

    /** One row per step: its title, reward and, once done, the claim button. */
    private void showSteps() {
        LinearLayout layout = findViewById(R.id.layout_tasks);
        // Every call rebuilds all rows from steps, so the rows always reflect the list's current
        // contents.
        layout.removeAllViews();
        for (int i = 0; i < steps.size(); i++) {
            MakeMoneyTaskInfo step = steps.get(i);
            // attachToRoot is false so the row gets the parent's layout params, while addView
            // below adds it exactly once.
            View row = LayoutInflater.from(this).inflate(R.layout.app_item_make_money_task, layout, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(step.getTitle());
            ((TextView) row.findViewById(R.id.tv_desc)).setText(step.getDesc());
            ((TextView) row.findViewById(R.id.tv_score)).setText("+" + step.getScore() + "积分");
            TextView action = row.findViewById(R.id.btn_action);
            // Only a finished step can be claimed. A claimed step reads as done and any other
            // status as unfinished; both leave the button disabled.
            action.setText(step.getStatus() == MakeMoneyTaskInfo.STATUS_FINISHED ? "领取"
                    : step.getStatus() == MakeMoneyTaskInfo.STATUS_CLAIMED ? "已领取" : "未完成");
            action.setEnabled(step.getStatus() == MakeMoneyTaskInfo.STATUS_FINISHED);
            // Each click sends the step id together with that row's position to the presenter.
            final int index = i;
            action.setOnClickListener(v -> presenter.loadTaskDetailByKey(step.getId(), index));
            layout.addView(row);
        }
    }

    /** The signup state is being asked for. */
    @Override
    public void showEmpty() {
        signupView.setEnabled(false);
    }

    /** Already signed up. */
    @Override
    public void showSignupLoading() {
        signupView.setText("已报名");
        signupView.setEnabled(false);
    }

    /** Not signed up yet. */
    @Override
    public void showSignupSuccess() {
        signupView.setText("立即报名");
        signupView.setEnabled(true);
    }

    /** The signup is on its way. */
    @Override
    public void onTaskRewardDone() {
        signupView.setEnabled(false);
    }

    /** Signed up. */
    @Override
    public void onIntegralAwarded() {
        ToastUtils.show("报名成功");
        showSignupLoading();
    }

    @Override
    public void showSignupFailed(String error) {
        ToastUtils.show(error);
        showSignupSuccess();
    }

    /** A step's reward is being claimed. */
    @Override
    public void showSignupDone() {
        statusView.setText("正在领取...");
    }

    @Override
    public void showRewardInfo(long score, String message, MakeMoneyTaskInfo taskInfo, int taskType) {
        ToastUtils.show(message);
        statusView.setText("我的积分：" + score);
        // taskType is used as a position in steps; outside 0 to size-1, only the toast and the
        // score change. With three steps, 1 replaces the second row and 3 is ignored.
        if (taskType >= 0 && taskType < steps.size()) {
            steps.set(taskType, taskInfo);
            showSteps();
        }
    }

    @Override
    public void showTaskError() {
        statusView.setText("");
    }

    /**
     * Null, empty, non-numeric and out-of-int-range ids all give 0, because Integer.parseInt
     * throws NumberFormatException for each; "42" gives 42.
     */
    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}

/*
 * Shows the list of earning tasks for one task type, which is read from the intent, under a header
 * with the rule text, a time line and the user's score. Tapping a task opens its jump. For a to-do
 * task whose jump extra JSON has type 1, the tap also queues popupRunnable on the recycler view,
 * and the runnable later passes the extra's content to presenter.submitTask. Presenter callbacks
 * share one progress dialog: it is shown while loading or submitting, and it is dismissed on
 * failure, on a received reward, or 3 s after a successful submit, which also triggers a refresh.
 * Returning to the screen cancels any queued submission, so it fires only if the activity is not
 * resumed before the delay ends.
 */
package com.brivivia.android.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.android.ui.adapter.MakeMoneyTaskListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.main.AppRouter;

import app.presenter.MakeMoneyTaskListPresenter;

import java.lang.ref.SoftReference;

import org.json.JSONException;
import org.json.JSONObject;

import list.BaseHeaderListAdapter;

public class MakeMoneyTaskListActivity extends BaseListActivity<MakeMoneyTaskListPresenter, MakeMoneyTaskInfo> implements MakeMoneyTaskListPresenter.MakeMoneyTaskListView, View.OnClickListener {
    public TextView ruleView;
    public TextView timeView;
    public TextView integralView;
    public AlphaButton integralMallButton;

    public ProgressDialog progressDialog;
    /**
     * Starts at 1 and is overwritten from the INTENT_KEY_TYPE extra in createPresenter. onCreate
     * maps it to the page title.
     */
    public int taskType = 1;
    /**
     * Holds the content from the most recently tapped task's extra. It is read only when
     * popupRunnable fires, so a later tap replaces what an earlier queued run would submit.
     */
    public String popupContent;
    /**
     * The first onResume follows onCreate, and no refresh is wanted then. Every later resume, for
     * example coming back from a task jump, triggers a delayed refresh.
     */
    public boolean skipFirstResume = true;

    @Override
    public void onIntegralUpdated(String rule, String time, long score) {
        this.ruleView.setText(Html.fromHtml(rule));
        this.timeView.setText(time);
        this.integralView.setText("我的积分：" + score);
        this.timeView.setVisibility(TextUtils.isEmpty(time) ? 8 : View.VISIBLE);
    }

    @Override
    public MakeMoneyTaskListPresenter createPresenter() {
        this.taskType = getIntent().getIntExtra("INTENT_KEY_TYPE", 1);
        return new MakeMoneyTaskListPresenter(this, this.taskType);
    }

    @Override
    public void onItemClick(int position, MakeMoneyTaskInfo info) {
        if (info == null) {
            return;
        }

        AppRouter.openJump(info.getJumpInfo());
        if (info.getStatus() == MakeMoneyTaskInfo.STATUS_TODO && info.getJumpInfo() != null) {
            String extra = info.getJumpInfo().getExtra();
            if (!TextUtils.isEmpty(extra)) {
                try {
                    JSONObject object = new JSONObject(extra);
                    // optInt gives 0 when "type" is missing, so scheduling needs an explicit type
                    // 1, while a missing "time" means 5 seconds. Example:
                    // {"type":1,"content":"abc","time":3} submits "abc" after 3000 ms, and
                    // "time":-1 schedules nothing.
                    int type = object.optInt("type");
                    this.popupContent = object.optString("content");
                    int delaySeconds = object.optInt("time", 5);
                    // Schedules the automatic task submission after the configured delay
                    if (delaySeconds >= 0 && type == 1) {
                        // Drops any run queued by an earlier tap, so at most one submission is
                        // pending, and it carries the latest content.
                        this.recyclerView.removeCallbacks(popupRunnable);
                        this.recyclerView.postDelayed(popupRunnable, delaySeconds * 1000L);
                    }
                } catch (JSONException e) {
                    // A malformed extra is only logged. If parsing fails, popupContent keeps its
                    // previous value.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showSubmitLoading() {
        if (this.progressDialog != null && ActivityUtils.isActivityAlive(this)) {
            this.progressDialog.setMessage("完成任务，正在向服务器反馈任务状态");
            this.progressDialog.show();
        }
    }

    @Override
    public void onTaskRewardReceived(long score, String message, MakeMoneyTaskInfo info, int position) {
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }

        if (this.progressDialog != null) {
            this.progressDialog.dismiss();
        }
        this.showToast(TextUtils.isEmpty(message) ? "积分领取成功" : message);

        this.onScoreChanged(score);
        if (this.adapter != null && this.adapter.getItemCount() > position) {
            if (info != null) {
                this.adapter.getDataList().set(position, info);
            } else {
                this.adapter.getDataList().remove(position);
            }

            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onTaskSubmitFailed() {
        this.progressDialog.dismiss();
    }

    @Override
    public void onTaskSubmitSuccess() {
        // Waits 3 s before dismissing the dialog and starting a refresh. The alive check covers
        // the activity finishing during that wait.
        this.recyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ActivityUtils.isActivityAlive(MakeMoneyTaskListActivity.this)) {
                    return;
                }

                MakeMoneyTaskListActivity.this.progressDialog.dismiss();
                MakeMoneyTaskListActivity.this.swipeRefreshLayout.setRefreshing(true);
                MakeMoneyTaskListActivity.this.presenter.refresh();
            }
        }, 3000L);
    }

    @Override
    public void onTaskLoadFailed() {
        if (this.progressDialog != null && ActivityUtils.isActivityAlive(this)) {
            this.progressDialog.dismiss();
        }
    }

    @Override
    public void showLoading() {
        if (ActivityUtils.isActivityAlive(this)) {
            this.progressDialog.setMessage("正在请求服务器...");
            this.progressDialog.show();
        }
    }

    @Override
    public void onScoreChanged(long score) {
        if (this.integralView != null) {
            this.integralView.setText("我的积分：" + score);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_integral_mall) {
            AppRouter.openIntegralMall();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.recyclerView.setBackgroundResource(R.color.ppx_view_bg);
        String classType = "";
        // Types 1 to 4 each get a title. Any other value leaves the title empty.
        switch (this.taskType) {
            case 1: {
                classType = "限时活动";
                break;
            }
            case 2: {
                classType = "每日任务";
                break;
            }
            case 3: {
                classType = "新手任务";
                break;
            }
            case 4: {
                classType = "成就任务";
                break;
            }
            default: {
                break;
            }
        }

        this.setPageTitle(classType);
        this.progressDialog = new ProgressDialog(this);
        // The dialog cannot be cancelled by the user, so only the presenter callbacks close it.
        this.progressDialog.setCancelable(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back to this screen cancels a submission queued by onItemClick that has not fired
        // yet.
        this.recyclerView.removeCallbacks(this.popupRunnable);
        if (this.skipFirstResume) {
            this.skipFirstResume = false;
            return;
        }

        if (this.swipeRefreshLayout != null && this.presenter != null) {
            // The refresh spinner shows at once, but presenter.refresh runs 2 s later.
            this.swipeRefreshLayout.setRefreshing(true);
            this.swipeRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    MakeMoneyTaskListActivity.this.presenter.refresh();
                }
            }, 2000L);
        }
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<MakeMoneyTaskInfo, ?> createAdapter() {
        return new MakeMoneyTaskListAdapter(this.presenter);
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new HeaderHolder(this);
    }

    /**
     * Builds the list header and fills the activity's header view fields through a soft reference.
     * If the activity has been collected, it falls back to the base header and those fields stay
     * unset.
     */
    public static class HeaderHolder extends BaseHeaderListAdapter<MakeMoneyTaskInfo> {
        public final SoftReference<MakeMoneyTaskListActivity> activityRef;

        public HeaderHolder(MakeMoneyTaskListActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            MakeMoneyTaskListActivity holder = this.activityRef.get();
            if (holder == null) {
                return super.createHeaderView();
            }

            View view = LayoutInflater.from(holder).inflate(R.layout.app_view_header_make_money_task, null);
            holder.ruleView = view.findViewById(R.id.tv_rule);
            holder.timeView = view.findViewById(R.id.tv_time);
            holder.integralView = view.findViewById(R.id.tv_myintegral);
            holder.integralMallButton = view.findViewById(R.id.btn_integral_mall);
            // The activity is the click listener, and its onClick opens the integral mall for this
            // button.
            holder.integralMallButton.setOnClickListener(holder);
            return view;
        }
    }

    /**
     * Does nothing when popupContent is null or empty. Otherwise it submits the content through
     * the presenter, whose callbacks then drive the dialog.
     */
    public final Runnable popupRunnable = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(MakeMoneyTaskListActivity.this.popupContent)) {
                MakeMoneyTaskListActivity.this.presenter.submitTask(MakeMoneyTaskListActivity.this.popupContent);
            }
        }
    };
}

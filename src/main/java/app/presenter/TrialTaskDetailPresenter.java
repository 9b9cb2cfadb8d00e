/*
 * Drives a trial task screen: loading task details, signing up, checking signup status and
 * collecting a point reward. Three requests answer on bus keys registered in the constructor, and
 * onBusCall sends each to its own handler. The signup status check uses a background request
 * instead. Most handlers drop results once the view Activity is no longer alive. A reward that
 * changes the balance updates the session and broadcasts USER_INFO_CHANGED.
 */
package app.presenter;

import android.app.Activity;
import android.content.Intent;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import account.UserSession;
import app.api.IntegralLoader;
import app.api.TrialTaskApi;
import base.BaseReceiver;
import result.BusArgs;
import result.BusResult;
import entity.ActiveIntegralResult;
import model.TrialTaskDetailInfo;
import paging.PageResult;
import protocol.TrialStatusReq;
import task.AsyncTaskRunner;
import util.BroadcastUtils;
import util.BusRegistry;

public class TrialTaskDetailPresenter extends BaseReceiver<TrialTaskDetailPresenter.TrialTaskDetailView> {

    public interface TrialTaskDetailView {
        void showLoading();

        void showLoadError();

        void showTaskDetail(TrialTaskDetailInfo info);

        void showTaskInfo(AppInfo appInfo, long gameLength, String offerTexts, int garner, int flag);

        void showSignupLoading();

        void showSignupFailed(String error);

        void showSignupSuccess();

        void showSignupDone();

        void showRewardInfo(long score, String message, MakeMoneyTaskInfo taskInfo, int taskType);

        void showTaskError();

        void onTaskRewardDone();

        void onIntegralAwarded();

        void showEmpty();
    }

    /**
     * Task id fixed for the presenter's lifetime and used only by loadTaskDetailFromId.
     * loadTaskDetailByKey takes its own id, which hides this field inside that method.
     */
    public final int taskId;

    public TrialTaskDetailPresenter(TrialTaskDetailView iView, int taskId) {
        super(iView);
        this.taskId = taskId;
        BusRegistry.register(this, "BUS_GET_TRIAL_TASK_DETAIL");
        BusRegistry.register(this, "BUS_SIGNUP_TRIAL_TASK_DETAIL");
        BusRegistry.register(this, "BUS_GET_ACTIVE_INTEGRAL");
    }

    public void loadTaskDetailFromId() {
        view.showLoading();
        // The reply arrives under BUS_GET_TRIAL_TASK_DETAIL and goes to handleTrialTaskDetail.
        TrialTaskApi.loadTrialDetail(taskId);
    }

    public void loadTaskDetailByKey(String key, int taskId) {
        // Calls showSignupDone on the view before asking for the active integral by key. The reply
        // comes through BUS_GET_ACTIVE_INTEGRAL to handleActiveIntegral.
        view.showSignupDone();
        IntegralLoader.getActiveIntegralAsync(key, taskId);
    }


    public void loadTaskRewardById(int id) {
        view.onTaskRewardDone();
        // Calls onTaskRewardDone first and then signs up for the task by id. The reply comes
        // through BUS_SIGNUP_TRIAL_TASK_DETAIL to handleSignupResult.
        TrialTaskApi.signupTrialTask(id);
    }

    /**
     * 加载报名状态
     */
    public void loadSignupStatus(final String key) {
        view.showEmpty();
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<TrialStatusReq>() {
            @Override
            public TrialStatusReq doInBackground() {
                return new TrialStatusReq().request(key);
            }
        }, new AsyncTaskRunner.TaskCallback<TrialStatusReq>() {
            @Override
            public void onResult(TrialStatusReq result) {
                // The view is cast to Activity. Once it has finished, the status result is
                // discarded.
                if (!ActivityUtils.isActivityAlive((Activity) view)) {
                    return;
                }
                if (result.isSuccess()) {
                    view.showSignupLoading();
                } else {
                    view.showSignupSuccess();
                }
            }
        });
    }

    @Override
    public void onBusCall(String action, Object... args) {
        super.onBusCall(action, args);
        if ("BUS_GET_TRIAL_TASK_DETAIL".equals(action)) {
            handleTrialTaskDetail(args);
        } else if ("BUS_SIGNUP_TRIAL_TASK_DETAIL".equals(action)) {
            handleSignupResult(args);
        } else if ("BUS_GET_ACTIVE_INTEGRAL".equals(action)) {
            handleActiveIntegral(args);
        }
    }

    public final void handleActiveIntegral(Object... args) {
        if (!ActivityUtils.isActivityAlive((Activity) view)) {
            return;
        }
        BusResult busResult = BusArgs.parse(args);
        if (busResult.isSuccess()) {
            ActiveIntegralResult integralInfo = (ActiveIntegralResult) busResult.getData();
            // A successful bus result still counts as an error unless the code is 1 and a task is
            // present. Both error paths show the task error and toast the bus message.
            if (integralInfo != null && integralInfo.getCode() == 1 && integralInfo.getTask() != null) {
                view.showRewardInfo(integralInfo.getIntegral(), integralInfo.getRewardName(), integralInfo.getTask(), integralInfo.getRewardType());
                // The session balance is overwritten only when it differs, narrowed to int.
                // USER_INFO_CHANGED then lets listeners such as IntegralExchangePresenter redraw
                // the balance.
                if (UserSession.isLogin() && integralInfo.getIntegral() != UserSession.getUserInfo().getScore()) {
                    UserSession.getUserInfo().setScore((int) integralInfo.getIntegral());
                    BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
                }
            } else {
                view.showTaskError();
                showToast(busResult.getMessage());
            }
        } else {
            view.showTaskError();
            showToast(busResult.getMessage());
        }
    }

    public final void handleTrialTaskDetail(Object[] args) {
        BusResult busResult = BusArgs.parse(args);
        if (busResult.isSuccess()) {
            TrialTaskDetailInfo trialTaskDetailInfo = (TrialTaskDetailInfo) busResult.getData();
            // The page result is built with page 0 and the task list here, but it is not passed to
            // the view.
            PageResult pageResult = new PageResult<>();
            pageResult.setPage(0);
            pageResult.setList(trialTaskDetailInfo.getTaskList());
            int garner;
            if (trialTaskDetailInfo.getTotalCount() > 0) {
                // This is the unused share of the total as a truncated percentage. Total 200 with
                // 50 used gives 150/200*100 = 75, and 1 used of 3 gives 66. A total of -1 yields
                // -1, and 0 or any other negative total yields 0.
                garner = (int) (((float) (trialTaskDetailInfo.getTotalCount() - trialTaskDetailInfo.getUsedCount()) / (float) trialTaskDetailInfo.getTotalCount()) * 100);
            } else if (trialTaskDetailInfo.getTotalCount() == -1) {
                garner = -1;
            } else {
                garner = 0;
            }
            // The computed percentage goes in as the last (flag) argument, while the info's own
            // getGarner value fills the garner parameter.
            view.showTaskInfo(trialTaskDetailInfo.getAppInfo(), trialTaskDetailInfo.getGameLength(), trialTaskDetailInfo.getOfferText(), trialTaskDetailInfo.getGarner(), garner);
            view.showTaskDetail(trialTaskDetailInfo);
        } else {
            view.showLoadError();
        }

    }

    public final void handleSignupResult(Object[] args) {
        // Signup results for a finished Activity are ignored. A failure passes its message to the
        // view rather than showing a toast.
        if (!ActivityUtils.isActivityAlive((Activity) view)) {
            return;
        }
        BusResult busResult = BusArgs.parse(args);
        if (busResult.isSuccess()) {
            //领取任务积分
            view.onIntegralAwarded();
        } else {
            view.showSignupFailed(busResult.getMessage());
        }
    }
}

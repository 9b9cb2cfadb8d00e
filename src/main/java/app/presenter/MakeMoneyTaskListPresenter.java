/*
 * Paged list of point-earning tasks of one type, loaded through TaskApi using the type given at
 * construction. onBusCall routes page results to handleTaskReward and BUS_GET_ACTIVE_INTEGRAL to
 * handleActiveIntegral. Both reward paths update the view. When the new point total differs from
 * the logged-in user's stored score, they write it back and broadcast USER_INFO_CHANGED. That
 * broadcast also reaches onReceive here, which passes the new score to the view. The view must be
 * an Activity, because the liveness checks cast it.
 */
package app.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import result.BusArgs;
import result.BusResult;
import app.api.IntegralLoader;
import app.api.TaskApi;
import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.ActivityUtils;
import entity.ActiveIntegralResult;
import account.UserSession;
import request.TaskSubmitRequest;
import util.BroadcastUtils;
import util.BusRegistry;
import task.AsyncTaskRunner;

import java.util.ArrayList;

/**
 * 类描述：赚积分任务列表Presenter
 *
 */
public class MakeMoneyTaskListPresenter extends ListPresenter<MakeMoneyTaskListPresenter.MakeMoneyTaskListView, MakeMoneyTaskInfo> {
    public int type;

    public MakeMoneyTaskListPresenter(MakeMoneyTaskListView view, int type) {
        super(view);
        this.type = type;
        BusRegistry.register(this, "BUS_GET_ACTIVE_INTEGRAL");
    }

    /**
     * Success needs a successful bus result whose data has code 1 and a non-null task. Every other
     * outcome goes to onTaskLoadFailed plus a toast of the message.
     */
    public final void handleActiveIntegral(Object... args) {
        if (!ActivityUtils.isActivityAlive((Activity) view)) {
            return;
        }
        BusResult busResult = BusArgs.parse(args);
        if (busResult.isSuccess()) {
            ActiveIntegralResult result = (ActiveIntegralResult) busResult.getData();
            if (result != null && result.getCode() == 1 && result.getTask() != null) {
                view.onTaskRewardReceived(result.getIntegral(), result.getRewardName(), result.getTask(), result.getRewardType());
                if (UserSession.isLogin() && result.getIntegral() != UserSession.getUserInfo().getScore()) {
                    // The score is stored before the broadcast, so receivers that read UserSession
                    // see the new total.
                    UserSession.getUserInfo().setScore((int) result.getIntegral());
                    BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
                }

            } else {
                view.onTaskLoadFailed();
                showToast(busResult.getMessage());
            }
        } else {
            view.onTaskLoadFailed();
            showToast(busResult.getMessage());
        }
    }


    public final void handleTaskReward(Object... args) {
        // Acts only when more than 7 arguments arrive. It reads the reward name from index 1, the
        // point total from index 2 and the description from index 3; index 2 must hold a boxed
        // Long.
        if (args != null && args.length > 7) {
            try {
                String name = (String) args[1];
                long integral = (long) args[2];
                String desc = (String) args[3];

                if (!ActivityUtils.isActivityAlive((Activity) view)) {
                    return;
                }
                view.onIntegralUpdated(name, desc, integral);
                if (UserSession.isLogin() && integral != UserSession.getUserInfo().getScore()) {
                    UserSession.getUserInfo().setScore((int) integral);
                    BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
                }

            } catch (Exception e) {
                // The casts run before the view is touched, so a wrong argument type ends here
                // with the view unchanged.
                e.printStackTrace();
            }
        }
    }

    /**
     * The reply arrives as BUS_GET_ACTIVE_INTEGRAL and is handled by handleActiveIntegral.
     */
    public void loadActiveIntegral(String id, int type) {
        view.showLoading();
        IntegralLoader.getActiveIntegralAsync(id, type);
    }

    @Override
    public void loadPage(String busCall, int page, String keyword) {
        // type is the value given to the constructor; page and keyword come from the list base.
        TaskApi.loadTasks(busCall, type, page, keyword, 10);
    }

    public void submitTask(final String taskId) {
        this.view.showSubmitLoading();
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<TaskSubmitRequest>() {
            @Override
            public TaskSubmitRequest doInBackground() {
                return new TaskSubmitRequest().submit(taskId);
            }
        }, new AsyncTaskRunner.TaskCallback<TaskSubmitRequest>() {
            @Override
            public void onResult(TaskSubmitRequest taskSubmitRequest) {
                // A result for a closed activity is dropped. Otherwise the submit outcome maps to
                // onTaskSubmitSuccess or onTaskSubmitFailed.
                if (!ActivityUtils.isActivityAlive((Activity) view)) {
                    return;
                }
                if (taskSubmitRequest.isSuccess()) {
                    view.onTaskSubmitSuccess();
                } else {
                    view.onTaskSubmitFailed();
                }
            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Logged-out users get no score update.
        if (TextUtils.equals(intent.getAction(), SDKActions.USER_INFO_CHANGED) && UserSession.isLogin()) {
            view.onScoreChanged(UserSession.getUserInfo().getScore());
        }
    }

    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        // Refresh and load-more results both pass through handleTaskReward after the base class
        // has processed them.
        if (refreshKey.equals(name) || loadMoreKey.equals(name)) {
            handleTaskReward(args);
        }
        if ("BUS_GET_ACTIVE_INTEGRAL".equals(name)) {
            handleActiveIntegral(args);
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        list.add(SDKActions.USER_INFO_CHANGED);
    }

    public interface MakeMoneyTaskListView extends ListView<MakeMoneyTaskInfo> {

        void showLoading();

        void showSubmitLoading();

        void onIntegralUpdated(String rewardName, String title, long integral);

        void onTaskSubmitSuccess();

        void onTaskSubmitFailed();

        void onTaskLoadFailed();

        void onTaskRewardReceived(long integral, String rewardName, MakeMoneyTaskInfo task, int rewardType);

        void onScoreChanged(long score);

    }
}

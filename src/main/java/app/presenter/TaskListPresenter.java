/*
 * Shows recommended tasks and the user's score. Tasks are requested by loadTaskList and arrive on
 * BUS_MAKE_MONEY_LOAD_RECOMMEND_TAKS_LIST, where handleTaskList maps them to showTasks or
 * showTasksEmpty. The score is updated from two sources: the USER_INFO_CHANGED broadcast and the
 * BUS_SIGN_IN_SCORE_REFRESH bus call.
 */
package app.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import result.BusArgs;
import result.BusResult;
import app.api.TaskApi;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.utils.ActivityUtils;
import base.BaseReceiver;
import entity.TaskListInfo;
import account.UserSession;
import util.BusRegistry;

import java.util.ArrayList;

/**
 * 类描述：任务列表Presenter
 */
public class TaskListPresenter extends BaseReceiver<TaskListPresenter.TaskListView> {

    public TaskListPresenter(TaskListView view) {
        super(view);
        BusRegistry.register(this, "BUS_MAKE_MONEY_LOAD_RECOMMEND_TAKS_LIST");
        BusRegistry.register(this, "BUS_SIGN_IN_SCORE_REFRESH");
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        if (TextUtils.equals(SDKActions.USER_INFO_CHANGED, intent.getAction())) {
            // A logged-out user is shown 0.
            long score = UserSession.isLogin() ? UserSession.getUserInfo().getScore() : 0;
            view.showScore(score);
        }
    }

    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        if ("BUS_MAKE_MONEY_LOAD_RECOMMEND_TAKS_LIST".equals(name)) {
            handleTaskList(args);
        } else if ("BUS_SIGN_IN_SCORE_REFRESH".equals(name)) {
            if (args != null && args.length >= 1) {
                Object object = args[0];
                // Any Number is accepted and converted to long, so an Integer 120 shows as 120. A
                // missing or non-numeric first argument is ignored.
                if (object instanceof Number) {
                    view.showScore(((Number) object).longValue());
                }
            }
        }
    }

    @Override
    public void addActions(ArrayList<String> list) {
        super.addActions(list);
        list.add(SDKActions.USER_INFO_CHANGED);
    }

    public final void handleTaskList(Object[] args) {
        // Results for a closed activity are dropped, and failures show the empty state.
        if (!ActivityUtils.isActivityAlive(view)) {
            return;
        }
        BusResult busResult = BusArgs.parse(args);
        if (busResult.isSuccess()) {
            view.showTasks((TaskListInfo) busResult.getData());
        } else {
            view.showTasksEmpty();
        }
    }

    public void loadTaskList() {
        TaskApi.loadRecommendTaskList();
    }

    public interface TaskListView {
        void showTasks(TaskListInfo data);

        void showTasksEmpty();

        void showScore(long score);
    }
}

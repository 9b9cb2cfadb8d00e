package app.api;

import org.json.JSONException;
import org.json.JSONObject;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;

import entity.TaskListInfo;
import net.ApiResult;
import paging.PageResult;
import request.BusDispatcher;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BusRegistry;

/**
 * 赚积分任务：任务赚金首页的推荐任务和按类型分页的任务列表
 */
public final class TaskApi {
    /** The task hub: my score and the recommended task entrances. */
    public static final int CMD_RECOMMEND_TASKS = 90500;
    /** One type's tasks (param type: 1 limited-time, 2 daily, 3 newbie, 4 achievement). */
    public static final int CMD_TASKS = 90501;

    private TaskApi() {
    }

    public static void loadRecommendTaskList() {
        AsyncTaskRunner.execute(() -> BusDispatcher.dispatchResult(
                new RequestBuilder(CMD_RECOMMEND_TASKS, TaskListInfo.class).send(),
                "BUS_MAKE_MONEY_LOAD_RECOMMEND_TAKS_LIST"));
    }

    /**
     * Posts (PageResult, String rule, Long score, String time, Integer type, Integer page, String lastId,
     * Integer pageSize) under tag: the page's "rule", "score" and "time", then the request's own values.
     * Posts (tag) alone when the page does not come.
     */
    public static void loadTasks(final String tag, final int type, final int page, final String lastId, final int pageSize) {
        AsyncTaskRunner.execute(() -> {
            ApiResult result = new RequestBuilder(CMD_TASKS, PageResult.pageTypeOf(MakeMoneyTaskInfo.class))
                    .paged(CMD_TASKS, page, pageSize, lastId)
                    .addParam("type", type)
                    .send();
            Object data = result.isSuccess() ? result.getData() : null;
            if (!(data instanceof PageResult)) {
                BusRegistry.post(tag);
                return;
            }
            JSONObject extra;
            try {
                extra = new JSONObject(((PageResult<?>) data).getJson());
            } catch (JSONException e) {
                extra = new JSONObject();
            }
            BusRegistry.post(tag, data, extra.optString("rule"), extra.optLong("score"), extra.optString("time"),
                    type, page, lastId, pageSize);
        });
    }
}

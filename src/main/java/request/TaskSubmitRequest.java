package request;

import net.ApiResult;

/**
 * 上报任务完成：浏览类任务在用户离开足够时间后自动上报
 */
public class TaskSubmitRequest {
    public static final int CMD = 90502;

    private ApiResult result;

    /** Reports the task named by its content as done (blocking); returns this. */
    public TaskSubmitRequest submit(String content) {
        result = new RequestBuilder(CMD).addParam("content", content).send();
        return this;
    }

    public boolean isSuccess() {
        return result != null && result.isSuccess();
    }
}

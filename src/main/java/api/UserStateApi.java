package api;

import com.brivivia.sdk.common.entity.QueryUserStateResp;

import request.BusDispatcher;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 登录前查询手机号的用户状态，结果投递到 BUS_QUERY_USER_STATE_RESULT
 */
public final class UserStateApi {
    /** The app's code gives no number for this command; chosen from the free range 90100+. */
    public static final int CMD = 90105;

    private UserStateApi() {
    }

    /** phone is the number typed on the login page. */
    public static void query(String phone) {
        AsyncTaskRunner.execute(() -> BusDispatcher.dispatchResult(
                new RequestBuilder(CMD, QueryUserStateResp.class).addParam("phone", phone).send(),
                "BUS_QUERY_USER_STATE_RESULT"));
    }
}

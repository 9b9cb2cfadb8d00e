package protocol;

import net.ApiResult;
import request.RequestBuilder;

/**
 * 查询试玩任务的报名状态：成功即已报名
 */
public class TrialStatusReq {
    public static final int CMD = 90505;

    private ApiResult result;

    /** Asks whether the user signed up for the trial of this app id (blocking); returns this. */
    public TrialStatusReq request(String key) {
        result = new RequestBuilder(CMD).addParam("play_appid", key).send();
        return this;
    }

    public boolean isSuccess() {
        return result != null && result.isSuccess();
    }
}

package app.api;

import com.brivivia.android.common.entity.RedDotInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import net.ApiResult;
import net.BaseRequest;
import request.RequestBuilder;

/**
 * 小红点请求
 */
public class RedDotRequest {
    /** The app's code gives no number for this command; chosen from the free range 90001+. */
    public static final int CMD = 90002;

    /** Sends the last-seen markers and gets the red dots by type (blocking). */
    public RedDotResponse request(String systemMsgTime, String personalMsgTime, String shareOrder, String commentLastId) {
        ApiResult result = new RequestBuilder(CMD, new TypeToken<List<RedDotInfo>>() {
        }.getType())
                .addParam("systemmsgtime", systemMsgTime)
                .addParam("personalmsgtime", personalMsgTime)
                .addParam("shareorder", shareOrder)
                .addParam("commentlastid", commentLastId)
                .send();
        return new RedDotResponse(result);
    }

    /** 小红点应答 */
    public static class RedDotResponse extends BaseRequest<List<RedDotInfo>> {
        RedDotResponse(ApiResult result) {
            this.result = result;
        }
    }
}

package app.api;

import com.brivivia.android.common.entity.FestivalPopInfo;

import net.ApiResult;
import net.BaseRequest;
import request.RequestBuilder;

/**
 * 节日活动弹窗请求
 */
public class FestivalRequest {
    /** The app's code gives no number for this command; chosen from the free range 90001+. */
    public static final int CMD = 90001;

    /** Asks for the festival pop-up now running (blocking); its data is null when there is none. */
    public Response request() {
        return new Response(new RequestBuilder(CMD, FestivalPopInfo.class).send());
    }

    /** 节日弹窗应答 */
    public static class Response extends BaseRequest<FestivalPopInfo> {
        Response(ApiResult result) {
            this.result = result;
        }

        public FestivalPopInfo getFestivalPopInfo() {
            return getData();
        }
    }
}

package request;

import net.ApiResult;

/**
 * 意见反馈：联系方式和反馈内容
 */
public class FeedbackRequest {
    /** The app's code gives no number for the feedback; chosen from 90800 up. */
    public static final int CMD = 90801;

    /** Sends the feedback (blocking) as the logged-in user, if any. */
    public ApiResult submit(String contact, String content) {
        return new RequestBuilder(CMD).addParam("contact", contact).addParam("content", content).submit();
    }
}

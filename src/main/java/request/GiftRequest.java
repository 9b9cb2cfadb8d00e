package request;

import com.brivivia.sdk.common.entity.GiftInfo;

import net.BaseRequest;

/**
 * 礼包详情：一个礼包及当前用户的领取状态
 */
public class GiftRequest extends BaseRequest<GiftInfo> {
    /** The app's code gives no number for this command. */
    public static final int CMD = 90404;

    public GiftRequest request(String giftId) {
        result = new RequestBuilder(CMD, GiftInfo.class).addParam("id", giftId).send();
        return this;
    }
}

package request;

import net.BaseRequest;

/**
 * 使用代金券：未使用的代金券标为已使用
 */
public class CouponUseRequest extends BaseRequest<Object> {
    /** The app's code gives no number for this command. */
    public static final int CMD = 90405;

    public CouponUseRequest submit(String couponId) {
        result = new RequestBuilder(CMD).addParam("couponid", couponId).send();
        return this;
    }
}

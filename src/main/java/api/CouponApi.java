package api;

import com.brivivia.sdk.common.entity.CouponInfo;

import java.util.Collections;

import loader.ListLoader;
import net.ApiResult;
import request.BusDispatcher;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 代金券接口：我的代金券列表、领取代金券
 */
public final class CouponApi {
    /** Claims a coupon (param couponid) for the user; answers the CouponInfo as received. */
    public static final int CMD_RECEIVE_COUPON = 90402;
    /** The user's coupons in one state (param state: 0 unused, 1 used, 2 expired), paged. */
    public static final int CMD_MY_COUPONS = 90407;
    /** receiveCoupon's outcome: a BusResult with the claimed CouponInfo or the server's message. */
    public static final String BUS_RECEIVE_COUPON = "BUS_RECEIVE_COUPON";

    private CouponApi() {
    }

    public static void loadCoupons(String tag, int state, int page, String lastId, int pageSize) {
        ListLoader.loadListWithParams(tag, page, lastId, CMD_MY_COUPONS, pageSize, CouponInfo.class, false,
                Collections.singletonMap("state", state));
    }

    public static void receiveCoupon(String couponId) {
        AsyncTaskRunner.execute(() -> {
            ApiResult result = new RequestBuilder(CMD_RECEIVE_COUPON, CouponInfo.class).addParam("couponid", couponId).send();
            BusDispatcher.dispatchResult(result, BUS_RECEIVE_COUPON);
        });
    }
}

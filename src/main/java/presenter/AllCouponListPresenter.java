/*
 * Pages the coupon zone's games through the shared list loader, ten per page, and reacts to
 * coupon-claim results sent on the bus. The constructor subscribes to the claim event. onBusCall
 * lets the base class handle each call first, then ignores any other event name. A successful
 * claim that carries a coupon with its game shows a toast and tells the view which game and coupon
 * changed; anything else toasts the result's message.
 */
package presenter;

import com.brivivia.android.common.entity.AppCouponListInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.entity.CouponInfo;

import api.CouponApi;
import loader.ListLoader;
import result.BusArgs;
import result.BusResult;
import util.BusRegistry;
import util.ToastUtils;

/**
 * 领券专区 Presenter：游戏及其代金券列表，领取结果
 */
public class AllCouponListPresenter extends BaseListPresenter<AllCouponListPresenter.Callback, AppCouponListInfo> {
    /** Games with coupons to claim (as the caller sees them), paged; "extra" holds the header's coupons. */
    public static final int CMD_COUPON_ZONE = 90406;

    public interface Callback extends BaseListPresenter.BaseListView<AppCouponListInfo> {
        /** The coupon couponId of the game appId is now the user's. */
        void onCouponReceived(String appId, int couponId);
    }

    public AllCouponListPresenter(Callback view) {
        super(view);
        BusRegistry.register(this, CouponApi.BUS_RECEIVE_COUPON);
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        ListLoader.loadList(tag, page, lastId, CMD_COUPON_ZONE, 10, AppCouponListInfo.class, false);
    }

    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        if (!CouponApi.BUS_RECEIVE_COUPON.equals(name)) {
            return;
        }
        BusResult result = BusArgs.parse(args);
        CouponInfo coupon = result.isSuccess() ? (CouponInfo) result.getData() : null;
        if (coupon != null && coupon.getAppInfo() != null) {
            ToastUtils.show("领取成功");
            // The coupon id must be decimal text; otherwise parseInt throws.
            view.onCouponReceived(coupon.getAppInfo().getAppId(), Integer.parseInt(coupon.getCouponId()));
        } else {
            ToastUtils.show(result.getMessage());
        }
    }
}

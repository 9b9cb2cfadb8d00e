/*
 * Pages 648-gift games through Gift648VipDL and claims gifts and coupons, each as a background
 * request whose result becomes a view callback. Gift claims go through the static receiveGift
 * helper, which the instance method here and GiftVipPresenter share. It calls received with the
 * first gift handed out, or failed with the whole result.
 */
package presenter;

import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.function.Consumer;

import api.CouponApi;
import app.api.GiftLoader;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.ToastUtils;

/**
 * 648礼包页 Presenter：游戏列表、领取礼包和代金券
 */
public class Gift648Presenter extends BaseListPresenter<Gift648Presenter.Callback, AppInfo> {
    public interface Callback extends BaseListPresenter.BaseListView<AppInfo> {
        void onGiftReceived(GiftInfo giftInfo);

        void onCouponReceived(CouponInfo couponInfo);

        void onGiftReceiveFailed();

        void onCouponReceiveFailed();
    }

    public Gift648Presenter(Callback view) {
        super(view);
    }

    @Override
    public void loadPage(String tag, int page, String lastId) {
        Gift648VipDL.loadPage(tag, Gift648VipDL.CMD_GIFT_648, AppInfo.class, page, lastId);
    }

    /** Claims the gift (604); a failure shows the server's message. */
    public void receiveGift(String giftId) {
        // A failed claim shows the server's message as a toast before the view is told.
        receiveGift(giftId, view::onGiftReceived, result -> {
            ToastUtils.show(result.getMessage());
            view.onGiftReceiveFailed();
        });
    }

    public void receiveCoupon(CouponInfo coupon) {
        AsyncTaskRunner.execute(() -> new RequestBuilder(CouponApi.CMD_RECEIVE_COUPON, CouponInfo.class)
                .addParam("couponid", coupon.getCouponId()).send(), (ApiResult result) -> {
            // A success without coupon data counts as a failure and toasts whatever message came
            // back.
            if (result.isSuccess() && result.getData() != null) {
                view.onCouponReceived((CouponInfo) result.getData());
            } else {
                ToastUtils.show(result.getMessage());
                view.onCouponReceiveFailed();
            }
        });
    }

    /** Claims the gift (604): received gets the gift it hands out, failed the result without one. */
    static void receiveGift(String giftId, Consumer<GiftInfo> received, Consumer<ApiResult> failed) {
        AsyncTaskRunner.execute(() -> GiftLoader.requestGift(giftId, -1), (ApiResult result) -> {
            // The data is cast only on success; a failed result's data is never read.
            GiftLoader.GiftListResp resp = result.isSuccess() ? (GiftLoader.GiftListResp) result.getData() : null;
            // A success with no list, or an empty one, goes to failed, so callers handle every
            // claim that yields no gift in one place.
            if (resp == null || resp.giftList == null || resp.giftList.isEmpty()) {
                failed.accept(result);
            } else {
                // Only the first gift of the list is passed on.
                received.accept(resp.giftList.get(0));
            }
        });
    }
}

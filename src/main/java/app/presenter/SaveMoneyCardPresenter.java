/*
 * Presenter for the money-saving card screen. It starts card and coupon requests through
 * SaveMoneyCardApi and receives three kinds of result as bus calls, on the names registered in the
 * constructor. Within the card and coupon branches, onBusCall first checks that the activity is
 * alive, then maps the result to a view method. The list branch passes a page of apps to the view.
 */
package app.presenter;

import result.BusArgs;
import result.BusResult;
import app.api.SaveMoneyCardApi;
import com.brivivia.android.data.bean.SaveMoneyCardPageResp;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import base.BaseReceiver;
import util.BusRegistry;
import paging.PageResult;

import java.util.List;

/**
 * 类描述：省钱卡Presenter
 */
public class SaveMoneyCardPresenter extends BaseReceiver<SaveMoneyCardPresenter.SaveMoneyCardView> {

    public SaveMoneyCardPresenter(SaveMoneyCardView view) {
        super(view);
        BusRegistry.register(this, "BUS_GET_SAVE_MONEY_CARD_INFO");
        BusRegistry.register(this, "BUS_GET_SAVE_MONEY_CARD_COUPON_INFO");
        BusRegistry.register(this, "BUS_LOAD_PLAYGAME_LIST_INFO");
    }

    @Override
    public void onBusCall(String name, Object... args) {
        super.onBusCall(name, args);
        if ("BUS_GET_SAVE_MONEY_CARD_INFO".equals(name)) {
            if (!ActivityUtils.isActivityAlive(view)) {
                return;
            }
            BusResult busResult = BusArgs.parse(args);
            // A failed card request shows the empty state rather than a toast.
            if (busResult.isSuccess()) {
                view.showCardInfo((SaveMoneyCardPageResp) busResult.getData());
            } else {
                view.showCardEmpty();
            }
        } else if ("BUS_GET_SAVE_MONEY_CARD_COUPON_INFO".equals(name)) {
            if (!ActivityUtils.isActivityAlive(view)) {
                return;
            }
            BusResult busResult = BusArgs.parse(args);
            if (busResult.isSuccess()) {
                view.onCouponInfoLoaded();
            } else {
                // A failed coupon request only toasts; onCouponInfoLoaded is not called.
                showToast(busResult.getMessage());
            }
        } else if ("BUS_LOAD_PLAYGAME_LIST_INFO".equals(name)) {
            // The first argument must be a PageResult, and anything else is ignored. This branch
            // makes no liveness check.
            if (args != null && args.length > 0) {
                Object object = args[0];
                if (object instanceof PageResult) {
                    PageResult pageResult = (PageResult) object;
                    view.showPlaygameList(pageResult.getList());
                }
            }
        }
    }

    public void loadCardPage() {
        SaveMoneyCardApi.loadCards(1, "0", 100, null);
    }

    public void loadCouponInfo() {
        // showLoading precedes the request, and only the success path calls back to the view,
        // through onCouponInfoLoaded.
        view.showLoading();
        SaveMoneyCardApi.loadCouponInfo();
    }

    public void cancelCardRequest() {
        SaveMoneyCardApi.cancel();
    }

    public interface SaveMoneyCardView {
        void showCardInfo(SaveMoneyCardPageResp data);

        void showCardEmpty();

        void onCouponInfoLoaded();

        void showLoading();

        void showPlaygameList(List<AppInfo> list);
    }

}

package coinpay;

import android.os.Message;

import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.pay.presenter.BasePayPresenter;
import com.brivivia.sdk.common.utils.ActivityUtils;

import base.BaseReceiver;
import model.CoinPayResult;
import model.OrderInfo;
import net.ApiResult;
import paycache.PayCache;
import request.RequestBuilder;

/**
 * 下单：按缓存的支付信息向服务端创建订单，服务端决定支付渠道
 */
public class CoinPresenter extends BaseReceiver<CoinPresenter.OrderView> {
    /** The app's code gives no number for creating an order; chosen from the free range 90700+. */
    public static final int CMD_CREATE_ORDER = 90700;
    private static final int MSG_CREATE = 1;
    private static final int MSG_RESULT = 2;

    public interface OrderView extends BasePayPresenter.PayView {
        void onOrderSuccess(OrderInfo orderInfo);

        void onOrderFailed(int errorCode, String errorMsg);

        void onCoinPaySuccess(CoinPayResult coinPayResult);
    }

    public CoinPresenter(OrderView view) {
        super(view);
    }

    public void createOrder() {
        view.showLoading();
        sendEmptyBackgroundMessage(MSG_CREATE);
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        if (msg.what == MSG_CREATE) {
            Message m = obtainMessage();
            m.what = MSG_RESULT;
            m.obj = send(CMD_CREATE_ORDER);
            m.sendToTarget();
        }
    }

    /** A page that is gone (closed while the order was on its way) gets no result. */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_RESULT && ActivityUtils.isActivityAlive(view)) {
            view.hideLoading();
            deliver((ApiResult) msg.obj, view);
        }
    }

    /** Sends the cached payment as an order command (blocking). */
    public static ApiResult send(int cmd) {
        PayInfo payInfo = PayCache.getPayInfo();
        return new RequestBuilder(cmd, OrderInfo.class)
                .addParam("paytype", PayCache.getPayType())
                .addParam("from", PayCache.getFrom())
                .addParam("money", payInfo.getMoney())
                .addParam("goodsid", payInfo.getGoodsId() == null ? "" : payInfo.getGoodsId())
                .send();
    }

    /** Hands the order to the view, or its refusal code (the envelope's failure is -1). */
    static void deliver(ApiResult result, OrderView view) {
        OrderInfo order = result.isSuccess() ? (OrderInfo) result.getData() : null;
        if (order == null) {
            view.onOrderFailed(-1, result.isSuccess() ? "下单失败" : result.getMessage());
        } else if (order.getCode() != 0) {
            view.onOrderFailed(order.getCode(), order.getMessage());
        } else {
            PayCache.setOutOrderId(order.getOrderId());
            view.onOrderSuccess(order);
        }
    }
}

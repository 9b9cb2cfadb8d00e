/*
 * Asks the server's cashier to create an order and reports the outcome to a CashierView.
 * loadCashier shows loading and queues MSG_LOAD. handleBackgroundMessage sends CMD_CASHIER and
 * posts the ApiResult as MSG_RESULT. handleMessage turns that result into onOrderSuccess or
 * onCreateOrderFailed.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;
import android.os.Message;

import com.brivivia.sdk.common.utils.ActivityUtils;

import base.BaseReceiver;
import coinpay.CoinPresenter;
import model.OrderInfo;
import net.ApiResult;
import paycache.PayCache;

/**
 * 收银台下单：服务端的收银台为订单选定支付渠道
 */
public class CashierPresenter extends BaseReceiver<CashierPresenter.CashierView> {
    /** The app's code gives no number for the cashier; chosen from the free range 90700+. */
    public static final int CMD_CASHIER = 90701;
    /**
     * The two message codes: MSG_LOAD starts the request and MSG_RESULT carries its reply.
     */
    private static final int MSG_LOAD = 1;
    private static final int MSG_RESULT = 2;

    private final Activity activity;

    public interface CashierView extends BasePayPresenter.PayView {
        void onOrderSuccess(OrderInfo orderInfo);

        void onCreateOrderFailed(int errorCode, String errorMsg);
    }

    public CashierPresenter(CashierView view, Activity activity) {
        super(view);
        this.activity = activity;
    }

    public void loadCashier() {
        view.showLoading();
        sendEmptyBackgroundMessage(MSG_LOAD);
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        if (msg.what == MSG_LOAD) {
            Message m = obtainMessage();
            m.what = MSG_RESULT;
            // The send's ApiResult rides in msg.obj to handleMessage, which casts it back.
            m.obj = CoinPresenter.send(CMD_CASHIER);
            m.sendToTarget();
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // A page that is gone gets no result.
        if (msg.what != MSG_RESULT || !ActivityUtils.isActivityAlive(activity)) {
            // Returning here also skips hideLoading, because there is no page left to update.
            return;
        }
        view.hideLoading();
        ApiResult result = (ApiResult) msg.obj;
        OrderInfo order = result.isSuccess() ? (OrderInfo) result.getData() : null;
        if (order == null) {
            // Two cases share code -1: a failed call passes the server's message, and a success
            // without order data passes the fixed text.
            view.onCreateOrderFailed(-1, result.isSuccess() ? "下单失败" : result.getMessage());
        } else if (order.getCode() != 0) {
            // An order whose code is not 0 fails with that code and message, unchanged.
            view.onCreateOrderFailed(order.getCode(), order.getMessage());
        } else {
            // The id is stored before onOrderSuccess, so anything the view starts from that
            // callback can already read it from PayCache.
            PayCache.setOutOrderId(order.getOrderId());
            view.onOrderSuccess(order);
        }
    }
}

/*
 * Pays an order with the Alipay SDK. start queues payStartMsg on the background path after 300 ms.
 * handleBackgroundMessage then shows loading, runs the blocking PayTask.payV2 with the order's
 * payData, hides loading and posts the result map. handleMessage is the only place the PayView is
 * called, and it maps that result to success, cancel or an error.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Message;

import payresult.AlipayResult;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import model.OrderInfo;

/**
 * 支付宝支付
 */
public class AlipayPresenter extends BasePayPresenter<BasePayPresenter.PayView> {
    /**
     * Message codes shared by both handlers; they must stay distinct, since each switch dispatches
     * on msg.what alone.
     */
    public final int payStartMsg = 16;
    public final int showLoadingMsg = 32;
    public final int hideLoadingMsg = 34;
    public final int payResultMsg = 35;
    public final int payErrorMsg = 36;

    public AlipayPresenter(BasePayPresenter.PayView callback, Activity activity, OrderInfo orderInfo) {
        super(callback, activity, orderInfo);
    }

    @Override
    public void start() {
        sendEmptyBackgroundMessageDelayed(payStartMsg, 300);
    }

    @SuppressLint("NewApi")
    @Override
    public void handleBackgroundMessage(Message msg) {
        super.handleBackgroundMessage(msg);
        switch (msg.what) {
            case payStartMsg:
                String payInfo = orderInfo.getPayData();
                sendMessage(showLoadingMsg);
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(payInfo, true);// 调用第三方支付接口,必须开子线程调用
                sendMessage(hideLoadingMsg);
                Message m = obtainMessage();
                m.what = payResultMsg;
                m.obj = result;
                m.sendToTarget();
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case payResultMsg:
                // A missing or non-Map result counts as a failure rather than being parsed.
                if (msg.obj == null || !(msg.obj instanceof Map)) {
                    view.onPayError("支付失败");
                    break;
                }
                AlipayResult payResult = new AlipayResult((Map) msg.obj);
                payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // Only 9000 is success and 6001 cancel. 8000, 6002 and any other status all report
                // an error and differ only in message, so a pending 8000 closes the host page as a
                // failure.
                if ("9000".equals(resultStatus)) {
                    view.onPaySuccess();
                } else if ("6001".equals(resultStatus)) {
                    view.onPayCancel();
                } else if ("8000".equals(resultStatus)) {
                    view.onPayError("正在处理交易，请稍候");
                } else if ("6002".equals(resultStatus)) {
                    view.onPayError("网络连接错误");
                } else {
                    // 其他值就可以判断为支付失败
                    view.onPayError("支付失败");
                }
                break;
            case showLoadingMsg:
                view.showLoading();
                break;
            case hideLoadingMsg:
                view.hideLoading();
                break;
            // Uses obj as the message when it is a String, else the default 支付失败.
            case payErrorMsg:
                String errMsg = "支付失败";
                if (msg.obj != null && msg.obj instanceof String) {
                    errMsg = (String) msg.obj;
                }
                view.onPayError(errMsg);
                break;
        }
    }
}

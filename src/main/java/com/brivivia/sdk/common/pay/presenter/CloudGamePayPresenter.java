/*
 * Runs cloud game payment. start hands the pay type and pay data to CloudGamePayV1Support, then
 * message 16 makes handleMessage open CloudGamePayActivity for a result under REQUEST_CODE. The
 * host forwards its activity results here, and onActivityResult turns that reply into a PayView
 * callback.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import util.ToastUtils;
import com.brivivia.sdk.ui.activity.CloudGamePayActivity;

import model.OrderInfo;

import support.CloudGamePayV1Support;

/**
 * 云游戏支付
 */
public class CloudGamePayPresenter extends BasePayPresenter<BasePayPresenter.PayView> {

    /**
     * Request code matched in onActivityResult; it differs from the V2 presenter's 1135.
     */
    public static int REQUEST_CODE = 1134;


    public Activity activity3;
    public OrderInfo orderInfo3;

    public CloudGamePayPresenter(BasePayPresenter.PayView callback, Activity activity, OrderInfo orderInfo) {
        super(callback, activity, orderInfo);
        activity3 = activity;
        orderInfo3 = orderInfo;
    }

    @Override
    public void start() {
        CloudGamePayV1Support.startPay(orderInfo.getPayType(), orderInfo.getPayData());
        sendMessage(16);
    }

    /**
     * 用来中转支付
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 16:
                //启动云游戏支付页面
                Intent intent = new Intent(activity3, CloudGamePayActivity.class);
                intent.putExtra("orderId", orderInfo3.getOrderId());
                intent.putExtra("payData", orderInfo3.getPayData());
                activity3.startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes are ignored; with no data intent, the payment counts as
        // unfinished.
        if (requestCode == REQUEST_CODE) {//如果是云游戏来的回调
            if (data == null) {
                view.onPayError("未完成支付");
                return;
            }
            // A missing result extra reads as -1, so only an explicit 1 is success; the message
            // may then be null, which the host turns into "unknown msg".
            int code = data.getIntExtra(CloudGamePayActivity.KEY_PAY_RESULT, -1);
            String msg = data.getStringExtra(CloudGamePayActivity.KEY_PAY_MSG);
            if (code == 1) {
                view.onPaySuccess();
                ToastUtils.show("支付成功");
            } else {
                view.onPayError(msg);
            }
        }
    }


}

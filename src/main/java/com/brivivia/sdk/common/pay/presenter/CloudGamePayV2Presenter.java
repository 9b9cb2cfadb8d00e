/*
 * Same flow as the V1 cloud game presenter, except that start passes CloudGamePayV2Support the pay
 * type, pay data, order id, account and extra info. Message 17 then opens CloudGamePayActivity
 * under request code 1135. onActivityResult relies on the host forwarding its results and maps the
 * reply to PayView callbacks.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;

import util.ToastUtils;
import com.brivivia.sdk.ui.activity.CloudGamePayActivity;

import model.OrderInfo;

import support.CloudGamePayV2Support;

/**
 * 云游戏支付
 */
public class CloudGamePayV2Presenter extends BasePayPresenter<BasePayPresenter.PayView> {

    public static int REQUEST_CODE = 1135;

    public Activity activity2;
    public OrderInfo orderInfo2;

    public CloudGamePayV2Presenter(BasePayPresenter.PayView callback, Activity activity, OrderInfo orderInfo) {
        super(callback, activity, orderInfo);
        activity2 = activity;
        orderInfo2 = orderInfo;
    }

    @Override
    public void start() {
        CloudGamePayV2Support.startPay(orderInfo.getPayType(), orderInfo.getPayData(), orderInfo.getOrderId(), orderInfo.getAccount(), orderInfo.getExtraInfo());
        sendMessage(17);
    }

    /**
     * 用来中转支付
     */
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 17:
                //启动云游戏支付页面
                Intent intent = new Intent(activity2, CloudGamePayActivity.class);
                intent.putExtra("orderId", orderInfo2.getOrderId());
                intent.putExtra("payData", orderInfo2.getPayData());
                activity2.startActivityForResult(intent, REQUEST_CODE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored; a null data intent reports the payment as unfinished.
        if (requestCode == REQUEST_CODE) {//如果是云游戏来的回调
            if (data == null) {
                view.onPayError("未完成支付");
                return;
            }
            // Without the result extra the code is -1 and counts as an error; only 1 is success,
            // and a missing message reaches onPayError as null.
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

/*
 * Common base for payment presenters. It keeps the host activity and the order for subclasses,
 * passes the callback to BaseReceiver and requires start, which PayOrderActivity calls to begin
 * payment. PayView lists the callbacks presenters report through.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;

import base.BaseReceiver;

import model.OrderInfo;

/**
 * 支付接口基类
 */
public abstract class BasePayPresenter<V> extends BaseReceiver<V> {
    public Activity activity;
    public OrderInfo orderInfo;

    public BasePayPresenter(V callback, Activity activity, OrderInfo orderInfo) {
        super(callback);
        this.activity = activity;
        this.orderInfo = orderInfo;
    }

    public abstract void start();

    public interface PayView {
        void onPayError(String payMsg);

        void onPaySuccess();

        void onPayCancel();

        void hideLoading();

        void showLoading();

        void onPluginFinish();
    }
}

/*
 * Uses WebPayPresenter unchanged: it opens the order's pay address and afterwards queries the
 * server for the order's state.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;

import model.OrderInfo;

/**
 * 快捷支付
 */
public class QuickPayPresenter extends WebPayPresenter {

    public QuickPayPresenter(BasePayPresenter.PayView callback, Activity activity, OrderInfo orderInfo) {
        super(callback, activity, orderInfo);
    }
}

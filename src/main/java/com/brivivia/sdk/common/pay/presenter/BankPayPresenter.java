/*
 * Runs the WebPayPresenter flow unchanged: it opens the order's pay address, then asks the server
 * whether the order was paid.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;

import model.OrderInfo;

/**
 * 银行卡支付
 */
public class BankPayPresenter extends WebPayPresenter {

    public BankPayPresenter(BasePayPresenter.PayView callback, Activity activity, OrderInfo orderInfo) {
        super(callback, activity, orderInfo);
    }
}

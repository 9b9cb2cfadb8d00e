/*
 * Runs WebPayPresenter's flow as it is: it opens the pay address, then asks the server whether the
 * order is paid.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;

import model.OrderInfo;

/**
 * 平台支付
 */
public class PlatformPayPresenter extends WebPayPresenter {

    public PlatformPayPresenter(BasePayPresenter.PayView callback, Activity activity, OrderInfo orderInfo) {
        super(callback, activity, orderInfo);
    }
}

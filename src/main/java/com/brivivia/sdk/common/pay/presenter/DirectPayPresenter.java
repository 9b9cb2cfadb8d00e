/*
 * Adds nothing to WebPayPresenter: it opens the order's pay address, then queries the server for
 * the payment result.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;

import model.OrderInfo;

/**
 * 直连支付（渠道应用或其网页）
 */
public class DirectPayPresenter extends WebPayPresenter {

    public DirectPayPresenter(BasePayPresenter.PayView callback, Activity activity, OrderInfo orderInfo) {
        super(callback, activity, orderInfo);
    }
}

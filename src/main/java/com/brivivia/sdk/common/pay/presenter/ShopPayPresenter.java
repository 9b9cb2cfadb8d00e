/*
 * Inherits the whole WebPayPresenter flow: it opens the pay address, then asks the server whether
 * payment went through.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;

import model.OrderInfo;

/**
 * 商城支付
 */
public class ShopPayPresenter extends WebPayPresenter {

    public ShopPayPresenter(BasePayPresenter.PayView callback, Activity activity, OrderInfo orderInfo) {
        super(callback, activity, orderInfo);
    }
}

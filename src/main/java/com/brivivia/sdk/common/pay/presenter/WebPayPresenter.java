/*
 * Pays by opening the order's pay address (payData) in whatever app handles it, then asks the
 * server whether the order was paid. start launches the page under REQUEST_CODE. onActivityResult
 * reacts to that code alone: it runs a PayQueryPresenter for the order id and maps its four
 * callbacks onto the view.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;

import app.mine.PayQueryPresenter;
import model.OrderInfo;

/**
 * 页面支付：打开渠道的支付页（payData 为其地址），返回后向服务端查询订单是否已支付
 */
public abstract class WebPayPresenter extends BasePayPresenter<BasePayPresenter.PayView> {
    /**
     * Tags the pay page's launch so onActivityResult can pick its return out of other results
     * reaching the activity.
     */
    public static final int REQUEST_CODE = 1136;

    private PayQueryPresenter queryPresenter;

    public WebPayPresenter(BasePayPresenter.PayView callback, Activity activity, OrderInfo orderInfo) {
        super(callback, activity, orderInfo);
    }

    @Override
    public void start() {
        String url = orderInfo.getPayData();
        if (TextUtils.isEmpty(url)) {
            view.onPayError("支付失败(无支付地址)");
            return;
        }
        try {
            activity.startActivityForResult(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            view.onPayError("支付失败(无法打开支付页面)");
        }
    }

    /** Back from the pay page: only the server knows whether the order got paid. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are not read: whatever the page returned, the server query decides.
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // A new query is made for each return and kept in the field so it stays referenced while
        // it runs.
        queryPresenter = new PayQueryPresenter(new PayQueryPresenter.Callback() {
            @Override
            public void onQueryStart() {
                view.showLoading();
            }

            @Override
            public void onPaySuccess(int status, double money, String orderId, String msg, DownloadAppTipInfo tipInfo,
                                     PayResultOtherInfo otherInfo) {
                view.hideLoading();
                view.onPaySuccess();
            }

            @Override
            public void onQueryFailed(String msg) {
                view.hideLoading();
                view.onPayError(msg);
            }

            @Override
            public void onQueryTimeout() {
                // A timeout ends loading and reports the order as unpaid, like a failure but with
                // a fixed message.
                view.hideLoading();
                view.onPayError("未完成支付");
            }
        });
        queryPresenter.query(orderInfo.getOrderId());
    }
}

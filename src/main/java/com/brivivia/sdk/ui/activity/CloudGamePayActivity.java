/*
 * Acts as a pass-through page for cloud-game payment. On first creation it takes a pay intent from
 * the V1 support, falls back to V2, and starts it for a result. Whatever that activity returns,
 * the order id from this page's own intent is queried through PayQueryPresenter, and the
 * presenter's callbacks decide the outcome. Every exit goes through finishWith, which always sets
 * RESULT_OK and puts 1 (paid) or 2 (not paid) with a message into the extras. Callers must
 * therefore read KEY_PAY_RESULT, not the result code.
 */
package com.brivivia.sdk.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;

import app.mine.PayQueryPresenter;
import support.CloudGamePayV1Support;
import support.CloudGamePayV2Support;

/**
 * 云游戏支付中转页：打开容器的支付页，返回后以服务端的订单状态为准
 */
public class CloudGamePayActivity extends BaseActivity implements PayQueryPresenter.Callback {
    public static final String KEY_PAY_RESULT = "key_pay_result"; // 1 paid, 2 not paid
    public static final String KEY_PAY_MSG = "key_pay_msg";
    private static final int REQUEST_PAY = 1;

    private PayQueryPresenter queryPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the pay activity was already started by the earlier instance, so it is not
        // started a second time.
        if (savedInstanceState != null) {
            return;
        }
        Intent pay = CloudGamePayV1Support.takePayIntent();
        if (pay == null) {
            pay = CloudGamePayV2Support.takePayIntent();
        }
        try {
            if (pay == null) {
                // A missing intent is sent into the same catch as an unresolvable one, so both end
                // with result 2 and the same message.
                throw new ActivityNotFoundException();
            }
            startActivityForResult(pay, REQUEST_PAY);
        } catch (ActivityNotFoundException e) {
            finishWith(2, "云游戏支付不可用");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode and data are ignored: even a cancelled payment is settled by the server's
        // order status.
        if (requestCode == REQUEST_PAY) {
            queryPresenter = new PayQueryPresenter(this);
            queryPresenter.query(getIntent().getStringExtra("orderId"));
        }
    }

    @Override
    public void onQueryStart() {
    }

    @Override
    public void onPaySuccess(int status, double money, String orderId, String msg, DownloadAppTipInfo tipInfo,
                             PayResultOtherInfo otherInfo) {
        // Only the message is passed on; the amount, status and extra info are dropped.
        finishWith(1, msg);
    }

    @Override
    public void onQueryFailed(String msg) {
        finishWith(2, msg);
    }

    @Override
    public void onQueryTimeout() {
        finishWith(2, "未完成支付");
    }

    private void finishWith(int result, String msg) {
        // The outcome travels in the extras, while the result code is RESULT_OK for paid and
        // unpaid alike.
        setResult(RESULT_OK, new Intent().putExtra(KEY_PAY_RESULT, result).putExtra(KEY_PAY_MSG, msg));
        finish();
    }

    @Override
    public void onDestroy() {
        if (queryPresenter != null) {
            queryPresenter.onRelease();
        }
        super.onDestroy();
    }
}

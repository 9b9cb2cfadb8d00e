/*
 * After a rebate application succeeds, user info is fetched on a background task. Back on the main
 * thread, the base success handling runs and RebateNotifier reports the application, so both wait
 * for the fetch.
 */
package com.brivivia.android.ui.activity;

import com.brivivia.sdk.common.entity.VipInfo;
import com.brivivia.sdk.ui.activity.ApplyRebateActivity;

import app.main.AppRouter;

import rebate.RebateNotifier;

import request.UserInfoResult;

import task.AsyncTaskRunner;

/**
 * Des: 提交申请返利
 */
public class AppApplyRebateActivity extends ApplyRebateActivity {

    @Override
    public void onServiceClick() {
        AppRouter.openCustomerService(getPageSource());
    }

    @Override
    public void onApplySuccess(VipInfo item) {
        AsyncTaskRunner.execute(() -> requestRebate(item));
    }

    private void onRebateApplied(VipInfo item) {
        super.onApplySuccess(item);
        RebateNotifier.notifyApplied();
    }

    private void requestRebate(VipInfo item) {
        new UserInfoResult().fetch();

        // requestRebate runs off the main thread, so this hop makes the base success handling and
        // the notification run on the main thread after the fetch returns.
        runOnUiThread(() -> onRebateApplied(item));
    }
}

/*
 * Shows the outcome of a membership payment query on VipActivity. The activity's PayQueryPresenter
 * reports through these callbacks, and each one drives the activity's shared progress dialog. A
 * success shows a toast and reloads the page through resetViews. A timeout offers a retry for the
 * same order id.
 */
package com.brivivia.sdk.ui.activity;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.entity.VipOptionInfo;

import app.mine.PayQueryPresenter;

import app.usercenter.ConfirmDialog;

/**
 * 支付结果监听
 */
class PayResultListener implements PayQueryPresenter.Callback {
    /**
     * Owning screen; its progress dialog, options adapter and query presenter are used directly.
     */
    final VipActivity activity;
    final String orderId;

    PayResultListener(VipActivity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    @Override
    public void onPaySuccess(int points, double money, String head, String content, DownloadAppTipInfo tipInfo,
                             PayResultOtherInfo payResultOtherInfo) {
        activity.progressDialog.dismiss();
        // The option still selected in the grid names the purchase; if none is selected, no toast
        // is shown.
        VipOptionInfo curOption = activity.optionsAdapter.getSelectedItem();
        if (curOption != null) {
            activity.showPaySuccessToast("已成功购买" + curOption.getName() + "," + curOption.getGiftDesc() + ",已赠送到您的账户中");
        }
        // Reloads membership data so the page reflects the new purchase.
        activity.resetViews();
    }

    @Override
    public void onQueryStart() {
        activity.progressDialog.setMessage("正在查询支付结果...");
        activity.progressDialog.show();
    }

    @Override
    public void onQueryFailed(String memo) {
        activity.showPayFailToast("查询结果失败，请五分钟后在首页->我的界面下拉刷新");
        activity.progressDialog.dismiss();
    }

    @Override
    public void onQueryTimeout() {
        activity.progressDialog.dismiss();
        ConfirmDialog dialog = new ConfirmDialog(activity, "查询支付结果超时，是否重新查询？");
        dialog.setCancel("取消", () -> {
        });
        // onClick ignores its View argument, so passing null is enough to run the retry.
        dialog.setConfirm("确定", () -> new RetryOnClickListener((this)).onClick(null));
        dialog.show();
    }
}

/*
 * Third cancellation step: it asks for the bound phone number, or for the account when no phone is
 * bound, and passes the trimmed entry to the host for checking.
 */
package com.brivivia.android.ui.fragment;

import android.text.TextUtils;
import android.view.View;

import account.UserSession;
import presenter.AccountCancellationPresenter;
import util.ToastUtils;

/**
 * 注销第三步：输入绑定的手机号（没有绑定时输入账号）验证身份
 */
public class AccountCancellationVerifyFragment extends AccountCancellationStepFragment {

    public static AccountCancellationVerifyFragment newInstance() {
        return new AccountCancellationVerifyFragment();
    }

    /**
     * The session is read again on each call, so the label, the empty-input toast and the verify
     * request all follow the current binding.
     */
    private boolean byPhone() {
        return !TextUtils.isEmpty(UserSession.getPhone());
    }

    @Override
    protected void bind(AccountCancellationPresenter.Callback callback) {
        callback.setPageTitle("身份验证");
        contentView.setText(byPhone() ? "请输入账号绑定的手机号" : "请输入要注销的账号");
        inputView.setVisibility(View.VISIBLE);
        actionButton.setText("验证");
    }

    @Override
    protected void onAction(AccountCancellationPresenter.Callback callback) {
        String value = inputView.getText().toString().trim();
        // Blank or whitespace-only input stops here, with a toast naming what is expected.
        if (TextUtils.isEmpty(value)) {
            ToastUtils.show(byPhone() ? "请输入手机号" : "请输入账号");
            return;
        }
        callback.startVerify(byPhone(), value);
    }
}

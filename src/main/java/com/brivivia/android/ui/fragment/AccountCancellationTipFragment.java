/*
 * Second cancellation step: it warns that login and the phone binding will be lost, then asks the
 * host to move on to identity verification.
 */
package com.brivivia.android.ui.fragment;

import presenter.AccountCancellationPresenter;

/**
 * 注销第二步：注销提醒
 */
public class AccountCancellationTipFragment extends AccountCancellationStepFragment {

    public static AccountCancellationTipFragment newInstance() {
        return new AccountCancellationTipFragment();
    }

    @Override
    protected void bind(AccountCancellationPresenter.Callback callback) {
        contentView.setText("注销后将无法登录本账号，绑定的手机号将被解除绑定。下一步需验证身份。");
        actionButton.setText("下一步");
    }

    @Override
    protected void onAction(AccountCancellationPresenter.Callback callback) {
        // Moving to the verify step is left entirely to the host.
        callback.goToVerify();
    }
}

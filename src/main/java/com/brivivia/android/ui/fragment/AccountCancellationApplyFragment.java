/*
 * First cancellation step: it shows the data-loss warning and, on tap, asks the hosting screen to
 * start its check.
 */
package com.brivivia.android.ui.fragment;

import presenter.AccountCancellationPresenter;

/**
 * 注销第一步：申请注销账号
 */
public class AccountCancellationApplyFragment extends AccountCancellationStepFragment {

    public static AccountCancellationApplyFragment newInstance() {
        return new AccountCancellationApplyFragment();
    }

    @Override
    protected void bind(AccountCancellationPresenter.Callback callback) {
        contentView.setText("注销账号后，该账号的全部数据（余额、礼包、记录）将被清除且无法找回。申请前请确认账号内已无余额。");
        actionButton.setText("申请注销");
    }

    @Override
    protected void onAction(AccountCancellationPresenter.Callback callback) {
        // What follows the check is decided by the host; this step only triggers it.
        callback.startCheck();
    }
}

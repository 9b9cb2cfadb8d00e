/*
 * Final cancellation step: it shows the result text supplied by the host and hands the finish tap
 * back to it.
 */
package com.brivivia.android.ui.fragment;

import presenter.AccountCancellationPresenter;

/**
 * 注销第四步：注销结果，完成后退出登录
 */
public class AccountCancellationResultFragment extends AccountCancellationStepFragment {

    public static AccountCancellationResultFragment newInstance() {
        return new AccountCancellationResultFragment();
    }

    @Override
    protected void bind(AccountCancellationPresenter.Callback callback) {
        // The message is read from the host when the view is built, so it reflects the outcome the
        // host holds at that moment.
        contentView.setText(callback.getResultMessage());
        actionButton.setText("完成");
    }

    @Override
    protected void onAction(AccountCancellationPresenter.Callback callback) {
        callback.onFinish();
    }
}

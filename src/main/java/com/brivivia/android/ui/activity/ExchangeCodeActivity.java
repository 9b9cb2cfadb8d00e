/*
 * Redeem-code screen. The submit button passes the typed code to the presenter, whose callbacks
 * show a loading hud and then report a result or an error, both of which dismiss the hud. A title
 * action opens customer service with this page's source, and the keyboard is hidden whenever the
 * page stops.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;

import app.main.AppRouter;
import app.main.LoadingManager;

import app.mine.ExchangeCodePresenter;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityRedeemCodeBinding;
import com.brivivia.android.ui.dialog.ExchangeCodeDialog;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;

import java.util.List;

/**
 * 兑换窗口
 */

public class ExchangeCodeActivity extends BaseTitleActivity<ExchangeCodePresenter> implements ExchangeCodePresenter.ExchangeCodeView {

    public AppActivityRedeemCodeBinding binding;

    @Override
    public View createContentView() {
        binding = AppActivityRedeemCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("兑换码");
        addTitleAction(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 联系客服
                AppRouter.openCustomerService(getPageSource());
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        hideKeyboard(this);
    }

    /**
     * 用户事件回调
     */
    @OnClick({R.id.btn_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_submit) {
            // The text is passed exactly as typed, with no trimming or empty check here.
            presenter.requestExchange(binding.etCode.getText().toString());
        }
    }

    @Override
    public void onExchangeResult(List<ExchangeCodeInfo> codeList) {

        LoadingManager.getInstance().dismissHud();
        // A null list only toasts success; any non-null list, even an empty one, opens the result
        // dialog.
        if (codeList == null) {
            showToast("兑换成功");
        } else {
            // 兑换结果
            showExchangeCodes(codeList);
        }
    }

    @Override
    public ExchangeCodePresenter createPresenter() {
        return new ExchangeCodePresenter(this);
    }

    @Override
    public void onExchangeError(String statusMsg) {
        // Only dismisses the hud; statusMsg is not shown here.
        LoadingManager.getInstance().dismissHud();
    }

    @Override
    public void showExchangeLoading() {
        LoadingManager.getInstance().showHud("正在兑换中...");
    }

    /**
     * 展示兑换结果
     */
    public final void showExchangeCodes(List<ExchangeCodeInfo> codeList) {
        // The dialog gets the list exactly as the presenter returned it.
        ExchangeCodeDialog.create(this, codeList).show();
    }
}

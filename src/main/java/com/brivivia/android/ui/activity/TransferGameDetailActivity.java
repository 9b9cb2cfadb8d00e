/*
 * Shows one game's transfer description and an apply button. The game id and name come in as
 * KEY_APP_ID and KEY_APP_NAME, and the name becomes the title. The presenter loads the details by
 * id while a LoadingStateView over the content area shows loading, an error with retry, or the
 * content. The apply button forwards the same two extras to SubmitTransferGameActivity.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.presenter.TransferGameDetailPresenter;
import model.GameDetailInfo;
import widget.LoadingStateView;

/**
 * 转游游戏详情：转游说明和申请入口
 */
public class TransferGameDetailActivity extends BaseTitleActivity<TransferGameDetailPresenter>
        implements TransferGameDetailPresenter.TransferGameView {

    public String appId;
    public String appName;
    public LoadingStateView stateView;

    @Override
    public void getIntentData() {
        appId = getIntent().getStringExtra("KEY_APP_ID");
        appName = getIntent().getStringExtra("KEY_APP_NAME");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_transfer_game_detail;
    }

    @Override
    public TransferGameDetailPresenter createPresenter() {
        return new TransferGameDetailPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle(appName);
        stateView = new LoadingStateView(findViewById(R.id.layout_content));
        // Both extras are passed on as received, so the form opens for this game even if the
        // details failed to load.
        findViewById(R.id.btn_apply).setOnClickListener(v -> startActivity(new Intent(this, SubmitTransferGameActivity.class)
                .putExtra("KEY_APP_ID", appId).putExtra("KEY_APP_NAME", appName)));
        presenter.loadTransferGame(appId);
    }

    @Override
    public void showTransferLoading() {
        stateView.showLoading();
    }

    @Override
    public void showTransferError() {
        // Retry repeats the same load with the id kept from the intent.
        stateView.showError(v -> presenter.loadTransferGame(appId));
    }

    @Override
    public void showTransferGame(GameDetailInfo info) {
        // Content is shown first, then its texts are filled from the loaded info rather than from
        // the intent extras.
        stateView.showContent();
        ((TextView) findViewById(R.id.tv_game_name)).setText(info.getAppName());
        ((TextView) findViewById(R.id.tv_transfer_desc)).setText(info.getTransferDesc());
    }
}

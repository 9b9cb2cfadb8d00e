/*
 * Lets the user pick preferred game types and labels. onCreate sets up the title bar by the
 * fromRegister flag: when the screen comes from registration, back is hidden and the title's right
 * button becomes a skip button. The presenter loads the data and calls back through onLoadStart,
 * onLoadSuccess or onLoadFailed, which drive a LoadingStateView and fill the two selectable lists.
 * Save sends both selections as JSON to the presenter, and onSaveSuccess shows a toast and
 * finishes. Every destroy broadcasts GET_MINE_INFO.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.databinding.AppActivityGamePreferenceBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import presenter.GamePreferencePresenter;

import config.AppConfig;

import stats.EventTracker;

import entity.GamePreferenceInfo;

import util.BroadcastUtils;
import util.ToastUtils;

import widget.LoadingStateView;

public class GamePreferenceActivity extends BaseTitleActivity<GamePreferencePresenter>
        implements GamePreferencePresenter.Listener, View.OnClickListener {
    public AppActivityGamePreferenceBinding binding;

    public AlphaButton skipButton;

    public LoadingStateView loadingView;

    /**
     * Read from the IS_FROM_REG extra, defaulting to false; onCreate uses it to choose between the
     * skip and back setup.
     */
    public boolean fromRegister = false;

    @Override
    public View createContentView() {
        binding = AppActivityGamePreferenceBinding.inflate(this.getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void getIntentData() {
        fromRegister = getIntent().getBooleanExtra("IS_FROM_REG", false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("游戏偏好");

        // The title bar's shared right button is restyled here as a plain-text skip button.
        skipButton = (AlphaButton) findViewById(ResourceIds.Id.titleRightButton);
        if (fromRegister) {
            setBackVisible(false);
            skipButton.setText("跳过");
            skipButton.setTextSize(16f);
            skipButton.setBackground(null);
            skipButton.setTextColor(getResources()
                    .getColor(ResourceIds.Color.titleText));
            skipButton.setOnClickListener(this);
            skipButton.setVisibility(View.VISIBLE);

            // The presenter is told that this run is part of the registration flow.
            if (presenter != null) {
                presenter.markFromRegister();
            }
        } else {
            setBackVisible(true);
            skipButton.setVisibility(View.GONE);
        }

        // The tips text is HTML from AppConfig, and the block is hidden when that string is empty.
        if (!TextUtils.isEmpty(AppConfig.gamePreferenceTips)) {
            binding.layoutTips.setVisibility(View.VISIBLE);
            binding.tvTips.setText(Html.fromHtml(AppConfig.gamePreferenceTips));
        } else {
            binding.layoutTips.setVisibility(View.GONE);
        }

        // Both lists change size with their data and do not nested-scroll on their own.
        binding.rvGameType.setHasFixedSize(false);
        binding.rvGameType.setNestedScrollingEnabled(false);
        binding.rvGameLabel.setHasFixedSize(false);
        binding.rvGameLabel.setNestedScrollingEnabled(false);

        // The loading view wraps layoutContent and is created before loadData, so onLoadStart can
        // show loading.
        loadingView = new LoadingStateView(binding.layoutContent);
        binding.btnSave.setOnClickListener(this);
        presenter.loadData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent on every destroy, whether the user saved, skipped or backed out.
        BroadcastUtils.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
    }

    @Override
    public void onClick(View v) {
        if (v == binding.btnSave) {
            // Each list serializes its own selected items to a JSON string.
            String typeIdsStr = binding.rvGameType.getOnSelectedListJson();
            String labelIdsStr = binding.rvGameLabel.getOnSelectedListJson();
            if (presenter != null) {
                presenter.savePreference(typeIdsStr, labelIdsStr);
            }
            EventTracker.track("NEW_ACTION_CLICK_GAME_PREFE_SAVA");
        } else if (v == skipButton) {
            EventTracker.track("NEW_ACTION_CLICK_GAME_PREFE_SKIP");
            finish();
        }
    }

    @Override
    public GamePreferencePresenter createPresenter() {
        return new GamePreferencePresenter(this);
    }

    @Override
    public void onLoadFailed() {
        // A finishing activity gets no error view.
        if (isFinishing()) {
            return;
        }

        loadingView
                .showError(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Retry reloads through the same presenter path, so onLoadStart
                                // shows loading again.
                                presenter.loadData();
                            }
                        });
    }

    @Override
    public void onLoadSuccess(GamePreferenceInfo entity) {
        // Results arriving after the activity is gone are ignored.
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        if (loadingView != null) {
            loadingView.showContent();
        }

        binding.rvGameType.setDatas(entity.getTypeList());
        binding.rvGameLabel.setDatas(entity.getLabelList());
    }

    @Override
    public void onLoadStart() {
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    @Override
    public void onSaveSuccess() {
        ToastUtils.show("保存成功");
        // Closes the screen after a successful save, which also triggers the destroy broadcast.
        finish();
    }

}

/*
 * Shows one game's name, short intro, version with file size, and features, fetched by app id. The
 * intent supplies the id and an optional name for the first title. onCreate wraps the detail
 * layout in a LoadingStateView and starts loadDetail. loadDetail runs the fetch off the main
 * thread and hands the result to a callback that fills the page or shows a retryable error.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import app.api.AppDetailApi;
import app.mine.NoOpPresenter;
import task.AsyncTaskRunner;
import util.ApkUtils;
import widget.LoadingStateView;

/**
 * 游戏详情：名称、简介、版本大小和特色
 */
public class GameDetailActivity extends BaseTitleActivity<NoOpPresenter> {

    /**
     * Read from the intent extra key_app_id; it may be null when the extra is absent, and it is
     * passed to the fetch as is.
     */
    public String appId;
    public LoadingStateView stateView;

    @Override
    public void getIntentData() {
        appId = getIntent().getStringExtra("key_app_id");
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_game_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("key_app_name");
        // The intent name is only a placeholder title until showApp replaces it with the fetched
        // name; an empty extra falls back to the generic title.
        setPageTitle(TextUtils.isEmpty(name) ? "游戏详情" : name);
        stateView = new LoadingStateView(findViewById(R.id.layout_game_detail));
        loadDetail();
    }

    /**
     * Each call shows the loading state first, so the error view's retry goes back through
     * loading.
     */
    private void loadDetail() {
        stateView.showLoading();
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<AppDetailApi.AppDetailResult>() {
            @Override
            public AppDetailApi.AppDetailResult doInBackground() {
                return AppDetailApi.fetchAppDetail(appId);
            }
        }, new AsyncTaskRunner.TaskCallback<AppDetailApi.AppDetailResult>() {
            @Override
            public void onResult(AppDetailApi.AppDetailResult result) {
                // The result can arrive after the user has left; returning here keeps a finishing
                // activity's views untouched.
                if (isFinishing()) {
                    return;
                }
                // A success flag alone is not enough; a successful response with no app takes the
                // error path.
                if (result.isSuccess() && result.getApp() != null) {
                    stateView.showContent();
                    showApp(result.getApp());
                } else {
                    showToast(result.getMessage());
                    // Retry calls loadDetail again, which repeats the whole fetch.
                    stateView.showError(v -> loadDetail());
                }
            }
        });
    }

    /**
     * The version line is blank when there is no version name. Otherwise it reads, for example,
     * "版本 1.2  35MB", with the size formatted by ApkUtils.
     */
    private void showApp(AppInfo app) {
        setPageTitle(app.getAppName());
        ((TextView) findViewById(R.id.tv_detail_app_name)).setText(app.getAppName());
        ((TextView) findViewById(R.id.tv_detail_intro)).setText(app.getSimpleIntro());
        ((TextView) findViewById(R.id.tv_detail_version)).setText(TextUtils.isEmpty(app.getVersionName()) ? ""
                : "版本 " + app.getVersionName() + "  " + ApkUtils.formatFileSize(app.getSize()));
        ((TextView) findViewById(R.id.tv_detail_features)).setText(app.getGameFeatures());
    }
}

/*
 * Shows one strategy article as HTML in a WebView, using the id taken from the intent. onCreate
 * sets the title, configures the WebView, wraps the root in a loading view and asks the presenter
 * to load the detail, whose callbacks switch between the loading and content states. Link taps
 * never navigate inside the WebView: a link to links.portal.example carrying jumpdata= is decoded
 * and routed through AppRouter, and every other link is ignored.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.android.databinding.AppActivityC1StrategyDetailBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.JumpInfo;

import app.main.AppRouter;

import java.net.URLDecoder;

import util.ToastUtils;

import presenter.StrategyDetailPresenter;

import widget.LoadingStateView;

public class Mock1DetailActivity extends BaseTitleActivity<StrategyDetailPresenter> implements StrategyDetailPresenter.StrategyDetailView {

    /**
     * Intent extra key that getIntentData reads to get the strategy id passed to the presenter.
     */
    public static String STRATEGY_ID_KEY = "KEY_STRATEGY_ID";

    public String strategyId;
    public AppActivityC1StrategyDetailBinding binding;
    public LoadingStateView loadingView;

    @Override
    public void onStrategyLoaded(StrategyInfo strategyInfo) {
        loadingView.showContent();
        // The loading state is cleared before this check, so a null or empty result leaves a blank
        // content area instead of a spinner.
        if (strategyInfo == null || TextUtils.isEmpty(strategyInfo.getContent())) {
            return;
        }

        // The HTML is loaded with a null base URL and no history URL, so relative links in the
        // content have no base.
        this.binding.webView.loadDataWithBaseURL(null, strategyInfo.getContent(), "text/html", "UTF-8", null);
    }

    @Override
    public View createContentView() {
        this.binding = AppActivityC1StrategyDetailBinding.inflate(this.getLayoutInflater());
        return this.binding.getRoot();
    }

    @Override
    public void getIntentData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            this.strategyId = intent.getStringExtra(Mock1DetailActivity.STRATEGY_ID_KEY);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setPageTitle("游戏攻略");
        this.initWebView();
        this.loadingView = new LoadingStateView(this.binding.getRoot());
        this.presenter.loadDetail();
    }

    @Override
    public StrategyDetailPresenter createPresenter() {
        return new StrategyDetailPresenter(this, this.strategyId);
    }

    @Override
    public void onLoadStart() {
        loadingView.showLoading();
    }

    @Override
    public void onLoadFailed() {
        loadingView.showContent();
        ToastUtils.show("加载失败");
    }

    public final void initWebView() {
        binding.webView.setHorizontalScrollBarEnabled(false);
        binding.webView.setWebViewClient(new StrategyWebViewClient());
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
    }

    public static class StrategyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // While MockActivity is running, every link tap is swallowed without routing.
            if (MockActivity.sIsRunning) {
                return true;
            }

            try {
                if (!TextUtils.isEmpty(url)) {
                    if ((url.contains("links.portal.example")) && (url.contains("jumpdata="))) {
                        // Takes everything after the first jumpdata= to the end of the URL,
                        // including any later parameters. For example, ...?jumpdata=%7B%7D decodes
                        // to {}.
                        String str = url.substring(url.indexOf("jumpdata=") + "jumpdata=".length());
                        str = URLDecoder.decode(str);
                        if (!TextUtils.isEmpty(str)) {
                            AppRouter.openJump(JumpInfo.parse(str));
                        }
                    }

                    // Returns true on every path, including after an exception, so the WebView
                    // itself never follows a link.
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }
    }
}

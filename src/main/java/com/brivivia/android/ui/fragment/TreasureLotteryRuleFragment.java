/*
 * Shows the rules for the treasure lottery section in a WebView, with an ImageView for a picture,
 * and uses no presenter. configWebView runs once from onViewCreated and sets the text encoding,
 * viewport fitting, mixed content, DOM storage and a cache mode chosen by whether any network is
 * present. Callers then pass content to loadUrl, which loads text starting with "http" as a page
 * and wraps anything else as styled HTML. Images go to loadImage, which loads through Glide. Both
 * methods return silently when their view is unbound or the input is empty.
 */
package com.brivivia.android.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpFragment;
import com.bumptech.glide.Glide;

import q5.NetworkUtils;

import base.BasePresenter;

/**
 * <pre>
 *     desc   : 夺宝区 规则 Fragment
 * </pre>
 */
public class TreasureLotteryRuleFragment extends BaseMvpFragment {

    @BindView(R.id.web_view)
    public WebView mWebView;

    @BindView(R.id.image_view)
    public ImageView mImageView;

    public static TreasureLotteryRuleFragment newInstance() {
        return new TreasureLotteryRuleFragment();
    }


    @Override
    public int getLayoutId() {
        return R.layout.app_fragment_treasure_lottery_rule;
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter is needed, so the base class receives null.
        return null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after super.onViewCreated. configWebView uses mWebView without a null check,
        // so the view must be bound by this point.
        initView();
    }

    public final void initView() {
        configWebView();
    }

    public void loadUrl(String url) {
        if (mWebView == null) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // https addresses also start with "http" and load directly. Any other text takes the HTML
        // branch.
        if (url.startsWith("http")) {
            //加载url
            mWebView.loadUrl(url);
        } else {
            //加载html资源代码
            String proUrl = "<html><"
                    + "header><style type=\"text/css\"> "
                    + "img {width:100%;height:auto;}" +
                    "body {" +
                    "margin-right:" + 15 + "px;" +
                    "margin-left:" + 15 + "px;" +
                    "margin-top:" + 15 + "px;" +
                    "font-size:" + 45 + "px;" +
                    "}"
                    + "</style></header>"
                    + Html.fromHtml(url).toString() + "</body></html>";
            // Html.fromHtml(...).toString() keeps only the plain text of the input. The wrapper
            // then styles it with full-width images, 15px margins and a 45px font. With a null
            // base URL, relative links in the text have nothing to resolve against.
            mWebView.loadDataWithBaseURL(null, proUrl, "text/html", "utf-8", null);
        }
    }

    public void loadImage(String imgUrl) {
        if (mImageView == null) {
            return;
        }
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        // Glide.with(this) ties the image request to this fragment's lifecycle.
        Glide.with(this).load(imgUrl).into(mImageView);
    }

    public final void configWebView() {
        mWebView.setHorizontalScrollBarEnabled(false);

        WebSettings settings = mWebView.getSettings();
        //设置默认编码
        settings.setDefaultTextEncodingName("utf-8");
        //支持viewport属性，页面自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Mode 0 is WebSettings.MIXED_CONTENT_ALWAYS_ALLOW, so http resources inside https pages
        // still load. The test is > 21, so API 21 itself keeps the default.
        if (Build.VERSION.SDK_INT > 21) {
            //设置不拦截混合内容 如果没有该设置https 内的 http 资源会被阻止
            settings.setMixedContentMode(0);
        }

        //是否阻塞加载网络图片 协议http or https
        settings.setBlockNetworkImage(false);
        //使用localStorage则必须打开
        settings.setDomStorageEnabled(true);

        //使用缓存
        if (!"none".equals(NetworkUtils.getNetworkType())) {
            //有网络时使用默认缓存策略
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // 无网络时只要本地有缓存，不论是否失效，都优先使用缓存
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // 关闭安全浏览检查
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // setSafeBrowsingEnabled exists from API 26. AbstractMethodError is an Error, not an
            // Exception, so it needs its own catch for WebView builds that lack the method.
            try {
                settings.setSafeBrowsingEnabled(false);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (AbstractMethodError e) {
                e.printStackTrace();
            }
        }

        // The client returns the default answer, false, for each navigation, so links keep loading
        // inside this WebView instead of going to another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }
}

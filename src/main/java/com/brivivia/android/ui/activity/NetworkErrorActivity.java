/*
 * Fallback screen shown when loading fails, with a refresh button that retries through
 * SplashPresenter. The "NetworkErrorActivity_IN_TYPE" extra picks how a retry succeeds. Type 0
 * finishes with RESULT_OK once the network check passes. Type 1 opens main tab 1 once the splash
 * data holds at least one home tab. The back key needs two presses within 2000 ms, and the second
 * press closes every activity and exits the process.
 */
package com.brivivia.android.ui.activity;

import ad.AdManager;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.SplashAppDataResp;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.main.AppRouter;

import log.Logger;

import util.ToastUtils;

import lifecycle.ActivityStack;

import app.presenter.SplashPresenter;

public class NetworkErrorActivity extends BaseTitleActivity<SplashPresenter> implements SplashPresenter.SplashView {
    public long lastExitClickTime;
    /**
     * Mode read from the intent extra, 0 by default. Each SplashView callback acts only for its
     * own mode.
     */
    public int inType = 0;

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_network_error;
    }

    @Override
    public void getIntentData() {
        if (getIntent() != null) {
            inType = getIntent().getIntExtra("NetworkErrorActivity_IN_TYPE", 0);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleBar.setVisibility(View.GONE);
        Logger.log("首页顶部tab ==>NetworkErrorActivity。onCreate");
        ((AlphaButton) findViewById(R.id.tv_refresh)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retryLoad();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            // The first press, or a press more than 2000 ms after the last one, only warns and
            // records the time. For example, presses at t=0 and t=1500 exit, but presses at t=0
            // and t=2500 only warn twice.
            if (System.currentTimeMillis() - lastExitClickTime > 2000) {
                showToast("再按一次退出");
                lastExitClickTime = System.currentTimeMillis();
            } else {
                // Finishes every activity on the stack and clears the ad-showing flag before
                // System.exit ends the process.
                ActivityStack.getInstance().finishAll();
                AdManager.getInstance().setAdShowing(false);
                System.exit(0);
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Starts both requests on every tap. Which callback then reacts depends on inType, because
     * onCheckNetworkResult handles mode 0 and onLoadSplashAppDataSuccess handles mode 1.
     */
    public final void retryLoad() {
        presenter.checkNetwork();
        presenter.loadAppData();
    }

    @Override
    public void onNetworkError() {
        ToastUtils.show("网络异常，请切换网络再试");
    }

    @Override
    public void onCheckNetworkResult(boolean haveNetwork) {
        if (inType == 0) {
            if (haveNetwork) {
                //返回成功
                setResult(RESULT_OK, new Intent());
                NetworkErrorActivity.this.finish();
            } else {
                ToastUtils.show("网络异常，请切换网络再试");
            }
        }
    }

    @Override
    public void onLoadSplashAppDataSuccess(SplashAppDataResp resp) {
        Logger.log("首页顶部tab ==>异常页请求成功。onLoadSplashAppDataSuccess");

        if (inType == 1) {
            // A null response, null tab list or empty tab list all count as failure and leave the
            // user on this screen.
            if (resp == null || resp.getHomeTabInfos() == null || resp.getHomeTabInfos().size() <= 0) {
                ToastUtils.show("网络异常，请切换网络再试");
            } else {
                Logger.log("首页顶部tab ==>异常页请求成功。getHomeTabInfos不为空");
                AppRouter.openMainTab(1, null);
                finish();
            }
        }
    }
}

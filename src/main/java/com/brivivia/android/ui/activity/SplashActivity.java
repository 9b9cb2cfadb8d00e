package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.data.bean.SplashAppDataResp;
import com.brivivia.framework.base.BaseMvpActivity;

import app.main.AppPreferences;
import app.presenter.SplashPresenter;
import util.ApkUtils;

/**
 * 启动页：首次启动先申请文件权限，再加载启动数据；成功进入首页，失败进入网络异常页
 */
public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashPresenter.SplashView {
    public static final int REQUEST_PERMISSION = 1;

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_splash;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("启动页");
        // The first launch stays "first" until the home screen has run once, so a launch that
        // stops in between asks again.
        if (savedInstanceState == null && AppPreferences.getInstance().isFirstLaunch()) {
            PermissionRequestActivity.isShowing = true;
            startActivityForResult(new Intent(this, PermissionRequestActivity.class), REQUEST_PERMISSION);
        } else {
            presenter.loadAppData();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The permission screen closes without a result whatever the user chose.
        if (requestCode == REQUEST_PERMISSION) {
            presenter.loadAppData();
        }
    }

    @Override
    public void onLoadSplashAppDataSuccess(SplashAppDataResp resp) {
        // Review mode (set by the config) opens the reduced store instead of the home.
        startActivity(new Intent(this, ApkUtils.isReviewMode() ? MockActivity.class : MainActivity.class));
        finish();
    }

    @Override
    public void onNetworkError() {
        // Type 1: the error screen opens the home screen itself once the data loads.
        startActivity(new Intent(this, NetworkErrorActivity.class).putExtra("NetworkErrorActivity_IN_TYPE", 1));
        finish();
    }

    @Override
    public void onCheckNetworkResult(boolean haveNetwork) {
    }
}

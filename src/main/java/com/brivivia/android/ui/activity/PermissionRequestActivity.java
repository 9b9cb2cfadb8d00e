/*
 * Shows a launch-time permission screen that first runs PermissionHelper's check and then requests
 * file access through FilePermissionActivity, closing itself when the file request ends. All three
 * file outcomes (granted, denied, permanently denied) mark the launch-time request as done in
 * AppPreferences before finishing. The close button finishes the screen without waiting for either
 * request.
 */
package com.brivivia.android.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.brivivia.android.common.helper.PermissionHelper;
import com.brivivia.android.databinding.AppActivityPermissionRequestBinding;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.permission.FilePermissionActivity;

import app.main.AppPreferences;

import base.BasePresenter;

import log.Logger;

/**
 * Has no presenter; createPresenter returns null, and all work happens in onCreate and the
 * permission callbacks.
 */
public class PermissionRequestActivity extends BaseMvpActivity {
    public AppActivityPermissionRequestBinding binding;
    public static boolean isShowing = false;
    @Override
    public View createContentView() {
        binding = AppActivityPermissionRequestBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        //禁止屏幕旋转
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The permission chain starts as soon as the screen is created, with no user action
        // needed.
        requestPermissions();
        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Logger.debug("HomePopDialogHelper", "点击关闭界面");
                try {
                    finish();
                } catch (Exception ignored) {
                    ignored.printStackTrace();
                }
            }
        });


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isShowing = false;
    }

    private void requestFilePermission(boolean isGranted) {
        FilePermissionActivity.requestPermission(PermissionRequestActivity.this,
                new FilePermissionActivity.OnPermissionResultListener() {
                    public final void handleResult(boolean permissionGranted, boolean isRejectedWithoutHint) {
                        Logger.debug("HomePopDialogHelper", "申请权限的回调");
                        // Every outcome routes here, so the launch flag is recorded and the screen
                        // closes however the user answered.
                        AppPreferences.getInstance().setHasRequestPermissionWhenLaunch(true);
                        try {
                            Logger.debug("HomePopDialogHelper", "关闭界面");
                            finish();
                        } catch (Exception ignored) {
                            ignored.printStackTrace();
                        }
                    }

                    @Override
                    public void onDenied(boolean permissionGranted) {
                        handleResult(false, false);
                    }

                    @Override
                    public void onGranted() {
                        handleResult(true, false);
                    }

                    @Override
                    public void onPermanentlyDenied() {
                        handleResult(false, true);
                    }
                });
    }

    public final void requestPermissions() {
        // Whatever PermissionHelper reports, the callback goes on to the file permission request.
        PermissionHelper.getInstance().checkPermissions(isGranted -> {
            requestFilePermission(isGranted);
        });
    }
}

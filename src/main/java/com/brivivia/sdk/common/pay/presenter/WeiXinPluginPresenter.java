/*
 * Pays through a separately installed WeChat plugin app. start reads plugpackage, plugurl and
 * plugcode from the order's JSON payData. An installed plugin of that code is launched directly;
 * otherwise the APK is downloaded and handed to the installer, and the page ends with
 * onPluginFinish. The plugin reports back by broadcast: ResultReceiver reads the static instance
 * (the latest presenter built), maps the result to PayView callbacks and then clears instance.
 */
package com.brivivia.sdk.common.pay.presenter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import config.SdkPaths;

import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.common.utils.DensityUtils;

import log.Logger;

import listener.DownloadCallback;

import model.OrderInfo;

import util.FileUtils;

import download.DownloadManager2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

import app.common.ApkInstaller;

/**
 * 微信插件支付
 */
public class WeiXinPluginPresenter extends BasePayPresenter<BasePayPresenter.PayView> {

    /**
     * Set by each constructor and cleared after a result is handled; while it is null,
     * ResultReceiver drops every broadcast.
     */
    public static WeiXinPluginPresenter instance;

    public WeiXinPluginPresenter(BasePayPresenter.PayView callback, Activity activity, OrderInfo orderInfo) {
        super(callback, activity, orderInfo);
        instance = this;
    }

    @Override
    public void start() {
        // Loading shows before the JSON parse; in this class it is hidden only on the
        // download-complete path.
        view.showLoading();
        String paydata = orderInfo.getPayData();
        orderInfo.getOrderId();
        int payType = orderInfo.getPayType();
        Logger.debug("weixin plugin pay payData=" + paydata);
        try {
            JSONObject json = new JSONObject(paydata);
            // optString and optInt return an empty string and 0 for missing keys, so an absent
            // plugurl with no installed plugin ends in the 无支付插件 error.
            String plugpackage = json.optString("plugpackage");
            String plugurl = json.optString("plugurl");
            int plugcode = json.optInt("plugcode");
            boolean isInstall = DensityUtils.isPluginInstalled(plugpackage, plugcode);

            if (isInstall) {
                launchPlugin(plugpackage, payType, paydata);
            } else {
                if (TextUtils.isEmpty(plugurl)) {
                    view.onPayError("支付失败(无支付插件)");
                    return;
                }
                final String fileName = FileUtils.getFileName(plugurl);
                // The same path built from fileName is used as the download target and for the
                // install, so the two must stay in step.
                DownloadManager2.download(plugurl, SdkPaths.DOWNLOAD_DIR + File.separator + fileName, new DownloadCallback() {
                    @Override
                    public void onStatusChanged(DownloadFile downloadFile, int status) {
                        // 下载完成后安装插件
                        if (status == 5) {
                            // The page finishes with result 4 right after the installer is called;
                            // no payment is made on this path.
                            view.hideLoading();
                            ApkInstaller.getInstance().install(SdkPaths.DOWNLOAD_DIR + File.separator + fileName);
                            view.onPluginFinish();
                        }
                    }

                    @Override
                    public void onFailed(DownloadFile downloadFile, int errorCode) {
                        // A failed download ends the payment with result 2 through onPayError.
                        view.onPayError("下载支付插件失败");
                    }
                });
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Malformed payData ends with the error:001 message.
            view.onPayError("支付失败(error:001)");
        }
    }


    /**
     * 调起插件进行支付
     */
    public final void launchPlugin(String plugpackage, int paytype, String paydata) {
        if (activity == null) {
            return;
        }
        // Pay type 16 uses the plain WeChat action; every other type, including 20, uses the
        // mini-program action.
        String pluginAction = PluginConstants.ACTION_WX_MINI_PROGRAM;
        if (paytype == 16) {
            pluginAction = PluginConstants.ACTION_WX;
        }
        // The explicit component, the plugin package plus .PayActivity, picks the target, and the
        // pay data travels under KEY_PAY_INFO.
        ComponentName componentName = new ComponentName(plugpackage, plugpackage + ".PayActivity");
        Intent intent = new Intent();
        intent.setAction(pluginAction);
        intent.putExtra(PluginConstants.KEY_PAY_INFO, paydata);
        intent.setPackage(activity.getPackageName());
        intent.setComponent(componentName);
        activity.startActivity(intent);
        Logger.debug("weixin plugin pay called plugin");
    }

    /**
     * 定义插件支付调用接口参数
     */
    public static class PluginConstants {
        public static String KEY_PAY_INFO = "payinfo"; //支付所需的参数
        public static String ACTION_WX = "paytype.wx";
        public static String ACTION_WX_MINI_PROGRAM = "paytype.wx.ipaynow.miniprogram";
    }


    /**
     * 支付插件支付结果广播接收器
     */
    public static class ResultReceiver extends BroadcastReceiver {

        private static final String ACTION_RESULT = "pay.weixin.plugin.payresult"; //支付结果通知广播(微信插件)
        private static final String ACTION_MINIPROGRAM_RESULT = "pay.weixin.ipaynow.miniprogram.plugin.payresult"; //支付结果通知广播（微信小程序）

        @Override
        public void onReceive(Context context, Intent intent) {
            if (instance == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.equals(action, ACTION_RESULT)) {
                // resultCode defaults to -3 when absent, which falls into the failure branch; 0 is
                // success and -2 is cancel.
                final int resultCode = intent.getIntExtra("resultCode", -3);
                String resultMsg = intent.getStringExtra("resultMsg");
                Logger.debug("weixin plugin pay onReceive resultCode=" + resultCode + " resultMsg=" + resultMsg);
                if (resultCode == 0) {
                    instance.view.onPaySuccess();
                } else if (resultCode == -2) {
                    instance.view.onPayCancel();
                } else {
                    instance.view.onPayError("支付失败");
                }
                instance = null;
            } else if (TextUtils.equals(action, ACTION_MINIPROGRAM_RESULT)) {
                final String respCode = intent.getStringExtra("respCode");
                String errorCode = intent.getStringExtra("errorCode");
                String errorMsg = intent.getStringExtra("errorMsg");
                Logger.debug("weixin miniprogram pay onReceive respCode=" + respCode + " errorCode=" + errorCode + " errorMsg=" + errorMsg);
                // The plugin page is closed first, and the result is delivered 500 ms later
                // through a Handler on the receiving thread's looper.
                ActivityUtils.finishPluginPage(instance.activity);
                //延迟回调支付结果
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // respCode=00 支付成功
                        // respCode=02 支付已取消
                        // 其他 支付失败
                        if (TextUtils.equals(respCode, "00")) {
                            instance.view.onPaySuccess();

                        } else if (TextUtils.equals(respCode, "02")) {
                            instance.view.onPayCancel();
                        } else {
                            instance.view.onPayError("支付失败");
                        }
                        // instance is read again when the delayed task runs, not when the
                        // broadcast arrived.
                        instance = null;
                    }
                }, 500);
            }
        }
    }
}

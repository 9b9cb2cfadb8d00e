/*
 * Runs one purchase as a transparent, title-less page. onCreate checks the cached PayInfo, then
 * either loads a cashier through CashierPresenter for four special pay types or creates an order
 * through CoinPresenter. When the order succeeds, it picks a BasePayPresenter from the returned
 * channel and starts it, sometimes after a loading delay. Presenter callbacks, order failures and
 * the double-back cancel all end in finishWithResult, which reports statistics and returns
 * pay_result, pay_msg, pay_outorderid and pay_type with RESULT_OK. Activity results are forwarded
 * to the chosen presenter, so it stays in payPresenter until the page closes.
 */
package com.brivivia.sdk.common.pay.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import coinpay.CoinPresenter;

import com.brivivia.framework.base.BaseActivity;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.entity.FcmInfo;
import com.brivivia.sdk.common.pay.presenter.AlipayPresenter;
import com.brivivia.sdk.common.pay.presenter.BankPayPresenter;
import com.brivivia.sdk.common.pay.presenter.BasePayPresenter;
import com.brivivia.sdk.common.pay.presenter.CashierPresenter;
import com.brivivia.sdk.common.pay.presenter.CloudGamePayPresenter;
import com.brivivia.sdk.common.pay.presenter.CloudGamePayV2Presenter;
import com.brivivia.sdk.common.pay.presenter.DirectPayPresenter;
import com.brivivia.sdk.common.pay.presenter.PlatformPayPresenter;
import com.brivivia.sdk.common.pay.presenter.QuickPayPresenter;
import com.brivivia.sdk.common.pay.presenter.ShopPayPresenter;
import com.brivivia.sdk.common.pay.presenter.WeiXinPluginPresenter;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.ui.activity.OnlineControlActivity;

import paycache.PayCache;

import paystatis.PayStatis;

import log.Logger;

import app.sdk.util.SdkSettings;

import model.CoinPayResult;
import model.OrderInfo;

import support.CloudGamePayV1Support;
import support.CloudGamePayV2Support;

/**
 * 购买下单确认页面
 */
public class PayOrderActivity extends BaseActivity implements CoinPresenter.OrderView, CashierPresenter.CashierView {

    /**
     * Created in initProgressDialog and left null when PayInfo is missing, which is why
     * showLoading, hideLoading and onDestroy check it.
     */
    public ProgressDialog progressDialog;

    public CoinPresenter coinPresenter;
    public CashierPresenter cashierPresenter;
    /**
     * Set only in onOrderSuccess; it also receives onActivityResult, which is how the cloud game
     * presenters read CloudGamePayActivity's reply.
     */
    public BasePayPresenter payPresenter;

    /**
     * Time of the last back press on the dialog, in milliseconds; starting at 0 means the first
     * press only stamps the time.
     */
    public long lastClickTime = 0;


    public static boolean isActive = false;

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content is added, so this and the
        // fullscreen flag come ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Without cached PayInfo nothing is set up; onOrderFailed(-1) falls into the generic
        // branch of onCreateOrderFailed and finishes with result 2.
        if (PayCache.getPayInfo() == null) {
            onOrderFailed(-1, "下单失败");
        } else {
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            setFinishOnTouchOutside(false);
            initProgressDialog();
            coinPresenter = new CoinPresenter(this);
            cashierPresenter = new CashierPresenter(this, this);

            // These four pay types use the cashier flow; every other type, including unknown ones,
            // creates an order directly.
            if (PayCache.getPayType() == 99999
                    || PayCache.getPayType() == 99996
                    || PayCache.getPayType() == 99998
                    || PayCache.getPayType() == 99997) {
                //调用收银台下单
                cashierPresenter.loadCashier();
            } else {
                //创建订单
                coinPresenter.createOrder();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // payPresenter is null until an order succeeds with a known channel, so earlier results
        // are only passed to the base class.
        if(payPresenter != null) {
            payPresenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        isActive = false;
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onCoinPaySuccess(CoinPayResult coinPayResult) {
        // Only copies the returned adMoney into the cached PayInfo and logs it; the page is
        // neither closed nor moved on to a payment here.
        if (coinPayResult == null) {
            return;
        }
        int adMoney = coinPayResult.getAdMoney();
        PayInfo payInfo = PayCache.getPayInfo();
        if (payInfo != null) {
            payInfo.setAdMoney(coinPayResult.getAdMoney());
        }
        Logger.info("sdkstatis", "onCoinPaySuccess,type =" + PayCache.getPayType() + ", adMoney=" + adMoney);
    }


    @Override
    public void hideLoading() {
        // Skipped once the activity is no longer alive, because a dialog tied to a finished
        // activity can no longer be shown or dismissed reliably.
        if (ActivityUtils.isActivityAlive(this)) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onOrderFailed(int errorCode, String errorMsg) {
        // The page is finished first and the failed order is reported afterwards, with the cached
        // currency amount cast to int.
        onCreateOrderFailed(errorCode, errorMsg);
        PayStatis.reportOrder(false, (int) PayCache.getCurrencyAmount());
    }

    @Override
    public void onCreateOrderFailed(final int errorCode, final String errorMsg) {
        // These three codes open OnlineControlActivity with an FcmInfo instead of returning the
        // error: 200019 gives type 1, 200018 type 2 and 200017 type 3. The page then ends with
        // result 4 and a null message, which finishWithResult turns into "unknown msg".
        if (errorCode == 200017 || errorCode == 200018 || errorCode == 200019) {
            final FcmInfo info = new FcmInfo();
            info.setFcmState(1);
            info.setFcmTip(errorMsg);
            if (errorCode == 200018 || errorCode == 200019) {
                info.setFcmType(errorCode == 200019 ? 1 : 2);
            } else if (errorCode == 200017) {
                info.setFcmType(3);
            }
            Intent intent = new Intent(PayOrderActivity.this, OnlineControlActivity.class);
            intent.putExtra("key_fcminfo", info);
            intent.putExtra("key_from", 1);
            startActivity(intent);
            finishWithResult(4, null);
        } else if (errorCode == 300109) {
            finishWithResult(5, errorMsg);
        } else {
            finishWithResult(2, errorMsg);
        }
    }

    @Override
    public void onPayError(String payMsg) {
        finishWithResult(2, payMsg);
    }

    @Override
    public void onPaySuccess() {
        finishWithResult(1, "支付成功");
    }

    @Override
    public void onPayCancel() {
        finishWithResult(3, "支付取消");
    }

    /**
     * Result 4 is also how the WeChat plugin download path ends, right after the APK is handed to
     * the installer.
     */
    @Override
    public void onPluginFinish() {
        finishWithResult(4, null);
    }

    @Override
    public void showLoading() {
        // Same alive check as hideLoading; isShowing keeps repeated calls from showing the dialog
        // twice.
        if (ActivityUtils.isActivityAlive(this)) {
            if (progressDialog != null && !progressDialog.isShowing()) {
                progressDialog.show();
            }
        }
    }

    /**
     * 初始化支付进度对话框
     */
    public final void initProgressDialog() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("请稍候...");
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
                // Only the ACTION_DOWN of back is handled, and it is always consumed. For example,
                // presses at 5000 and 5600 ms are 600 ms apart and end with result 2, while a
                // second press at 6200 ms only restamps the time.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    // 监听到返回按钮点击事件，一秒内连按两次则取消支付
                    if (System.currentTimeMillis() - lastClickTime > 1000) {
                        lastClickTime = System.currentTimeMillis();
                    } else {
                        finishWithResult(2, "支付已取消（如果已调出支付界面，请不要支付以免出现掉单的情况~）");
                    }

                    return true;
                }
                return false;
            }
        });

    }

    /**
     * Single exit for every outcome: 1 success, 2 failure, 3 cancel, and 4 or 5 from the special
     * branches. The activity result is always RESULT_OK, so callers must read pay_result from the
     * extras.
     */
    public void finishWithResult(int payResult, String msg) {
        int adMoney = PayCache.getAdMoney();
        Logger.info("sdkstatis", "setResultAndFinish  后端返回的adMoney=" + adMoney);

        PayCache.getCurrencyAmount();
        Logger.info("sdkstatis", "currencyAmount=" + adMoney + ",resultCode=" + payResult + ",payType=" + PayCache.getPayType());

        // A success records in SdkSettings whether the paying channel was 32; any other result
        // leaves that setting untouched.
        if (payResult == 1) {
            if (PayCache.getChannel() == 32) {
                SdkSettings.getInstance().setAppHasUsedAlipay(true);
            } else {
                SdkSettings.getInstance().setAppHasUsedAlipay(false);
            }

        }
        // Pay statistics are sent only for results 1 and 2; results 3, 4 and 5 are not reported.
        if (payResult == 1) {// 成功
            PayStatis.reportPay(PayCache.getPayType(), true, adMoney);
        } else if (payResult == 2) {// 失败
            PayStatis.reportPay(PayCache.getPayType(), false, adMoney);
        }

        if (TextUtils.isEmpty(msg)) {
            msg = "unknown msg";
        }
        final Intent intent = new Intent();
        intent.putExtra("pay_result", payResult);
        intent.putExtra("pay_msg", msg);
        intent.putExtra("pay_outorderid", PayCache.getOutOrderId());
        intent.putExtra("pay_type", PayCache.getPayType());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 下单成功回调
     *
     * @param orderInfo 订单
     */
    @Override
    public void onOrderSuccess(OrderInfo orderInfo) {
        //保存adMoney字段
        PayInfo payInfo = PayCache.getPayInfo();
        // The order's adMoney is stored in PayInfo before PayCache.getAdMoney is read for logging,
        // the order report and the later pay report.
        if (payInfo != null) {
            payInfo.setAdMoney(orderInfo.getAdMoney());
        }
        int adMoney = PayCache.getAdMoney();
        Logger.info("sdkstatis", "onOrderSuccess 后端返回的adMoney=" + adMoney);
        PayCache.getCurrencyAmount();
        PayStatis.reportOrder(true, adMoney);

        // 订单已成功，无需支付
        if (1 == orderInfo.getStatus()) {
            finishWithResult(1, orderInfo.getMessage());
        } else {
            // The returned pay type is cached as the channel before the checks, since the cloud
            // game tests and finishWithResult read it from PayCache.
            int channel = orderInfo.getPayType();
            //创建支付对象
            PayCache.setChannel(channel);
            // Channels 32 and 33 use a cloud game presenter when V1 or V2 support is present, with
            // V1 checked first. Without either, they match no later branch and end as unknown
            // paytype failures.
            if (CloudGamePayV1Support.isSupported() && (PayCache.getChannel() == 32
                    || PayCache.getChannel() == 33)) {
                payPresenter = new CloudGamePayPresenter(this, this, orderInfo);// 云游戏专用支付
            } else if (CloudGamePayV2Support.isSupported() && (PayCache.getChannel() == 32
                    || PayCache.getChannel() == 33)) {
                payPresenter = new CloudGamePayV2Presenter(this, this, orderInfo);// 云游戏专用支付
            } else if (channel == 2) {
                payPresenter = new AlipayPresenter(this, this, orderInfo);
            } else if (channel == 7 || channel == 3) {
                payPresenter = new BankPayPresenter(this, this, orderInfo);// 银行卡
            } else if (channel == 20 || channel == 16) {
                payPresenter = new WeiXinPluginPresenter(this, this, orderInfo);// 微信插件
            } else if (channel == 13 || channel == 12) {
                payPresenter = new DirectPayPresenter(this, this, orderInfo);
            } else if (channel == 90000
                    || channel == 90001
                    || channel == 501) {
                payPresenter = new PlatformPayPresenter(this, this, orderInfo);
            } else if (channel == 503
                    || channel == 502) {
                payPresenter = new QuickPayPresenter(this, this, orderInfo);
            } else if (channel == 505 || channel == 202 || channel == 504 || channel == 205 || channel == 201) {
                payPresenter = new ShopPayPresenter(this, this, orderInfo);
            }
            // A channel outside every list leaves payPresenter null and ends with result 2.
            if (payPresenter != null) {
                // With the delay, loading shows and the presenter starts after delayMillis plus
                // 1000 ms, so 500 gives 1500 ms; otherwise it starts at once.
                if (!ActivityUtils.isNoDelayDevice() && PayStatis.delayEnabled) {
                    showLoading();
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // A page closed while waiting (back pressed twice) starts no payment.
                            if (!ActivityUtils.isActivityAlive(PayOrderActivity.this)) {
                                return;
                            }
                            hideLoading();
                            payPresenter.start();
                        }
                    }, (PayStatis.delayMillis + 1000));
                } else {
                    payPresenter.start();
                }
            } else {
                finishWithResult(2, "支付失败(unknow paytype)");
            }
        }
    }

}

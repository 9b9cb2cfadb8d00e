/*
 * Runs a coin recharge screen: onCreate turns away logged-out users, then shows the balance and
 * asks the server in the background for the amounts of getType(). showAmounts adds one tappable
 * row per amount, and a tap stores it in selected, which pay() turns into a PayInfo for
 * PayLauncher. The payment screen's result returns through onActivityResult, and a reported
 * success is confirmed by queryPayResult before the mine page is told to reload. getType, getUnit
 * and getBalanceText are the overridable parts; the flow methods are final.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import account.UserSession;
import app.main.AppRouter;
import app.main.LoadingManager;
import app.mine.PayQueryPresenter;
import base.BasePresenter;
import net.ApiResult;
import pay.PayLauncher;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BroadcastUtils;

/**
 * 金币充值：余额、充值金额和支付（点券充值页只换充值的种类）
 */
public class CoinRechargeActivity extends BaseTitleActivity<BasePresenter<?>> {
    /** The app's code gives no number for the recharge amounts; chosen from the free range 90700+. */
    public static final int CMD_AMOUNTS = 90705;

    /** An amount to pick: pay money yuan, get amount coins (or tickets). */
    public static class Amount {
        public String id;
        /**
         * Whole yuan as the server sends it; pay() multiplies by 100, so 6 becomes 600 in PayInfo.
         */
        public int money;
        public int amount;
    }

    public LinearLayout layoutAmounts;
    /**
     * Null until a row is tapped; pay() refuses to start while it is null.
     */
    public Amount selected;
    public PayQueryPresenter payQueryPresenter;

    /** The kind the server lists amounts of. */
    public String getType() {
        return "coin";
    }

    public String getUnit() {
        return "金币";
    }

    public String getBalanceText() {
        return UserSession.getCoinText();
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_recharge;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check comes before any view setup, and return stops onCreate so no request is sent
        // for a finishing screen.
        if (!UserSession.isLogin()) {
            showToast("请先登录");
            AppRouter.openLogin();
            finish();
            return;
        }
        setPageTitle(getUnit() + "充值");
        ((TextView) findViewById(R.id.tv_money)).setText("当前" + getUnit() + "：" + getBalanceText());
        layoutAmounts = findViewById(R.id.layout_amounts);
        findViewById(R.id.btn_buy).setOnClickListener(v -> pay());
        // The TypeToken asks for the data as a List<Amount>, which is what showAmounts casts
        // result.getData() to.
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_AMOUNTS, new TypeToken<List<Amount>>() {
        }.getType()).addParam("type", getType()).send(), this::showAmounts);
    }

    @SuppressWarnings("unchecked")
    public final void showAmounts(ApiResult result) {
        // On failure or missing data the message is shown and no rows are added, so selected stays
        // null.
        if (!result.isSuccess() || result.getData() == null) {
            showToast(result.getMessage());
            return;
        }
        for (Amount a : (List<Amount>) result.getData()) {
            TextView item = new TextView(this);
            // For amount 60 and money 6 the row reads 60金币  ¥6.
            item.setText(a.amount + getUnit() + "  ¥" + a.money);
            // 12 dp in pixels: at density 3.0 this gives 36.
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(v -> {
                selected = a;
                // Recolors every child, so layoutAmounts must hold only these rows; the tapped one
                // gets ppx_text_link and the rest turn transparent.
                for (int i = 0; i < layoutAmounts.getChildCount(); i++) {
                    View child = layoutAmounts.getChildAt(i);
                    child.setBackgroundColor(child == v ? getResources().getColor(R.color.ppx_text_link) : Color.TRANSPARENT);
                }
            });
            layoutAmounts.addView(item);
        }
    }

    /** Pays the picked amount with Alipay, as the role purchase does. */
    public final void pay() {
        if (selected == null) {
            showToast("请选择充值金额");
            return;
        }
        PayInfo payInfo = new PayInfo();
        payInfo.setMoney(selected.money * 100);
        payInfo.setGoodsId(selected.id);
        PayLauncher.startPay(this, 32, 4, payInfo);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As the VIP page: 1 paid (confirmed with the server's order), 2 failed, 3 cancelled.
        if (resultCode == RESULT_OK && requestCode == PayLauncher.REQUEST_CODE) {
            // -1 when the extra is absent, which matches no branch and shows nothing.
            int payResult = data.getIntExtra("pay_result", -1);
            if (payResult == 1) {
                // The client's success report leads to a server query by order id; only that
                // query's success ends the page.
                queryPayResult(data.getStringExtra("pay_outorderid"));
            } else if (payResult == 2) {
                showToast(data.getStringExtra("pay_msg"));
            } else if (payResult == 3) {
                showToast("已取消支付");
            }
        }
    }

    public final void queryPayResult(String orderId) {
        // A new presenter is made and stored on each call; every callback except onQueryStart
        // dismisses the HUD it shows.
        payQueryPresenter = new PayQueryPresenter(new PayQueryPresenter.Callback() {
            @Override
            public void onQueryStart() {
                LoadingManager.getInstance().showHud("正在查询支付结果...");
            }

            @Override
            public void onPaySuccess(int status, double money, String orderId, String msg, DownloadAppTipInfo tipInfo,
                                     PayResultOtherInfo otherInfo) {
                LoadingManager.getInstance().dismissHud();
                showToast("充值成功");
                // The mine page reloads the user's balances.
                BroadcastUtils.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
                // Finishes only on a confirmed success; failures and timeouts leave the page open.
                finish();
            }

            @Override
            public void onQueryFailed(String msg) {
                LoadingManager.getInstance().dismissHud();
                showToast(msg);
            }

            @Override
            public void onQueryTimeout() {
                LoadingManager.getInstance().dismissHud();
                showToast("查询支付结果超时，请稍后在我的页面下拉刷新");
            }
        });
        payQueryPresenter.query(orderId);
    }
}

/*
 * Shows one role listing for purchase, lets the user pick WeChat or Alipay, places the order and
 * then follows it to a rename step. RoleInfoPresenter loads the listing by goodsId and calls back
 * into showLoading, showRoleInfo or showLoadError. The pay buttons hand a PayInfo to PayLauncher,
 * and a pay result arriving in onActivityResult either starts PayQueryPresenter polling, shows a
 * failure dialog or cancels the order. Confirmed payment broadcasts the purchase and opens
 * ModifyRoleNameDialog, whose confirm goes back through RoleInfoPresenter. The chosen channel is
 * shared state held in selectedPayLayout and written only by setPayMethodState.
 */
package com.brivivia.android.ui.activity;

import config.AppConfig;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.ui.adapter.MarketListAdapter;
import com.brivivia.android.ui.dialog.ModifyRoleNameDialog;
import com.brivivia.android.ui.dialog.TradeTipsViewDialog;
import com.brivivia.android.ui2.trade.TradePayFailedDialog;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import dialog.CommonDialog;

import app.main.LoadingManager;

import app.mine.PayQueryPresenter;

import pay.PayConfig;
import pay.PayLauncher;

import app.presenter.RoleInfoPresenter;

import tracker.ActionTracker;

import util.BroadcastUtils;
import util.ToastUtils;

import views.LayoutUtils;
import widget.LoadingStateView;

import java.util.Collections;

/**
 * 角色购买界面
 */
public class PayRoleActivity extends BaseTitleActivity<RoleInfoPresenter> implements View.OnClickListener, RoleInfoPresenter.RoleInfoView {

    /**
     * Intent extra key under which callers pass the goods id; getIntentData copies it into
     * goodsId, which is then used for loading, ordering, cancelling, renaming and both broadcasts.
     */
    public static String GOODS_ID_KEY = "KEY_GOODS_ID";

    public MarketListAdapter marketListAdapter;

    @BindView(R.id.layout_content)
    public FrameLayout mLayoutContent;

    @BindView(R.id.tv_tips)
    public TextView mBtgoTvTips;

    public String goodsId;
    public LoadingStateView stateLayout;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    public GoodsInfo goodsInfo;
    /**
     * Row of the currently chosen channel; it stays null until an enabled row is selected, and the
     * pay buttons refuse to order while it is null.
     */
    public View selectedPayLayout;

    @BindView(R.id.tv_trans_tips)
    public TextView mTvTransTips;

    @BindView(R.id.layout_wechat)
    public LinearLayout mBtgoLayoutWechat;
    @BindView(R.id.layout_alipay)
    public LinearLayout mBtgoLayoutAlipay;
    @BindView(R.id.btn_buy)
    public TextView mBtgoBtnPay;
    @BindView(R.id.tv_pay_with_qr)
    public AlphaButton mBtnPayWithQR;

    /**
     * Created anew on each startPayQuery call and kept so the timeout dialog can re-run the query
     * for the same order id.
     */
    public PayQueryPresenter payQueryPresenter;
    /**
     * Dismissed in showModifySuccess, so it must already have been created by the pay-success
     * callback before a rename result comes back.
     */
    public ModifyRoleNameDialog modifyRoleNameDialog;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_pay_role;
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            goodsId = intent.getStringExtra(GOODS_ID_KEY);
        }
    }

    @Override
    public RoleInfoPresenter createPresenter() {
        return new RoleInfoPresenter(this);
    }

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        setPageTitle("购买角色");

        // 初始化一些界面组件
        initView();
    }

    public final void initView() {
        mBtgoBtnPay.setText("立即支付");
        mBtnPayWithQR.setText("扫码支付");
        // The state view wraps the content frame and must exist before loadRoleInfo runs, because
        // showLoading, showRoleInfo and showLoadError all drive it.
        stateLayout = new LoadingStateView(mLayoutContent);
        presenter.loadRoleInfo(goodsId);
        // WeChat row visibility follows AppConfig.wechatPaySwitch alone; whether the row is
        // enabled is decided separately by PayConfig.
        mBtgoLayoutWechat.setVisibility(AppConfig.wechatPaySwitch == 1 ? View.VISIBLE : View.GONE);
        mBtgoLayoutWechat.setOnClickListener(this);
        mBtgoLayoutAlipay.setOnClickListener(this);
        mBtgoBtnPay.setOnClickListener(this);
        mBtnPayWithQR.setOnClickListener(this);

        // The default selection prefers Alipay, then WeChat; with neither enabled no row is
        // selected and selectedPayLayout stays null, so paying shows the no-method toast.
        if (PayConfig.isAlipayEnabled()) {
            refreshPayMethods(mBtgoLayoutAlipay);
        } else if (PayConfig.isWechatPayEnabled()) {
            refreshPayMethods(mBtgoLayoutWechat);
        } else {
            refreshPayMethods(null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 16 that return RESULT_OK are handled; pay_result 1 polls
        // the order, 2 shows the failure dialog, 3 cancels the order, and any other value,
        // including the -1 default, does nothing.
        if (resultCode == RESULT_OK && requestCode == 16) {
            int payResult = data.getIntExtra("pay_result", -1);
            String payMsg = data.getStringExtra("pay_msg");
            String outOrderId = data.getStringExtra("pay_outorderid");
            if (payResult == 1) {
                // 开始轮询
                startPayQuery(outOrderId);
            } else if (payResult == 2) {
                // 支付失败
                TradePayFailedDialog dialog = new TradePayFailedDialog(this, payMsg, TradePayFailedDialog.SCENE_BUY_ROLE);
                dialog.show();
            } else if (payResult == 3) {
                // 支付取消
                ToastUtils.show("已取消支付");

                presenter.cancelOrder(outOrderId, goodsId);
            }
        }
    }

    @Override
    public void showRoleInfo(GoodsInfo pGoodsInfo, String pTips, String pNotOnSaleMsg) {
        stateLayout.showContent();
        goodsInfo = pGoodsInfo;
        // A null listing means the goods is not on sale: the presenter's message is toasted and
        // the screen closes instead of showing content.
        if (goodsInfo != null) {
            // The transfer tips are only ever made visible here, never hidden, so for any other
            // type the layout's default visibility applies.
            if (goodsInfo.getTransTipsType() == 1) {
                mTvTransTips.setVisibility(View.VISIBLE);
            }
            mRecyclerView.setLayoutManager(LayoutUtils.createLinearLayoutManager(true));
            marketListAdapter = new MarketListAdapter();
            // The single loaded listing is shown as a one-item list through the market adapter.
            marketListAdapter.addData(Collections.singletonList(goodsInfo));
            mRecyclerView.setAdapter(marketListAdapter);
            if (!TextUtils.isEmpty(pTips)) {
                // 买卖相关提示
                mBtgoTvTips.setText(Html.fromHtml(pTips));
            }
            // 弹买家须知
            if (!TextUtils.isEmpty(AppConfig.tradeTips)) {
                TradeTipsViewDialog m = new TradeTipsViewDialog(this, AppConfig.tradeTips);
                m.setDialogTitle("买家须知");
                m.show();
            }
        } else {
            showToast(pNotOnSaleMsg);
            finish();
        }
    }

    @Override
    public void showLoadError() {
        // The retry button re-runs the same load with the unchanged goodsId.
        stateLayout.showError(new View.OnClickListener() {
            @Override
            public void onClick(View pView) {
                presenter.loadRoleInfo(goodsId);
            }
        });
    }

    @Override
    public void showModifySuccess() {
        LoadingManager.getInstance().dismissHud();
        // Broadcasts the rename with the goodsId, then closes the rename dialog and finishes the
        // activity.
        Intent intent = new Intent(Actions.MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY);
        intent.putExtra("goodsId", goodsId);
        BroadcastUtils.sendBroadcast(intent);
        modifyRoleNameDialog.dismiss();
        showToast("修改成功");
        finish();
    }

    @Override
    public void showModifyFailed() {
        LoadingManager.getInstance().dismissHud();
    }

    @Override
    public void showModifyLoading() {
        LoadingManager.getInstance().showHud("正在提交...");
    }

    @Override
    public void showLoading() {
        stateLayout.showLoading();
    }

    @Override
    @OnClick({R.id.layout_wechat, R.id.layout_alipay, R.id.btn_buy, R.id.tv_pay_with_qr})
    public void onClick(View view) {
        // Tapping a channel row selects it only when that channel is enabled; a disabled one shows
        // a toast pointing to the other channel and leaves the current selection untouched.
        if (view == mBtgoLayoutWechat || view == mBtgoLayoutAlipay) {
            if (view == mBtgoLayoutWechat && !PayConfig.isWechatPayEnabled()) {
                ToastUtils.show("微信支付暂未开通，请使用支付宝支付");
            } else if (view == mBtgoLayoutAlipay && !PayConfig.isAlipayEnabled()) {
                ToastUtils.show("支付宝支付暂未开通，请使用微信支付");
            } else {
                refreshPayMethods((LinearLayout) view);
            }
        } else if (view == mBtgoBtnPay || view == mBtnPayWithQR) {
            if (goodsInfo != null) {// 如果商品不存在就不在购买
                // 获取支付价格
                double payPrice = goodsInfo.getPrice();
                // A price of exactly zero blocks the order, as does the lack of a selected
                // channel; both early returns also skip the click tracking below.
                if (payPrice == 0) {
                    showToast("支付金额异常");
                    return;
                }
                if (selectedPayLayout == null) {
                    showToast("暂无可用的支付方式");
                    return;
                }
                // 按支付按钮和选中的渠道确定支付方式
                int payType;
                // The pay type code depends on the button and the channel: for example, the buy
                // button with the WeChat row selected gives 33, and the QR button with Alipay
                // selected gives 37.
                if (view == mBtgoBtnPay) {
                    payType = (selectedPayLayout == mBtgoLayoutWechat) ? 33 : 32;
                } else {
                    payType = (selectedPayLayout == mBtgoLayoutWechat) ? 38 : 37;
                }

                // 下单
                PayInfo payInfo = new PayInfo();
                // The amount is sent in cents, rounded to the nearest cent; for example, 12.5
                // becomes 1250.
                payInfo.setMoney((int) Math.round(payPrice * 100));
                payInfo.setGoodsId(goodsId);

                PayLauncher.startPay(this, payType, 4, payInfo);
            }
            // Reached only after an order was launched, since every earlier exit with a non-null
            // listing returns first.
            if (goodsInfo != null) {
                ActionTracker.track("ACTION_CLICK_BUY_ROLE_NOW", goodsInfo.getAppId(), "" + goodsInfo.getGoodsType());
            }
        }
    }

    /**
     * 开始轮询支付结果
     */
    public final void startPayQuery(final String pOutOrderId) {
        // The callbacks wrap the query in a HUD: it is shown on start and dismissed on success,
        // timeout and failure.
        payQueryPresenter = new PayQueryPresenter(new PayQueryPresenter.Callback() {
            @Override
            public void onQueryStart() {
                LoadingManager.getInstance().showHud("正在查询支付结果...");
            }

            @Override
            public void onPaySuccess(int pOrderType, double pOrderJinE, String pAttachParam, String pOutOrderId, DownloadAppTipInfo pDownloadTipInfo, PayResultOtherInfo pOtherInfo) {
                LoadingManager.getInstance().dismissHud();
                PayRoleActivity.this.showToast("购买成功");

                // 通知交易成功
                Intent intent = new Intent(Actions.BUY_ROLE_SUCCESS);
                intent.putExtra("goodsId", goodsId);
                BroadcastUtils.sendBroadcast(intent);

                // 弹出角色名称设置弹框
                modifyRoleNameDialog = new ModifyRoleNameDialog(PayRoleActivity.this, goodsInfo.getRoleName());
                modifyRoleNameDialog.setDialogTitle("小号改名提示");
                modifyRoleNameDialog.setCanceledOnTouchOutside(false);

                modifyRoleNameDialog.setCancel("取消", new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
                modifyRoleNameDialog.setOnEditConfirmListener(new ModifyRoleNameDialog.OnEditConfirmListener() {
                    @Override
                    public void onConfirm(String name) {
                        presenter.modifyRoleName(goodsId, name);
                    }
                });
                // The dialog is shown only while the activity is still alive, since the query
                // result can arrive after the screen has gone.
                if (ActivityUtils.isActivityAlive(PayRoleActivity.this)) {
                    modifyRoleNameDialog.show();
                }
            }

            @Override
            public void onQueryTimeout() {
                LoadingManager.getInstance().dismissHud();
                // On timeout the user can re-query the same order through the kept presenter or
                // cancel, which finishes the activity.
                CommonDialog d = new CommonDialog(PayRoleActivity.this, "查询支付结果超时，是否重新查询？");
                d.setCancel("取消", new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
                d.setConfirm("确定", new Runnable() {
                    @Override
                    public void run() {
                        payQueryPresenter.query(pOutOrderId);
                    }
                });
                d.show();
            }

            @Override
            public void onQueryFailed(String pMsg) {
                // A failed query only removes the HUD; the user stays on the screen with no
                // further prompt.
                LoadingManager.getInstance().dismissHud();
            }
        });
        payQueryPresenter.query(pOutOrderId);
    }

    /**
     * 刷新选中的支付方式
     */
    public final void refreshPayMethods(LinearLayout pSelectedLayout) {
        // Both rows are redrawn on each call, so the check mark moves to the chosen row; a row
        // becomes selected only if its channel is enabled.
        setPayMethodState(mBtgoLayoutWechat, PayConfig.isWechatPayEnabled(), pSelectedLayout == mBtgoLayoutWechat);
        setPayMethodState(mBtgoLayoutAlipay, PayConfig.isAlipayEnabled(), pSelectedLayout == mBtgoLayoutAlipay);
    }

    public final void setPayMethodState(LinearLayout pLayout, boolean pEnable, boolean pSelected) {
        if (pLayout != null) {
            // Child views are found by tag; icon, name and check are used without null checks, so
            // each row layout needs those tags, while tips and tag are optional.
            ImageView ivIcon = (ImageView) pLayout.findViewWithTag("icon");
            TextView tvName = (TextView) pLayout.findViewWithTag("name");
            ImageView ivCheck = (ImageView) pLayout.findViewWithTag("check");
            TextView tvTips = (TextView) pLayout.findViewWithTag("tips");
            TextView tvTag = (TextView) pLayout.findViewWithTag("tag");

            // The shared pay tip from the global SDK config is shown on any row with a tips view
            // once the tip is non-empty; this code never hides it again.
            if (tvTips != null
                    && SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null
                    && !TextUtils.isEmpty(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getPayTips())) {
                tvTips.setVisibility(View.VISIBLE);
                if (tvTag != null) {
                    tvTag.setVisibility(View.VISIBLE);
                }
                tvTips.setText(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getPayTips());
            }

            if (pEnable) {
                ivIcon.setImageResource(pLayout == mBtgoLayoutAlipay ? R.drawable.ppx_img_pay_alipay : R.drawable.ppx_img_pay_weixin);
                tvName.setTextColor(getResources().getColor(R.color.ppx_text_title));
                ivCheck.setSelected(pSelected);
                // Only an enabled, selected row writes selectedPayLayout.
                if (pSelected) {
                    selectedPayLayout = pLayout;
                }
            } else {
                ivIcon.setImageResource(pLayout == mBtgoLayoutAlipay ? R.drawable.ppx_img_pay_alipay_unenable : R.drawable.ppx_img_pay_weixin_unenable);
                tvName.setTextColor(getResources().getColor(R.color.ppx_view_disable));
                ivCheck.setSelected(false);
            }
        }
    }
}

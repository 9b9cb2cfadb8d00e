/*
 * Lets the user buy one listed role. The goods id, type and self state, filled by getIntentData,
 * drive the load request that initView sends to FleaRolePresenter, which calls back into
 * showLoading, showRoleInfo or onRoleInfoFailed. showRoleInfo renders the single item, shows the
 * purchase notice and enables or disables the pay buttons by trade status. onClick turns the
 * chosen button and the selected payment layout into a pay request. onActivityResult then confirms
 * success through PayQueryPresenter, broadcasts the purchase and offers a rename dialog.
 */
package com.brivivia.android.ui.activity;

import config.AppConfig;

import android.annotation.SuppressLint;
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
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.android.ui.dialog.ModifyRoleNameDialog;
import com.brivivia.android.ui.dialog.MessageDialog;
import com.brivivia.android.ui2.trade.TradePayFailedDialog;
import com.brivivia.sdk.api.PayInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.main.LoadingManager;

import app.api.GoodsTradeService;

import price.PriceUtils;

import app.presenter.FleaRolePresenter;

import app.mine.PayQueryPresenter;

import util.BroadcastUtils;
import util.ToastUtils;

import views.LayoutUtils;
import widget.LoadingStateView;

import dialog.CommonDialog;

import pay.PayConfig;
import pay.PayLauncher;

import tracker.ActionTracker;

import java.util.Collections;

/**
 * Implementing FleaRoleView lets the presenter created in createPresenter report load, rename and
 * loading states back to this screen.
 */
public class FleaBuyRoleActivity extends BaseTitleActivity<FleaRolePresenter> implements View.OnClickListener, FleaRolePresenter.FleaRoleView {

    @BindView(R.id.btn_pay)
    TextView mBtgoBtnPay;
    @BindView(R.id.btn_pay_with_qr)
    AlphaButton mBtnPayWithQR;
    @BindView(R.id.layout_content)
    FrameLayout mLayoutContent;
    @BindView(R.id.tv_tips)
    TextView mBtgoTvTips;
    @BindView(R.id.tv_need_pay)
    TextView mTvNeedPay;
    @BindView(R.id.rv_content)
    RecyclerView mRecyclerView;

    @BindView(R.id.layout_wechat_pay)
    LinearLayout mBtgoLayoutWechat;
    @BindView(R.id.layout_alipay_pay)
    LinearLayout mBtgoLayoutAlipay;
    @BindView(R.id.tv_role_trans)
    TextView mTvTransTips;

    /**
     * With selfTradeSwitch at 1, a goodsType of 0 marks a self-trade item, which changes the
     * notice text, the rename function and the value passed to PayLauncher.
     */
    private String goodsId;
    private int goodsType;
    private int selfState;
    /**
     * Wraps mLayoutContent and switches it between the loading, content and error states.
     */
    private LoadingStateView stateLayout;
    /**
     * Set only by showRoleInfo and null until a load succeeds, so pay clicks before then do
     * nothing.
     */
    private GoodsInfo goods;
    /**
     * Holds the last enabled payment layout marked as checked. It stays null when neither channel
     * is enabled, and a pay click then stops with a toast.
     */
    private View selectedPayLayout;
    private FleaMarketListAdapter listAdapter;

    /**
     * Kept as a field so the timeout dialog's confirm action can re-run the query on the same
     * instance.
     */
    private PayQueryPresenter payHelper;
    private ModifyRoleNameDialog renameDialog;

    /**
     * Intent extra keys. A missing int extra reads as 0.
     */
    public static String EXTRA_GOODS_ID = "KEY_GOODS_ID";
    public static String EXTRA_GOODS_TYPE = "KEY_GOODS_TYPE";
    public static String EXTRA_IS_SELF_STATE = "KEY_ISSELFSTATE";

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_buy_flea_role;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("购买角色");
        initView();
    }

    private void initView() {
        mBtgoBtnPay.setText("立即支付");
        mBtnPayWithQR.setText("扫码支付");
        // This must exist before the load request, because showLoading, showRoleInfo and
        // onRoleInfoFailed all use it.
        stateLayout = new LoadingStateView(mLayoutContent);
        presenter.loadRoleInfo(goodsId, goodsType);

        // The wechat layout is hidden unless wechatPaySwitch is 1, but its click listener is still
        // attached and PayConfig still governs whether it is enabled.
        mBtgoLayoutWechat.setVisibility(AppConfig.wechatPaySwitch == 1 ? View.VISIBLE : View.GONE);
        // 绑定支付点击事件
        mBtgoLayoutWechat.setOnClickListener(this);
        mBtgoLayoutAlipay.setOnClickListener(this);
        mBtgoBtnPay.setOnClickListener(this);
        mBtnPayWithQR.setOnClickListener(this);
        // The alipay layout is preselected ahead of the wechat one. Passing null clears both check
        // marks.
        if (PayConfig.isAlipayEnabled()) {
            updatePayMethodSelection(mBtgoLayoutAlipay);
        } else if (PayConfig.isWechatPayEnabled()) {
            updatePayMethodSelection(mBtgoLayoutWechat);
        } else {
            updatePayMethodSelection(null);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showRoleInfo(GoodsInfo info, String statusDesc, String desc) {
        // Content is shown before the null check, so a null result briefly shows content before
        // the toast and finish.
        stateLayout.showContent();
        goods = info;
        if (info != null) {
            // The transfer tip is only ever made visible here; any other tips type leaves its
            // layout visibility as it is.
            if (info.getTransTipsType() == 1) {
                mTvTransTips.setVisibility(View.VISIBLE);
            }
            mRecyclerView.setLayoutManager(LayoutUtils.createLinearLayoutManager(true));
            // A fresh, non-editable adapter holding just this one item is built on each successful
            // load.
            listAdapter = new FleaMarketListAdapter(goodsType);
            listAdapter.setEditable(false);
            listAdapter.addData(Collections.singletonList(info));
            mRecyclerView.setAdapter(listAdapter);

            // statusDesc is parsed as HTML. An empty value keeps whatever text the layout already
            // has.
            if (!TextUtils.isEmpty(statusDesc)) {
                mBtgoTvTips.setText(Html.fromHtml(statusDesc));
            }

            // Self-type goods use selfBuyNotice instead. When the chosen notice is empty, no
            // dialog is shown.
            String tip = GoodsTradeService.buyNotice;
            if (isSelfType(goodsType)) {
                tip = GoodsTradeService.selfBuyNotice;
            }
            if (!TextUtils.isEmpty(tip)) {
                final MessageDialog messageDialog = new MessageDialog(this, tip, "购买须知", null);
                // Choosing to reconsider closes the whole purchase screen, not only the dialog.
                messageDialog.setCancel("再考虑下", () -> dismissAndFinish(messageDialog, null));
                messageDialog.setDialogTitle("购买须知");
                messageDialog.show();
            }

            double getNeedPay = goods.getPrice();

            mTvNeedPay.setText("￥" + PriceUtils.formatPrice(getNeedPay));

            int tradeStatus = info.getTradeStatus();
            // 自身状态为2时，交易中的商品按可购买处理
            if (selfState == 2 && info.getTradeStatus() == 2) {
                tradeStatus = 1;
            }
            updatePayButton(tradeStatus);

        } else {
            // A null item means the load found nothing usable, so desc is shown as a toast and the
            // screen closes.
            showToast(desc);
            finish();
        }
    }

    private boolean isSelfType(int type) {
        // Example: type 0 with selfTradeSwitch 1 gives true; type 0 with the switch at 0, or any
        // nonzero type, gives false.
        return AppConfig.selfTradeSwitch == 1 && type == 0;
    }

    @Override
    public void onModifyNameFailed() {
        // Only the HUD is hidden, and the screen stays open.
        LoadingManager.getInstance().dismissHud();
    }

    @Override
    public void onModifyNameSuccess() {
        // Hides the HUD started by showModifyLoading and then closes the screen after the rename.
        LoadingManager.getInstance().dismissHud();
        showToast("修改成功");
        finish();
    }

    /**
     * Status 1 makes both pay buttons clickable. Statuses 2, 3 and any other value disable both
     * buttons with different labels. Only mBtgoBtnPay gets new text and styling.
     */
    private void updatePayButton(int tradeStatus) {
        switch (tradeStatus) {
            case 1:// 可购买
                mBtgoBtnPay.setText("支付");
                mBtgoBtnPay.setBackgroundResource(R.drawable.app_selector_btn_pay);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_white));
                mBtgoBtnPay.setClickable(true);
                mBtnPayWithQR.setClickable(true);
                break;
            case 2: // 交易中不可购买
                mBtgoBtnPay.setText("角色交易中，暂无法购买");
                mBtgoBtnPay.setBackgroundResource(R.drawable.app_selector_btn_pay_disable);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mBtgoBtnPay.setClickable(false);
                mBtnPayWithQR.setClickable(false);
                break;
            case 3: // 已售出
                mBtgoBtnPay.setText("角色已售出");
                mBtgoBtnPay.setBackgroundResource(R.drawable.app_selector_btn_pay_disable);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mBtgoBtnPay.setClickable(false);
                mBtnPayWithQR.setClickable(false);
                break;
            default:
                mBtgoBtnPay.setText("该商品已下架");
                mBtgoBtnPay.setBackgroundResource(R.drawable.app_selector_btn_pay_disable);
                mBtgoBtnPay.setTextColor(getResources().getColor(R.color.ppx_text_hint));
                mBtgoBtnPay.setClickable(false);
                mBtnPayWithQR.setClickable(false);
                break;
        }
    }

    @Override
    public void onRoleInfoFailed() {

        // 网络请求失败
        stateLayout.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.loadRoleInfo(goodsId, goodsType);
            }
        });
    }

    @Override
    public void showLoading() {
        //网络请求中
        stateLayout.showLoading();
    }

    @Override
    public FleaRolePresenter createPresenter() {
        return new FleaRolePresenter(this);
    }

    @Override
    public void getIntentData() {
        Intent intent = getIntent();
        // When there is no intent, goodsId stays null and both ints stay 0.
        if (intent != null) {
            goodsId = intent.getStringExtra(EXTRA_GOODS_ID);
            goodsType = intent.getIntExtra(EXTRA_GOODS_TYPE, 0);
            selfState = intent.getIntExtra(EXTRA_IS_SELF_STATE, 0);
        }
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Tapping a disabled channel shows a toast and keeps the current selection.
        if (v == mBtgoLayoutWechat || v == mBtgoLayoutAlipay) {
            if (v == mBtgoLayoutWechat && !PayConfig.isWechatPayEnabled()) {
                ToastUtils.show("微信支付暂未开通，请使用支付宝支付");
                return;
            } else if (v == mBtgoLayoutAlipay && !PayConfig.isAlipayEnabled()) {
                ToastUtils.show("支付宝支付暂未开通，请使用微信支付");
                return;
            }
            updatePayMethodSelection((LinearLayout) v);
        } else if (v == mBtgoBtnPay || v == mBtnPayWithQR) {
            if (goods != null) {
                double money = goods.getPrice();
                // Only an exact zero price is rejected, and this check runs before the
                // payment-channel check.
                if (money == 0) {
                    showToast("支付金额异常");
                    return;
                }
                if (selectedPayLayout == null) {
                    showToast("暂无可用的支付方式");
                    return;
                }
                // 支付类型由支付按钮和所选支付渠道决定
                int payType;
                // Four codes are possible: the main button gives 33 with the wechat layout
                // selected and 32 otherwise, while the QR button gives 38 and 37. Any selection
                // other than the wechat layout counts as otherwise.
                if (v == mBtgoBtnPay) {
                    payType = selectedPayLayout == mBtgoLayoutWechat ? 33 : 32;
                } else {
                    payType = selectedPayLayout == mBtgoLayoutWechat ? 38 : 37;
                }
                PayInfo payInfo = new PayInfo();
                // Converts yuan to cents, rounding to the nearest cent. For example, 12.5 becomes 1250.
                payInfo.setMoney((int) Math.round(money * 100));
                payInfo.setGoodsId(goodsId);
                // The third argument is 14 for self-type goods and 11 for all others.
                PayLauncher.startPay(FleaBuyRoleActivity.this, payType, isSelfType(goodsType) ? 14 : 11, payInfo);
                ActionTracker.track("ACTION_CLICK_BUY_ROLE_NOW", goods.getAppName(), goods.getAppId() + "");
            }
        }
    }

    private void updatePayMethodSelection(LinearLayout selectLayout) {
        // Both items are redrawn on every selection so that at most one check mark shows. A
        // disabled channel is never checked, even if it is passed in.
        updatePayMethodItem(mBtgoLayoutWechat, PayConfig.isWechatPayEnabled(), selectLayout == mBtgoLayoutWechat);
        updatePayMethodItem(mBtgoLayoutAlipay, PayConfig.isAlipayEnabled(), selectLayout == mBtgoLayoutAlipay);
    }

    /**
     * The layout must contain views tagged icon, name and check. The tips and tag views are
     * optional.
     */
    private void updatePayMethodItem(LinearLayout layout, boolean isEnable, boolean isChecked) {
        if (layout != null) {
            ImageView iconIv = layout.findViewWithTag("icon");
            TextView nameTv = layout.findViewWithTag("name");
            ImageView checkIv = layout.findViewWithTag("check");
            TextView tipsTv = layout.findViewWithTag("tips");
            TextView tagTv = layout.findViewWithTag("tag");
            // The pay tip and its tag appear only when the global config has non-empty pay tips.
            // This method never hides them again.
            if(tipsTv != null && SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo()!=null && !TextUtils.isEmpty(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getPayTips())){
                tipsTv.setVisibility(View.VISIBLE);
                if(tagTv != null){
                    tagTv.setVisibility(View.VISIBLE);
                }
                tipsTv.setText(SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo().getPayTips());
            }
            if (isEnable) {
                iconIv.setImageResource(layout == mBtgoLayoutAlipay ? R.drawable.ppx_img_pay_alipay : R.drawable.ppx_img_pay_weixin);
                nameTv.setTextColor(getResources().getColor(R.color.ppx_text_title));
                checkIv.setSelected(isChecked);
                if (isChecked) {
                    // selectedPayLayout is assigned only here, so a call that checks nothing
                    // leaves the previous selection in place.
                    selectedPayLayout = layout;
                }
            } else {
                iconIv.setImageResource(layout == mBtgoLayoutAlipay ? R.drawable.ppx_img_pay_alipay_unenable : R.drawable.ppx_img_pay_weixin_unenable);
                nameTv.setTextColor(getResources().getColor(R.color.ppx_view_disable));
                checkIv.setSelected(false);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK with request code 16 is handled. A pay_result of 1 starts the query, 2
        // shows the failure dialog, and 3 cancels the order. Any other value, including the
        // default -1, is ignored.
        if (resultCode == RESULT_OK) {
            if (requestCode == 16) {
                int payResult = data.getIntExtra("pay_result", -1);
                String payMsg = data.getStringExtra("pay_msg");
                String outOrderId = data.getStringExtra("pay_outorderid");
                if (payResult == 1) { //成功
                    queryPayResult(outOrderId);
                } else if (payResult == 2) { //失败
                    TradePayFailedDialog messageDialog = new TradePayFailedDialog(this, payMsg, TradePayFailedDialog.SCENE_BUY_ROLE);
                    messageDialog.show();
                } else if (payResult == 3) { //取消
                    ToastUtils.show("已取消支付");
                    presenter.cancelOrder(outOrderId, goodsId);
                }
            }
        }
    }


    private void queryPayResult(String outOrderId) {
        // A new query presenter is created for each payment result. Its callbacks drive the HUD
        // and the follow-up dialogs.
        payHelper = new PayQueryPresenter(new PayQueryPresenter.Callback() {
            @Override
            public void onQueryStart() {
                LoadingManager.getInstance().showHud("正在查询支付结果...");
            }

            @Override
            public void onQueryFailed(String aliPayOrderId) {
                LoadingManager.getInstance().dismissHud();
            }

            @Override
            public void onQueryTimeout() {
                LoadingManager.getInstance().dismissHud();
                // Confirming re-queries the same outOrderId through payHelper, while cancelling
                // closes the screen.
                CommonDialog dialog = new CommonDialog(FleaBuyRoleActivity.this, "查询支付结果超时，是否重新查询？");
                dialog.setCancel("取消", new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
                dialog.setConfirm("确定", new Runnable() {
                    @Override
                    public void run() {
                        payHelper.query(outOrderId);
                    }
                });
                dialog.show();
            }

            @Override
            public void onPaySuccess(int status, double payMoney, String paymentNo, String goodsId, DownloadAppTipInfo tipInfo, PayResultOtherInfo otherInfo) {
                LoadingManager.getInstance().dismissHud();
                //支付成功后弹出信息吧
                showToast("购买成功");
                // The broadcast carries this activity's goodsId field, not the callback's goodsId
                // parameter, which shadows it inside this method.
                Intent intent1 = new Intent(Actions.BUY_ROLE_SUCCESS);
                intent1.putExtra("goodsId", FleaBuyRoleActivity.this.goodsId);
                BroadcastUtils.sendBroadcast(intent1);
                renameDialog = new ModifyRoleNameDialog(FleaBuyRoleActivity.this, FleaBuyRoleActivity.this.goods.getRoleName());
                renameDialog.setDialogTitle("小号改名提示");
                renameDialog.setCanceledOnTouchOutside(false);
                renameDialog.setCancel("取消", new Runnable() {
                    @Override
                    public void run() {
                        FleaBuyRoleActivity.this.finish();
                    }
                });
                // The rename function depends on the self type. Its outcome returns through
                // onModifyNameSuccess or onModifyNameFailed.
                renameDialog.setOnEditConfirmListener(name -> {
                    int func = GoodsTradeService.modifyNameType;
                    if (FleaBuyRoleActivity.this.isSelfType(goodsType)) {
                        func = GoodsTradeService.selfModifyNameType;
                    }
                    presenter.modifyRoleName(func, FleaBuyRoleActivity.this.goodsId, name);
                });
                // If the activity is no longer alive, the rename dialog is skipped, but the toast
                // and broadcast above have already run.
                if (ActivityUtils.isActivityAlive(FleaBuyRoleActivity.this)){
                    renameDialog.show();
                }
            }
        });
        payHelper.query(outOrderId);
    }


    private void dismissAndFinish(MessageDialog messageDialog, View view) {
        // The screen is finished before the dialog is dismissed. The view argument is not read.
        finish();
        messageDialog.dismiss();
    }


    @Override
    public void showModifyLoading() {
        // This HUD stays up until onModifyNameSuccess or onModifyNameFailed dismisses it.
        LoadingManager.getInstance().showHud("正在提交...");
    }
}

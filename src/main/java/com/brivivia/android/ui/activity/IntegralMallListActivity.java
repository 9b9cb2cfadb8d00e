/*
 * Lists exchangeable goods in a two-column grid under a header that shows the user's points
 * balance, and runs the exchange flow. Tapping an item, after a login check, opens the
 * ExchangeDialog. Confirming there calls onExchangeClick, which either asks for a phone number
 * first or asks the presenter to exchange at once. The presenter reports back through showLoading,
 * showExchangeSuccess and showScore. Each successful page load restarts a one-second countdown
 * that lowers each item's remaining value and refreshes the grid and any open dialog, while
 * selectedGoods carries the chosen item from the dialog to the phone prompt.
 */
package com.brivivia.android.ui.activity;

import dialog.CommonDialog;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.main.AppRouter;

import app.presenter.IntegralExchangePresenter;

import config.AppConfig;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IntegralGoodsInfo;
import com.brivivia.android.ui.adapter.IntegralMallListAdapter;
import com.brivivia.android.ui.dialog.InputDialog;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;

import tracker.ActionTracker;

import account.UserSession;

import java.lang.ref.SoftReference;

import util.ToastUtils;

import paging.PageResult;

import x0.ExchangeDialog;

import views.LayoutUtils;

import list.BaseHeaderListAdapter;

/**
 * 积分商城列表
 */
public class IntegralMallListActivity extends BaseListActivity<IntegralExchangePresenter, IntegralGoodsInfo>
        implements IntegralExchangePresenter.IntegralExchangeView, ExchangeDialog.ExchangeDialogListener, View.OnClickListener {

    /**
     * Latest score from showScore; it is passed to the exchange dialog and shown in the header.
     */
    public long balance;
    /**
     * Set by HeaderLayoutProvider when the header is inflated, and null until then.
     */
    public TextView balanceView;
    public ImageView questionIcon;
    public ExchangeDialog purchaseDialog;
    public InputDialog phoneInputDialog;

    public IntegralGoodsInfo selectedGoods;

    public ProgressDialog progressDialog;

    public int pendingIndex = 0;

    public final IntegralMallListAdapter goodsAdapter = new IntegralMallListAdapter();
    /**
     * Reset to -1 on every item tap, then set to the position passed to onExchangeClick.
     */
    public int selectedPosition;

    public CountDownTimer countDownTimer;

    @Nullable
    @Override
    public BaseRecyclerAdapter<IntegralGoodsInfo, ?> createAdapter() {
        return goodsAdapter;
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new HeaderLayoutProvider(this);
    }

    @Override
    public IntegralExchangePresenter createPresenter() {
        return new IntegralExchangePresenter(this);
    }

    @Override
    public void onRefreshSuccess(PageResult<IntegralGoodsInfo> pageResult, boolean isFirstPage) {
        super.onRefreshSuccess(pageResult, isFirstPage);
        // Each new page restarts the countdown, so newly loaded items are counted down too.
        startCountDown();
    }

    @Override
    public void onLoadMoreSuccess(PageResult<IntegralGoodsInfo> pageResult, boolean isFirstPage) {
        super.onLoadMoreSuccess(pageResult, isFirstPage);
        startCountDown();
    }

    @Override
    public void showLoading() {
        progressDialog.show();
    }

    @Override
    public void showExchangeSuccess(int code, String message, long balance, IntegralGoodsInfo goodsInfo) {
        progressDialog.dismiss();
        // Only code 1 counts as success. Any other code shows the server message, or a default
        // retry text when the message is empty.
        if (code == 1) {
            CommonDialog commonDialog = new CommonDialog(this, message);
            commonDialog.setDialogTitle("兑换提示");
            commonDialog.setCanceledOnTouchOutside(true);
            commonDialog.setMessageGravity(Gravity.LEFT);
            commonDialog.setConfirm("确定", null);
            commonDialog.show();
            ActionTracker.track("ACTION_CLICK_INTEGRAL_MALL_EXCHANGE_SUCCESS",
                    "" + goodsInfo.getGoodsId());
        } else {
            showToast(TextUtils.isEmpty(message) ? "兑换失败，请刷新重试" : message);
        }
        // The list is reloaded whatever the result code was.
        listCallback.loadData();
    }

    @Override
    public void hideLoading() {
        progressDialog.dismiss();
    }

    @Override
    public void showScore(long score) {
        balance = score;
        refreshBalance();
    }

    /**
     * Supplies the grid layout and the balance header. It holds the activity through a
     * SoftReference, and when that reference has been cleared each method falls back to the base
     * class's default layout manager or header.
     */
    public static class HeaderLayoutProvider extends BaseHeaderListAdapter<IntegralGoodsInfo> {
        public final SoftReference<IntegralMallListActivity> activityRef;

        public HeaderLayoutProvider(IntegralMallListActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public RecyclerView.LayoutManager createLayoutManager() {
            IntegralMallListActivity activity = activityRef.get();
            if (activity == null) return super.createLayoutManager();
            return LayoutUtils.gridLayoutManager(activity.recyclerView, 2);
        }

        @Override
        public View createHeaderView() {
            IntegralMallListActivity activity = activityRef.get();
            if (activity == null) return super.createHeaderView();
            View view = LayoutInflater.from(activity).inflate(R.layout.app_view_header_integral_mall_list, null);
            activity.balanceView = view.findViewById(R.id.tv_headerview_my_integrals);
            activity.questionIcon = view.findViewById(R.id.iv_question);
            // The activity handles clicks on both header views; see onClick.
            activity.balanceView.setOnClickListener(activity);
            activity.questionIcon.setOnClickListener(activity);
            // The question icon shows only when there is intro text, which matches the check in
            // onClick.
            activity.questionIcon.setVisibility(TextUtils.isEmpty(AppConfig.integralIntroText) ? View.GONE : View.VISIBLE);
            return view;
        }
    }

    @Override
    public void onItemClick(int position, IntegralGoodsInfo goods) {
        if (!UserSession.isLogin()) {
            ToastUtils.show("请先登录");
            AppRouter.openLogin();
            return;
        }
        pendingIndex = position;
        selectedPosition = -1;
        selectedGoods = goods;
        if (selectedGoods != null) {
            // A remaining value of 0 or more allows the exchange and a negative value blocks it;
            // for example -1 gives false and 0 gives true.
            purchaseDialog.setExchangeable(selectedGoods.getRemaining() > -1);
            purchaseDialog.reset();
            purchaseDialog.setData(position, goods, balance);
            purchaseDialog.show();
            ActionTracker.track("ACTION_CLICK_INTEGRAL_MALL_ITEM", "" + goods.getGoodsId());
        }
    }

    @Override
    public void onExchangeClick(int position, IntegralGoodsInfo goods) {
        selectedPosition = position;
        selectedGoods = goods;
        // 话费类商品需要先输入手机号
        if (goods.getType() == 3) {
            phoneInputDialog.show();
        } else {
            // Goods of other types send an empty string in place of the phone number.
            presenter.exchangeGoods(selectedGoods.getGoodsId(), "");
        }
    }

    public final void refreshBalance() {
        // Returns without doing anything until the header exists, so a showScore that arrives
        // earlier only stores the balance.
        if (balanceView == null) {
            return;
        }
        balanceView.setTextColor(getResources().getColor(UserSession.isLogin() ? R.color.ppx_text_title : R.color.ppx_theme));
        // Logged-out users see the 未登录 label in the theme colour instead of a number.
        balanceView.setText(UserSession.isLogin() ? balance + "" : "未登录");
    }

    /**
     * 倒计时
     */
    public final void startCountDown() {
        // Only one timer runs at a time: the old one is cancelled before a new one replaces it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // 最大定时6000秒
        countDownTimer = new CountDownTimer(100 * 60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // isFinish stays true only if no item has a positive remaining value.
                boolean isFinish = true;
                String goodId = null;
                for (int position = 0; position < goodsAdapter.getDataList().size(); position++) {
                    IntegralGoodsInfo goodsInfo = goodsAdapter.getDataList().get(position);
                    // Each tick lowers every positive remaining value by one, so 3 reaches 0 after
                    // three ticks; values of 0 or below are not changed.
                    if (goodsInfo.getRemaining() > 0) {
                        goodsInfo.setRemaining(goodsInfo.getRemaining() - 1);
                        isFinish = false;
                    } else if (goodsInfo.getRemaining() == 0) {
                        // Items already at 0 are noted, but if there are several only the last
                        // one's id is kept for refreshGoods.
                        goodId = String.valueOf(goodsInfo.getGoodsId());
                    }
                }
                // Every row is notified with the updateView payload, which reaches its bind call.
                goodsAdapter.notifyItemRangeChanged(0,goodsAdapter.getItemCount(),"updateView");
                if (!TextUtils.isEmpty(goodId)) {
                    goodsAdapter.refreshGoods(goodId);
                }
                if (purchaseDialog != null && purchaseDialog.isShowing()) {
                    purchaseDialog.reset();
                }
                if (isFinish) {
                    // Stops ticking once no item has anything left to count down.
                    countDownTimer.cancel();
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_headerview_my_integrals:
                // A tap on the balance does something only for logged-out users, whom it sends to
                // login.
                if (!UserSession.isLogin()) {
                    AppRouter.openLogin();
                }
                break;
            case R.id.iv_question:
                if (TextUtils.isEmpty(AppConfig.integralIntroText)) {
                    return;
                }
                CommonDialog dialog = new CommonDialog(this, AppConfig.integralIntroText);
                dialog.setDialogTitle("积分介绍");
                dialog.setConfirm("确定", null);
                dialog.setMessageGravity(Gravity.LEFT);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionTracker.track("OPEN_INTEGRAL_MALL");

        setPageTitle("积分商城");
        setTitleTextButton(R.id.tv_title_text, "积分明细", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.isLogin()) {
                    AppRouter.openLogin();
                    return;
                }
                AppRouter.openIntegralDetail(0);
            }
        });

        purchaseDialog = new ExchangeDialog(this, this);
        phoneInputDialog = new InputDialog(this);
        phoneInputDialog.setTitle("请输入11位手机号");
        // Fills in the stored phone number when there is one.
        if (!TextUtils.isEmpty(UserSession.getPhone())) {
            phoneInputDialog.setText(UserSession.getPhone());
        }
        phoneInputDialog.setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInputDialog.setHint("请输入要充值的手机号");
        phoneInputDialog.setOnInputConfirmListener(new InputDialog.OnInputConfirmListener() {
            @Override
            public void onInputConfirm(String inputContent) {
                // Rejects empty input and input made only of spaces; any other text is passed on
                // exactly as typed.
                if (TextUtils.isEmpty(inputContent) || TextUtils.isEmpty(inputContent.replace(" ", ""))) {
                    ToastUtils.show("内容不能为空");
                    return;
                }
                phoneInputDialog.dismiss();
                // selectedGoods was set in onExchangeClick before the prompt opened.
                if (selectedGoods != null) {
                    presenter.exchangeGoods(selectedGoods.getGoodsId(), inputContent);
                }
            }
        });

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("正在请求兑换...");
        progressDialog.setCanceledOnTouchOutside(false);
        // Neither a touch nor the back key closes the progress dialog; only hideLoading or
        // showExchangeSuccess dismisses it.
        progressDialog.setCancelable(false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from touching the adapter after the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}

/*
 * Membership page that loads the user's VIP info and renders it, and that follows up on payments
 * returned from another activity. resetViews asks the VipInfoPresenter for data, and the presenter
 * answers through showVip or showVipError. Scrolling fades the title bar in: scrollAlpha and
 * titleBackground are shared between the scroll listener, showVip and resetViews. After a
 * successful payment, queryPayResult starts a PayQueryPresenter whose PayResultListener uses
 * progressDialog and optionsAdapter and calls resetViews on success.
 */
package com.brivivia.sdk.ui.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mine.PayQueryPresenter;
import app.mine.VipInfoPresenter;
import app.usercenter.BenefitRuleDialog;
import usercenter.PayDialog;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.VipInfo;
import com.brivivia.sdk.common.entity.VipOptionInfo;
import com.brivivia.sdk.common.entity.VipPrivilegeInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.common.utils.DensityUtils;
import com.brivivia.sdk.common.utils.ImageLoader;
import com.brivivia.android.R;
import com.brivivia.sdk.ui.adapter.VipOptionsAdapter;
import com.brivivia.sdk.ui.adapter.VipWelfareListAdapter;
import com.brivivia.sdk.ui.widget.CanListenYScrollView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

import java.util.List;

import account.UserSession;

import util.ToastUtils;

import widget.LoadingStateView;
import helper.Navigator;

/**
 * 会员
 */
public class VipActivity extends BaseTitleActivity<VipInfoPresenter> implements VipInfoPresenter.VipInfoView, View.OnClickListener {
    // 头像
    public RoundedImageView avatarView;
    // 会员
    public ImageView avatarBadge;
    // 积分
    public TextView pointsText;
    // 支付结果查询
    public PayQueryPresenter payQueryPresenter;

    public TextView priceDescText;
    // 过期时间
    public TextView expireText;
    // 会员名称
    public TextView nameText;
    // 会员标题&简介
    public TextView titleText;
    public TextView subtitleText;
    public TextView priceText;
    public RecyclerView optionsRecycler;
    public RecyclerView welfareRecycler;
    public TextView privilegeTipText;
    public View backgroundView;
    public View titleBar;
    public AlphaButton ruleButton;
    public AlphaButton serviceButton;
    public CanListenYScrollView scrollView;
    /**
     * Title bar background, mutated in initView; its alpha follows scrollAlpha.
     */
    public Drawable titleBackground;
    /**
     * Scroll progress from 0 to 1 across the first 60dp of scrolling.
     */
    public float scrollAlpha;
    public View headerShadow;
    public View statusBarSpacer;
    /**
     * Not cancelable; PayResultListener shows and dismisses it around payment queries.
     */
    public ProgressDialog progressDialog;
    public PayDialog payDialog;
    public LoadingStateView stateView;
    public ImageLoader imageLoader;
    public CheckBox agreeCheckBox;
    public VipOptionsAdapter optionsAdapter;
    /**
     * Last options list received in showVip; refreshOptions copies it into optionsAdapter.
     */
    public List<VipOptionInfo> vipOptions;
    public VipWelfareListAdapter welfareAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setStatusBarTranslucent(true, this);
        // Logged-out users leave before initView, so no views are built and no VIP request is
        // sent.
        if (!UserSession.isLogin()) {
            finish();
            return;
        }

        setPageTitle(getString(R.string.vip_title));

        initView();
    }

    @Override
    public VipInfoPresenter createPresenter() {
        return new VipInfoPresenter(this);
    }

    /**
     * Fields are assigned before resetViews runs at the end, which needs stateView, ruleButton and
     * titleBackground. headerShadow is assigned after the scroll listener is registered; the
     * listener only reads it when a scroll happens.
     */
    public final void initView() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);

        imageLoader = new ImageLoader();

        backgroundView = findViewById(R.id.layout_background);

        titleBar = findViewById(R.id.layout_title_bar);
        // mutate gives this drawable its own state, so changing its alpha does not affect other
        // uses of the shared white color resource.
        titleBackground = getResources().getDrawable(android.R.color.white).mutate();
        backgroundView.setBackgroundResource(android.R.color.transparent);
        titleBar.setBackground(titleBackground);
        titleBackground.setAlpha(0);

        avatarView = (RoundedImageView) findViewById(R.id.iv_avatar);

        scrollView = (CanListenYScrollView) findViewById(R.id.scroll_view);
        scrollView.setOnScrollListener(new CanListenYScrollView.OnScrollListener() {
            @Override
            public void onScrolled(int lastScrollY) {
                // If 60dp converts to 180 px, a scroll of 90 px gives 0.5 and alpha 127. A scroll
                // of 300 px gives 1.67, which is clamped to 1, so alpha is 255 and the shadow is
                // shown.
                int separatorDistance = DensityUtils.dp2px(60.0f);
                scrollAlpha = lastScrollY * 1.0f / separatorDistance;
                if (scrollAlpha > 1) {
                    scrollAlpha = 1;
                }
                headerShadow.setVisibility(scrollAlpha >= 1 ? View.VISIBLE : View.GONE);
                titleBackground.setAlpha((int) (scrollAlpha * 255));
            }
        });

        int statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        // The status bar is translucent, so the title bar is stretched by its height to cover the
        // area behind it.
        titleBar.getLayoutParams().height = DensityUtils.dp2px(48.0f) + statusBarHeight;
        headerShadow = findViewById(R.id.view_header_shadow);

        statusBarSpacer = findViewById(R.id.view_status_bar);
        statusBarSpacer.getLayoutParams().height = statusBarHeight;

        avatarBadge = (ImageView) findViewById(R.id.iv_avatar_badge);

        pointsText = (TextView) findViewById(R.id.tv_points);
        priceDescText = (TextView) findViewById(R.id.tv_price_desc);
        expireText = (TextView) findViewById(R.id.tv_expire);
        nameText = (TextView) findViewById(R.id.tv_name);

        titleText = (TextView) findViewById(R.id.tv_title);
        subtitleText = (TextView) findViewById(R.id.tv_subtitle);
        priceText = (TextView) findViewById(R.id.tv_price);
        optionsRecycler = (RecyclerView) findViewById(R.id.recycler_options);
        welfareRecycler = (RecyclerView) findViewById(R.id.recycler_welfare);
        privilegeTipText = (TextView) findViewById(R.id.tv_privilege_tip);

        ruleButton = (AlphaButton) findViewById(R.id.btn_rule);
        agreeCheckBox = (CheckBox) findViewById(R.id.cb_agree);
        serviceButton = (AlphaButton) findViewById(R.id.btn_service);


        ruleButton.setOnClickListener(this);
        serviceButton.setOnClickListener(this);

        welfareRecycler.setHasFixedSize(false);
        // Both lists sit inside the outer scroll view, so they move with it instead of scrolling
        // on their own.
        welfareRecycler.setNestedScrollingEnabled(false);
        welfareAdapter = new VipWelfareListAdapter();
        welfareRecycler.setLayoutManager(new LinearLayoutManager(this));
        welfareRecycler.setAdapter(welfareAdapter);

        optionsRecycler.setHasFixedSize(false);
        optionsRecycler.setNestedScrollingEnabled(false);
        optionsAdapter = new VipOptionsAdapter();
        // Two options per row.
        optionsRecycler.setLayoutManager(new GridLayoutManager(this, 2));
        optionsRecycler.setAdapter(optionsAdapter);

        stateView = new LoadingStateView(scrollView);

        // Starts the first data load.
        resetViews();
    }

    @Override
    public void showVip(VipInfo vipInfo) {
        // The response may arrive after the activity has finished; updating views then is skipped.
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        // resetViews forced the title fully opaque while loading; this restores the alpha that
        // matches the current scroll position.
        titleBackground.setAlpha((int) (scrollAlpha * 255));
        headerShadow.setVisibility(scrollAlpha >= 1 ? View.VISIBLE : View.GONE);
        ruleButton.setVisibility(View.VISIBLE);
        stateView.showContent();
        // With null data only the content state is shown, and the views keep their previous
        // values.
        if (vipInfo != null) {
            imageLoader.load(avatarView, R.drawable.app_ic_head_default, R.drawable.app_ic_head_default, UserSession.getAvatarUrl());
            if (UserSession.getVipLevel() != 0) {
                avatarBadge.setVisibility(View.VISIBLE);
                // The crown resource for the level is used as both placeholder and error image
                // while the icon URL loads.
                imageLoader.load(avatarBadge, ActivityUtils.getGradeCrownRes(UserSession.getVipLevel()), ActivityUtils.getGradeCrownRes(UserSession.getVipLevel()), vipInfo.getVipIcon());
            } else {
                avatarBadge.setVisibility(View.GONE);
            }

            pointsText.setText(UserSession.getIntegralText());
            // Status 2 gets the gray price color; every other status gets gold.
            priceText.setTextColor(Color.parseColor(vipInfo.getVipStatus() == 2 ? "#9e9e9e" : "#dab66f"));
            priceDescText.setText(Html.fromHtml("您已额外获得 <font color='#DAB66F'>" + vipInfo.getExtraPoints() + "</font> 积分，价值 <font color='#DAB66F'>" + vipInfo.getExtraPointsValue() + "</font> 元"));
            priceText.setText(Html.fromHtml(vipInfo.getPrice() + ""));
            nameText.setText(Html.fromHtml(vipInfo.getName() + ""));
            // The expiry line is hidden when the time is null or empty.
            expireText.setVisibility(TextUtils.isEmpty(vipInfo.getExpireTime()) ? View.GONE : View.VISIBLE);
            expireText.setText(vipInfo.getExpireTime() + "");
            titleText.setText(Html.fromHtml(vipInfo.getTitle()));
            subtitleText.setText(Html.fromHtml(vipInfo.getSubtitle()));
            privilegeTipText.setText(Html.fromHtml(vipInfo.getPrivilegeTip()));
            vipOptions = vipInfo.getOptions();
            refreshOptions();

            List<VipPrivilegeInfo> list = vipInfo.getPrivileges();
            // The tip is shown only when at least one privilege exists.
            privilegeTipText.setVisibility(list != null && list.size() != 0 ? View.VISIBLE : View.GONE);
            welfareAdapter.clearData();
            // The height is set explicitly at 96dp per row, because the list does not scroll
            // itself. For example, 3 privileges give dp2px(288).
            if (list != null) {
                welfareAdapter.addData(list);
                ((LinearLayout.LayoutParams) welfareRecycler.getLayoutParams()).height = DensityUtils.dp2px(list.size() * 96);
            }
            // Runs after both clear and add, so an empty or null list also refreshes the display.
            welfareAdapter.notifyDataSetChanged();

        }

    }

    @Override
    public void showVipError() {
        if (!ActivityUtils.isActivityAlive(this)) {
            return;
        }
        ruleButton.setVisibility(View.GONE);
        stateView.showError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resetViews also calls showLoading and hides the rule button before requesting
                // again.
                stateView.showLoading();
                resetViews();
            }
        });
    }

    /**
     * Called by initView, by the error retry, and by PayResultListener after a successful payment.
     * The title stays opaque until showVip reapplies the scroll alpha.
     */
    public void resetViews() {
        stateView.showLoading();
        ruleButton.setVisibility(View.GONE);
        presenter.requestVip();
        titleBackground.setAlpha(255);
    }

    public final void refreshOptions() {
        // The adapter's own list is cleared in place. With null or empty options, the data is
        // cleared without a notify call.
        optionsAdapter.getDataList().clear();
        if (vipOptions != null && vipOptions.size() > 0) {
            optionsAdapter.addData(vipOptions);
            optionsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        // Buttons are matched by identity, since only these two are registered with this listener.
        if (v == ruleButton) {
            // Shows a fixed service notice; confirming only closes the dialog.
            BenefitRuleDialog dialog = new BenefitRuleDialog(this, "由于服务调整，自2023年8月16日 起，会员卡停止购买/续费。有效期内的会员权益服务正常享受，不受影响。\n感恩您的支持与陪伴，为您带来不便敬请谅解，如有疑问可咨询客服处理。");
            dialog.setDialogTitle("尊敬的用户");
            dialog.setConfirm("确定", null);
            dialog.show();
        } else if (v == serviceButton) {
            // Any exception from reading the customer-service config or from navigating is caught
            // and printed, so the click does not crash the page.
            try {
                Navigator.openCustomerService(SdkGlobalConfig.getInstance().getAppConfig().getCustomerService());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only OK results for request code 16 are handled.
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            // A missing extra gives -1, which matches no branch and is ignored. 1 is success, 2 is
            // failure with a message, and 3 is cancelled.
            int payResult = intent.getIntExtra("pay_result", -1);
            String payMsg = intent.getStringExtra("pay_msg");
            String outOrderId = intent.getStringExtra("pay_outorderid");
            if (payResult == 1) {
                if (payDialog != null) {
                    payDialog.dismiss();
                }
                // Success from the payment screen is confirmed by polling with the returned order
                // id.
                queryPayResult(outOrderId);
            } else if (payResult == 2) {
                ToastUtils.show(payMsg);
            } else if (payResult == 3) {
                ToastUtils.show("已取消支付");
            }
        }
    }

    /**
     * 支付结果查询
     */
    public void queryPayResult(String orderId) {
        // A new presenter is built for each order, bound to a listener for that order. The field
        // keeps it so RetryOnClickListener can query again.
        payQueryPresenter = new PayQueryPresenter(new PayResultListener(this, orderId));
        payQueryPresenter.query(orderId);
    }

    // Lets the pay result listener reach the base class toast
    void showPaySuccessToast(String msg) {
        showToast(msg);
    }

    /**
     * Same pass-through to showToast, used when a payment query fails.
     */
    void showPayFailToast(String msg) {
        showToast(msg);
    }
}

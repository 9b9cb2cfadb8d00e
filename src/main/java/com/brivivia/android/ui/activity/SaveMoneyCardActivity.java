/*
 * Shows the save-money card page. Page data loads through SaveMoneyCardPresenter, and a
 * LoadingStateView wrapped around the scroll view switches between loading, error and content. The
 * title bar is transparent at the top and turns solid as the content scrolls. The buy button shows
 * a fixed notice dialog, and the get button asks the presenter for a coupon. A payment result
 * arriving with request code 16 starts a PayQueryPresenter query. When that query succeeds, the
 * page data is reloaded. Leaving the page records its stay duration as a tracking event.
 */
package com.brivivia.android.ui.activity;

import dialog.CommonDialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.SaveMoneyCardInfo;
import com.brivivia.android.data.bean.SaveMoneyCardPageResp;
import com.brivivia.android.ui.widget.container.SaveMoneyCardHView;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.DownloadAppTipInfo;
import com.brivivia.sdk.common.entity.PayResultOtherInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;
import com.bumptech.glide.Glide;


import main.AppState;

import app.main.AppRouter;
import app.main.LoadingManager;

import stats.ClassSelectionTracker;

import stats.EventTracker;

import com.brivivia.sdk.common.utils.DensityUtils;
import util.StatusBarHelper;

import java.util.HashMap;
import java.util.List;

import util.BroadcastUtils;
import util.ToastUtils;

import app.mine.PayQueryPresenter;


import app.api.SaveMoneyCardApi;
import app.presenter.SaveMoneyCardPresenter;

import account.UserSession;

import dialog.AppListDialog;
import usercenter.PayDialog;

import widget.LoadingStateView;

/**
 * As the presenter's view, this receives showLoading, showCardInfo, showCardEmpty,
 * showPlaygameList and onCouponInfoLoaded.
 */
public class SaveMoneyCardActivity extends BaseTitleActivity<SaveMoneyCardPresenter> implements SaveMoneyCardPresenter.SaveMoneyCardView {

    @BindView(R.id.view_status)
    public View mViewStatus;
    @BindView(R.id.view_scroll)
    public NestedScrollView mViewScroll;

    @BindView(R.id.layout_user_info)
    public RelativeLayout mLayoutUserInfo;
    @BindView(R.id.iv_head)
    public RoundedImageView mIvHead;
    @BindView(R.id.iv_grade)
    public ImageView mIvGrade;
    @BindView(R.id.tv_nickname)
    public TextView mTvNickname;
    @BindView(R.id.tv_account)
    public TextView mTvAccount;

    @BindView(R.id.tv_state_tips)
    public TextView mTvStateTips;

    @BindView(R.id.tv_remain_time)
    public TextView mTvRemainTime;
    @BindView(R.id.tv_tips)
    public TextView mTvTips;
    @BindView(R.id.tv_tips_tag)
    public TextView mTvTipsTag;

    @BindView(R.id.view_collection_card_list)
    public SaveMoneyCardHView mViewCollectionCardList;
    @BindView(R.id.btn_buy)
    public AlphaButton mBtnBuy;

    @BindView(R.id.btn_get)
    public AlphaButton mBtnGet;
    @BindView(R.id.tv_rule)
    public TextView mTvRule;
    @BindView(R.id.layout_header)
    public LinearLayout mLayoutHeader;
    @BindView(R.id.layout_title)
    public LinearLayout mLayoutTitle;

    /**
     * Recreated on every queryPayResult call; the timeout dialog's retry reuses the current
     * instance with the same order id.
     */
    public PayQueryPresenter payQueryHelper;
    // 页面资源
    public SaveMoneyCardPageResp pageResp;

    // 购买省钱卡弹框
    public PayDialog payDialog;

    // 透明渐变色标题栏
    public Drawable titleBackground;
    /**
     * Created in initView around the scroll view; every callback null-checks it before use.
     */
    public LoadingStateView statusView;
    public int statusBarHeight;
    /**
     * Read from the KEY_ENTRANCE extra in onCreate and passed to pay-success tracking together
     * with cardInfo.
     */
    public String entranceKey = null;
    @BindView(R.id.view_content)
    public LinearLayout mViewContent;
    public SaveMoneyCardInfo cardInfo = null;

    @Override
    public SaveMoneyCardPresenter createPresenter() {
        return new SaveMoneyCardPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_save_money_card;
    }

    @Override
    public void onPageExit() {
        super.onPageExit();
        HashMap<String, String> args = new HashMap<>();
        // A fixed entrance id and name are sent with pageDuration, which is read after
        // super.onPageExit has run.
        args.put("entranceID", "74");
        args.put("entranceName", "省钱卡");
        args.put("duration", String.valueOf(pageDuration));
        EventTracker.track("NEW_ACTION_DURATION_HOME_NAVIGATE_ENTRANCE", args);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 with RESULT_OK is handled; pay_result 1 is success, 2 shows the
        // returned message, 3 is a cancel, and any other value, including the -1 default, is
        // ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 16) {
            int payResult = data.getIntExtra("pay_result", -1);
            String payMsg = data.getStringExtra("pay_msg");
            String orderId = data.getStringExtra("pay_outorderid");
            if (payResult == 1) {

                if (payDialog != null) {
                    payDialog.dismiss();
                }
                // 查询一次支付结果
                queryPayResult(orderId);
                // 通知我的页刷新用户信息
                Handler h = new Handler();
                // The refresh broadcast is delayed by 1000 ms on a Handler bound to the calling
                // thread's looper.
                h.postDelayed(() -> sendRefreshUserInfoBroadcast(), 1000L);
                ClassSelectionTracker.reportPaySuccess(entranceKey, cardInfo);
            } else if (payResult == 2) {
                ToastUtils.show(payMsg);
            } else if (payResult == 3) {
                ToastUtils.show("已取消支付");
            }
        }
    }

    public final void queryPayResult(String orderId) {
        // onQueryStart shows the HUD, and each of the three outcome callbacks dismisses it.
        payQueryHelper = new PayQueryPresenter(new PayQueryPresenter.Callback() {

            @Override
            public void onQueryStart() {
                LoadingManager.getInstance().showHud("正在查询支付结果...");
            }

            @Override
            public void onPaySuccess(int orderStatus, double resultGold, String orderId, String payMsg, DownloadAppTipInfo appTipInfo, PayResultOtherInfo otherInfo) {
                LoadingManager.getInstance().dismissHud();
                if (pageResp != null) {
                    // Marks the cached page as bought; loadCardPage then fetches fresh data and
                    // replaces it through showCardInfo.
                    pageResp.setBuyStatus(1);
                }
                showToast("购买成功");
                // 刷新页面数据
                presenter.loadCardPage();

            }

            @Override
            public void onQueryFailed(String msg) {
                showToast("查询结果失败，请五分钟后在首页->我的界面下拉刷新");
                LoadingManager.getInstance().dismissHud();
            }

            @Override
            public void onQueryTimeout() {
                LoadingManager.getInstance().dismissHud();
                // Cancel finishes the whole page, while confirm queries the same order id again.
                CommonDialog dialog = new CommonDialog(SaveMoneyCardActivity.this, "查询支付结果超时，是否重新查询？");
                dialog.setCancel("取消", () -> onCancelClick(null));
                dialog.setConfirm("确定", () -> onRetryClick(orderId, null));
                dialog.show();
            }

            private void onCancelClick(View v) {
                finish();
            }

            private void onRetryClick(String orderId, View v) {
                payQueryHelper.query(orderId);
            }
        });
        payQueryHelper.query(orderId);
    }

    // 监听滚动条滑动距离，不滚动的时候是透明标题栏，滚动超过一定的距离即为：实色标题栏
    public final void updateTitleAlpha(float top) {
        // 获取当前透明渐变色的透明度
        float fraction = DensityUtils.dp2px(73);
        // Worked example at 3x density: 73dp is 219px, so a scroll of 110px gives a progress of
        // about 0.502 and an alpha of 128; 219px or more clamps the alpha to 255.
        float scrollProgress = Math.min(1f, top / fraction);
        int alpha = (int) Math.min(255, 255 * scrollProgress);
        // 更新标题栏渐变背景的透明度
        Drawable bg = mLayoutTitle.getBackground();
        if (bg != null) {
            bg.setAlpha(alpha);
        }
    }

    @Override
    public void showCardInfo(SaveMoneyCardPageResp pageResp) {
        if (statusView != null) {
            statusView.showContent();
        }
        // Stored before rendering, so the response is kept even if a later view update throws.
        this.pageResp = pageResp;
        // Any exception skips the remaining view updates and is only printed; views set before it
        // keep their new values.
        try {
            // 状态提示
            mTvStateTips.setText(Html.fromHtml(pageResp.getStateTips()));
            // 剩余时间提示
            if (TextUtils.isEmpty(pageResp.getRemainTimeTips())) {
                mTvRemainTime.setVisibility(View.GONE);
            } else {
                mTvRemainTime.setVisibility(View.VISIBLE);
                mTvRemainTime.setText(Html.fromHtml(pageResp.getRemainTimeTips()));
            }
            //省钱卡详细信息
            mTvTips.setText(Html.fromHtml(pageResp.getTips()));
            if (TextUtils.isEmpty(pageResp.getTipsTag())) {
                mTvTipsTag.setVisibility(View.GONE);
            } else {
                mTvTipsTag.setVisibility(View.VISIBLE);
                mTvTipsTag.setText(Html.fromHtml(pageResp.getTipsTag()));
            }
            //省钱卡图标列表
            mViewCollectionCardList.setDatas(pageResp.getCardList());

            // 购买状态
            if (pageResp.getBuyStatus() == 1) {
                mBtnBuy.setText("续费");
            } else {
                mBtnBuy.setText("马上抢购");
            }
            // 查看规则
            mTvRule.setText(Html.fromHtml(pageResp.getRule()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCouponInfoLoaded() {
        showToast("领取成功");
    }


    @Override
    public void showPlaygameList(List<AppInfo> appList) {
        // A null or empty list shows no dialog.
        if (appList != null && appList.size() > 0) {
            AppListDialog dlg = new AppListDialog(this, appList);
            dlg.show();
        }
    }

    @Override
    public void showCardEmpty() {
        if (statusView != null) {
            // The error view's tap reloads the page through the presenter.
            statusView.showError((View.OnClickListener) view -> presenter.loadCardPage());
        }
    }

    @Override
    public void showLoading() {
        if (statusView != null) {
            statusView.showLoading();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracking selections are cleared on every create, before the entrance key is read.
        ClassSelectionTracker.clear();
        entranceKey = getIntent().getStringExtra("KEY_ENTRANCE");
        initView();
    }

    @OnClick({R.id.btn_buy, R.id.btn_get})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_buy:
                // No purchase starts from here; the button only shows this notice, with a single
                // confirm button that has no action.
                String des = "由于服务调整，自2023年8月16日 起，省钱卡停止购买/续费。有效期内的省钱卡服务正常享受，不受影响。\n" +
                        "感恩您的支持与陪伴，为您带来不便敬请谅解，如有疑问可咨询客服处理。";
                CommonDialog commonDialog = new CommonDialog(this, des);
                commonDialog.setDialogTitle("尊敬的用户");
                commonDialog.setMessageGravity(Gravity.START);
                commonDialog.setConfirm("确认", null);
                commonDialog.show();
                break;


            // 领券
            case R.id.btn_get:
                // Success arrives through onCouponInfoLoaded as a toast.
                presenter.loadCouponInfo();
                break;
        }
    }

    public final void initView() {
        StatusBarHelper.setLightStatusBar(this, false);
        // Must exist before presenter.loadCardPage runs below, since the loading and content
        // callbacks go through it.
        statusView = new LoadingStateView(mViewScroll);
        setTitleBarTransparent(true);
        statusBarHeight = ActivityUtils.getStatusBarHeight(this);
        // The spacer takes the system status bar height because the title bar is drawn transparent
        // over the content.
        mViewStatus.getLayoutParams().height = statusBarHeight;
        // 标题栏设置透明
        titleBar.setBackgroundResource(android.R.color.transparent);
        // mutate() gives this drawable its own state, so the alpha changes in updateTitleAlpha do
        // not spread to other users of the same color resource.
        titleBackground = getResources().getDrawable(R.color.ppx_view_white).mutate();
        mLayoutTitle.setBackground(titleBackground);
        // 监听滚动条滑动
        mViewScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrolledY, int oldScrollX, int oldScrollY) {
                updateTitleAlpha(scrolledY);
            }
        });
        // Starts fully transparent, matching an unscrolled page.
        updateTitleAlpha(0f);
        // 标题设置
        setPageTitle("省钱卡");
        addTitleAction(R.id.iv_title_apply_record, v -> AppRouter.startSaveMoneyCardRecordActivity());
        // 个人信息
        refreshUserInfo();
        presenter.loadCardPage();
        // A one-shot flag: the play-game list is requested once, and the flag is cleared so later
        // visits skip it.
        if(AppState.needShowCardDialog){
            SaveMoneyCardApi.loadPlaygameList();
            AppState.needShowCardDialog = false;
        }
    }

    public final void refreshUserInfo() {
        // When logged out, only the avatar is reset; the nickname and account texts keep their
        // layout values.
        if (UserSession.isLogin()) {
            Glide.with(this).asBitmap().load(UserSession.getAvatarUrl()).placeholder(R.drawable.app_ic_head_default).error(R.drawable.app_ic_head_default).circleCrop().into(mIvHead);
            mTvNickname.setText(UserSession.getNickname());
            mTvAccount.setText("账号：" + UserSession.getUserName());
        } else {
            mIvHead.setImageResource(R.drawable.app_ic_head_default);
        }

        // 显示VIP等级
        if (UserSession.getVipLevel() != 0) {
            mIvGrade.setVisibility(View.VISIBLE);
            mIvGrade.setImageResource(ActivityUtils.getGradeCrownRes(UserSession.getVipLevel()));
        } else {
            mIvGrade.setVisibility(View.GONE);
        }
    }

    public static void sendRefreshUserInfoBroadcast() {
        // Static so the delayed lambda in onActivityResult can call it without the activity.
        BroadcastUtils.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
    }

    public final void closeActivity() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back button and the title back button both finish the page through
        // closeActivity.
        closeActivity();
    }

    @Override
    public void onTitleBackClick() {
        closeActivity();
    }
}

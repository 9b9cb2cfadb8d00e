/*
 * Lists apps that carry 648 gifts and coupons, loaded by Gift648Presenter, under a header whose
 * banner, title image and rule text come from the page result. Every onResume shows the refresh
 * spinner, asks the presenter to refresh and scrolls to the top; the refresh and load-more success
 * callbacks stop the spinner and reload the header. A click on a gift or coupon view is told apart
 * by the view's tag. It is reported, checked against login (and for coupons, bound phone and
 * real-name state), then either shows an existing code or stores the item as pendingGift or
 * pendingCoupon and asks the presenter to claim it behind a loading dialog. The received or failed
 * callback dismisses that dialog; on success the result is matched to the pending item by id
 * before its state is updated.
 */
package com.brivivia.android.ui2.welfare;

import dialog.CommonDialog;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityGift648AllListBinding;
import com.brivivia.android.ui.widget.button.BaseMagicButton;
import com.brivivia.android.ui2.welfare.adapter.Gift648AllListAdapter;
import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.CouponInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.ui.widget.LoadingDialog;

import app.AppJumper;

import download.DownloadManager;

import gift.GiftCodeDialog;

import stat.StatReporter;

import util.ApkUtils;

import account.UserSession;

import presenter.Gift648Presenter;

import util.ToastUtils;

import tracker.DownloadTracker;

import list.BaseHeaderListAdapter;

import paging.PageResult;

/**
 * 全部648礼包
 */

public class Gift648AllListActivity
    extends BaseListActivity<Gift648Presenter, AppInfo>
    implements Gift648Presenter.Callback {

  public AppActivityGift648AllListBinding binding;

  /**
   * Stays null until a header response arrives; until then the rule button does nothing.
   */
  public String activityRule = null;

  // 弹窗
  public LoadingDialog loadingDialog;
  /**
   * Assigned only in createAdapter, and initView dereferences it, so this class relies on
   * createAdapter being called before initView.
   */
  public Gift648AllListAdapter giftAdapter;
  /**
   * The gift whose claim request is in flight; onGiftReceived compares the response id against it.
   * It is not cleared afterwards.
   */
  public GiftInfo pendingGift;
  /**
   * The coupon whose claim request is in flight; onCoupounReceived accepts only a response with
   * the same coupon id.
   */
  public CouponInfo pendingCoupon;

  @Override
  public View createContentView() {
    binding = AppActivityGift648AllListBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public Gift648Presenter createPresenter() {
    return new Gift648Presenter(this);
  }

  @Override
  public void initView() {
    // The base setup runs first, before the title bar and dialog are configured on top of it.
    super.initView();
    setPageTitle("648专题活动");
    setTitleBarTransparent(true);
    // 弹窗
    loadingDialog = new LoadingDialog(this);
    loadingDialog.setMessage("正在请求服务器...");
    // Neither outside touches nor back can close it, so it stays up until a received or failed
    // callback dismisses it.
    loadingDialog.setCanceledOnTouchOutside(false);
    loadingDialog.setCancelable(false);

    // 头部布局自适应
    binding
        .getRoot()
        .post(
            () -> {
              // Posted to run after layout, when the heights and screen position read in
              // adjustHeaderLayout are measured rather than still 0.
              adjustHeaderLayout();
            });
    // onServiceClick is static, so it is referenced through the class rather than this.
    binding.btnService.setOnClickListener(Gift648AllListActivity::onServiceClick);
    binding.btnCustomer.setOnClickListener(this::onCustomerClick);
    binding.btnRule.setOnClickListener(this::showActivityRule);

    // 礼包点击
    giftAdapter.setOnGiftClickListener(
        view -> {
          // The clicked view's tag holds either a GiftInfo or a CouponInfo, and onGiftViewClick
          // branches on which one.
          onGiftViewClick(view);
        });
  }

  @Override
  public void onDestroy() {
    // A dialog still showing when the activity is destroyed would leak its window, so it is
    // dismissed first.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    // The spinner is turned on here and turned off in onRefreshSuccess or onLoadMoreSuccess.
    binding.refreshLayout.setRefreshing(true);
    // Refreshing on every resume also reloads claim states after returning from the login,
    // phone-binding or real-name pages opened from here.
    presenter.refresh();
    // 顶部回滚
    binding.scrollView.scrollTo(0, 0);
  }

  @Override
  @Nullable
  public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
    // The concrete adapter is kept so initView can attach the gift click listener and the
    // callbacks can redraw the list.
    giftAdapter = new Gift648AllListAdapter();
    return giftAdapter;
  }

  @Override
  public ListHelper.ListViewAdapter createListViewAdapter() {
    // Uses the footer adapter defined below, which has load-more disabled.
    return new NoMoreFooterHolder(recyclerView, listCallback);
  }

  /** 调整头部布局 */
  private void adjustHeaderLayout() {
    // The header background is stretched to the full height of the refresh layout.
    ViewGroup.LayoutParams layoutParams = binding.viewHeaderBg.getLayoutParams();
    layoutParams.height = binding.refreshLayout.getHeight();
    binding.viewHeaderBg.setLayoutParams(layoutParams);
    int topBarHeight = binding.layoutTitleBar.getHeight();
    int[] loc = new int[2];
    // loc[1] is the screen y of the refresh layout's top. For example, a top at y=120 and a
    // 56-pixel title bar give setViewVisibleRawTop(120) and setHeadViewHeight(56).
    binding.refreshLayout.getLocationOnScreen(loc);
    binding.scrollView.setViewVisibleRawTop(loc[1]);
    binding.scrollView.setHeadViewHeight(topBarHeight);
  }

  /** 礼包领取结果 */
  @SuppressLint("NotifyDataSetChanged")
  @Override
  public void onGiftReceived(GiftInfo giftInfo) {
    // The dialog is dismissed before any check, so it also closes when the result is discarded.
    loadingDialog.dismiss();
    // A result with no pending gift, a null id or a different id changes nothing.
    if (giftInfo != null && pendingGift != null) {
      // 确保礼包对象不为空
      if (giftInfo.getGiftId() == null) {
        return;
      }
      // 确保是同一个礼包
      if (!giftInfo.getGiftId().equals(pendingGift.getGiftId())) {
        return;
      }
      // The dialog and the report use the app of the pending gift taken from the clicked view, not
      // the app in the response.
      AppInfo appInfo = pendingGift.getAppInfo();
      // 更新一下状态
      pendingGift.setReceiveStatus(giftInfo.getReceiveStatus());
      pendingGift.setGiftCode(giftInfo.getGiftCode());

      // 刷新ui
      giftAdapter.notifyDataSetChanged();
      // 已领取
      GiftCodeDialog dialog = new GiftCodeDialog(this, appInfo, giftInfo.getGiftCode(), getPageSource());
      dialog.show();
      StatReporter.reportGiftReceive(getPageId(), getPageName(), "648礼包领取", true, giftInfo, appInfo);
    }
  }

  /** 代金券领取结果 */
  @SuppressLint("NotifyDataSetChanged")
  @Override
  public void onCouponReceived(CouponInfo couponInfo) {
    // The coupon flow runs the same guard as onGiftReceived: it dismisses the dialog first and
    // requires a non-null result whose coupon id matches pendingCoupon.
    loadingDialog.dismiss();
    if (couponInfo != null && pendingCoupon != null) {
      // 确保优惠券对象不为空
      if (couponInfo.getCouponId() == null) {
        return;
      }
      // 确保是同一个优惠券
      if (!couponInfo.getCouponId().equals(pendingCoupon.getCouponId())) {
        return;
      }
      // 更新一下状态
      pendingCoupon.setReceiveStatus(1);

      // 刷新ui
      giftAdapter.notifyDataSetChanged();
      ToastUtils.showLong("领取成功，已为您下载游戏");

      // 领取代金券后自动下载游戏
      AppInfo appInfo = couponInfo.getAppInfo();
      StatReporter.reportCouponReceive(getPageId(), getPageName(), "648代金券领取", true, couponInfo, appInfo);
      // Without an app there is nothing to download; the success report has already been sent.
      if (appInfo == null) {
        return;
      }
      // Installed apps are skipped. If a download task for the file hash already exists,
      // BaseMagicButton.handleDownload takes over instead of starting a second task.
      if (!ApkUtils.isInstalled(appInfo.getPackageName())) {
        if (DownloadManager.hasTask(appInfo.getFileHash())) {
          BaseMagicButton.handleDownload(
              appInfo.getFileHash(), appInfo.getPackageName(), false);
        } else {
          // 开始下载
          DownloadManager.startDownload(appInfo, "", false, null);
          // Only a newly started download is reported to DownloadTracker, with the "领648券自动下载"
          // source label.
          DownloadTracker.reportStart(appInfo, "领648券自动下载", getPageName(), getPageSource());
        }
      }
    }
  }

  /** 活动规则 */
  private void showActivityRule(View v) {
    // A null or empty rule, for example before the first header response, means no dialog is
    // shown.
    if (!TextUtils.isEmpty(activityRule)) {
      CommonDialog commonDialog = new CommonDialog(this, activityRule);
      commonDialog.setDialogTitle("活动规则");
      commonDialog.setMessageGravity(Gravity.START);
      commonDialog.setShowCloseButton(true);
      commonDialog.setConfirm("确认", null);
      commonDialog.show();
    }
  }

  /** 礼包点击 */
  private void onGiftViewClick(View v) {
    // The report runs before the login check, so clicks by logged-out users are counted too.
    reportGiftClick(v);
    if (!UserSession.isLogin()) {
      AppJumper.jumpToLogin();
      ToastUtils.show("请先登录");
      return;
    }
    // The tag's type chooses the gift or coupon branch; a tag of any other type does nothing.
    Object tag = v.getTag();
    if (tag instanceof GiftInfo) {
      GiftInfo giftInfo = (GiftInfo) tag;
      if (giftInfo == null) {
        return;
      }
      AppInfo appInfo = giftInfo.getAppInfo();
      if (appInfo == null) {
        return;
      }
      // Status 2 means the gift is already claimed, so its stored code is shown without a request.
      if (giftInfo.getReceiveStatus() == 2) {
        // 已领取，弹窗查看礼包码
        GiftCodeDialog dialog = new GiftCodeDialog(this, appInfo, giftInfo.getGiftCode(), getPageSource());
        dialog.show();
      } else {
        // 未领取，显示Loading弹窗直到请求结束
        loadingDialog.show();
        // The pending gift is set before the request so that onGiftReceived can match the response
        // to it.
        pendingGift = giftInfo;
        presenter.receiveGift(giftInfo.getGiftId());
      }
    } else if (tag instanceof CouponInfo) {
      // Coupons require user info, a bound phone and isIdentityReg == 1. Each missing step opens
      // its own page and shows a toast instead of claiming.
      UserInfo userInfo = UserSession.getUserInfo();
      if (userInfo == null) {
        return;
      }
      if (TextUtils.isEmpty(UserSession.getPhone())) {
        AppJumper.jumpToBindPhone();
        showToast("请先绑定手机号");
        return;
      }
      if (userInfo.getIsIdentityReg() != 1) {
        AppJumper.jumpToRealName();
        showToast("请先完成实名认证");
        return;
      }

      CouponInfo couponInfo = (CouponInfo) tag;
      if (couponInfo == null) {
        return;
      }
      if (couponInfo.getAppInfo() == null) {
        return;
      }
      // A coupon with status 1 is already claimed, so clicking it does nothing beyond the report.
      if (couponInfo.getReceiveStatus() != 1) {
        // 未领取，显示Loading弹窗直到请求结束
        loadingDialog.show();
        pendingCoupon = couponInfo;
        presenter.receiveCoupon(couponInfo);
      }
    }
  }

  /**
   * Sends the gift or coupon click statistic based on the same tag dispatch that onGiftViewClick
   * uses, with the item's app attached.
   */
  public final void reportGiftClick(View v) {
    Object tag = v.getTag();
    if (tag instanceof GiftInfo) {
      GiftInfo giftInfo = (GiftInfo) tag;
      if (giftInfo == null) {
        return;
      }
      StatReporter.reportGiftClick(
          getPageId(),
          getPageName(),
          "648礼包领取",
          "礼包领取按钮",
          giftInfo,
          giftInfo.getAppInfo());
    } else if (tag instanceof CouponInfo) {
      CouponInfo couponInfo = (CouponInfo) tag;
      if (couponInfo == null) {
        return;
      }
      StatReporter.reportCouponClick(
          getPageId(),
          getPageName(),
          "648代金券领取",
          "礼包领取按钮",
          couponInfo,
          couponInfo.getAppInfo());
    }
  }

  public static void onServiceClick(View v) {
    AppJumper.jumpToService();
  }

  private void onCustomerClick(View v) {
    AppJumper.jumpToCustomer(getPageSource());
  }

  /**
   * List adapter with load-more disabled that ends the list with the white no-more footer layout.
   */
  public static class NoMoreFooterHolder
      extends BaseHeaderListAdapter<AppInfo> {

    public NoMoreFooterHolder(
        RecyclerView recyclerView, ListHelper<AppInfo> dispatcher) {
      super(recyclerView, dispatcher);
      setLoadMoreEnabled(false);
    }

    @Override
    public View createFooterView() {
      // 列表底部，没有更多视图
      View root =
          LayoutInflater.from(getContext())
              .inflate(
                  R.layout.app_view_footer_base_no_more_white,
                  getParentView(),
                  false);
      return root;
    }
  }

  @Override
  public void onRefreshSuccess(PageResult<AppInfo> appInfoPageResult, boolean b) {
    // The base class handles the page first; then the spinner started in onResume is stopped and
    // the header is refilled.
    super.onRefreshSuccess(appInfoPageResult, b);
    // 关闭下拉刷新状态
    binding.refreshLayout.setRefreshing(false);
    // 加载头图
    loadHeaderImages(appInfoPageResult);
  }

  @Override
  public void onLoadMoreSuccess(PageResult<AppInfo> appInfoPageResult, boolean b) {
    // Load-more success also stops the spinner and reloads the header from that page's result.
    super.onLoadMoreSuccess(appInfoPageResult, b);
    // 关闭下拉刷新状态
    binding.refreshLayout.setRefreshing(false);
    // 加载头图
    loadHeaderImages(appInfoPageResult);
  }

  @Override
  public void onItemClick(int i, AppInfo appInfo) {
    // A row click opens the game detail page for that row's app.
    AppJumper.jumpToGameDetail(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
  }

  @Override
  public void onGiftReceiveFailed() {
    // A failure only closes the loading dialog; pendingGift is left as it was.
    loadingDialog.dismiss();
  }

  @Override
  public void onCouponReceiveFailed() {
    loadingDialog.dismiss();
  }

  /** 加载头图 */
  public final void loadHeaderImages(PageResult<AppInfo> appInfoPageResult) {
    // Only a Gift648VipResp carries header data; any other page result leaves the header images
    // and the rule unchanged.
    if (appInfoPageResult instanceof Gift648VipDL.Gift648VipResp) {
      Gift648VipDL.Gift648VipResp headerInfo =
          (Gift648VipDL.Gift648VipResp) appInfoPageResult;
      // Glide bound to the application context loads independently of this activity's lifecycle.
      // The banner shows the default icon until its image arrives.
      Glide.with(BaseApplication.getAppContext())
          .load(headerInfo.getBannerUrl())
          .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
          .placeholder(R.drawable.app_img_default_icon)
          .into(binding.ivBanner);
      Glide.with(BaseApplication.getAppContext())
          .load(headerInfo.getTitleImageUrl())
          .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
          .into(binding.ivTitle);

      // The rule text shown by showActivityRule is replaced on every header response, including
      // with null.
      activityRule = headerInfo.getRuleText();
    }
  }
}

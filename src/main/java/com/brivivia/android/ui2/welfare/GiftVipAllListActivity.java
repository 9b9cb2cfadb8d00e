/*
 * Lists apps with deluxe gifts, loaded by GiftVipPresenter, under a header whose banner, title
 * image, rule text and gift-vip id come from the page result. Every onResume shows the refresh
 * spinner, refreshes and scrolls to the top; the success callbacks stop the spinner and reload the
 * header. A click on a gift view is reported and checked against login. A gift already claimed has
 * its code copied to the clipboard; otherwise the gift is stored as pendingGift and claimed behind
 * a loading dialog. onGiftReceived matches the result to pendingGift by id, while
 * onGiftReceiveFailed chooses a guide dialog from the error code and the pending gift's type.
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
import com.brivivia.android.databinding.AppActivityGiftVipAllListBinding;
import com.brivivia.android.ui2.welfare.adapter.GiftVipAllListAdapter;
import com.brivivia.android.ui2.welfare.loader.Gift648VipDL;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;
import com.brivivia.framework.base.BaseApplication;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.ui.widget.LoadingDialog;

import app.AppJumper;
import app.main.AppPreferences;

import gift.GiftCodeDialog;

import stat.StatReporter;

import account.UserSession;

import presenter.GiftVipPresenter;

import util.ToastUtils;

import list.BaseHeaderListAdapter;

import paging.PageResult;

/** 豪华礼包 */
public class GiftVipAllListActivity
    extends BaseListActivity<GiftVipPresenter, GiftVipAppEntity>
    implements GiftVipPresenter.Callback {

  public AppActivityGiftVipAllListBinding binding;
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
  public GiftVipAllListAdapter giftAdapter;
  /**
   * The gift whose claim request is in flight; both the received and the failed callbacks read it.
   */
  public GiftInfo pendingGift;

  @Override
  public View createContentView() {
    binding = AppActivityGiftVipAllListBinding.inflate(getLayoutInflater());
    return binding.getRoot();
  }

  @Override
  public GiftVipPresenter createPresenter() {
    return new GiftVipPresenter(this);
  }

  @Override
  public void initView() {
    super.initView();
    setPageTitle("豪华礼包");
    setTitleBarTransparent(true);
    // 弹窗
    loadingDialog = new LoadingDialog(this);
    loadingDialog.setMessage("正在请求服务器...");
    loadingDialog.setCanceledOnTouchOutside(false);
    // Neither outside touches nor back can close it, so it stays up until a received or failed
    // callback dismisses it.
    loadingDialog.setCancelable(false);

    // 头部布局自适应
    binding.getRoot().post(this::adjustHeaderLayout);
    // onServiceClick is static, so it is referenced through the class rather than this.
    binding.btnService.setOnClickListener(GiftVipAllListActivity::onServiceClick);
    binding.btnRule.setOnClickListener(this::showActivityRule);

    // 礼包点击
    giftAdapter.setOnGiftClickListener(
        view -> {
          onGiftViewClick(view);
        });
  }

  @Override
  public void onDestroy() {
    if (loadingDialog != null) {
      // A dialog still showing when the activity is destroyed would leak its window, so it is
      // dismissed first.
      loadingDialog.dismiss();
    }
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    binding.refreshLayout.setRefreshing(true);
    // The spinner turned on just above is turned off in onRefreshSuccess or onLoadMoreSuccess.
    presenter.refresh();
    // 顶部回滚
    binding.scrollView.scrollTo(0, 0);
  }

  @Override
  @Nullable
  public BaseRecyclerAdapter<GiftVipAppEntity, ?> createAdapter() {
    giftAdapter = new GiftVipAllListAdapter();
    return giftAdapter;
  }

  @Override
  public ListHelper.ListViewAdapter createListViewAdapter() {
    // Uses the footer adapter defined below, which has load-more disabled.
    return new NoMoreFooterHolder(recyclerView, listCallback);
  }

  /** 调整头部布局 */
  private void adjustHeaderLayout() {
    ViewGroup.LayoutParams layoutParams = binding.viewHeaderBg.getLayoutParams();
    // The header background matches the refresh layout's height, and the scroll view is given the
    // refresh layout's screen top (loc[1]) and the title bar height.
    layoutParams.height = binding.refreshLayout.getHeight();
    binding.viewHeaderBg.setLayoutParams(layoutParams);
    int topBarHeight = binding.layoutTitleBar.getHeight();
    int[] loc = new int[2];
    binding.refreshLayout.getLocationOnScreen(loc);
    binding.scrollView.setViewVisibleRawTop(loc[1]);
    binding.scrollView.setHeadViewHeight(topBarHeight);
  }

  @Override
  public void onGiftReceiveFailed(int errCode, String errMsg) {
    // The dialog closes first, whatever the error.
    loadingDialog.dismiss();
    // 这两个错误码按礼包类型弹出对应引导，其余直接提示
    if (errCode == 300041 || errCode == 300042) {
      if (pendingGift != null) {
        if (pendingGift.getGiftType() == 12) {
          CommonDialog dialog = new CommonDialog(this, errMsg);
          dialog.setShowCloseButton(true);
          dialog.setDialogTitle("领取失败");
          dialog.setMessageGravity(Gravity.START);
          // onBuyClick is static and ignores its view argument, so null is passed.
          dialog.setConfirm("立即购买", () -> onBuyClick(null));
          dialog.setCancel("取消", null);
          dialog.show();
          return;
        }
        else if (pendingGift.getGiftType() == 17) {
          CommonDialog dialog = new CommonDialog(this, errMsg);
          dialog.setShowCloseButton(true);
          dialog.setDialogTitle("领取失败");
          dialog.setMessageGravity(Gravity.START);
          dialog.setConfirm("立即购买", () -> onCustomerClick(null));
          dialog.setCancel("取消", null);
          dialog.show();
          return;
        }
        else if (pendingGift.getGiftType() == 13) {
          CommonDialog dialog = new CommonDialog(this, errMsg);
          dialog.setShowCloseButton(true);
          dialog.setDialogTitle("领取失败");
          dialog.setMessageGravity(Gravity.START);
          dialog.setConfirm("立即开通", () -> onOpenVipClick(null));
          dialog.setCancel("取消", null);
          dialog.show();
          return;
        }
      }
    }
    // Reached for every failure that did not show a guide dialog above.
    showToast(errMsg);
  }

  /** 豪华礼包领取结果 */
  @SuppressLint("NotifyDataSetChanged")
  @Override
  public void onGiftReceived(GiftInfo giftInfo) {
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
      // The dialog and the report use the app of the pending gift, not the app in the response.
      AppInfo appInfo = pendingGift.getAppInfo();
      // 更新一下状态
      pendingGift.setReceiveStatus(giftInfo.getReceiveStatus());
      pendingGift.setGiftCode(giftInfo.getGiftCode());

      // 刷新ui
      giftAdapter.notifyDataSetChanged();
      // 已领取
      GiftCodeDialog dialog = new GiftCodeDialog(this, appInfo, giftInfo.getGiftCode(), getPageSource());
      dialog.show();
      StatReporter.reportGiftReceive(getPageId(), getPageName(), "豪华礼包领取", true, giftInfo, appInfo);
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
    onGiftViewReport(v);

    if (!UserSession.isLogin()) {
      AppJumper.jumpToLogin();
      ToastUtils.show("请先登录");
      return;
    }

    Object tag = v.getTag();

    // The tag is cast straight to GiftInfo, with no type check as in the 648 page; a null tag
    // returns at the next check.
    GiftInfo giftInfo = (GiftInfo) tag;
    if (giftInfo == null) {
      return;
    }
    // Status 2 means already claimed. The code is copied to the clipboard instead of being shown
    // in a dialog, and an empty code gets an error toast.
    if (giftInfo.getReceiveStatus() == 2) {
      // 已领取，复制礼包码
      String giftCode = giftInfo.getGiftCode();
      if (TextUtils.isEmpty(giftCode)) {
        ToastUtils.show("数据错误：没有礼包码信息");
      } else {
        ActivityUtils.copyToClipboard(giftCode);
        ToastUtils.show("已复制");
      }
    } else {
      // 未领取，显示Loading弹窗直到请求结束
      loadingDialog.show();
      // The pending gift is set before the request, so both callbacks see the gift that was
      // clicked.
      pendingGift = giftInfo;
      presenter.receiveGift(giftInfo.getGiftId());
    }
  }

  /**
   * Sends the gift click statistic only for GiftInfo tags, with the gift's app attached.
   */
  public final void onGiftViewReport(View v) {
    Object tag = v.getTag();
    if (tag instanceof GiftInfo) {
      GiftInfo giftInfo = (GiftInfo) tag;
      if (giftInfo == null) {
        return;
      }
      StatReporter.reportGiftClick(
          getPageId(),
          getPageName(),
          "豪华礼包领取",
          "礼包领取按钮",
          giftInfo,
          giftInfo.getAppInfo());
    }
  }

  public static void onServiceClick(View v) {
    AppJumper.jumpToService();
  }

  /** 前往购买 */
  public static void onBuyClick(View v) {
    AppJumper.jumpToBuy();
  }

  /**
   * Opens the purchase page with this page's source; the type-17 failure dialog calls it with a
   * null view.
   */
  private void onCustomerClick(View view) {
    AppJumper.jumpToPurchase(getPageSource());
  }

  /** 前往开通 */
  public static void onOpenVipClick(View view) {
    AppJumper.jumpToOpenVip();
  }

  /**
   * List adapter with load-more disabled that ends the list with the white no-more footer layout.
   */
  public static class NoMoreFooterHolder
      extends BaseHeaderListAdapter<GiftVipAppEntity> {

    public NoMoreFooterHolder(
        RecyclerView recyclerView,
        ListHelper<GiftVipAppEntity> dispatcher) {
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
  public void onRefreshSuccess(
      PageResult<GiftVipAppEntity> appInfoPageResult, boolean b) {
    // The base class handles the page first; then the spinner is stopped and the header is
    // refilled.
    super.onRefreshSuccess(appInfoPageResult, b);
    // 关闭下拉刷新状态
    binding.refreshLayout.setRefreshing(false);
    // 加载头图
    loadHeaderImages(appInfoPageResult);
  }

  @Override
  public void onLoadMoreSuccess(
      PageResult<GiftVipAppEntity> appInfoPageResult, boolean b) {
    // Load-more success also stops the spinner and reloads the header from that page's result.
    super.onLoadMoreSuccess(appInfoPageResult, b);
    // 关闭下拉刷新状态
    binding.refreshLayout.setRefreshing(false);
    // 加载头图
    loadHeaderImages(appInfoPageResult);
  }

  @Override
  public void onItemClick(int i, GiftVipAppEntity giftVipAppEntity) {
    // Each row's entity wraps an AppInfo, whose id and name open the game detail page.
    AppJumper.jumpToGameDetail(
        giftVipAppEntity.getAppInfo().getAppId(), giftVipAppEntity.getAppInfo().getAppName(), getPageSource());
  }

  /** 加载头图 */
  public final void loadHeaderImages(
      PageResult<GiftVipAppEntity> appInfoPageResult) {
    // Only a Gift648VipResp carries header data; any other page result leaves the header, the rule
    // and the stored id unchanged.
    if (appInfoPageResult instanceof Gift648VipDL.Gift648VipResp) {
      Gift648VipDL.Gift648VipResp headerInfo =
          (Gift648VipDL.Gift648VipResp) appInfoPageResult;
      // A non-empty gift-vip id is saved to AppPreferences as the main-tab welfare center id; an
      // empty one leaves the stored value as it was.
      if (!TextUtils.isEmpty(headerInfo.getGiftVipId()))
        AppPreferences.getInstance()
            .setMainTabWelfareCenterGiftVipId(headerInfo.getGiftVipId());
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

/*
 * Builds a customer-service screen from a ServiceInfo config, with contact rows, feedback entries,
 * a promotional banner and a VIP customer entry. Taps are routed to chat, dialing, clipboard,
 * browser, feedback or login screens. initViews binds the views and then either binds the cached
 * config from SdkGlobalConfig or asks LoginStatePresenter to fetch it. The presenter reports back
 * through onRequestStart, which shows loading, and onLoggedIn, which shows an error with retry or
 * the content. Click handlers read the config again from SdkGlobalConfig at click time, and
 * onUserVisible refreshes the VIP entry each time the page is shown.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import com.brivivia.android.R;
import com.brivivia.android.ThisApplication;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.ui2.welfare.widget.WelfareBannerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.entity.VipServiceConfigInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.bumptech.glide.Glide;

import app.main.ActivityTracker;
import app.main.AppPreferences;
import app.main.AppRouter;

import analytics.Analytics;
import analytics.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import app.sdk.util.PromotionManager;

import util.ToastUtils;

import app.mine.LoginStatePresenter;

import widget.LoadingStateView;
import helper.Navigator;

import account.UserSession;

/**
 * 客服中心
 */

public class HomeServiceFragment extends BaseMvpFragment<LoginStatePresenter>
    implements View.OnClickListener, LoginStatePresenter.LoginStateView {

  /**
   * Wrapped by stateLayout, which swaps this container between loading, error and content states.
   */
  public View containerView;
  public LoadingStateView stateLayout;

  //微信号
  public TextView wechatText;
  //微信上方文字
  public TextView wechatTitleText;
  //所有区域的分割线
  public View rebateDivider;
  public View gameDivider;
  public View qqDivider;
  //充值qq
  public TextView rebateQqTipsText;
  public TextView rebateQqText;
  //游戏qq
  public TextView gameQqTipsText;
  public TextView gameQqText;
  //客服电话
  public TextView servicePhoneTipsText;
  public TextView servicePhoneText;
  //玩家交流群
  public TextView playerQqGroupTipsText;
  public TextView playerQqGroupText;
  public LinearLayout qqLayout;
  //微信号布局
  public AlphaLinearLaoyut wechatLayout;
  //充值qq布局
  public View rebateLayout;
  //游戏qq布局
  public View gameLayout;
  //客服电话布局
  public View serviceLayout;
  //常见问题布局
  public AlphaLinearLaoyut faqLayout;
  //问题反馈
  public AlphaLinearLaoyut feedbackLayout;
  //玩家投诉
  public AlphaLinearLaoyut complaintLayout;
  //重要提示布局
  public View tipLayout;
  //重要提示文本
  public TextView tipText;
  @BindView(R.id.im_service_back)
  public ImageView mBtBack; //返回
  @BindView(R.id.tv_titlebar_name)
  public TextView mTvTitlebarName;
  @BindView(R.id.btn_my_list)
  public AlphaButton mBtnMyList; //我的申请列表
  @BindView(R.id.tv_online_time)
  public TextView mTvOnlineTime;//在线时间
  @BindView(R.id.layout_human_service)
  public AlphaLinearLaoyut mLayoutHumanService; //在线人工客服

  @BindView(R.id.layout1)
  public AlphaLinearLaoyut mLayout1; //账号申诉
  @BindView(R.id.layout2)
  public AlphaLinearLaoyut mLayout2; //返利问题
  @BindView(R.id.layout3)
  public AlphaLinearLaoyut mLayout3; //支付问题
  @BindView(R.id.layout4)
  public AlphaLinearLaoyut mLayout4; //物品遗失
  @BindView(R.id.layout5)
  public AlphaLinearLaoyut mLayout5; //游戏异常
  @BindView(R.id.layout6)
  public AlphaLinearLaoyut mLayout6; //登录问题
  @BindView(R.id.layout7)
  public AlphaLinearLaoyut mLayout7; //盒子问题
  @BindView(R.id.layout8)
  public AlphaLinearLaoyut mLayout8; //举报投诉

  @BindView(R.id.ll_menu)
  public LinearLayout mLlMenu;
  @BindView(R.id.ll_qq_service_menu)
  public LinearLayout mLlQqServiceMenu;

  @BindView(R.id.iv_service_banner)
  public ImageView mIvServiceBanner; //客服banner图片
  @BindView(R.id.tv_service_banner_time)
  public TextView mTvServiceBannerTime;//banner在线时间
  @BindView(R.id.rl_service_banner)
  public RelativeLayout mRlServiceBanner;//客服banner布局
  @BindView(R.id.sslAdBanner)
  public WelfareBannerView mAdBannerLayout; //广告Banner

  //VIP大客服
  @BindView(R.id.layout_vip_customer)
  public View mLayoutVipCustomer;
  @BindView(R.id.tv_vip_customer_name)
  public TextView mTvVipCustomerName;
  @BindView(R.id.iv_vip_customer_icon)
  public ImageView mIvVipCustomerIcon;
  @BindView(R.id.view_vip_red_point)
  public View mVipCustomerRedPoint;
  //是否显示返回按钮
  public boolean showBackButton = false;

  /**
   * 获取实例
   */
  public static HomeServiceFragment newInstance(String title, String subTitle) {
    HomeServiceFragment fragment = new HomeServiceFragment();
    fragment.initPageArguments(title, subTitle);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.app_fragment_service_center;
  }

  @Override
  public LoginStatePresenter createPresenter() {
    return new LoginStatePresenter(this);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    initViews(view);
  }

  /**
   * 初始化整个界面
   */
  public final void initViews(View view) {

    // The annotated fields are dereferenced immediately here, so they must already be bound when
    // initViews runs.
    mTvTitlebarName.setVisibility(View.VISIBLE);
    mTvTitlebarName.setText("客服中心");
    //返回按钮
    initBackButton();

    containerView = view.findViewById(R.id.layout_container);
    // Created before presenter.onAuthChanged is called further down, because onRequestStart and
    // onLoggedIn both use stateLayout.
    stateLayout = new LoadingStateView(containerView);
    wechatText = (TextView) view.findViewById(R.id.tv_wechat);
    wechatTitleText = (TextView) view.findViewById(R.id.tv_wechat_title);

    rebateQqTipsText = (TextView) view.findViewById(R.id.tv_rebate_qq_tips);
    rebateQqText = (TextView) view.findViewById(R.id.tv_rebate_qq);
    gameQqTipsText = (TextView) view.findViewById(R.id.tv_game_qq_tips);
    gameQqText = (TextView) view.findViewById(R.id.tv_game_qq);
    servicePhoneTipsText = (TextView) view.findViewById(R.id.tv_service_phone_tips);
    servicePhoneText = (TextView) view.findViewById(R.id.tv_service_phone);

    qqLayout = (LinearLayout) view.findViewById(R.id.ll_qq);
    wechatLayout = (AlphaLinearLaoyut) view.findViewById(R.id.layout_wechat);
    rebateLayout = (LinearLayout) view.findViewById(R.id.layout_rebate);
    gameLayout = (LinearLayout) view.findViewById(R.id.layout_game);
    serviceLayout = (LinearLayout) view.findViewById(R.id.layout_service);
    rebateDivider = view.findViewById(R.id.view_divider_rebate);
    gameDivider = view.findViewById(R.id.view_divider_game);
    qqDivider = view.findViewById(R.id.view_divider_qq);

    playerQqGroupTipsText = (TextView) view.findViewById(R.id.tv_player_qqgroup_tips);
    playerQqGroupText = (TextView) view.findViewById(R.id.tv_player_qqgroup);

    faqLayout = (AlphaLinearLaoyut) view.findViewById(R.id.layout_faq);
    feedbackLayout = (AlphaLinearLaoyut) view.findViewById(R.id.layout_feedback);
    complaintLayout = (AlphaLinearLaoyut) view.findViewById(R.id.layout_complaint);

    tipLayout = view.findViewById(R.id.layout_tip);
    tipText = (TextView) view.findViewById(R.id.tv_tip);
    //点击事件
    wechatLayout.setOnClickListener(this);
    rebateLayout.setOnClickListener(this);
    gameLayout.setOnClickListener(this);
    faqLayout.setOnClickListener(this);
    feedbackLayout.setOnClickListener(this);
    complaintLayout.setOnClickListener(this);
    serviceLayout.setOnClickListener(this);
    qqLayout.setOnClickListener(this);

    //客服Banner动态适配宽高
    mIvServiceBanner.post(new Runnable() {
      @Override
      public void run() {
        View bannerView = mIvServiceBanner;
        if (bannerView == null) {
          return;
        }
        int height = bannerView.getHeight();
        ViewGroup.LayoutParams params = mRlServiceBanner.getLayoutParams();
        // The image's measured height is copied onto its parent layout, so the container matches
        // the image.
        params.height = height;
        mRlServiceBanner.setLayoutParams(params);
      }
    });
    //优先使用缓存的配置数据
    ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
    if (serviceInfo != null) {
      bindServiceInfo(serviceInfo);
    } else {
      //调用接口请求配置数据
      presenter.onAuthChanged();
    }

    //简化布局显示
    if (isSimplifiedLayout()) {
      mLlMenu.setVisibility(View.GONE);
      mRlServiceBanner.setVisibility(View.VISIBLE);

      feedbackLayout.setVisibility(View.VISIBLE);
      complaintLayout.setVisibility(View.VISIBLE);
    } else {
      mLlMenu.setVisibility(View.VISIBLE);
      mRlServiceBanner.setVisibility(View.GONE);

      feedbackLayout.setVisibility(View.GONE);
      complaintLayout.setVisibility(View.GONE);
    }

    //展示广告位
    loadAdBanner();
  }

  /**
   * 是否使用简化布局
   */
  public final boolean isSimplifiedLayout() {
    return true;
  }

  /**
   * 设置是否显示返回按钮
   */
  public void setShowBackButton(boolean showBackButton) {
    // initBackButton reads this flag once during initViews, so it must be set before the view is
    // created to have any effect.
    this.showBackButton = showBackButton;
  }

  /**
   * 是否显示返回按钮
   */
  public final void initBackButton() {
    mBtBack.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
    if (showBackButton) {
      // The click listener is attached only when the button is shown.
      mBtBack.setOnClickListener(v -> finishActivity(v));
    }
  }

  /**
   * 关闭当前Activity
   */
  private void finishActivity(View v) {
    if (getActivity() != null) {
      getActivity().finish();
    }
  }

  /**
   * 绑定数据
   */
  public final void bindServiceInfo(ServiceInfo serviceInfo) {

    // Returns without touching views when ActivityUtils.isActivityAlive reports false for this
    // fragment.
    if (!ActivityUtils.isActivityAlive(this)) {
      return;
    }

    //显示重要提示
    OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance()
        .getOtherScatteredConfigInfo();
    // A tip exists only when the scattered config is present and its service notice is non-empty.
    boolean hasTip = otherConfigInfo != null && !TextUtils.isEmpty(otherConfigInfo.getServiceNotice());

    //如果是简化布局强制不显示提示，否者按照配置显示提示
    if (isSimplifiedLayout()) {
      tipLayout.setVisibility(View.GONE);
    } else {
      tipLayout.setVisibility(hasTip ? View.VISIBLE : View.GONE);
    }

    // The notice text is set whenever it exists, even though the simplified layout keeps the tip
    // row hidden.
    if (hasTip) {
      tipText.setText(Html.fromHtml(otherConfigInfo.getServiceNotice()));
    }

    if (serviceInfo != null) {

      // The wechat row shows if either an id or a service URL is configured. With only a URL, the
      // id text is cleared and a tap opens the link in onClick.
      if (!TextUtils.isEmpty(serviceInfo.getWechat())) {
        wechatLayout.setVisibility(View.VISIBLE);
        wechatText.setText(serviceInfo.getWechat());
        wechatTitleText.setText(serviceInfo.getWechatHint());
      } else if (!TextUtils.isEmpty(serviceInfo.getServiceUrl())) {
        wechatLayout.setVisibility(View.VISIBLE);
        wechatText.setText(null);
        wechatTitleText.setText(serviceInfo.getWechatHint());
      } else {
        wechatLayout.setVisibility(View.GONE);
      }

      rebateQqTipsText.setText(serviceInfo.getRebateQqTips());
      rebateQqText.setText(serviceInfo.getRebateQq());

      gameQqTipsText.setText(serviceInfo.getGameQqTips());
      gameQqText.setText(serviceInfo.getGameQq());

      servicePhoneTipsText.setText(serviceInfo.getServicePhoneTips());
      servicePhoneText.setText(serviceInfo.getHotline());

      playerQqGroupTipsText.setText(serviceInfo.getPlayerQqTips());
      playerQqGroupText.setText(serviceInfo.getQqGroup());

      //在线时间
      mTvOnlineTime.setText(serviceInfo.getOnlineTime());
      //设置banner下方文本
      mTvServiceBannerTime.setText(formatBannerTime(serviceInfo));

      // Each contact row is visible only when its value is non-empty; for example, an empty
      // getRebateQq hides the rebate row, and a tap can then never reach it.
      rebateLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getRebateQq()) ?
          View.GONE : View.VISIBLE);
      gameLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getGameQq()) ?
          View.GONE : View.VISIBLE);
      serviceLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getHotline()) ?
          View.GONE : View.VISIBLE);
      qqLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getQqGroup()) ?
          View.GONE : View.VISIBLE);

      if (isSimplifiedLayout()) {
        // INVISIBLE rather than GONE, so the online-time slot keeps its space in the layout.
        mTvOnlineTime.setVisibility(View.INVISIBLE);
      } else {
        mTvOnlineTime.setVisibility(TextUtils.isEmpty(serviceInfo.getOnlineTime()) ?
            View.INVISIBLE : View.VISIBLE);
      }

      //是否显示在线人工客服标志
      boolean isHumanService = serviceInfo.getHumanServiceStatus() == 1;
      //特殊包需要有ID
      if (ThisApplication.isSpecialBuild() && isHumanService
          && TextUtils.isEmpty(serviceInfo.getHumanServiceId())) {
        isHumanService = false;
      }
      mLayoutHumanService.setVisibility(isHumanService ? View.VISIBLE : View.INVISIBLE);

      // Dividers copy their row's visibility, so these lines must run after the row visibilities
      // above are set.
      rebateDivider.setVisibility(rebateLayout.getVisibility());
      gameDivider.setVisibility(gameLayout.getVisibility());
      qqDivider.setVisibility(qqLayout.getVisibility());

    } else {
      // With no config, every contact row and the online-time and human-service views are hidden.
      qqLayout.setVisibility(View.GONE);
      wechatLayout.setVisibility(View.GONE);
      rebateLayout.setVisibility(View.GONE);
      gameLayout.setVisibility(View.GONE);
      serviceLayout.setVisibility(View.GONE);
      gameDivider.setVisibility(View.GONE);
      qqDivider.setVisibility(View.GONE);
      mTvOnlineTime.setVisibility(View.INVISIBLE);
      mLayoutHumanService.setVisibility(View.INVISIBLE);
    }
    //如果主菜单布局的前四个都没有配置 则隐藏这四个菜单的父菜单
    if (rebateLayout.getVisibility() == View.GONE && gameLayout.getVisibility() == View.GONE
        && qqLayout.getVisibility() == View.GONE && serviceLayout.getVisibility() == View.GONE) {
      mLlQqServiceMenu.setVisibility(View.GONE);
    } else {
      mLlQqServiceMenu.setVisibility(View.VISIBLE);
    }
  }

  /**
   * 格式化Banner中在线时间显示
   */
  public final String formatBannerTime(ServiceInfo serviceInfo) {
    // Replaces each full-width comma with a line break, so "A，B" becomes "A" and "B" on two lines.
    // If getBannerTimeText is null, replaceAll throws, the exception is printed, and null is
    // returned.
    String serviceTimeStr = serviceInfo.getBannerTimeText();
    try {
      serviceTimeStr = serviceTimeStr.replaceAll("，", "\n");
    } catch (Exception e) {
      e.printStackTrace();
    }
    return serviceTimeStr;
  }

  /**
   * banner点击事件
   */
  public static void onRollMsgClick(List list, int index) {
    // The raw list is cast item by item; index must lie within the list, and a null item or null
    // link makes the tap do nothing.
    RollMsgInfo item = (RollMsgInfo) list.get(index);
    if (item != null && item.getLink() != null) {
      Analytics.trackEvent("盒子客服中心推广");
      AppRouter.openWebUrl(item.getLink());
    }
  }

  /**
   * 加载运营Banner位
   */
  public final void loadAdBanner() {
    PromotionConfigItem configInfo = PromotionManager.getPromotion(9);
    // The banner is hidden when there is no promotion config, no banner list, or an empty list.
    if (configInfo == null || configInfo.getBanners() == null || configInfo.getBanners().isEmpty()) {
      mAdBannerLayout.setVisibility(View.GONE);
      return;
    }
    mAdBannerLayout.setVisibility(View.VISIBLE);
    List<BannerMsgInfo> bannerInfos = configInfo.getBanners();
    List<RollMsgInfo> msgList = new ArrayList<>();
    // The first non-empty image URL among the banners is the one loaded. For example, banners with
    // image URLs "", "a" and "b" load "a".
    String imageUrl = "";
    for (BannerMsgInfo bannerInfo : bannerInfos) {
      RollMsgInfo rollMsgInfo = new RollMsgInfo();
      rollMsgInfo.setTitle(bannerInfo.getTitle());
      rollMsgInfo.setLink(bannerInfo.getLink());
      msgList.add(rollMsgInfo);
      if (TextUtils.isEmpty(imageUrl) && !TextUtils.isEmpty(bannerInfo.getImageUrl())) {
        imageUrl = bannerInfo.getImageUrl();
      }
    }
    if (!TextUtils.isEmpty(imageUrl)) {
      // Loaded with the application context, so the request is not tied to this fragment's
      // lifecycle.
      Glide
          .with(BaseApplication.getAppContext())
          .load(imageUrl)
          .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
          .placeholder(R.drawable.ppx_img_bg_default_icon)
          .into(mIvServiceBanner);
    }
    mAdBannerLayout.setViewBannerInfos(msgList);
    // The lambda captures the same msgList handed to the banner, so a clicked index points at the
    // matching entry.
    mAdBannerLayout.setOnBannerItemClickListener(index -> HomeServiceFragment.onRollMsgClick(msgList, index));
  }

  @Override
  public void onClick(View v) {
    // Read afresh on each click; when the config is null, the contact rows do nothing on tap,
    // while the FAQ, feedback, complaint and VIP rows still respond.
    ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();

    if (v == wechatLayout) {//微信
      ClickTracker
          .trackClick(getPageName(), getPageId(), "添加微信");
      if (serviceInfo != null) {

        //优先尝试打开微信公众号链接
        if (!TextUtils.isEmpty(serviceInfo.getServiceUrl())) {
          String wxAccountLink = serviceInfo.getServiceUrl();
          if (!serviceInfo.getServiceUrl().contains("http")) {
            wxAccountLink = "https://" + serviceInfo.getServiceUrl();
          }
          // Type 2 opens a matching wechat URL through Navigator with a toast, or otherwise in the
          // in-app web view; any other type goes to the external browser.
          if (serviceInfo.getServiceUrlType() == 2) {
            //类型为微信类型
            if (ActivityUtils.isWechatUrl(wxAccountLink)) {
              Navigator.openWithTip(wxAccountLink, "正在为您拉起微信，请稍后");
            } else {
              AppRouter.openWebUrl(wxAccountLink);
            }
          } else {
            //类型为普通链接类型
            ActivityUtils.openBrowser(wxAccountLink);
          }
        } else if (!TextUtils.isEmpty(serviceInfo.getWechat())) {//降级显示微信号
          // Fallback when no URL is set: the id is copied and the app with the given package name
          // is launched for the user to paste it.
          ActivityUtils.copyToClipboard(serviceInfo.getWechat());
          ToastUtils.show("已复制微信号，请进入微信联系客服");
          ActivityUtils.launchApp(getActivity(), "com.tencent.mm");
        }
        //上报关注公众号行为
        reportFollowAccount();
      }
    } else if (v == rebateLayout) {//充值qq
      if (serviceInfo != null) {
        ActivityUtils.openQqChat(serviceInfo.getRebateQq(), serviceInfo.getQqType());
      }
    } else if (v == gameLayout) {//游戏qq
      if (serviceInfo != null) {
        ActivityUtils.openQqChat(serviceInfo.getGameQq(), serviceInfo.getQqType());
      }
    } else if (v == serviceLayout) {//客服电话
      if (serviceInfo != null) {
        ActivityUtils.dial(serviceInfo.getHotline(), null);
      }
    } else if (v == qqLayout) {//玩家交流群
      if (serviceInfo != null) {
        // Without a group key, the group number is copied to the clipboard; with one, joinQqGroup
        // is called with both key and number.
        if (TextUtils.isEmpty(serviceInfo.getQqGroupKey())) {
          ActivityUtils.copyToClipboard(serviceInfo.getQqGroup());
          ToastUtils.show("已复制QQ群号");
        } else {
          ActivityUtils.joinQqGroup(serviceInfo.getQqGroupKey(),
              serviceInfo.getQqGroup());
        }
      }
    } else if (v == faqLayout) {//常见问题
      AppRouter.openFaq();
    } else if (v == feedbackLayout) {//问题反馈
      // These two rows need a session; otherwise the login screen opens. They use the same codes
      // and titles as layout7 and layout8 in onViewClicked.
      if (!UserSession.isLogin()) {
        AppRouter.openLogin();
        showToast("请先登录");
      } else {
        AppRouter.openFeedback(7, "盒子问题");
      }

    } else if (v == complaintLayout) {//玩家投诉
      if (!UserSession.isLogin()) {
        AppRouter.openLogin();
        showToast("请先登录");
      } else {
        AppRouter.openFeedback(8, "举报投诉");
      }
    } else if (v == mLayoutVipCustomer) {
      //清除VIP大客服红点
      AppPreferences.getInstance().markVipPersonalCenterRedPointShown();
      mVipCustomerRedPoint.setVisibility(View.GONE);
      ClickTracker.trackClick(getPageName(), getPageId(), "盒子VIP客服");
    }
  }

  /**
   * ButterKnife click binding, separate from onClick above; dispatch here is by view id.
   */
  @OnClick({R.id.btn_my_list, R.id.layout1, R.id.layout2,
      R.id.layout3, R.id.layout4, R.id.layout5,
      R.id.layout6, R.id.layout7, R.id.layout8,
      R.id.layout_human_service})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.btn_my_list:
        //我的申请列表
        if (!UserSession.isLogin()) {
          AppRouter.openLogin();
        } else {
          AppRouter.openMyList();
        }
        break;

      // The only menu entry that opens feedback without checking for a session.
      case R.id.layout1:
        //提交反馈(账号申诉)
        AppRouter.openFeedback(1, "账号申述");
        break;

      case R.id.layout2:
        //提交反馈(返利问题)
        if (!UserSession.isLogin()) {
          AppRouter.openLogin();
          showToast("请先登录");
        } else {
          AppRouter.openFeedback(2, "返利问题");
        }

        break;

      case R.id.layout3:
        //提交反馈(支付问题)
        if (!UserSession.isLogin()) {
          AppRouter.openLogin();
          showToast("请先登录");
        } else {
          AppRouter.openFeedback(3, "支付问题");
        }

        break;

      case R.id.layout4:
        //提交反馈(物品遗失)
        if (!UserSession.isLogin()) {
          AppRouter.openLogin();
          showToast("请先登录");
        } else {
          AppRouter.openFeedback(4, "物品遗失");
        }

        break;

      case R.id.layout5:
        //提交反馈(游戏异常)
        if (!UserSession.isLogin()) {
          AppRouter.openLogin();
          showToast("请先登录");
        } else {
          AppRouter.openFeedback(5, "游戏异常");
        }

        break;

      case R.id.layout6:
        //提交反馈(登录问题)
        if (!UserSession.isLogin()) {
          AppRouter.openLogin();
          showToast("请先登录");
        } else {
          AppRouter.openFeedback(6, "登录问题");
        }

        break;

      case R.id.layout7:
        //提交反馈(盒子问题)
        if (!UserSession.isLogin()) {
          AppRouter.openLogin();
          showToast("请先登录");
        } else {
          AppRouter.openFeedback(7, "盒子问题");
        }
        break;

      case R.id.layout8:
        //提交反馈(举报投诉)
        if (!UserSession.isLogin()) {
          AppRouter.openLogin();
          showToast("请先登录");
        } else {
          AppRouter.openFeedback(8, "举报投诉");
        }
        break;
      case R.id.layout_human_service:
        //在线人工客服
        ClickTracker.trackClick(getPageName(), getPageId(), "在线人工客服");
        if (!UserSession.isLogin()) {
          AppRouter.openLogin();
          showToast("请先登录");
          // Alongside opening login, openHumanService is handed to ActivityTracker.runWhenActive,
          // so the chat can open after the login flow without a second tap.
          ActivityTracker.getInstance().runWhenActive(() -> openHumanService());
        } else {
          AppRouter.openHumanService();
        }
        break;
    }
  }

  /**
   * 登录后打开在线人工客服
   */
  public static void openHumanService() {
    AppRouter.openHumanService();
  }

  @Override
  public void onLoggedIn() {
    // Called back by the presenter; if the config is still missing, an error view is shown whose
    // retry calls onAuthChanged again.
    ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
    if (serviceInfo == null) {
      stateLayout.showError(
          v -> presenter.onAuthChanged());
    } else {
      stateLayout.showContent();
      bindServiceInfo(serviceInfo);
    }
  }

  @Override
  public void onRequestStart() {
    stateLayout.showLoading();
  }

  @Override
  public void onUserVisible() {
    super.onUserVisible();
    // Refreshed on every visible transition, so changes to the VIP config or red-dot state appear
    // without recreating the view.
    refreshVipCustomer();
  }

  /**
   * 刷新VIP大客服入口
   */
  public final void refreshVipCustomer() {
    VipServiceConfigInfo serviceConfigInfo = null;
    if (SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo() != null) {
      serviceConfigInfo = SdkGlobalConfig.getInstance()
          .getOtherScatteredConfigInfo().getVipServiceConfig();
    }

    // Hidden when there is no VIP config or the fragment has no context to load the avatar with.
    if (serviceConfigInfo == null || getContext() == null) {
      mLayoutVipCustomer.setVisibility(View.GONE);
    } else {
      mLayoutVipCustomer.setVisibility(View.VISIBLE);
      mTvVipCustomerName.setText(serviceConfigInfo.getServiceName());
      Glide
          .with(getContext())
          .load(serviceConfigInfo.getAvatarUrl())
          .apply(RequestOptions.centerCropTransform().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))
          .placeholder(R.drawable.app_img_default_icon)
          .into(mIvVipCustomerIcon);

      // The red dot follows the stored preference, which the VIP branch of onClick clears.
      boolean showRedPoint = AppPreferences.getInstance().shouldShowVipPersonalCenterRedPoint();
      if (showRedPoint) {
        mVipCustomerRedPoint.setVisibility(View.VISIBLE);
      } else {
        mVipCustomerRedPoint.setVisibility(View.GONE);
      }
      // The click listener is attached only when the entry is shown, and the VIP branch in onClick
      // depends on it.
      mLayoutVipCustomer.setOnClickListener(this);
    }
  }

  /**
   * 上报关注公众号行为
   */
  public final void reportFollowAccount() {
    // Sends the follow-account token through the presenter each time the wechat row is tapped with
    // a non-null config.
    presenter.submitToken("follow_official_account");
  }

}

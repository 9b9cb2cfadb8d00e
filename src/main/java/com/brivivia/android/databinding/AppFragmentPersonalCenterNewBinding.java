package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MedalWallView;
import com.brivivia.android.ui.widget.SuperCardView;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Binding for app_fragment_personal_center_new, with the views its screen reads.
 */
public final class AppFragmentPersonalCenterNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaButton alphaButtonLogin;

  @NonNull
  public final ImageView ivHeaderIcon;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ImageView ivSuperCardEnter;

  @NonNull
  public final ImageView ivSuperCardIcon;

  @NonNull
  public final LinearLayout layoutAccount;

  @NonNull
  public final LinearLayout layoutExtraEntry;

  @NonNull
  public final LinearLayout layoutLoginInfo;

  @NonNull
  public final AppViewMineNoticeBinding layoutNotice;

  @NonNull
  public final LinearLayout layoutServiceModule;

  @NonNull
  public final RelativeLayout layoutUserHeader;

  @NonNull
  public final LinearLayout layoutUserModule;

  @NonNull
  public final LinearLayout layoutUserTags;

  @NonNull
  public final LinearLayout llWelfareCoin;

  @NonNull
  public final MedalWallView medalWallView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvServiceModule;

  @NonNull
  public final RecyclerView rvUserModule;

  @NonNull
  public final CanListenScrollNestedScrollView scrollView;

  @NonNull
  public final SuperCardView superCardView;

  @NonNull
  public final TextView tvCoinTitle;

  @NonNull
  public final TextView tvCoinValue;

  @NonNull
  public final TextView tvFilingNumber;

  @NonNull
  public final TextView tvIntegralValue;

  @NonNull
  public final TextView tvMsgCount;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvTicketValue;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvWelfareCoinTitle;

  @NonNull
  public final TextView tvWelfareCoinValue;

  @NonNull
  public final View viewFeatureBadge;

  @NonNull
  public final View viewMsgDot;

  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final RelativeLayout viewTitleBar;

  public AppFragmentPersonalCenterNewBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaButton alphaButtonLogin,
      @NonNull ImageView ivHeaderIcon,
      @NonNull ImageView ivMsg,
      @NonNull ImageView ivSuperCardEnter,
      @NonNull ImageView ivSuperCardIcon,
      @NonNull LinearLayout layoutAccount,
      @NonNull LinearLayout layoutExtraEntry,
      @NonNull LinearLayout layoutLoginInfo,
      @NonNull AppViewMineNoticeBinding layoutNotice,
      @NonNull LinearLayout layoutServiceModule,
      @NonNull RelativeLayout layoutUserHeader,
      @NonNull LinearLayout layoutUserModule,
      @NonNull LinearLayout layoutUserTags,
      @NonNull LinearLayout llWelfareCoin,
      @NonNull MedalWallView medalWallView,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull RecyclerView rvServiceModule,
      @NonNull RecyclerView rvUserModule,
      @NonNull CanListenScrollNestedScrollView scrollView,
      @NonNull SuperCardView superCardView,
      @NonNull TextView tvCoinTitle,
      @NonNull TextView tvCoinValue,
      @NonNull TextView tvFilingNumber,
      @NonNull TextView tvIntegralValue,
      @NonNull TextView tvMsgCount,
      @NonNull TextView tvNickname,
      @NonNull TextView tvTicketValue,
      @NonNull TextView tvUid,
      @NonNull TextView tvWelfareCoinTitle,
      @NonNull TextView tvWelfareCoinValue,
      @NonNull View viewFeatureBadge,
      @NonNull View viewMsgDot,
      @NonNull View viewStatusBar,
      @NonNull RelativeLayout viewTitleBar) {
    this.rootView = rootView;
    this.alphaButtonLogin = alphaButtonLogin;
    this.ivHeaderIcon = ivHeaderIcon;
    this.ivMsg = ivMsg;
    this.ivSuperCardEnter = ivSuperCardEnter;
    this.ivSuperCardIcon = ivSuperCardIcon;
    this.layoutAccount = layoutAccount;
    this.layoutExtraEntry = layoutExtraEntry;
    this.layoutLoginInfo = layoutLoginInfo;
    this.layoutNotice = layoutNotice;
    this.layoutServiceModule = layoutServiceModule;
    this.layoutUserHeader = layoutUserHeader;
    this.layoutUserModule = layoutUserModule;
    this.layoutUserTags = layoutUserTags;
    this.llWelfareCoin = llWelfareCoin;
    this.medalWallView = medalWallView;
    this.refreshLayout = refreshLayout;
    this.rvServiceModule = rvServiceModule;
    this.rvUserModule = rvUserModule;
    this.scrollView = scrollView;
    this.superCardView = superCardView;
    this.tvCoinTitle = tvCoinTitle;
    this.tvCoinValue = tvCoinValue;
    this.tvFilingNumber = tvFilingNumber;
    this.tvIntegralValue = tvIntegralValue;
    this.tvMsgCount = tvMsgCount;
    this.tvNickname = tvNickname;
    this.tvTicketValue = tvTicketValue;
    this.tvUid = tvUid;
    this.tvWelfareCoinTitle = tvWelfareCoinTitle;
    this.tvWelfareCoinValue = tvWelfareCoinValue;
    this.viewFeatureBadge = viewFeatureBadge;
    this.viewMsgDot = viewMsgDot;
    this.viewStatusBar = viewStatusBar;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentPersonalCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentPersonalCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_fragment_personal_center_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentPersonalCenterNewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      id = R.id.alpha_button_login;
      AlphaButton alphaButtonLogin = ViewBindings.findChildViewById(rootView, id);
      if (alphaButtonLogin == null) {
        break missingId;
      }

      id = R.id.iv_header_icon;
      ImageView ivHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderIcon == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.iv_super_card_enter;
      ImageView ivSuperCardEnter = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperCardEnter == null) {
        break missingId;
      }

      id = R.id.iv_super_card_icon;
      ImageView ivSuperCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSuperCardIcon == null) {
        break missingId;
      }

      id = R.id.layout_account;
      LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_extra_entry;
      LinearLayout layoutExtraEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutExtraEntry == null) {
        break missingId;
      }

      id = R.id.layout_login_info;
      LinearLayout layoutLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginInfo == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      View layoutNotice_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice_ == null) {
        break missingId;
      }
      AppViewMineNoticeBinding layoutNotice = AppViewMineNoticeBinding.bind(layoutNotice_);

      id = R.id.layout_service_module;
      LinearLayout layoutServiceModule = ViewBindings.findChildViewById(rootView, id);
      if (layoutServiceModule == null) {
        break missingId;
      }

      id = R.id.layout_user_header;
      RelativeLayout layoutUserHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserHeader == null) {
        break missingId;
      }

      id = R.id.layout_user_module;
      LinearLayout layoutUserModule = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserModule == null) {
        break missingId;
      }

      id = R.id.layout_user_tags;
      LinearLayout layoutUserTags = ViewBindings.findChildViewById(rootView, id);
      if (layoutUserTags == null) {
        break missingId;
      }

      id = R.id.ll_welfare_coin;
      LinearLayout llWelfareCoin = ViewBindings.findChildViewById(rootView, id);
      if (llWelfareCoin == null) {
        break missingId;
      }

      id = R.id.medal_wall_view;
      MedalWallView medalWallView = ViewBindings.findChildViewById(rootView, id);
      if (medalWallView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_service_module;
      RecyclerView rvServiceModule = ViewBindings.findChildViewById(rootView, id);
      if (rvServiceModule == null) {
        break missingId;
      }

      id = R.id.rv_user_module;
      RecyclerView rvUserModule = ViewBindings.findChildViewById(rootView, id);
      if (rvUserModule == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      CanListenScrollNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.super_card_view;
      SuperCardView superCardView = ViewBindings.findChildViewById(rootView, id);
      if (superCardView == null) {
        break missingId;
      }

      id = R.id.tv_coin_title;
      TextView tvCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_coin_value;
      TextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tv_filing_number;
      TextView tvFilingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFilingNumber == null) {
        break missingId;
      }

      id = R.id.tv_integral_value;
      TextView tvIntegralValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralValue == null) {
        break missingId;
      }

      id = R.id.tv_msg_count;
      TextView tvMsgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgCount == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_ticket_value;
      TextView tvTicketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketValue == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_welfare_coin_title;
      TextView tvWelfareCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_welfare_coin_value;
      TextView tvWelfareCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareCoinValue == null) {
        break missingId;
      }

      id = R.id.view_feature_badge;
      View viewFeatureBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewFeatureBadge == null) {
        break missingId;
      }

      id = R.id.view_msg_dot;
      View viewMsgDot = ViewBindings.findChildViewById(rootView, id);
      if (viewMsgDot == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.view_title_bar;
      RelativeLayout viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      return new AppFragmentPersonalCenterNewBinding((RelativeLayout) rootView, alphaButtonLogin,
          ivHeaderIcon, ivMsg, ivSuperCardEnter, ivSuperCardIcon, layoutAccount, layoutExtraEntry,
          layoutLoginInfo, layoutNotice, layoutServiceModule, layoutUserHeader, layoutUserModule,
          layoutUserTags, llWelfareCoin, medalWallView, refreshLayout, rvServiceModule,
          rvUserModule, scrollView, superCardView, tvCoinTitle, tvCoinValue, tvFilingNumber,
          tvIntegralValue, tvMsgCount, tvNickname, tvTicketValue, tvUid, tvWelfareCoinTitle,
          tvWelfareCoinValue, viewFeatureBadge, viewMsgDot, viewStatusBar, viewTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}


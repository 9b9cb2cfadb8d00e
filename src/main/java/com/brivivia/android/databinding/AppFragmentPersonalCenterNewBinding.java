/*
 * Binds app_fragment_personal_center_new, a RelativeLayout screen whose fields cover the header,
 * login state, counters, module lists and refresh container. inflate inflates it with no parent
 * and hands the root to the private constructor, which resolves each field through the shared find
 * helper in the order written. The notice area is itself an included layout, so its view is
 * wrapped in its own binding through AppViewMineNoticeBinding.bind. The first id that cannot be
 * found throws NullPointerException naming it, and no binding is returned.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MedalWallView;
import com.brivivia.android.ui.widget.SuperCardView;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Binding for app_fragment_personal_center_new, with the views its screen reads.
 */
public final class AppFragmentPersonalCenterNewBinding implements ViewBinding {
  /**
   * This is the inflated layout root. find never matches the root, so this field is cast from the
   * inflated view rather than looked up.
   */
  @NonNull
  public final RelativeLayout rootView;
  public final AlphaButton alphaButtonLogin;
  public final ImageView ivHeaderIcon;
  public final ImageView ivMsg;
  public final ImageView ivSuperCardEnter;
  public final ImageView ivSuperCardIcon;
  public final LinearLayout layoutAccount;
  public final LinearLayout layoutExtraEntry;
  public final LinearLayout layoutLoginInfo;
  /**
   * This field is a nested binding rather than a plain view, so the notice's own children are
   * reached through it.
   */
  public final AppViewMineNoticeBinding layoutNotice;
  public final LinearLayout layoutServiceModule;
  public final RelativeLayout layoutUserHeader;
  public final LinearLayout layoutUserModule;
  public final LinearLayout layoutUserTags;
  public final LinearLayout llWelfareCoin;
  public final MedalWallView medalWallView;
  public final SwipeRefreshLayout refreshLayout;
  public final RecyclerView rvServiceModule;
  public final RecyclerView rvUserModule;
  public final CanListenScrollNestedScrollView scrollView;
  public final SuperCardView superCardView;
  public final TextView tvCoinTitle;
  public final TextView tvCoinValue;
  public final TextView tvFilingNumber;
  public final TextView tvIntegralValue;
  public final TextView tvMsgCount;
  public final TextView tvNickname;
  public final TextView tvTicketValue;
  public final TextView tvUid;
  public final TextView tvWelfareCoinTitle;
  public final TextView tvWelfareCoinValue;
  public final View viewFeatureBadge;
  public final View viewMsgDot;
  public final View viewStatusBar;
  public final RelativeLayout viewTitleBar;

  /**
   * Lookups happen in the order written, so when several ids are absent, the first one here is the
   * one reported. The RelativeLayout cast of root comes before any lookup and fails with
   * ClassCastException if the root has a different type.
   */
  private AppFragmentPersonalCenterNewBinding(@NonNull View root) {
    rootView = (RelativeLayout) root;
    alphaButtonLogin = AppActivitySettingBinding.find(root, R.id.alpha_button_login);
    ivHeaderIcon = AppActivitySettingBinding.find(root, R.id.iv_header_icon);
    ivMsg = AppActivitySettingBinding.find(root, R.id.iv_msg);
    ivSuperCardEnter = AppActivitySettingBinding.find(root, R.id.iv_super_card_enter);
    ivSuperCardIcon = AppActivitySettingBinding.find(root, R.id.iv_super_card_icon);
    layoutAccount = AppActivitySettingBinding.find(root, R.id.layout_account);
    layoutExtraEntry = AppActivitySettingBinding.find(root, R.id.layout_extra_entry);
    layoutLoginInfo = AppActivitySettingBinding.find(root, R.id.layout_login_info);
    // The include's view is found under this screen first and only then passed to the notice
    // binding's bind. A missing layout_notice therefore fails here, before that binding is built.
    layoutNotice = AppViewMineNoticeBinding.bind(AppActivitySettingBinding.find(root, R.id.layout_notice));
    layoutServiceModule = AppActivitySettingBinding.find(root, R.id.layout_service_module);
    layoutUserHeader = AppActivitySettingBinding.find(root, R.id.layout_user_header);
    layoutUserModule = AppActivitySettingBinding.find(root, R.id.layout_user_module);
    layoutUserTags = AppActivitySettingBinding.find(root, R.id.layout_user_tags);
    llWelfareCoin = AppActivitySettingBinding.find(root, R.id.ll_welfare_coin);
    // find's result is cast to the field type at this assignment. The view at medal_wall_view must
    // be a MedalWallView, or ClassCastException is raised here.
    medalWallView = AppActivitySettingBinding.find(root, R.id.medal_wall_view);
    refreshLayout = AppActivitySettingBinding.find(root, R.id.refresh_layout);
    rvServiceModule = AppActivitySettingBinding.find(root, R.id.rv_service_module);
    rvUserModule = AppActivitySettingBinding.find(root, R.id.rv_user_module);
    scrollView = AppActivitySettingBinding.find(root, R.id.scroll_view);
    superCardView = AppActivitySettingBinding.find(root, R.id.super_card_view);
    tvCoinTitle = AppActivitySettingBinding.find(root, R.id.tv_coin_title);
    tvCoinValue = AppActivitySettingBinding.find(root, R.id.tv_coin_value);
    tvFilingNumber = AppActivitySettingBinding.find(root, R.id.tv_filing_number);
    tvIntegralValue = AppActivitySettingBinding.find(root, R.id.tv_integral_value);
    tvMsgCount = AppActivitySettingBinding.find(root, R.id.tv_msg_count);
    tvNickname = AppActivitySettingBinding.find(root, R.id.tv_nickname);
    tvTicketValue = AppActivitySettingBinding.find(root, R.id.tv_ticket_value);
    tvUid = AppActivitySettingBinding.find(root, R.id.tv_uid);
    tvWelfareCoinTitle = AppActivitySettingBinding.find(root, R.id.tv_welfare_coin_title);
    tvWelfareCoinValue = AppActivitySettingBinding.find(root, R.id.tv_welfare_coin_value);
    viewFeatureBadge = AppActivitySettingBinding.find(root, R.id.view_feature_badge);
    viewMsgDot = AppActivitySettingBinding.find(root, R.id.view_msg_dot);
    viewStatusBar = AppActivitySettingBinding.find(root, R.id.view_status_bar);
    // viewTitleBar is typed RelativeLayout, so the view under view_title_bar must be one. The same
    // rule holds for every typed field above.
    viewTitleBar = AppActivitySettingBinding.find(root, R.id.view_title_bar);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentPersonalCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation returns the layout root itself, which the constructor then casts and
    // searches.
    return new AppFragmentPersonalCenterNewBinding(inflater.inflate(R.layout.app_fragment_personal_center_new, null, false));
  }
}

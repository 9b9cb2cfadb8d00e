/*
 * Inflates app_fragment_welfare_center_new without a parent and exposes its RelativeLayout root
 * and twelve child views: a banner, three item views, the VIP card layout with its button and two
 * texts, a load-failed text, the scroll and swipe-refresh containers and a status bar view. Every
 * child is resolved once, in the private constructor, through AppActivitySettingBinding.find, so
 * later reads are plain field accesses.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.widget.WelfareBannerView;
import com.brivivia.android.ui2.welfare.widget.WelfareItemsView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Binding for app_fragment_welfare_center_new, with the views its screen reads.
 */
public final class AppFragmentWelfareCenterNewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  public final WelfareBannerView bannerView;
  public final WelfareItemsView bottomItemsView;
  public final AlphaButton btnVipCard;
  public final WelfareItemsView extraItemsView;
  /**
   * Typed as a TextView, so whatever view carries layout_load_failed in the XML has to be a
   * TextView or the cast on this generic assignment fails at construction.
   */
  public final TextView layoutLoadFailed;
  public final LinearLayout layoutVipCard;
  public final WelfareItemsView mainItemsView;
  public final NestedScrollView scrollView;
  /**
   * Kept as a plain View, so any view type may carry status_bar_view.
   */
  public final View statusBarView;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final TextView tvVipDesc;
  public final TextView tvVipTitle;

  private AppFragmentWelfareCenterNewBinding(@NonNull View root) {
    // The root must be a RelativeLayout here, unlike the LinearLayout roots of the other welfare
    // bindings.
    rootView = (RelativeLayout) root;
    bannerView = AppActivitySettingBinding.find(root, R.id.banner_view);
    bottomItemsView = AppActivitySettingBinding.find(root, R.id.bottom_items_view);
    btnVipCard = AppActivitySettingBinding.find(root, R.id.btn_vip_card);
    extraItemsView = AppActivitySettingBinding.find(root, R.id.extra_items_view);
    layoutLoadFailed = AppActivitySettingBinding.find(root, R.id.layout_load_failed);
    layoutVipCard = AppActivitySettingBinding.find(root, R.id.layout_vip_card);
    mainItemsView = AppActivitySettingBinding.find(root, R.id.main_items_view);
    scrollView = AppActivitySettingBinding.find(root, R.id.scroll_view);
    statusBarView = AppActivitySettingBinding.find(root, R.id.status_bar_view);
    swipeRefreshLayout = AppActivitySettingBinding.find(root, R.id.swipe_refresh_layout);
    tvVipDesc = AppActivitySettingBinding.find(root, R.id.tv_vip_desc);
    tvVipTitle = AppActivitySettingBinding.find(root, R.id.tv_vip_title);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentWelfareCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params for the root from a parent; whoever
    // adds getRoot() to a container supplies them.
    return new AppFragmentWelfareCenterNewBinding(inflater.inflate(R.layout.app_fragment_welfare_center_new, null, false));
  }
}

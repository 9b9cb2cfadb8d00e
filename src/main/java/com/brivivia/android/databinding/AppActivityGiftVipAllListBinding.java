/*
 * Binds the VIP gift list layout: a title bar, banner and title images, rule and service buttons,
 * a refresh layout, a HeaderScrollView and a header background view. Unlike the other bindings
 * here, the class is not final and its constructor is package-private. That lets
 * AppActivityGift648AllListBinding call it and add its own views on top.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.widget.HeaderScrollView;

/**
 * Binding for app_activity_gift_vip_all_list, with the views its screen reads.
 */
public class AppActivityGiftVipAllListBinding implements ViewBinding {
  /**
   * Public and typed RelativeLayout, so both this layout and the 648 one need a RelativeLayout
   * root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnRule;

  @NonNull
  public final TextView btnService;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout layoutTitleBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final HeaderScrollView scrollView;

  @NonNull
  public final View viewHeaderBg;

  /** Finds the views under root; the 648 list's layout has the same ones. */
  AppActivityGiftVipAllListBinding(@NonNull View root) {
    // A root of another type fails here with ClassCastException before any lookup runs.
    rootView = (RelativeLayout) root;
    btnRule = AppActivitySettingBinding.find(root, R.id.btn_rule);
    btnService = AppActivitySettingBinding.find(root, R.id.btn_service);
    ivBanner = AppActivitySettingBinding.find(root, R.id.iv_banner);
    ivTitle = AppActivitySettingBinding.find(root, R.id.iv_title);
    layoutTitleBar = AppActivitySettingBinding.find(root, R.id.layout_title_bar);
    refreshLayout = AppActivitySettingBinding.find(root, R.id.refresh_layout);
    scrollView = AppActivitySettingBinding.find(root, R.id.scroll_view);
    viewHeaderBg = AppActivitySettingBinding.find(root, R.id.view_header_bg);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGiftVipAllListBinding inflate(@NonNull LayoutInflater inflater) {
    // Always builds the plain VIP binding from its own layout; subclasses call the constructor
    // themselves.
    return new AppActivityGiftVipAllListBinding(inflater.inflate(R.layout.app_activity_gift_vip_all_list, null, false));
  }
}

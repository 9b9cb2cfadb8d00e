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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.widget.HeaderScrollView;

/**
 * Binding for app_activity_gift_vip_all_list, with the views its screen reads.
 */
public final class AppActivityGiftVipAllListBinding implements ViewBinding {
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

  public AppActivityGiftVipAllListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnRule,
      @NonNull TextView btnService,
      @NonNull ImageView ivBanner,
      @NonNull ImageView ivTitle,
      @NonNull LinearLayout layoutTitleBar,
      @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull HeaderScrollView scrollView,
      @NonNull View viewHeaderBg) {
    this.rootView = rootView;
    this.btnRule = btnRule;
    this.btnService = btnService;
    this.ivBanner = ivBanner;
    this.ivTitle = ivTitle;
    this.layoutTitleBar = layoutTitleBar;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.viewHeaderBg = viewHeaderBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGiftVipAllListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGiftVipAllListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_gift_vip_all_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGiftVipAllListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      id = R.id.btn_rule;
      TextView btnRule = ViewBindings.findChildViewById(rootView, id);
      if (btnRule == null) {
        break missingId;
      }

      id = R.id.btn_service;
      TextView btnService = ViewBindings.findChildViewById(rootView, id);
      if (btnService == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      LinearLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      HeaderScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.view_header_bg;
      View viewHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderBg == null) {
        break missingId;
      }

      return new AppActivityGiftVipAllListBinding((RelativeLayout) rootView, btnRule, btnService, ivBanner, ivTitle, layoutTitleBar, refreshLayout, scrollView, viewHeaderBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

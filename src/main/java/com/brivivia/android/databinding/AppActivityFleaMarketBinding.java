/*
 * Holds the flea market screen's views: banner and class images, a delete image, class and search
 * key texts, a refresh layout, a sticky navigation layout and a title block. The constructor fills
 * each field once from the inflated tree. The title block is wrapped in its own
 * AppViewTitleActionsBinding, so its inner views are reached as fields of layoutTitle.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;

/**
 * Binding for app_activity_flea_market, with the views its screen reads.
 */
public final class AppActivityFleaMarketBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;
  public final ImageView ivBanner;
  public final ImageView ivClassType;
  public final ImageView ivDelete;
  public final AppViewTitleActionsBinding layoutTitle;
  public final CanControlScrollSwipeRefreshLayout refreshLayout;
  public final StickyNavLayout stickyNavLayout;
  public final TextView tvClassType;
  public final TextView tvSearchKey;

  private AppActivityFleaMarketBinding(@NonNull View root) {
    // Casting first means a layout whose root is not a LinearLayout fails with ClassCastException
    // before any lookup.
    rootView = (LinearLayout) root;
    ivBanner = AppActivitySettingBinding.find(root, R.id.iv_banner);
    ivClassType = AppActivitySettingBinding.find(root, R.id.iv_class_type);
    ivDelete = AppActivitySettingBinding.find(root, R.id.iv_delete);
    // The included title layout is found by id and then bound by AppViewTitleActionsBinding, so
    // this field is a binding rather than a View.
    layoutTitle = AppViewTitleActionsBinding.bind(AppActivitySettingBinding.find(root, R.id.layout_title));
    refreshLayout = AppActivitySettingBinding.find(root, R.id.refresh_layout);
    stickyNavLayout = AppActivitySettingBinding.find(root, R.id.sticky_nav_layout);
    tvClassType = AppActivitySettingBinding.find(root, R.id.tv_class_type);
    tvSearchKey = AppActivitySettingBinding.find(root, R.id.tv_search_key);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityFleaMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return new AppActivityFleaMarketBinding(inflater.inflate(R.layout.app_activity_flea_market, null, false));
  }
}

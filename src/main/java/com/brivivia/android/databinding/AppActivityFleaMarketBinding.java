package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanControlScrollSwipeRefreshLayout;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;

/**
 * Binding for app_activity_flea_market, with the views its screen reads.
 */
public final class AppActivityFleaMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivClassType;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final AppViewTitleActionsBinding layoutTitle;

  @NonNull
  public final CanControlScrollSwipeRefreshLayout refreshLayout;

  @NonNull
  public final StickyNavLayout stickyNavLayout;

  @NonNull
  public final TextView tvClassType;

  @NonNull
  public final TextView tvSearchKey;

  private AppActivityFleaMarketBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBanner,
      @NonNull ImageView ivClassType, @NonNull ImageView ivDelete, @NonNull AppViewTitleActionsBinding layoutTitle,
      @NonNull CanControlScrollSwipeRefreshLayout refreshLayout, @NonNull StickyNavLayout stickyNavLayout,
      @NonNull TextView tvClassType, @NonNull TextView tvSearchKey) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.ivClassType = ivClassType;
    this.ivDelete = ivDelete;
    this.layoutTitle = layoutTitle;
    this.refreshLayout = refreshLayout;
    this.stickyNavLayout = stickyNavLayout;
    this.tvClassType = tvClassType;
    this.tvSearchKey = tvSearchKey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityFleaMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityFleaMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_flea_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityFleaMarketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_class_type;
      ImageView ivClassType = ViewBindings.findChildViewById(rootView, id);
      if (ivClassType == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      AppViewTitleActionsBinding binding_layoutTitle = AppViewTitleActionsBinding.bind(layoutTitle);

      id = R.id.refresh_layout;
      CanControlScrollSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.sticky_nav_layout;
      StickyNavLayout stickyNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (stickyNavLayout == null) {
        break missingId;
      }

      id = R.id.tv_class_type;
      TextView tvClassType = ViewBindings.findChildViewById(rootView, id);
      if (tvClassType == null) {
        break missingId;
      }

      id = R.id.tv_search_key;
      TextView tvSearchKey = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchKey == null) {
        break missingId;
      }

      return new AppActivityFleaMarketBinding((LinearLayout) rootView, ivBanner, ivClassType, ivDelete,
          binding_layoutTitle, refreshLayout, stickyNavLayout, tvClassType, tvSearchKey);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

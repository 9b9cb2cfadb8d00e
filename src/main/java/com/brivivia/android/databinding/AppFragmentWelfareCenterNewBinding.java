package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

  @NonNull
  public final WelfareBannerView bannerView;

  @NonNull
  public final WelfareItemsView bottomItemsView;

  @NonNull
  public final AlphaButton btnVipCard;

  @NonNull
  public final WelfareItemsView extraItemsView;

  @NonNull
  public final TextView layoutLoadFailed;

  @NonNull
  public final LinearLayout layoutVipCard;

  @NonNull
  public final WelfareItemsView mainItemsView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final View statusBarView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipTitle;

  public AppFragmentWelfareCenterNewBinding(@NonNull RelativeLayout rootView,
      @NonNull WelfareBannerView bannerView,
      @NonNull WelfareItemsView bottomItemsView,
      @NonNull AlphaButton btnVipCard,
      @NonNull WelfareItemsView extraItemsView,
      @NonNull TextView layoutLoadFailed,
      @NonNull LinearLayout layoutVipCard,
      @NonNull WelfareItemsView mainItemsView,
      @NonNull NestedScrollView scrollView,
      @NonNull View statusBarView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvVipDesc,
      @NonNull TextView tvVipTitle) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.bottomItemsView = bottomItemsView;
    this.btnVipCard = btnVipCard;
    this.extraItemsView = extraItemsView;
    this.layoutLoadFailed = layoutLoadFailed;
    this.layoutVipCard = layoutVipCard;
    this.mainItemsView = mainItemsView;
    this.scrollView = scrollView;
    this.statusBarView = statusBarView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvVipDesc = tvVipDesc;
    this.tvVipTitle = tvVipTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentWelfareCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentWelfareCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_fragment_welfare_center_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentWelfareCenterNewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      id = R.id.banner_view;
      WelfareBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bottom_items_view;
      WelfareItemsView bottomItemsView = ViewBindings.findChildViewById(rootView, id);
      if (bottomItemsView == null) {
        break missingId;
      }

      id = R.id.btn_vip_card;
      AlphaButton btnVipCard = ViewBindings.findChildViewById(rootView, id);
      if (btnVipCard == null) {
        break missingId;
      }

      id = R.id.extra_items_view;
      WelfareItemsView extraItemsView = ViewBindings.findChildViewById(rootView, id);
      if (extraItemsView == null) {
        break missingId;
      }

      id = R.id.layout_load_failed;
      TextView layoutLoadFailed = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadFailed == null) {
        break missingId;
      }

      id = R.id.layout_vip_card;
      LinearLayout layoutVipCard = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipCard == null) {
        break missingId;
      }

      id = R.id.main_items_view;
      WelfareItemsView mainItemsView = ViewBindings.findChildViewById(rootView, id);
      if (mainItemsView == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.status_bar_view;
      View statusBarView = ViewBindings.findChildViewById(rootView, id);
      if (statusBarView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      return new AppFragmentWelfareCenterNewBinding((RelativeLayout) rootView, bannerView,
          bottomItemsView, btnVipCard, extraItemsView, layoutLoadFailed, layoutVipCard,
          mainItemsView, scrollView, statusBarView, swipeRefreshLayout, tvVipDesc, tvVipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}


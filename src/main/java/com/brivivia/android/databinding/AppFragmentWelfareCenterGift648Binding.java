/*
 * Inflates app_fragment_welfare_center_gift648 with no parent and keeps its LinearLayout root plus
 * the gift list, page indicator and more-link views, each looked up by id through
 * AppActivitySettingBinding.find in the private constructor.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.widget.Gift648PageListView;
import com.brivivia.android.ui2.welfare.widget.PageIndicatorView;

/**
 * Binding for app_fragment_welfare_center_gift648, with the views its screen reads.
 */
public final class AppFragmentWelfareCenterGift648Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final Gift648PageListView giftListView;
  public final PageIndicatorView pageIndicator;
  public final TextView tvMore;

  private AppFragmentWelfareCenterGift648Binding(@NonNull View root) {
    // The root must be a LinearLayout; any other view type throws ClassCastException here, before
    // any child is looked up.
    rootView = (LinearLayout) root;
    giftListView = AppActivitySettingBinding.find(root, R.id.gift_list_view);
    pageIndicator = AppActivitySettingBinding.find(root, R.id.page_indicator);
    tvMore = AppActivitySettingBinding.find(root, R.id.tv_more);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentWelfareCenterGift648Binding inflate(@NonNull LayoutInflater inflater) {
    // Only entry point: the constructor is private and there is no bind, so the binding always
    // owns a freshly inflated tree.
    return new AppFragmentWelfareCenterGift648Binding(inflater.inflate(R.layout.app_fragment_welfare_center_gift648, null, false));
  }
}

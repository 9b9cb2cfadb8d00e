/*
 * Binds an already inflated app_view_title_actions view: the root stays private behind getRoot,
 * and the two public image views, apply-record and share, are found by id through
 * AppActivitySettingBinding.find.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;

/**
 * Binding for app_view_title_actions, with the views its screen reads.
 */
public final class AppViewTitleActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  public final ImageView ivTitleApplyRecord;
  public final ImageView ivTitleShare;

  private AppViewTitleActionsBinding(@NonNull View root) {
    // The root must be a LinearLayout or this cast throws ClassCastException.
    rootView = (LinearLayout) root;
    ivTitleApplyRecord = AppActivitySettingBinding.find(root, R.id.iv_title_apply_record);
    ivTitleShare = AppActivitySettingBinding.find(root, R.id.iv_title_share);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewTitleActionsBinding bind(@NonNull View rootView) {
    return new AppViewTitleActionsBinding(rootView);
  }
}

/*
 * Binds an already inflated app_view_group_title_bar whose root is a RelativeLayout, keeping that
 * root private and exposing only the ImageView iv_right, looked up through
 * AppActivitySettingBinding.find.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;

/**
 * Binding for app_view_group_title_bar (an included title bar), with the views its screens read.
 */
public final class AppViewGroupTitleBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;
  public final ImageView ivRight;

  private AppViewGroupTitleBarBinding(@NonNull View root) {
    rootView = (RelativeLayout) root;
    ivRight = AppActivitySettingBinding.find(root, R.id.iv_right);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewGroupTitleBarBinding bind(@NonNull View rootView) {
    // There is no inflate; callers pass a view that is already inflated, such as an included
    // layout's root.
    return new AppViewGroupTitleBarBinding(rootView);
  }
}

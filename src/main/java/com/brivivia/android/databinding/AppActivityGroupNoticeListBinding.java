/*
 * Binds the group notice list layout and exposes only its LinearLayout root and an included group
 * title bar.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;

/**
 * Binding for app_activity_group_notice_list, with the views its screen reads.
 */
public final class AppActivityGroupNoticeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  public final AppViewGroupTitleBarBinding titleBar;

  private AppActivityGroupNoticeListBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    // The title bar is found by id and then handed to AppViewGroupTitleBarBinding.bind, so its own
    // views are reached through titleBar's fields.
    titleBar = AppViewGroupTitleBarBinding.bind(AppActivitySettingBinding.find(root, R.id.title_bar));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGroupNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent and cast to LinearLayout in the constructor.
    return new AppActivityGroupNoticeListBinding(inflater.inflate(R.layout.app_activity_group_notice_list, null, false));
  }
}

/*
 * Binds an already inflated app_view_mine_notice view, casting its root to LinearLayout and
 * looking up the single notice TextView through AppActivitySettingBinding.find in the private
 * constructor.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;

/**
 * Binding for app_view_mine_notice, with the views its screen reads.
 */
public final class AppViewMineNoticeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final TextView tvNotice;

  private AppViewMineNoticeBinding(@NonNull View root) {
    // Any root other than a LinearLayout throws ClassCastException here.
    rootView = (LinearLayout) root;
    tvNotice = AppActivitySettingBinding.find(root, R.id.tv_notice);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewMineNoticeBinding bind(@NonNull View rootView) {
    return new AppViewMineNoticeBinding(rootView);
  }
}

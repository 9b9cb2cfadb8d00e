/*
 * Inflates app_fragment_welfare_center_gift_vip without a parent and holds its LinearLayout root
 * together with the recycler view and the two text views, which the private constructor finds by
 * id through AppActivitySettingBinding.find.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;

/**
 * Binding for app_fragment_welfare_center_gift_vip, with the views its screen reads.
 */
public final class AppFragmentWelfareCenterGiftVipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final RecyclerView recyclerView;
  public final TextView tvDesc;
  public final TextView tvViewAll;

  private AppFragmentWelfareCenterGiftVipBinding(@NonNull View root) {
    // Casting first means a root of the wrong type fails with ClassCastException before any child
    // lookup.
    rootView = (LinearLayout) root;
    recyclerView = AppActivitySettingBinding.find(root, R.id.recycler_view);
    tvDesc = AppActivitySettingBinding.find(root, R.id.tv_desc);
    tvViewAll = AppActivitySettingBinding.find(root, R.id.tv_view_all);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentWelfareCenterGiftVipBinding inflate(@NonNull LayoutInflater inflater) {
    // The sole way to get an instance, since the constructor is private.
    return new AppFragmentWelfareCenterGiftVipBinding(inflater.inflate(R.layout.app_fragment_welfare_center_gift_vip, null, false));
  }
}

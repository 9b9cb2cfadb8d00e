/*
 * Inflates app_activity_welfare_detail_list detached and keeps its FrameLayout root and the one
 * RecyclerView the screen fills. The list is found through the shared find helper.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;

/**
 * Binding for app_activity_welfare_detail_list, with the views its screen reads.
 */
public final class AppActivityWelfareDetailListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;
  public final RecyclerView recyclerView;

  private AppActivityWelfareDetailListBinding(@NonNull View root) {
    rootView = (FrameLayout) root;
    // A layout without recycler_view makes find throw NullPointerException with the id's resource
    // name, so construction never yields a null list.
    recyclerView = AppActivitySettingBinding.find(root, R.id.recycler_view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityWelfareDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return new AppActivityWelfareDetailListBinding(inflater.inflate(R.layout.app_activity_welfare_detail_list, null, false));
  }
}

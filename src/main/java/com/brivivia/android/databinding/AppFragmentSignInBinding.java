/*
 * Inflates app_fragment_sign_in detached and keeps its LinearLayout root with the tips and rule
 * texts, the RecyclerView and the sign button. Each of these is found through the shared find
 * helper.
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
 * Binding for app_fragment_sign_in, with the views its screen reads.
 */
public final class AppFragmentSignInBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final TextView tvTips;
  public final TextView tvRule;
  public final RecyclerView recyclerView;
  public final TextView btnSign;

  /**
   * Fields resolve in the order written, and the first absent id throws NullPointerException with
   * its resource name. A root that is not a LinearLayout fails the cast before any lookup runs.
   */
  private AppFragmentSignInBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    tvTips = AppActivitySettingBinding.find(root, R.id.tv_tips);
    tvRule = AppActivitySettingBinding.find(root, R.id.tv_rule);
    recyclerView = AppActivitySettingBinding.find(root, R.id.recycler_view);
    btnSign = AppActivitySettingBinding.find(root, R.id.btn_sign);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return new AppFragmentSignInBinding(inflater.inflate(R.layout.app_fragment_sign_in, null, false));
  }
}

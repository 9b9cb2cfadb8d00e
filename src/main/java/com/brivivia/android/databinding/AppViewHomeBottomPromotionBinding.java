/*
 * Binds an already inflated app_view_home_bottom_promotion view: the private constructor casts the
 * root to RelativeLayout and looks up the promotion button text, close icon and info layout
 * through AppActivitySettingBinding.find.
 */
package com.brivivia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;

/**
 * Binding for app_view_home_bottom_promotion, with the views its screen reads.
 */
public final class AppViewHomeBottomPromotionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  /**
   * Typed as TextView, so the view with id btn_promotion has to be a TextView or subclass.
   */
  public final TextView btnPromotion;
  public final ImageView ivPromotionClose;
  public final LinearLayout layoutPromotionInfo;

  private AppViewHomeBottomPromotionBinding(@NonNull View root) {
    rootView = (RelativeLayout) root;
    btnPromotion = AppActivitySettingBinding.find(root, R.id.btn_promotion);
    ivPromotionClose = AppActivitySettingBinding.find(root, R.id.iv_promotion_close);
    layoutPromotionInfo = AppActivitySettingBinding.find(root, R.id.layout_promotion_info);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewHomeBottomPromotionBinding bind(@NonNull View rootView) {
    // bind is the only way in; the view must already be inflated by the caller.
    return new AppViewHomeBottomPromotionBinding(rootView);
  }
}

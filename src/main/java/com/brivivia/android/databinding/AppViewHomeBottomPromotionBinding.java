package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for app_view_home_bottom_promotion, with the views its screen reads.
 */
public final class AppViewHomeBottomPromotionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView btnPromotion;

  @NonNull
  public final ImageView ivPromotionClose;

  @NonNull
  public final LinearLayout layoutPromotionInfo;

  public AppViewHomeBottomPromotionBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnPromotion,
      @NonNull ImageView ivPromotionClose,
      @NonNull LinearLayout layoutPromotionInfo) {
    this.rootView = rootView;
    this.btnPromotion = btnPromotion;
    this.ivPromotionClose = ivPromotionClose;
    this.layoutPromotionInfo = layoutPromotionInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewHomeBottomPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewHomeBottomPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_view_home_bottom_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewHomeBottomPromotionBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      id = R.id.btn_promotion;
      TextView btnPromotion = ViewBindings.findChildViewById(rootView, id);
      if (btnPromotion == null) {
        break missingId;
      }

      id = R.id.iv_promotion_close;
      ImageView ivPromotionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionClose == null) {
        break missingId;
      }

      id = R.id.layout_promotion_info;
      LinearLayout layoutPromotionInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotionInfo == null) {
        break missingId;
      }

      return new AppViewHomeBottomPromotionBinding((RelativeLayout) rootView, btnPromotion,
          ivPromotionClose, layoutPromotionInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}


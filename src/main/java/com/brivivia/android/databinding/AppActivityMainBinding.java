package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.AppBottomBar;

/**
 * Binding for app_activity_main, with the views its screen reads.
 */
public final class AppActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppBottomBar bottomBar;

  @NonNull
  public final ImageView ivBannerFloat;

  @NonNull
  public final ImageView ivBannerFloatClose;

  @NonNull
  public final ImageView ivNewbieFloat;

  @NonNull
  public final ImageView ivNewbieFloatClose;

  @NonNull
  public final ImageView ivPromotionHdFloat;

  @NonNull
  public final ImageView ivPromotionHdFloatClose;

  @NonNull
  public final ImageView ivSplashAd;

  @NonNull
  public final ImageView ivSplashBackground;

  @NonNull
  public final ImageView ivVideoFloat;

  @NonNull
  public final ImageView ivVideoFloatClose;

  @NonNull
  public final RelativeLayout layoutActivityFloat;

  @NonNull
  public final RelativeLayout layoutBannerFloat;

  @NonNull
  public final AppViewHomeBottomPromotionBinding layoutBottomPromotion;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RelativeLayout layoutFloatArea;

  @NonNull
  public final RelativeLayout layoutNewbieFloat;

  @NonNull
  public final RelativeLayout layoutPromotionHdFloat;

  @NonNull
  public final RelativeLayout layoutSplash;

  @NonNull
  public final RelativeLayout layoutSplashAd;

  @NonNull
  public final RelativeLayout layoutVideoFloat;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvNewbieCountdown;

  @NonNull
  public final ViewPager viewPager;

  public AppActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBottomBar bottomBar,
      @NonNull ImageView ivBannerFloat,
      @NonNull ImageView ivBannerFloatClose,
      @NonNull ImageView ivNewbieFloat,
      @NonNull ImageView ivNewbieFloatClose,
      @NonNull ImageView ivPromotionHdFloat,
      @NonNull ImageView ivPromotionHdFloatClose,
      @NonNull ImageView ivSplashAd,
      @NonNull ImageView ivSplashBackground,
      @NonNull ImageView ivVideoFloat,
      @NonNull ImageView ivVideoFloatClose,
      @NonNull RelativeLayout layoutActivityFloat,
      @NonNull RelativeLayout layoutBannerFloat,
      @NonNull AppViewHomeBottomPromotionBinding layoutBottomPromotion,
      @NonNull RelativeLayout layoutContent,
      @NonNull RelativeLayout layoutFloatArea,
      @NonNull RelativeLayout layoutNewbieFloat,
      @NonNull RelativeLayout layoutPromotionHdFloat,
      @NonNull RelativeLayout layoutSplash,
      @NonNull RelativeLayout layoutSplashAd,
      @NonNull RelativeLayout layoutVideoFloat,
      @NonNull TextView tvCountDown,
      @NonNull TextView tvNewbieCountdown,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.ivBannerFloat = ivBannerFloat;
    this.ivBannerFloatClose = ivBannerFloatClose;
    this.ivNewbieFloat = ivNewbieFloat;
    this.ivNewbieFloatClose = ivNewbieFloatClose;
    this.ivPromotionHdFloat = ivPromotionHdFloat;
    this.ivPromotionHdFloatClose = ivPromotionHdFloatClose;
    this.ivSplashAd = ivSplashAd;
    this.ivSplashBackground = ivSplashBackground;
    this.ivVideoFloat = ivVideoFloat;
    this.ivVideoFloatClose = ivVideoFloatClose;
    this.layoutActivityFloat = layoutActivityFloat;
    this.layoutBannerFloat = layoutBannerFloat;
    this.layoutBottomPromotion = layoutBottomPromotion;
    this.layoutContent = layoutContent;
    this.layoutFloatArea = layoutFloatArea;
    this.layoutNewbieFloat = layoutNewbieFloat;
    this.layoutPromotionHdFloat = layoutPromotionHdFloat;
    this.layoutSplash = layoutSplash;
    this.layoutSplashAd = layoutSplashAd;
    this.layoutVideoFloat = layoutVideoFloat;
    this.tvCountDown = tvCountDown;
    this.tvNewbieCountdown = tvNewbieCountdown;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      id = R.id.bottom_bar;
      AppBottomBar bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.iv_banner_float;
      ImageView ivBannerFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerFloat == null) {
        break missingId;
      }

      id = R.id.iv_banner_float_close;
      ImageView ivBannerFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivBannerFloatClose == null) {
        break missingId;
      }

      id = R.id.iv_newbie_float;
      ImageView ivNewbieFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivNewbieFloat == null) {
        break missingId;
      }

      id = R.id.iv_newbie_float_close;
      ImageView ivNewbieFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivNewbieFloatClose == null) {
        break missingId;
      }

      id = R.id.iv_promotion_hd_float;
      ImageView ivPromotionHdFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionHdFloat == null) {
        break missingId;
      }

      id = R.id.iv_promotion_hd_float_close;
      ImageView ivPromotionHdFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivPromotionHdFloatClose == null) {
        break missingId;
      }

      id = R.id.iv_splash_ad;
      ImageView ivSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashAd == null) {
        break missingId;
      }

      id = R.id.iv_splash_background;
      ImageView ivSplashBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivSplashBackground == null) {
        break missingId;
      }

      id = R.id.iv_video_float;
      ImageView ivVideoFloat = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFloat == null) {
        break missingId;
      }

      id = R.id.iv_video_float_close;
      ImageView ivVideoFloatClose = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoFloatClose == null) {
        break missingId;
      }

      id = R.id.layout_activity_float;
      RelativeLayout layoutActivityFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivityFloat == null) {
        break missingId;
      }

      id = R.id.layout_banner_float;
      RelativeLayout layoutBannerFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerFloat == null) {
        break missingId;
      }

      id = R.id.layout_bottom_promotion;
      View layoutBottomPromotion_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPromotion_ == null) {
        break missingId;
      }
      AppViewHomeBottomPromotionBinding layoutBottomPromotion = AppViewHomeBottomPromotionBinding.bind(layoutBottomPromotion_);

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_float_area;
      RelativeLayout layoutFloatArea = ViewBindings.findChildViewById(rootView, id);
      if (layoutFloatArea == null) {
        break missingId;
      }

      id = R.id.layout_newbie_float;
      RelativeLayout layoutNewbieFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutNewbieFloat == null) {
        break missingId;
      }

      id = R.id.layout_promotion_hd_float;
      RelativeLayout layoutPromotionHdFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutPromotionHdFloat == null) {
        break missingId;
      }

      id = R.id.layout_splash;
      RelativeLayout layoutSplash = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplash == null) {
        break missingId;
      }

      id = R.id.layout_splash_ad;
      RelativeLayout layoutSplashAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutSplashAd == null) {
        break missingId;
      }

      id = R.id.layout_video_float;
      RelativeLayout layoutVideoFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoFloat == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_newbie_countdown;
      TextView tvNewbieCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvNewbieCountdown == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new AppActivityMainBinding((RelativeLayout) rootView, bottomBar, ivBannerFloat,
          ivBannerFloatClose, ivNewbieFloat, ivNewbieFloatClose, ivPromotionHdFloat,
          ivPromotionHdFloatClose, ivSplashAd, ivSplashBackground, ivVideoFloat, ivVideoFloatClose,
          layoutActivityFloat, layoutBannerFloat, layoutBottomPromotion, layoutContent,
          layoutFloatArea, layoutNewbieFloat, layoutPromotionHdFloat, layoutSplash, layoutSplashAd,
          layoutVideoFloat, tvCountDown, tvNewbieCountdown, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}


/*
 * Binds the main activity layout, which carries a ViewPager and an AppBottomBar. It also holds a
 * splash area with background and ad images and a countdown text, several floating areas each with
 * a close image, a newbie countdown text and an included bottom promotion block. The constructor
 * looks up every view once under a RelativeLayout root. The screen can then show, hide or fill
 * them later through these fields without searching the tree.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.widget.AppBottomBar;

/**
 * Binding for app_activity_main, with the views its screen reads.
 */
public final class AppActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  public final AppBottomBar bottomBar;
  /**
   * The banner, newbie, promotion and video floats each come as a container, an image and a close
   * image. layoutActivityFloat has no matching image fields.
   */
  public final ImageView ivBannerFloat;
  public final ImageView ivBannerFloatClose;
  public final ImageView ivNewbieFloat;
  public final ImageView ivNewbieFloatClose;
  public final ImageView ivPromotionHdFloat;
  public final ImageView ivPromotionHdFloatClose;
  public final ImageView ivSplashAd;
  public final ImageView ivSplashBackground;
  public final ImageView ivVideoFloat;
  public final ImageView ivVideoFloatClose;
  public final RelativeLayout layoutActivityFloat;
  public final RelativeLayout layoutBannerFloat;
  /**
   * A nested binding rather than a View; the promotion block's own views are reached through its
   * fields.
   */
  public final AppViewHomeBottomPromotionBinding layoutBottomPromotion;
  public final RelativeLayout layoutContent;
  public final RelativeLayout layoutFloatArea;
  public final RelativeLayout layoutNewbieFloat;
  public final RelativeLayout layoutPromotionHdFloat;
  public final RelativeLayout layoutSplash;
  public final RelativeLayout layoutSplashAd;
  public final RelativeLayout layoutVideoFloat;
  public final TextView tvCountDown;
  public final TextView tvNewbieCountdown;
  public final ViewPager viewPager;

  private AppActivityMainBinding(@NonNull View root) {
    // Casting first means a layout whose root is not a RelativeLayout fails before any lookup
    // runs.
    rootView = (RelativeLayout) root;
    bottomBar = AppActivitySettingBinding.find(root, R.id.bottom_bar);
    ivBannerFloat = AppActivitySettingBinding.find(root, R.id.iv_banner_float);
    ivBannerFloatClose = AppActivitySettingBinding.find(root, R.id.iv_banner_float_close);
    ivNewbieFloat = AppActivitySettingBinding.find(root, R.id.iv_newbie_float);
    ivNewbieFloatClose = AppActivitySettingBinding.find(root, R.id.iv_newbie_float_close);
    ivPromotionHdFloat = AppActivitySettingBinding.find(root, R.id.iv_promotion_hd_float);
    ivPromotionHdFloatClose = AppActivitySettingBinding.find(root, R.id.iv_promotion_hd_float_close);
    ivSplashAd = AppActivitySettingBinding.find(root, R.id.iv_splash_ad);
    ivSplashBackground = AppActivitySettingBinding.find(root, R.id.iv_splash_background);
    ivVideoFloat = AppActivitySettingBinding.find(root, R.id.iv_video_float);
    ivVideoFloatClose = AppActivitySettingBinding.find(root, R.id.iv_video_float_close);
    layoutActivityFloat = AppActivitySettingBinding.find(root, R.id.layout_activity_float);
    layoutBannerFloat = AppActivitySettingBinding.find(root, R.id.layout_banner_float);
    // The included promotion block is found by id and then wrapped by
    // AppViewHomeBottomPromotionBinding.bind.
    layoutBottomPromotion = AppViewHomeBottomPromotionBinding.bind(AppActivitySettingBinding.find(root, R.id.layout_bottom_promotion));
    layoutContent = AppActivitySettingBinding.find(root, R.id.layout_content);
    layoutFloatArea = AppActivitySettingBinding.find(root, R.id.layout_float_area);
    layoutNewbieFloat = AppActivitySettingBinding.find(root, R.id.layout_newbie_float);
    layoutPromotionHdFloat = AppActivitySettingBinding.find(root, R.id.layout_promotion_hd_float);
    layoutSplash = AppActivitySettingBinding.find(root, R.id.layout_splash);
    layoutSplashAd = AppActivitySettingBinding.find(root, R.id.layout_splash_ad);
    layoutVideoFloat = AppActivitySettingBinding.find(root, R.id.layout_video_float);
    tvCountDown = AppActivitySettingBinding.find(root, R.id.tv_count_down);
    tvNewbieCountdown = AppActivitySettingBinding.find(root, R.id.tv_newbie_countdown);
    viewPager = AppActivitySettingBinding.find(root, R.id.view_pager);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root's layout_ attributes are not applied until the activity
    // attaches it.
    return new AppActivityMainBinding(inflater.inflate(R.layout.app_activity_main, null, false));
  }
}

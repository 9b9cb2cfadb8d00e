/*
 * Binds one app_item_publish_praise row: inflate builds the tree against an optional parent,
 * attaches it only when asked, then the private constructor casts the root to LinearLayout and
 * resolves fifteen child views through AppActivitySettingBinding.find. The fields cover the app
 * info block, praise icon and count, reward, source, time, title, a complaint text and an
 * ImagesView.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ImagesView;

/**
 * Binding for app_item_publish_praise, with the views its adapter reads.
 */
public final class AppItemPublishPraiseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  /**
   * Typed as TextView, so the view with id btn_complaint must be a TextView or a subclass for the
   * cast to hold.
   */
  public final TextView btnComplaint;
  public final ImageView ivAppIcon;
  public final ImageView ivPraise;
  public final LinearLayout layoutAppInfo;
  public final LinearLayout layoutPraise;
  public final LinearLayout layoutReward;
  public final LinearLayout layoutSource;
  public final TextView tvAppName;
  public final TextView tvAppTag;
  public final TextView tvPraiseCount;
  public final TextView tvReward;
  public final TextView tvSource;
  public final TextView tvTime;
  public final TextView tvTitle;
  public final ImagesView viewImages;

  private AppItemPublishPraiseBinding(@NonNull View root) {
    // A root that is not a LinearLayout throws ClassCastException before any child lookup.
    rootView = (LinearLayout) root;
    btnComplaint = AppActivitySettingBinding.find(root, R.id.btn_complaint);
    ivAppIcon = AppActivitySettingBinding.find(root, R.id.iv_app_icon);
    ivPraise = AppActivitySettingBinding.find(root, R.id.iv_praise);
    layoutAppInfo = AppActivitySettingBinding.find(root, R.id.layout_app_info);
    layoutPraise = AppActivitySettingBinding.find(root, R.id.layout_praise);
    layoutReward = AppActivitySettingBinding.find(root, R.id.layout_reward);
    layoutSource = AppActivitySettingBinding.find(root, R.id.layout_source);
    tvAppName = AppActivitySettingBinding.find(root, R.id.tv_app_name);
    tvAppTag = AppActivitySettingBinding.find(root, R.id.tv_app_tag);
    tvPraiseCount = AppActivitySettingBinding.find(root, R.id.tv_praise_count);
    tvReward = AppActivitySettingBinding.find(root, R.id.tv_reward);
    tvSource = AppActivitySettingBinding.find(root, R.id.tv_source);
    tvTime = AppActivitySettingBinding.find(root, R.id.tv_time);
    tvTitle = AppActivitySettingBinding.find(root, R.id.tv_title);
    viewImages = AppActivitySettingBinding.find(root, R.id.view_images);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemPublishPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params for that container, while
    // false keeps the inflater from adding it; adding is done below instead.
    View root = inflater.inflate(R.layout.app_item_publish_praise, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return new AppItemPublishPraiseBinding(root);
  }
}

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
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.ImagesView;

/**
 * Binding for app_item_publish_praise, with the views its adapter reads.
 */
public final class AppItemPublishPraiseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView btnComplaint;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final ImageView ivPraise;

  @NonNull
  public final LinearLayout layoutAppInfo;

  @NonNull
  public final LinearLayout layoutPraise;

  @NonNull
  public final LinearLayout layoutReward;

  @NonNull
  public final LinearLayout layoutSource;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvAppTag;

  @NonNull
  public final TextView tvPraiseCount;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImagesView viewImages;

  public AppItemPublishPraiseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnComplaint,
      @NonNull ImageView ivAppIcon,
      @NonNull ImageView ivPraise,
      @NonNull LinearLayout layoutAppInfo,
      @NonNull LinearLayout layoutPraise,
      @NonNull LinearLayout layoutReward,
      @NonNull LinearLayout layoutSource,
      @NonNull TextView tvAppName,
      @NonNull TextView tvAppTag,
      @NonNull TextView tvPraiseCount,
      @NonNull TextView tvReward,
      @NonNull TextView tvSource,
      @NonNull TextView tvTime,
      @NonNull TextView tvTitle,
      @NonNull ImagesView viewImages) {
    this.rootView = rootView;
    this.btnComplaint = btnComplaint;
    this.ivAppIcon = ivAppIcon;
    this.ivPraise = ivPraise;
    this.layoutAppInfo = layoutAppInfo;
    this.layoutPraise = layoutPraise;
    this.layoutReward = layoutReward;
    this.layoutSource = layoutSource;
    this.tvAppName = tvAppName;
    this.tvAppTag = tvAppTag;
    this.tvPraiseCount = tvPraiseCount;
    this.tvReward = tvReward;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewImages = viewImages;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppItemPublishPraiseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_item_publish_praise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppItemPublishPraiseBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      id = R.id.btn_complaint;
      TextView btnComplaint = ViewBindings.findChildViewById(rootView, id);
      if (btnComplaint == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.iv_praise;
      ImageView ivPraise = ViewBindings.findChildViewById(rootView, id);
      if (ivPraise == null) {
        break missingId;
      }

      id = R.id.layout_app_info;
      LinearLayout layoutAppInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppInfo == null) {
        break missingId;
      }

      id = R.id.layout_praise;
      LinearLayout layoutPraise = ViewBindings.findChildViewById(rootView, id);
      if (layoutPraise == null) {
        break missingId;
      }

      id = R.id.layout_reward;
      LinearLayout layoutReward = ViewBindings.findChildViewById(rootView, id);
      if (layoutReward == null) {
        break missingId;
      }

      id = R.id.layout_source;
      LinearLayout layoutSource = ViewBindings.findChildViewById(rootView, id);
      if (layoutSource == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_app_tag;
      TextView tvAppTag = ViewBindings.findChildViewById(rootView, id);
      if (tvAppTag == null) {
        break missingId;
      }

      id = R.id.tv_praise_count;
      TextView tvPraiseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPraiseCount == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = ViewBindings.findChildViewById(rootView, id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_images;
      ImagesView viewImages = ViewBindings.findChildViewById(rootView, id);
      if (viewImages == null) {
        break missingId;
      }

      return new AppItemPublishPraiseBinding((LinearLayout) rootView, btnComplaint, ivAppIcon, ivPraise, layoutAppInfo, layoutPraise, layoutReward, layoutSource, tvAppName, tvAppTag, tvPraiseCount, tvReward, tvSource, tvTime, tvTitle, viewImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

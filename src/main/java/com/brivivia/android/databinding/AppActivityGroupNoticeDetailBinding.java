/*
 * Holds the group notice detail views: a top image, title, time and content texts, and a jump
 * text. All are looked up once in the constructor under a ScrollView root.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;

/**
 * Binding for app_activity_group_notice_detail, with the views its screen reads.
 */
public final class AppActivityGroupNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;
  /**
   * Public final fields, so the screen sets text and listeners on them directly, and each
   * reference stays fixed for the binding's life.
   */
  public final ImageView ivTop;
  public final TextView tvTitle;
  public final TextView tvTime;
  public final TextView tvContent;
  public final TextView tvJump;

  private AppActivityGroupNoticeDetailBinding(@NonNull View root) {
    // Casting first means a layout whose root is not a ScrollView fails before any lookup runs.
    rootView = (ScrollView) root;
    ivTop = AppActivitySettingBinding.find(root, R.id.iv_top);
    tvTitle = AppActivitySettingBinding.find(root, R.id.tv_title);
    tvTime = AppActivitySettingBinding.find(root, R.id.tv_time);
    tvContent = AppActivitySettingBinding.find(root, R.id.tv_content);
    tvJump = AppActivitySettingBinding.find(root, R.id.tv_jump);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGroupNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return new AppActivityGroupNoticeDetailBinding(inflater.inflate(R.layout.app_activity_group_notice_detail, null, false));
  }
}

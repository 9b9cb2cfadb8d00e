package com.brivivia.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for app_view_title_actions, with the views its screen reads.
 */
public final class AppViewTitleActionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTitleApplyRecord;

  @NonNull
  public final ImageView ivTitleShare;

  private AppViewTitleActionsBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTitleApplyRecord,
      @NonNull ImageView ivTitleShare) {
    this.rootView = rootView;
    this.ivTitleApplyRecord = ivTitleApplyRecord;
    this.ivTitleShare = ivTitleShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewTitleActionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_title_apply_record;
      ImageView ivTitleApplyRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleApplyRecord == null) {
        break missingId;
      }

      id = R.id.iv_title_share;
      ImageView ivTitleShare = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleShare == null) {
        break missingId;
      }

      return new AppViewTitleActionsBinding((LinearLayout) rootView, ivTitleApplyRecord, ivTitleShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

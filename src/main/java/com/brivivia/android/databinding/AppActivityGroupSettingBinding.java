package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

/**
 * Binding for app_activity_group_setting, with the views its screen reads.
 */
public final class AppActivityGroupSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView ivGroupIcon;

  @NonNull
  public final TextView tvGroupNotice;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final LinearLayout layoutMember;

  @NonNull
  public final LinearLayout layoutQrCode;

  @NonNull
  public final SwitchButton toggleMute;

  @NonNull
  public final SwitchButton toggleTop;

  @NonNull
  public final TextView tvQuit;

  private AppActivityGroupSettingBinding(@NonNull ScrollView rootView,
      @NonNull ImageView ivGroupIcon,
      @NonNull TextView tvGroupNotice,
      @NonNull LinearLayout layoutNotice,
      @NonNull LinearLayout layoutMember,
      @NonNull LinearLayout layoutQrCode,
      @NonNull SwitchButton toggleMute,
      @NonNull SwitchButton toggleTop,
      @NonNull TextView tvQuit) {
    this.rootView = rootView;
    this.ivGroupIcon = ivGroupIcon;
    this.tvGroupNotice = tvGroupNotice;
    this.layoutNotice = layoutNotice;
    this.layoutMember = layoutMember;
    this.layoutQrCode = layoutQrCode;
    this.toggleMute = toggleMute;
    this.toggleTop = toggleTop;
    this.tvQuit = tvQuit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_activity_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityGroupSettingBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      id = R.id.iv_group_icon;
      ImageView ivGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.tv_group_notice;
      TextView tvGroupNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupNotice == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      LinearLayout layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      id = R.id.layout_member;
      LinearLayout layoutMember = ViewBindings.findChildViewById(rootView, id);
      if (layoutMember == null) {
        break missingId;
      }

      id = R.id.layout_qr_code;
      LinearLayout layoutQrCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrCode == null) {
        break missingId;
      }

      id = R.id.toggle_mute;
      SwitchButton toggleMute = ViewBindings.findChildViewById(rootView, id);
      if (toggleMute == null) {
        break missingId;
      }

      id = R.id.toggle_top;
      SwitchButton toggleTop = ViewBindings.findChildViewById(rootView, id);
      if (toggleTop == null) {
        break missingId;
      }

      id = R.id.tv_quit;
      TextView tvQuit = ViewBindings.findChildViewById(rootView, id);
      if (tvQuit == null) {
        break missingId;
      }

      return new AppActivityGroupSettingBinding((ScrollView) rootView, ivGroupIcon, tvGroupNotice, layoutNotice, layoutMember, layoutQrCode, toggleMute, toggleTop, tvQuit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

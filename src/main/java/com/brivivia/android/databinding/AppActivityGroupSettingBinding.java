/*
 * Binds the group setting layout: the group icon, the notice text, the notice, member and QR code
 * rows, two SwitchButton toggles from the SDK and a quit text. Each view is found once in the
 * constructor under a ScrollView root. Each is then exposed as a public final field.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

/**
 * Binding for app_activity_group_setting, with the views its screen reads.
 */
public final class AppActivityGroupSettingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;
  public final ImageView ivGroupIcon;
  public final TextView tvGroupNotice;
  /**
   * The three rows are typed LinearLayout, so changing one to another container type in the layout
   * makes this assignment throw ClassCastException at run time.
   */
  public final LinearLayout layoutNotice;
  public final LinearLayout layoutMember;
  public final LinearLayout layoutQrCode;
  /**
   * Both toggles are the SDK's SwitchButton type, so their ids must point to that widget class in
   * the layout.
   */
  public final SwitchButton toggleMute;
  public final SwitchButton toggleTop;
  public final TextView tvQuit;

  private AppActivityGroupSettingBinding(@NonNull View root) {
    // Casting first means a layout whose root is not a ScrollView fails before any lookup runs.
    rootView = (ScrollView) root;
    ivGroupIcon = AppActivitySettingBinding.find(root, R.id.iv_group_icon);
    tvGroupNotice = AppActivitySettingBinding.find(root, R.id.tv_group_notice);
    layoutNotice = AppActivitySettingBinding.find(root, R.id.layout_notice);
    layoutMember = AppActivitySettingBinding.find(root, R.id.layout_member);
    layoutQrCode = AppActivitySettingBinding.find(root, R.id.layout_qr_code);
    toggleMute = AppActivitySettingBinding.find(root, R.id.toggle_mute);
    toggleTop = AppActivitySettingBinding.find(root, R.id.toggle_top);
    tvQuit = AppActivitySettingBinding.find(root, R.id.tv_quit);
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return new AppActivityGroupSettingBinding(inflater.inflate(R.layout.app_activity_group_setting, null, false));
  }
}

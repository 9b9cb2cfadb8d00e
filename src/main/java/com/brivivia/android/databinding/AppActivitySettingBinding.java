/*
 * Binds app_activity_setting and also hosts find, the lookup helper that the other bindings in
 * this package import. inflate inflates the layout detached, and the private constructor resolves
 * each child by id, failing fast with NullPointerException on the first one that is missing. The
 * included video-setting panel gets its own nested holder, whose rows are searched inside that
 * panel rather than across the whole screen.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

/**
 * Binding for app_activity_setting, with the views its screen reads.
 */
public final class AppActivitySettingBinding implements ViewBinding {
  @NonNull
  public final View rootView;
  public final View appLayoutFeedback;
  public final View appLayoutGamePreferences;
  public final View appLayoutGuide;
  public final View appLayoutIntroduction;
  public final View appLayoutPrivacyPolicy;
  public final View appLayoutReportComplaints;
  public final View appLayoutSdk;
  public final View appLayoutUserLicense;
  public final VideoSetting includeVideoSetting;
  public final View layoutExtraSettings;
  public final View llLogout;
  public final SwitchButton switchButtonAutoDeleteApk;
  public final SwitchButton switchButtonAutoInstallApk;
  public final SwitchButton switchButtonGameRecommend;
  public final SwitchButton switchButtonSaveFlow;
  public final TextView tvCacheSize;
  public final TextView tvFilingNumber;
  public final TextView tvIdentityState;
  public final TextView tvTeensState;
  public final TextView tvVersion;
  public final View viewGamePreferencesDot;

  /** The included video-setting panel: its option rows and their checks. */
  public static final class VideoSetting {
    public final ImageView ivCheckItem1;
    public final ImageView ivCheckItem2;
    public final ImageView ivCheckItem3;
    public final LinearLayout llVideoOptions;

    /**
     * root is the panel found under include_video_setting, so these ids must sit inside that
     * include. Views with the same ids elsewhere on the screen are not reached.
     */
    VideoSetting(View root) {
      ivCheckItem1 = find(root, R.id.iv_check_item_1);
      ivCheckItem2 = find(root, R.id.iv_check_item_2);
      ivCheckItem3 = find(root, R.id.iv_check_item_3);
      llVideoOptions = find(root, R.id.ll_video_options);
    }
  }

  /**
   * Fields are filled in the order written. An absent id stops construction at that point, so no
   * partly built binding is ever returned.
   */
  private AppActivitySettingBinding(@NonNull View root) {
    rootView = root;
    appLayoutFeedback = find(root, R.id.app_layout_feedback);
    appLayoutGamePreferences = find(root, R.id.app_layout_game_preferences);
    appLayoutGuide = find(root, R.id.app_layout_guide);
    appLayoutIntroduction = find(root, R.id.app_layout_introduction);
    appLayoutPrivacyPolicy = find(root, R.id.app_layout_privacy_policy);
    appLayoutReportComplaints = find(root, R.id.app_layout_report_complaints);
    appLayoutSdk = find(root, R.id.app_layout_sdk);
    appLayoutUserLicense = find(root, R.id.app_layout_user_license);
    // The include view is found first and then handed to VideoSetting, so a missing include fails
    // before any of its rows are searched.
    includeVideoSetting = new VideoSetting(find(root, R.id.include_video_setting));
    layoutExtraSettings = find(root, R.id.layout_extra_settings);
    llLogout = find(root, R.id.ll_logout);
    switchButtonAutoDeleteApk = find(root, R.id.switch_button_auto_delete_apk);
    switchButtonAutoInstallApk = find(root, R.id.switch_button_auto_install_apk);
    switchButtonGameRecommend = find(root, R.id.switch_button_game_recommend);
    switchButtonSaveFlow = find(root, R.id.switch_button_save_flow);
    tvCacheSize = find(root, R.id.tv_cache_size);
    tvFilingNumber = find(root, R.id.tv_filing_number);
    tvIdentityState = find(root, R.id.tv_identity_state);
    tvTeensState = find(root, R.id.tv_teens_state);
    tvVersion = find(root, R.id.tv_version);
    viewGamePreferencesDot = find(root, R.id.view_game_preferences_dot);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return new AppActivitySettingBinding(inflater.inflate(R.layout.app_activity_setting, null, false));
  }

  /** The view of the id under root; a missing one throws, naming it. */
  @SuppressWarnings("unchecked")
  static <T extends View> T find(View root, int id) {
    // ViewBindings.findChildViewById searches root's children and their subtrees but not root
    // itself, and it gives null when root is not a ViewGroup. Callers that need the root view cast
    // it directly instead of calling find.
    View view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // getResourceName turns the int id into its package:type/name form, so the message shows
      // which view the layout lacks.
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
    }
    // The cast is unchecked because generics erase T. A view of the wrong type therefore surfaces
    // as ClassCastException at the caller's assignment, not here.
    return (T) view;
  }
}

/*
 * Inflates the game preference layout and keeps its two GamePreferenceListView lists, the save
 * button, the tips text and two container views as fields. Each is found once by id in the
 * constructor.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.GamePreferenceListView;

/**
 * Binding for app_activity_game_preference, with the views its screen reads.
 */
public final class AppActivityGamePreferenceBinding implements ViewBinding {
  @NonNull
  public final View rootView;
  public final Button btnSave;
  public final View layoutContent;
  public final View layoutTips;
  /**
   * The label and type lists share one widget class and differ only by id. Swapping the two ids
   * would swap which list each field holds without any error.
   */
  public final GamePreferenceListView rvGameLabel;
  public final GamePreferenceListView rvGameType;
  public final TextView tvTips;

  private AppActivityGamePreferenceBinding(@NonNull View root) {
    // The root is kept uncast, so the layout's root may be any View.
    rootView = root;
    btnSave = AppActivitySettingBinding.find(root, R.id.btn_save);
    layoutContent = AppActivitySettingBinding.find(root, R.id.layout_content);
    layoutTips = AppActivitySettingBinding.find(root, R.id.layout_tips);
    rvGameLabel = AppActivitySettingBinding.find(root, R.id.rv_game_label);
    rvGameType = AppActivitySettingBinding.find(root, R.id.rv_game_type);
    tvTips = AppActivitySettingBinding.find(root, R.id.tv_tips);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGamePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return new AppActivityGamePreferenceBinding(inflater.inflate(R.layout.app_activity_game_preference, null, false));
  }
}

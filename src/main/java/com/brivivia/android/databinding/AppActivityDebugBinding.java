/*
 * Inflates the debug layout and gathers its code entry, submit button, switches, server choice
 * radio buttons and content blocks into public fields for the debug screen. Every lookup runs once
 * in the constructor through AppActivitySettingBinding.find, the same helper the other bindings
 * here use. After that the screen reads fields instead of searching the tree.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;

/**
 * Binding for app_activity_debug, with the views its screen reads.
 */
public final class AppActivityDebugBinding implements ViewBinding {
  /**
   * Kept as a plain View, so this binding puts no type requirement on the layout's root.
   */
  @NonNull
  public final View rootView;
  public final Button btnSubmitCode;
  public final EditText etDebugCode;
  public final View layoutDebugContent;
  public final View layoutDebugSwitch;
  public final View layoutDebugVerify;
  public final LinearLayout layoutHeader;
  public final RadioButton rbtnUrlOnline;
  public final RadioButton rbtnUrlOnlineTest;
  public final RadioButton rbtnUrlTest;
  /**
   * Both the group and each of its buttons are fields, so the screen can read the checked id from
   * the group or check one button directly.
   */
  public final RadioGroup rgServerUrl;
  /**
   * Typed CompoundButton, so any checkable widget with this id fits, and the screen reads its
   * checked state from this field.
   */
  public final CompoundButton switchDebug;
  public final CompoundButton switchLog;
  public final CompoundButton switchRealProgress;
  public final CompoundButton switchRestoreStyle;

  /**
   * Looks up each field by its id under root. The one helper returns whichever view type the
   * receiving field declares.
   */
  private AppActivityDebugBinding(@NonNull View root) {
    rootView = root;
    btnSubmitCode = AppActivitySettingBinding.find(root, R.id.btn_submit_code);
    etDebugCode = AppActivitySettingBinding.find(root, R.id.et_debug_code);
    layoutDebugContent = AppActivitySettingBinding.find(root, R.id.layout_debug_content);
    layoutDebugSwitch = AppActivitySettingBinding.find(root, R.id.layout_debug_switch);
    layoutDebugVerify = AppActivitySettingBinding.find(root, R.id.layout_debug_verify);
    layoutHeader = AppActivitySettingBinding.find(root, R.id.layout_header);
    rbtnUrlOnline = AppActivitySettingBinding.find(root, R.id.rbtn_url_online);
    rbtnUrlOnlineTest = AppActivitySettingBinding.find(root, R.id.rbtn_url_online_test);
    rbtnUrlTest = AppActivitySettingBinding.find(root, R.id.rbtn_url_test);
    rgServerUrl = AppActivitySettingBinding.find(root, R.id.rg_server_url);
    switchDebug = AppActivitySettingBinding.find(root, R.id.switch_debug);
    switchLog = AppActivitySettingBinding.find(root, R.id.switch_log);
    switchRealProgress = AppActivitySettingBinding.find(root, R.id.switch_real_progress);
    switchRestoreStyle = AppActivitySettingBinding.find(root, R.id.switch_restore_style);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityDebugBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back unattached and its layout_ attributes are not
    // applied to any parent.
    return new AppActivityDebugBinding(inflater.inflate(R.layout.app_activity_debug, null, false));
  }
}

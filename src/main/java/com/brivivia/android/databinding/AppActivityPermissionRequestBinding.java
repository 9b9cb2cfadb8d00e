/*
 * Inflates app_activity_permission_request detached and keeps its LinearLayout root and its close
 * button. The button is looked up with the shared find helper, so a layout without btn_close
 * throws NullPointerException naming the id.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

/**
 * Binding for app_activity_permission_request, with the views its screen reads.
 */
public final class AppActivityPermissionRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final AlphaButton btnClose;

  private AppActivityPermissionRequestBinding(@NonNull View root) {
    // This cast throws ClassCastException if the layout root is not a LinearLayout, before the
    // button lookup runs.
    rootView = (LinearLayout) root;
    btnClose = AppActivitySettingBinding.find(root, R.id.btn_close);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityPermissionRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return new AppActivityPermissionRequestBinding(inflater.inflate(R.layout.app_activity_permission_request, null, false));
  }
}

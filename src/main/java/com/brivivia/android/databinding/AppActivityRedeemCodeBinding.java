/*
 * Inflates app_activity_redeem_code with no parent and keeps its LinearLayout root and the code
 * input field. The field is found through the shared find helper, so a missing et_code fails at
 * construction with the id's resource name.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;

/**
 * Binding for app_activity_redeem_code, with the views its screen reads.
 */
public final class AppActivityRedeemCodeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;
  public final EditText etCode;

  private AppActivityRedeemCodeBinding(@NonNull View root) {
    rootView = (LinearLayout) root;
    // etCode is resolved before the binding is returned, so inflate either yields a usable field
    // or throws.
    etCode = AppActivitySettingBinding.find(root, R.id.et_code);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityRedeemCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return new AppActivityRedeemCodeBinding(inflater.inflate(R.layout.app_activity_redeem_code, null, false));
  }
}

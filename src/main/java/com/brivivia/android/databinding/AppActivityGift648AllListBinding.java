/*
 * Reuses the VIP list binding for the 648 gift layout and adds one customer button. Code written
 * against the VIP binding's fields therefore also works with this class.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivivia.android.R;

/**
 * Binding for app_activity_gift648_all_list: the VIP list's views plus the customer button.
 */
public final class AppActivityGift648AllListBinding extends AppActivityGiftVipAllListBinding {
  @NonNull
  public final TextView btnCustomer;

  private AppActivityGift648AllListBinding(@NonNull View root) {
    // The parent constructor runs first: it casts root to RelativeLayout and looks up every VIP
    // id, so the 648 layout must carry those same views.
    super(root);
    btnCustomer = AppActivitySettingBinding.find(root, R.id.btn_customer);
  }

  @NonNull
  public static AppActivityGift648AllListBinding inflate(@NonNull LayoutInflater inflater) {
    return new AppActivityGift648AllListBinding(inflater.inflate(R.layout.app_activity_gift648_all_list, null, false));
  }
}

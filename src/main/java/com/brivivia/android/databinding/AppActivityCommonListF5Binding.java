/*
 * Inflates the common list layout and exposes only its root, a SwipeRefreshLayout, so the screen
 * drives pull-to-refresh on the root directly.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;

/**
 * Binding for app_activity_common_list_f5; its screens find the list by id.
 */
public final class AppActivityCommonListF5Binding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  private AppActivityCommonListF5Binding(@NonNull SwipeRefreshLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityCommonListF5Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attach set to false, the view comes back unattached. The cast fails
    // with ClassCastException if the layout's root is of another type.
    return new AppActivityCommonListF5Binding(
        (SwipeRefreshLayout) inflater.inflate(R.layout.app_activity_common_list_f5, null, false));
  }
}

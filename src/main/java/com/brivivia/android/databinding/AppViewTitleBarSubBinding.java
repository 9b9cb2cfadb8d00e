package com.brivivia.android.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for app_view_title_bar_sub (an included title bar): its root is layoutTitleBar.
 */
public final class AppViewTitleBarSubBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutTitleBar;

  private AppViewTitleBarSubBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
    this.layoutTitleBar = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** rootView is the include's root; the include's own id replaces layout_title_bar on it. */
  @NonNull
  public static AppViewTitleBarSubBinding bind(@NonNull View rootView) {
    return new AppViewTitleBarSubBinding((RelativeLayout) rootView);
  }
}

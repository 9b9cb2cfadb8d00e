/*
 * Wraps the inflated strategy-detail layout and keeps its FrameLayout root and the WebView found
 * under it for the screen to use.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;

/**
 * Binding for app_activity_c1_strategy_detail: the WebView that shows the strategy.
 */
public final class AppActivityC1StrategyDetailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  private AppActivityC1StrategyDetailBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    // The view is found once here, so the screen reuses this reference instead of searching the
    // tree again.
    this.webView = rootView.findViewById(R.id.web_view);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityC1StrategyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root's layout_ attributes are not applied until the
    // activity attaches it. The cast throws ClassCastException if the layout's root is not a
    // FrameLayout.
    return new AppActivityC1StrategyDetailBinding(
        (FrameLayout) inflater.inflate(R.layout.app_activity_c1_strategy_detail, null, false));
  }
}

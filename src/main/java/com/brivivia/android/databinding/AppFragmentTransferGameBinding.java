/*
 * Wraps an inflated app_fragment_transfer_game layout whose root must be a LinearLayout, exposing
 * only that root. inflate builds the view tree with no parent and hands it to bind, which casts
 * it.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;

/**
 * Binding for app_fragment_transfer_game; its screen reads only the root.
 */
public final class AppFragmentTransferGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AppFragmentTransferGameBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentTransferGameBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.app_fragment_transfer_game, null, false));
  }

  @NonNull
  public static AppFragmentTransferGameBinding bind(@NonNull View rootView) {
    // A root of any other view type makes this cast throw ClassCastException.
    return new AppFragmentTransferGameBinding((LinearLayout) rootView);
  }
}

/*
 * Holds the views of app_activity_new_chuanqi_game_list after inflation, built either by inflate
 * or by bind on a view that is already inflated. Both inflate overloads end in bind, which looks
 * up each child through the shared find helper from AppActivitySettingBinding. A missing id
 * therefore throws NullPointerException naming that id. The root FrameLayout is stored twice, as
 * rootView and as layoutContent.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import static com.brivivia.android.databinding.AppActivitySettingBinding.find;

import com.brivivia.android.R;

/**
 * Binding for app_activity_new_chuanqi_game_list, with the views its screen reads.
 */
public final class AppActivityNewChuanqiGameListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final FrameLayout layoutContent;

  @NonNull
  public final LinearLayout layoutTitleBar;

  @NonNull
  public final TextView tvSearch;

  public AppActivityNewChuanqiGameListBinding(@NonNull FrameLayout rootView,
      @NonNull TextView btnSearch,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivSearch,
      @NonNull ImageView ivTopBg,
      @NonNull FrameLayout layoutContent,
      @NonNull LinearLayout layoutTitleBar,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnSearch = btnSearch;
    this.ivBack = ivBack;
    this.ivSearch = ivSearch;
    this.ivTopBg = ivTopBg;
    this.layoutContent = layoutContent;
    this.layoutTitleBar = layoutTitleBar;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityNewChuanqiGameListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates detached, with no parent to build layout params for. It is
    // the same as the three-argument form called with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityNewChuanqiGameListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout root itself, not the parent,
    // which is what bind needs. When attachToParent is true the root is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.app_activity_new_chuanqi_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityNewChuanqiGameListBinding bind(@NonNull View rootView) {
    // find searches below rootView but never matches rootView itself, so layoutContent, whose view
    // is the root, receives the cast root instead of a lookup. Arguments are evaluated left to
    // right, so the first missing id in this list is the one reported.
    return new AppActivityNewChuanqiGameListBinding((FrameLayout) rootView,
        find(rootView, R.id.btn_search),
        find(rootView, R.id.iv_back),
        find(rootView, R.id.iv_search),
        find(rootView, R.id.iv_top_bg),
        (FrameLayout) rootView,
        find(rootView, R.id.layout_title_bar),
        find(rootView, R.id.tv_search));
  }
}

/*
 * Holds the views of app_fragment_home_rank: a swipe-refresh area, several RecyclerViews and a
 * class filter button. inflate, with or without a parent, ends in bind, which resolves each child
 * through the shared find helper. The first absent id throws NullPointerException naming it. The
 * root FrameLayout doubles as layoutContainer.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import static com.brivivia.android.databinding.AppActivitySettingBinding.find;

import com.brivivia.android.R;

/**
 * Binding for app_fragment_home_rank, with the views its screen reads.
 */
public final class AppFragmentHomeRankBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View btnClassFilter;

  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final LinearLayout layoutGameClass;

  @NonNull
  public final RecyclerView recyclerViewClass;

  @NonNull
  public final RecyclerView recyclerViewGame;

  @NonNull
  public final RecyclerView recyclerViewRankTitle;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * This public constructor, used by bind, only stores the views it is given and performs no
   * lookups.
   */
  public AppFragmentHomeRankBinding(@NonNull FrameLayout rootView,
      @NonNull View btnClassFilter,
      @NonNull FrameLayout layoutContainer,
      @NonNull LinearLayout layoutGameClass,
      @NonNull RecyclerView recyclerViewClass,
      @NonNull RecyclerView recyclerViewGame,
      @NonNull RecyclerView recyclerViewRankTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.btnClassFilter = btnClassFilter;
    this.layoutContainer = layoutContainer;
    this.layoutGameClass = layoutGameClass;
    this.recyclerViewClass = recyclerViewClass;
    this.recyclerViewGame = recyclerViewGame;
    this.recyclerViewRankTitle = recyclerViewRankTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentHomeRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, the same as the three-argument form called with null and
    // false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeRankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent lets the root's layout params be built for that parent, while attachToRoot
    // false keeps the returned view the layout root. Attaching afterwards requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.app_fragment_home_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeRankBinding bind(@NonNull View rootView) {
    // Arguments are evaluated left to right, so the lookups run in this order and the first
    // missing id is the one reported. layoutContainer gets the cast root, because find never
    // matches the root itself.
    return new AppFragmentHomeRankBinding((FrameLayout) rootView,
        find(rootView, R.id.btn_class_filter),
        (FrameLayout) rootView,
        find(rootView, R.id.layout_game_class),
        find(rootView, R.id.recycler_view_class),
        find(rootView, R.id.recycler_view_game),
        find(rootView, R.id.recycler_view_rank_title),
        find(rootView, R.id.swipe_refresh_layout));
  }
}

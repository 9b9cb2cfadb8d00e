/*
 * Holds the views of app_fragment_home_game_hub_new, created through inflate or through bind on an
 * existing view. Both inflate overloads route to bind, which resolves the children one at a time
 * inside a labeled block instead of using the shared find helper. Any failed lookup leaves the
 * block early, and the code after it turns the last id tried into a NullPointerException carrying
 * that id's resource name. layoutRoot is the root view itself, cast rather than looked up.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for app_fragment_home_game_hub_new, with the views its screen reads.
 */
public final class AppFragmentHomeGameHubNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivClassArrow;

  @NonNull
  public final LinearLayout layoutClassFilter;

  @NonNull
  public final LinearLayout layoutHorClass;

  @NonNull
  public final FrameLayout layoutList;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final LinearLayout layoutTitleBar;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final RecyclerView recyclerViewHorClass;

  @NonNull
  public final RecyclerView recyclerViewVerClass;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewStatusBar;

  /**
   * This public constructor only stores the views it is given. bind uses it once every lookup has
   * succeeded.
   */
  public AppFragmentHomeGameHubNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivClassArrow,
      @NonNull LinearLayout layoutClassFilter,
      @NonNull LinearLayout layoutHorClass,
      @NonNull FrameLayout layoutList,
      @NonNull LinearLayout layoutRoot,
      @NonNull LinearLayout layoutSearch,
      @NonNull LinearLayout layoutTitleBar,
      @NonNull LinearLayout layoutTop,
      @NonNull RecyclerView recyclerViewHorClass,
      @NonNull RecyclerView recyclerViewVerClass,
      @NonNull TextView tvSearch,
      @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.ivClassArrow = ivClassArrow;
    this.layoutClassFilter = layoutClassFilter;
    this.layoutHorClass = layoutHorClass;
    this.layoutList = layoutList;
    this.layoutRoot = layoutRoot;
    this.layoutSearch = layoutSearch;
    this.layoutTitleBar = layoutTitleBar;
    this.layoutTop = layoutTop;
    this.recyclerViewHorClass = recyclerViewHorClass;
    this.recyclerViewVerClass = recyclerViewVerClass;
    this.tvSearch = tvSearch;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentHomeGameHubNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout_* attributes are not turned into layout params
    // for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentHomeGameHubNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the call returns the layout root for bind. The optional
    // attach is done by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.app_fragment_home_game_hub_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentHomeGameHubNewBinding bind(@NonNull View rootView) {
    // id is declared outside the block so that the code after it can still read the value set
    // last.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      id = R.id.iv_class_arrow;
      // findChildViewById searches below rootView only. A null result means this id is absent from
      // the inflated layout.
      ImageView ivClassArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivClassArrow == null) {
        break missingId;
      }

      id = R.id.layout_class_filter;
      LinearLayout layoutClassFilter = ViewBindings.findChildViewById(rootView, id);
      if (layoutClassFilter == null) {
        break missingId;
      }

      id = R.id.layout_hor_class;
      LinearLayout layoutHorClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutHorClass == null) {
        break missingId;
      }

      id = R.id.layout_list;
      FrameLayout layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      // layoutRoot needs no lookup, because findChildViewById skips the root. The root view is
      // cast and reused instead, and id is left unchanged.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      LinearLayout layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      // For example, if layout_top were absent, id would hold R.id.layout_top at this break. The
      // message would then end in that id's resource name, even though every view before it was
      // found.
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.recycler_view_hor_class;
      RecyclerView recyclerViewHorClass = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewHorClass == null) {
        break missingId;
      }

      id = R.id.recycler_view_ver_class;
      RecyclerView recyclerViewVerClass = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVerClass == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // This line is reached only when every lookup succeeded. rootView appears twice, once as the
      // root and once as layoutRoot.
      return new AppFragmentHomeGameHubNewBinding((LinearLayout) rootView, ivClassArrow,
          layoutClassFilter, layoutHorClass, layoutList, layoutRoot, layoutSearch, layoutTitleBar,
          layoutTop, recyclerViewHorClass, recyclerViewVerClass, tvSearch, viewStatusBar);
    }
    // This runs only after a break, because the block's success path returns. getResourceName
    // gives the package:type/name string for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // concat joins the fixed prefix and the resource name. The thrown exception aborts bind, so
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}


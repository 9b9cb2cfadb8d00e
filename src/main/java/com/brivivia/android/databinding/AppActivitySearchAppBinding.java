/*
 * Binds the app_activity_search_app layout to typed references so callers reach its widgets
 * without repeated lookups. Either inflate overload builds the view tree from that layout and
 * hands its root to bind. bind searches under the root for each of the 25 required child IDs,
 * throws at the first one that is absent, and otherwise passes the root and every child to the
 * constructor. The result exposes the root through getRoot and each child through a public final
 * field.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.search.widget.AppSearchHistoryFlowView;
import com.brivivia.android.ui2.search.widget.AppSearchHotGameRecHView;
import com.brivivia.android.ui2.search.widget.AppSearchTagsFlowHView;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

/**
 * Holds one final reference per bound view; the constructor sets every field once and nothing
 * reassigns them.
 */
public final class AppActivitySearchAppBinding implements ViewBinding {
  /**
   * The same view that was given to bind, narrowed to RelativeLayout; getRoot returns it, and it
   * is the view to attach to a window or parent.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AlphaRelativeLayout btnBack;

  @NonNull
  public final EditText etKeyword;

  @NonNull
  public final ImageView icEmpty;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHistoryDel;

  @NonNull
  public final LinearLayout layoutContentDef;

  @NonNull
  public final ConstraintLayout layoutHistory;

  @NonNull
  public final AppSearchHistoryFlowView layoutHistoryKeys;

  @NonNull
  public final ConstraintLayout layoutHotClass;

  @NonNull
  public final NestedScrollView layoutNestedScroller;

  @NonNull
  public final LinearLayout layoutSearchResultList;

  @NonNull
  public final RelativeLayout layoutTile;

  @NonNull
  public final RelativeLayout llNotFoundGame;

  @NonNull
  public final ImageView ppxIvBanner;

  @NonNull
  public final AutoFitLayout ppxLayoutBanner;

  @NonNull
  public final AppSearchTagsFlowHView rvHotClass;

  @NonNull
  public final AppSearchHotGameRecHView rvHotGameHView;

  @NonNull
  public final RecyclerView searchResultList;

  @NonNull
  public final View topBackgroundView;

  @NonNull
  public final AlphaButton tvApplyNewGame;

  @NonNull
  public final TextView tvHistoryTitle;

  @NonNull
  public final TextView tvHotClassTitle;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final Space viewBottom;

  @NonNull
  public final View viewStatus;

  /**
   * Only stores its arguments and does no lookup or null check of its own; bind is the path that
   * ensures each argument was found under rootView.
   */
  public AppActivitySearchAppBinding(@NonNull RelativeLayout rootView,
      @NonNull AlphaRelativeLayout btnBack, @NonNull EditText etKeyword,
      @NonNull ImageView icEmpty, @NonNull ImageView ivDelete, @NonNull ImageView ivHistoryDel,
      @NonNull LinearLayout layoutContentDef, @NonNull ConstraintLayout layoutHistory,
      @NonNull AppSearchHistoryFlowView layoutHistoryKeys,
      @NonNull ConstraintLayout layoutHotClass, @NonNull NestedScrollView layoutNestedScroller,
      @NonNull LinearLayout layoutSearchResultList, @NonNull RelativeLayout layoutTile,
      @NonNull RelativeLayout llNotFoundGame, @NonNull ImageView ppxIvBanner,
      @NonNull AutoFitLayout ppxLayoutBanner, @NonNull AppSearchTagsFlowHView rvHotClass,
      @NonNull AppSearchHotGameRecHView rvHotGameHView, @NonNull RecyclerView searchResultList,
      @NonNull View topBackgroundView, @NonNull AlphaButton tvApplyNewGame,
      @NonNull TextView tvHistoryTitle, @NonNull TextView tvHotClassTitle,
      @NonNull TextView tvSearch, @NonNull Space viewBottom, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etKeyword = etKeyword;
    this.icEmpty = icEmpty;
    this.ivDelete = ivDelete;
    this.ivHistoryDel = ivHistoryDel;
    this.layoutContentDef = layoutContentDef;
    this.layoutHistory = layoutHistory;
    this.layoutHistoryKeys = layoutHistoryKeys;
    this.layoutHotClass = layoutHotClass;
    this.layoutNestedScroller = layoutNestedScroller;
    this.layoutSearchResultList = layoutSearchResultList;
    this.layoutTile = layoutTile;
    this.llNotFoundGame = llNotFoundGame;
    this.ppxIvBanner = ppxIvBanner;
    this.ppxLayoutBanner = ppxLayoutBanner;
    this.rvHotClass = rvHotClass;
    this.rvHotGameHView = rvHotGameHView;
    this.searchResultList = searchResultList;
    this.topBackgroundView = topBackgroundView;
    this.tvApplyNewGame = tvApplyNewGame;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvHotClassTitle = tvHotClassTitle;
    this.tvSearch = tvSearch;
    this.viewBottom = viewBottom;
    this.viewStatus = viewStatus;
  }

  /**
   * Fulfils the ViewBinding contract with the narrower RelativeLayout return type, so callers need
   * no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a parent and is not attached, which
   * suits a view passed straight to setContentView.
   */
  @NonNull
  public static AppActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned View is the layout's own root rather than
    // parent, while a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.app_activity_search_app, parent, false);
    // Attaching is done by hand after inflation, so parent has to be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first required ID not found; it can also throw
   * ClassCastException if rootView is not a RelativeLayout, but only after every child lookup has
   * succeeded.
   */
  @NonNull
  public static AppActivitySearchAppBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each step stores its resource ID in id before searching, so breaking out of this labeled
    // block leaves id set to the view that was not found.
    missingId: {
      id = R.id.btn_back;
      // The generic result is cast to the assignment's type, so a view with this ID but an
      // unrelated class fails with ClassCastException instead of reaching the null check.
      AlphaRelativeLayout btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID, and that order decides which ID is reported when
      // several are absent: if both ic_empty and tv_search are missing, ic_empty is named.
      id = R.id.et_keyword;
      EditText etKeyword = ViewBindings.findChildViewById(rootView, id);
      if (etKeyword == null) {
        break missingId;
      }

      id = R.id.ic_empty;
      ImageView icEmpty = ViewBindings.findChildViewById(rootView, id);
      if (icEmpty == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_history_del;
      ImageView ivHistoryDel = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryDel == null) {
        break missingId;
      }

      id = R.id.layout_content_def;
      LinearLayout layoutContentDef = ViewBindings.findChildViewById(rootView, id);
      if (layoutContentDef == null) {
        break missingId;
      }

      id = R.id.layout_history;
      ConstraintLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layout_history_keys;
      AppSearchHistoryFlowView layoutHistoryKeys = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistoryKeys == null) {
        break missingId;
      }

      id = R.id.layout_hot_class;
      ConstraintLayout layoutHotClass = ViewBindings.findChildViewById(rootView, id);
      if (layoutHotClass == null) {
        break missingId;
      }

      id = R.id.layout_nested_scroller;
      NestedScrollView layoutNestedScroller = ViewBindings.findChildViewById(rootView, id);
      if (layoutNestedScroller == null) {
        break missingId;
      }

      id = R.id.layout_search_result_list;
      LinearLayout layoutSearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearchResultList == null) {
        break missingId;
      }

      id = R.id.layout_tile;
      RelativeLayout layoutTile = ViewBindings.findChildViewById(rootView, id);
      if (layoutTile == null) {
        break missingId;
      }

      id = R.id.ll_not_found_game;
      RelativeLayout llNotFoundGame = ViewBindings.findChildViewById(rootView, id);
      if (llNotFoundGame == null) {
        break missingId;
      }

      id = R.id.ppx_iv_banner;
      ImageView ppxIvBanner = ViewBindings.findChildViewById(rootView, id);
      if (ppxIvBanner == null) {
        break missingId;
      }

      id = R.id.ppx_layout_banner;
      AutoFitLayout ppxLayoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (ppxLayoutBanner == null) {
        break missingId;
      }

      id = R.id.rv_hot_class;
      AppSearchTagsFlowHView rvHotClass = ViewBindings.findChildViewById(rootView, id);
      if (rvHotClass == null) {
        break missingId;
      }

      id = R.id.rv_hot_game_h_view;
      AppSearchHotGameRecHView rvHotGameHView = ViewBindings.findChildViewById(rootView, id);
      if (rvHotGameHView == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.top_background_view;
      // Bound as plain View, so any view class carrying this ID is accepted.
      View topBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (topBackgroundView == null) {
        break missingId;
      }

      id = R.id.tv_apply_new_game;
      AlphaButton tvApplyNewGame = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyNewGame == null) {
        break missingId;
      }

      id = R.id.tv_history_title;
      TextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tv_hot_class_title;
      TextView tvHotClassTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotClassTitle == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      // A Space is only checked for presence like the others; it has no role in how the lookup
      // works.
      Space viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_status;
      // Also bound as plain View, so this last lookup accepts any view class.
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when all 25 lookups found a view.
      return new AppActivitySearchAppBinding((RelativeLayout) rootView, btnBack, etKeyword, icEmpty,
          ivDelete, ivHistoryDel, layoutContentDef, layoutHistory, layoutHistoryKeys,
          layoutHotClass, layoutNestedScroller, layoutSearchResultList, layoutTile, llNotFoundGame,
          ppxIvBanner, ppxLayoutBanner, rvHotClass, rvHotGameHView, searchResultList,
          topBackgroundView, tvApplyNewGame, tvHistoryTitle, tvHotClassTitle, tvSearch, viewBottom,
          viewStatus);
    }
    // getResourceName gives the full name in package:type/entry form, for example ending in
    // id/et_keyword when that lookup failed; it throws Resources.NotFoundException if the ID has
    // no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException tells the caller that the inflated layout lacks a view this binding
    // requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the group message search layout: a back image, the search box with clear and search
 * controls, a default panel, date, picture and member texts, and a result frame with a
 * RecyclerView. Unlike the constructor-based bindings here, every view is found in the static bind
 * before the object exists. The constructor only stores the views, so bind either returns a
 * complete binding or throws.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
 * Binding for app_activity_group_msg_search, with the views its screen reads.
 */
public final class AppActivityGroupMsgSearchBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final LinearLayout layoutDefault;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPicture;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final FrameLayout layoutResult;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores views that bind has already found and null-checked; it does no lookups itself.
   */
  private AppActivityGroupMsgSearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack,
      @NonNull EditText etSearch,
      @NonNull ImageView ivClear,
      @NonNull TextView tvSearch,
      @NonNull LinearLayout layoutDefault,
      @NonNull TextView tvDate,
      @NonNull TextView tvPicture,
      @NonNull TextView tvMember,
      @NonNull FrameLayout layoutResult,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.tvSearch = tvSearch;
    this.layoutDefault = layoutDefault;
    this.tvDate = tvDate;
    this.tvPicture = tvPicture;
    this.tvMember = tvMember;
    this.layoutResult = layoutResult;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityGroupMsgSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityGroupMsgSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, then adds the root by hand, so the
    // layout's own root is what gets bound. A true attachToParent needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.app_activity_group_msg_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the root is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static AppActivityGroupMsgSearchBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so the code after the block can name the lookup that failed.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches below rootView and returns null when no view there has the id.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.layout_default;
      LinearLayout layoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (layoutDefault == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_picture;
      TextView tvPicture = ViewBindings.findChildViewById(rootView, id);
      if (tvPicture == null) {
        break missingId;
      }

      id = R.id.tv_member;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.layout_result;
      FrameLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the layout's root to be a
      // LinearLayout.
      return new AppActivityGroupMsgSearchBinding((LinearLayout) rootView, ivBack, etSearch, ivClear, tvSearch, layoutDefault, tvDate, tvPicture, tvMember, layoutResult, recyclerView);
    }
    // getResourceName turns the int id into its full resource name, for example one ending in
    // id/tv_date, so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported, since the block is left at that lookup. If both
    // tv_date and tv_member are absent, the message names tv_date.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

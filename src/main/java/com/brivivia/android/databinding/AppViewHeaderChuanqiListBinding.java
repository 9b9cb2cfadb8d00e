/*
 * Binds app_view_header_chuanqi_list: both inflate overloads end in bind, which casts the root to
 * LinearLayout and resolves nine required children with the local find before passing everything
 * to the constructor. The lookups happen outside the constructor, so the public constructor can
 * also take views built elsewhere, and when bind is used a missing id fails in find with the id's
 * resource name, leaving no field null.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for app_view_header_chuanqi_list, with the views its screen reads.
 */
public final class AppViewHeaderChuanqiListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout layoutFilter;

  @NonNull
  public final LinearLayout layoutTime;

  @NonNull
  public final TextView tvFilterAll;

  @NonNull
  public final TextView tvFilterFive;

  @NonNull
  public final TextView tvFilterFour;

  @NonNull
  public final TextView tvTabGame;

  @NonNull
  public final TextView tvTabServer;

  @NonNull
  public final TextView tvTime;

  /**
   * Stores the given views as passed; only bind checks that each one exists.
   */
  public AppViewHeaderChuanqiListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBanner,
      @NonNull LinearLayout layoutFilter,
      @NonNull LinearLayout layoutTime,
      @NonNull TextView tvFilterAll,
      @NonNull TextView tvFilterFive,
      @NonNull TextView tvFilterFour,
      @NonNull TextView tvTabGame,
      @NonNull TextView tvTabServer,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivBanner = ivBanner;
    this.layoutFilter = layoutFilter;
    this.layoutTime = layoutTime;
    this.tvFilterAll = tvFilterAll;
    this.tvFilterFive = tvFilterFive;
    this.tvFilterFour = tvFilterFour;
    this.tvTabGame = tvTabGame;
    this.tvTabServer = tvTabServer;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppViewHeaderChuanqiListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppViewHeaderChuanqiListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, lets the inflater build the root's layout params; attaching is done
    // by hand so the inflater returns the root itself, which bind needs.
    View root = inflater.inflate(R.layout.app_view_header_chuanqi_list, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppViewHeaderChuanqiListBinding bind(@NonNull View rootView) {
    return new AppViewHeaderChuanqiListBinding((LinearLayout) rootView,
        find(rootView, R.id.iv_banner),
        find(rootView, R.id.layout_filter),
        find(rootView, R.id.layout_time),
        find(rootView, R.id.tv_filter_all),
        find(rootView, R.id.tv_filter_five),
        find(rootView, R.id.tv_filter_four),
        find(rootView, R.id.tv_tab_game),
        find(rootView, R.id.tv_tab_server),
        find(rootView, R.id.tv_time));
  }

  /** The required child with this id; a missing one is named in the exception. */
  private static <T extends View> T find(View rootView, int id) {
    // findChildViewById searches below the root for the id; a null result means the layout lacks
    // that child.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName turns the numeric id into its package:type/name form, so the message names
      // the missing view.
      throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}

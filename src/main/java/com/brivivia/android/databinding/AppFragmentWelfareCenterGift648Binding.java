package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.widget.Gift648PageListView;
import com.brivivia.android.ui2.welfare.widget.PageIndicatorView;

/**
 * Binding for app_fragment_welfare_center_gift648, with the views its screen reads.
 */
public final class AppFragmentWelfareCenterGift648Binding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Gift648PageListView giftListView;

  @NonNull
  public final PageIndicatorView pageIndicator;

  @NonNull
  public final TextView tvMore;

  public AppFragmentWelfareCenterGift648Binding(@NonNull LinearLayout rootView,
      @NonNull Gift648PageListView giftListView,
      @NonNull PageIndicatorView pageIndicator,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.giftListView = giftListView;
    this.pageIndicator = pageIndicator;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppFragmentWelfareCenterGift648Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppFragmentWelfareCenterGift648Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_fragment_welfare_center_gift648, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppFragmentWelfareCenterGift648Binding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      id = R.id.gift_list_view;
      Gift648PageListView giftListView = ViewBindings.findChildViewById(rootView, id);
      if (giftListView == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      PageIndicatorView pageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      return new AppFragmentWelfareCenterGift648Binding((LinearLayout) rootView, giftListView, pageIndicator, tvMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the account login layout: account and password fields, an agreement check box, toggle and
 * clear controls, several layout blocks, a status bar view and an included title bar. bind finds
 * every view from one id array and fails on the first one missing. It then hands the views to the
 * constructor in that same order, and the constructor casts each slot to its field's type.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;

/**
 * Binding for app_activity_login_by_account, with the views its screen reads.
 */
public final class AppActivityLoginByAccountBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;
  @NonNull
  public final CheckBox cbAgreement;
  @NonNull
  public final EditText etAccount;
  @NonNull
  public final EditText etPassword;
  @NonNull
  public final ImageView ivMoreAccount;
  @NonNull
  public final ImageView ivTogglePwd;
  @NonNull
  public final View layoutAccount;
  @NonNull
  public final View layoutClearAccount;
  @NonNull
  public final View layoutClearPwd;
  @NonNull
  public final View layoutContent;
  @NonNull
  public final View layoutFindPwd;
  @NonNull
  public final View layoutMoreAccount;
  @NonNull
  public final View layoutQuickPhoneLogin;
  @NonNull
  public final View layoutRegAccount;
  @NonNull
  public final View layoutTogglePwd;
  @NonNull
  public final AppViewTitleBarSubBinding titleBar;
  @NonNull
  public final TextView tvRegisterLicence;
  @NonNull
  public final View viewStatusBar;

  /**
   * Reads views by index, so views must follow the order of the ids array in bind. Index 0 is
   * cb_agreement, 2 is et_password and 15 is view_status_bar. Moving an id in one place but not
   * the other puts a view in the wrong field or throws ClassCastException.
   */
  private AppActivityLoginByAccountBinding(@NonNull RelativeLayout rootView, @NonNull View[] views,
      @NonNull AppViewTitleBarSubBinding titleBar) {
    this.rootView = rootView;
    this.cbAgreement = (CheckBox) views[0];
    this.etAccount = (EditText) views[1];
    this.etPassword = (EditText) views[2];
    this.ivMoreAccount = (ImageView) views[3];
    this.ivTogglePwd = (ImageView) views[4];
    this.layoutAccount = views[5];
    this.layoutClearAccount = views[6];
    this.layoutClearPwd = views[7];
    this.layoutContent = views[8];
    this.layoutFindPwd = views[9];
    this.layoutMoreAccount = views[10];
    this.layoutQuickPhoneLogin = views[11];
    this.layoutRegAccount = views[12];
    this.layoutTogglePwd = views[13];
    this.tvRegisterLicence = (TextView) views[14];
    this.viewStatusBar = views[15];
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppActivityLoginByAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityLoginByAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the root is added by hand afterwards, so inflate returns the
    // layout's own root. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.app_activity_login_by_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Throws when one of the views is missing from the layout, naming the first missing id. */
  @NonNull
  public static AppActivityLoginByAccountBinding bind(@NonNull View rootView) {
    // The order here sets the index each constructor line reads: sixteen ids fill views[0] through
    // views[15].
    int[] ids = {R.id.cb_agreement, R.id.et_account, R.id.et_password, R.id.iv_more_account,
        R.id.iv_toggle_pwd, R.id.layout_account, R.id.layout_clear_account, R.id.layout_clear_pwd,
        R.id.layout_content, R.id.layout_find_pwd, R.id.layout_more_account,
        R.id.layout_quick_phone_login, R.id.layout_reg_account, R.id.layout_toggle_pwd,
        R.id.tv_register_licence, R.id.view_status_bar};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // The loop stops at the first null. With both et_password and tv_register_licence absent,
      // only et_password is named, and the partly filled array is dropped with the throw.
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: "
            .concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // Looked up after the loop, so a missing listed view is reported before a missing title bar.
    View titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
    if (titleBar == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.title_bar)));
    }
    // The root cast requires a RelativeLayout, and the title bar view is wrapped in its own
    // AppViewTitleBarSubBinding.
    return new AppActivityLoginByAccountBinding((RelativeLayout) rootView, views,
        AppViewTitleBarSubBinding.bind(titleBar));
  }
}

/*
 * View binding for the app_activity_login_by_phone layout. The inflate overloads build the view
 * tree and pass its root to bind, which fetches each required child by id and binds the included
 * title bar through that layout's own binding class. Only then does bind call the constructor,
 * which stores every reference as a final field. A child that cannot be found stops bind with a
 * NullPointerException naming its id, so a caller gets either a binding whose fields were all
 * found or no binding at all.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brivivia.android.R;
import com.brivivia.sdk.ui.widget.AutoFitLayout;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

public final class AppActivityLoginByPhoneBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns it, and rootLayout refers to the same object.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final CheckBox cbLicence;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etVerifyCode;

  /**
   * A binding object, not a view: it wraps the included title bar and reaches that layout's
   * children through its own fields.
   */
  @NonNull
  public final AppViewTitleBarSubBinding includeTitleBar;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivClearAccount;

  @NonNull
  public final ImageView ivClearVerifyCode;

  @NonNull
  public final ImageView ivFindPwd;

  @NonNull
  public final ImageView ivInviteQuestion;

  @NonNull
  public final ImageView ivLoginByAccount;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivQuickPhoneLogin;

  @NonNull
  public final ImageView ivRegAccount;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final AutoFitLayout layoutBanner;

  @NonNull
  public final LinearLayout layoutBottom;

  @NonNull
  public final AlphaLinearLaoyut layoutClearAccount;

  @NonNull
  public final AlphaLinearLaoyut layoutClearVerifyCode;

  @NonNull
  public final RelativeLayout layoutCode;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final AlphaRelativeLayout layoutFindPwd;

  @NonNull
  public final AlphaLinearLaoyut layoutGetVerifyCode;

  @NonNull
  public final RelativeLayout layoutInviteCode;

  @NonNull
  public final AlphaLinearLaoyut layoutInviteQuestion;

  @NonNull
  public final AlphaRelativeLayout layoutLicence;

  @NonNull
  public final AlphaRelativeLayout layoutLoginByAccount;

  @NonNull
  public final AlphaLinearLaoyut layoutMoreAccount;

  @NonNull
  public final AlphaRelativeLayout layoutQuickPhoneLogin;

  @NonNull
  public final AlphaRelativeLayout layoutRegAccount;

  @NonNull
  public final RelativeLayout llPhone;

  /**
   * Not found by id: bind assigns the root itself here, so this is the same RelativeLayout as
   * rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvGetVerifyCode;

  @NonNull
  public final TextView tvRegisterLicence;

  @NonNull
  public final View viewStatus;

  /**
   * Only stores references and does no lookup or null check of its own, so the non-null guarantee
   * comes from the checks in bind.
   */
  public AppActivityLoginByPhoneBinding(@NonNull RelativeLayout rootView, @NonNull Button btnLogin,
      @NonNull CheckBox cbLicence, @NonNull EditText etInviteCode, @NonNull EditText etPhone,
      @NonNull EditText etVerifyCode, @NonNull AppViewTitleBarSubBinding includeTitleBar,
      @NonNull ImageView ivBanner, @NonNull ImageView ivClearAccount,
      @NonNull ImageView ivClearVerifyCode, @NonNull ImageView ivFindPwd,
      @NonNull ImageView ivInviteQuestion, @NonNull ImageView ivLoginByAccount,
      @NonNull ImageView ivLogo, @NonNull ImageView ivMore, @NonNull ImageView ivQuickPhoneLogin,
      @NonNull ImageView ivRegAccount, @NonNull ImageView ivTopBg,
      @NonNull AutoFitLayout layoutBanner, @NonNull LinearLayout layoutBottom,
      @NonNull AlphaLinearLaoyut layoutClearAccount,
      @NonNull AlphaLinearLaoyut layoutClearVerifyCode, @NonNull RelativeLayout layoutCode,
      @NonNull RelativeLayout layoutContent, @NonNull AlphaRelativeLayout layoutFindPwd,
      @NonNull AlphaLinearLaoyut layoutGetVerifyCode, @NonNull RelativeLayout layoutInviteCode,
      @NonNull AlphaLinearLaoyut layoutInviteQuestion, @NonNull AlphaRelativeLayout layoutLicence,
      @NonNull AlphaRelativeLayout layoutLoginByAccount,
      @NonNull AlphaLinearLaoyut layoutMoreAccount,
      @NonNull AlphaRelativeLayout layoutQuickPhoneLogin,
      @NonNull AlphaRelativeLayout layoutRegAccount, @NonNull RelativeLayout llPhone,
      @NonNull RelativeLayout rootLayout, @NonNull RelativeLayout rlTop,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvGetVerifyCode,
      @NonNull TextView tvRegisterLicence, @NonNull View viewStatus) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.cbLicence = cbLicence;
    this.etInviteCode = etInviteCode;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.includeTitleBar = includeTitleBar;
    this.ivBanner = ivBanner;
    this.ivClearAccount = ivClearAccount;
    this.ivClearVerifyCode = ivClearVerifyCode;
    this.ivFindPwd = ivFindPwd;
    this.ivInviteQuestion = ivInviteQuestion;
    this.ivLoginByAccount = ivLoginByAccount;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.ivQuickPhoneLogin = ivQuickPhoneLogin;
    this.ivRegAccount = ivRegAccount;
    this.ivTopBg = ivTopBg;
    this.layoutBanner = layoutBanner;
    this.layoutBottom = layoutBottom;
    this.layoutClearAccount = layoutClearAccount;
    this.layoutClearVerifyCode = layoutClearVerifyCode;
    this.layoutCode = layoutCode;
    this.layoutContent = layoutContent;
    this.layoutFindPwd = layoutFindPwd;
    this.layoutGetVerifyCode = layoutGetVerifyCode;
    this.layoutInviteCode = layoutInviteCode;
    this.layoutInviteQuestion = layoutInviteQuestion;
    this.layoutLicence = layoutLicence;
    this.layoutLoginByAccount = layoutLoginByAccount;
    this.layoutMoreAccount = layoutMoreAccount;
    this.layoutQuickPhoneLogin = layoutQuickPhoneLogin;
    this.layoutRegAccount = layoutRegAccount;
    this.llPhone = llPhone;
    this.rootLayout = rootLayout;
    this.rlTop = rlTop;
    this.scrollView = scrollView;
    this.tvGetVerifyCode = tvGetVerifyCode;
    this.tvRegisterLicence = tvRegisterLicence;
    this.viewStatus = viewStatus;
  }

  /**
   * Returns the root typed as RelativeLayout rather than View, so callers get the concrete layout
   * type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout_ attributes on the root get no parent to resolve
   * against until the caller attaches the root.
   */
  @NonNull
  public static AppActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppActivityLoginByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the root is added to it by hand, and a
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.app_activity_login_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppActivityLoginByPhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so a break leaves id pointing at the missing view.
    // Lookups run in alphabetical order of field names, so when several views are missing, the
    // first one in that order is reported.
    missingId: {
      id = R.id.btn_login;
      // findChildViewById is generic, so the cast to Button happens at this assignment; a view of
      // another class with this id throws ClassCastException instead of reaching the break.
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.cb_licence;
      CheckBox cbLicence = ViewBindings.findChildViewById(rootView, id);
      if (cbLicence == null) {
        break missingId;
      }

      id = R.id.et_invite_code;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_verify_code;
      EditText etVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etVerifyCode == null) {
        break missingId;
      }

      id = R.id.include_title_bar;
      // Fetched as a plain View because it is the root of an included layout, not a widget of its
      // own.
      View includeTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (includeTitleBar == null) {
        break missingId;
      }
      // The include is bound right after it is found, so anything the nested bind throws escapes
      // this method before the remaining lookups run.
      AppViewTitleBarSubBinding binding_includeTitleBar = AppViewTitleBarSubBinding.bind(includeTitleBar);

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_clear_account;
      ImageView ivClearAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivClearAccount == null) {
        break missingId;
      }

      id = R.id.iv_clear_verify_code;
      ImageView ivClearVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (ivClearVerifyCode == null) {
        break missingId;
      }

      id = R.id.iv_find_pwd;
      ImageView ivFindPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivFindPwd == null) {
        break missingId;
      }

      id = R.id.iv_invite_question;
      ImageView ivInviteQuestion = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteQuestion == null) {
        break missingId;
      }

      id = R.id.iv_login_by_account;
      ImageView ivLoginByAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginByAccount == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_quick_phone_login;
      ImageView ivQuickPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivQuickPhoneLogin == null) {
        break missingId;
      }

      id = R.id.iv_reg_account;
      ImageView ivRegAccount = ViewBindings.findChildViewById(rootView, id);
      if (ivRegAccount == null) {
        break missingId;
      }

      id = R.id.iv_top_bg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      // AutoFitLayout and the Alpha layout classes used below come from the SDK; the layout must
      // declare these exact classes or subclasses here, or the assignment fails with
      // ClassCastException.
      id = R.id.layout_banner;
      AutoFitLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_clear_account;
      AlphaLinearLaoyut layoutClearAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearAccount == null) {
        break missingId;
      }

      id = R.id.layout_clear_verify_code;
      AlphaLinearLaoyut layoutClearVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutClearVerifyCode == null) {
        break missingId;
      }

      id = R.id.layout_code;
      RelativeLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_content;
      RelativeLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_find_pwd;
      AlphaRelativeLayout layoutFindPwd = ViewBindings.findChildViewById(rootView, id);
      if (layoutFindPwd == null) {
        break missingId;
      }

      id = R.id.layout_get_verify_code;
      AlphaLinearLaoyut layoutGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.layout_invite_code;
      RelativeLayout layoutInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteCode == null) {
        break missingId;
      }

      id = R.id.layout_invite_question;
      AlphaLinearLaoyut layoutInviteQuestion = ViewBindings.findChildViewById(rootView, id);
      if (layoutInviteQuestion == null) {
        break missingId;
      }

      id = R.id.layout_licence;
      AlphaRelativeLayout layoutLicence = ViewBindings.findChildViewById(rootView, id);
      if (layoutLicence == null) {
        break missingId;
      }

      id = R.id.layout_login_by_account;
      AlphaRelativeLayout layoutLoginByAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginByAccount == null) {
        break missingId;
      }

      id = R.id.layout_more_account;
      AlphaLinearLaoyut layoutMoreAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreAccount == null) {
        break missingId;
      }

      id = R.id.layout_quick_phone_login;
      AlphaRelativeLayout layoutQuickPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuickPhoneLogin == null) {
        break missingId;
      }

      id = R.id.layout_reg_account;
      AlphaRelativeLayout layoutRegAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutRegAccount == null) {
        break missingId;
      }

      // Typed as RelativeLayout whatever its id suggests; the declared type, not the id name,
      // decides what the cast requires.
      id = R.id.ll_phone;
      RelativeLayout llPhone = ViewBindings.findChildViewById(rootView, id);
      if (llPhone == null) {
        break missingId;
      }

      // Uses the root itself instead of a lookup; this cast, like the one in the return, assumes
      // the layout root is a RelativeLayout.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // NestedScrollView comes from AndroidX core, so a framework ScrollView with this id would
      // fail the cast.
      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // TextView is a superclass of Button, so a Button with this id would also pass this lookup.
      id = R.id.tv_get_verify_code;
      TextView tvGetVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetVerifyCode == null) {
        break missingId;
      }

      id = R.id.tv_register_licence;
      TextView tvRegisterLicence = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterLicence == null) {
        break missingId;
      }

      // Kept as a plain View, so a view of any class with this id is accepted.
      id = R.id.view_status;
      View viewStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments follow the constructor's parameter
      // order, so swapping two of the same type, such as the three EditTexts, would compile but
      // store views under the wrong field names.
      return new AppActivityLoginByPhoneBinding((RelativeLayout) rootView, btnLogin, cbLicence,
          etInviteCode, etPhone, etVerifyCode, binding_includeTitleBar, ivBanner, ivClearAccount,
          ivClearVerifyCode, ivFindPwd, ivInviteQuestion, ivLoginByAccount, ivLogo, ivMore,
          ivQuickPhoneLogin, ivRegAccount, ivTopBg, layoutBanner, layoutBottom,
          layoutClearAccount, layoutClearVerifyCode, layoutCode, layoutContent, layoutFindPwd,
          layoutGetVerifyCode, layoutInviteCode, layoutInviteQuestion, layoutLicence,
          layoutLoginByAccount, layoutMoreAccount, layoutQuickPhoneLogin, layoutRegAccount,
          llPhone, rootLayout, rlTop, scrollView, tvGetVerifyCode, tvRegisterLicence, viewStatus);
    }
    // This is reached only through a break, and id still holds the view whose lookup returned
    // null. getResourceName turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Runs the account-and-password login screen, which prefills saved accounts and can log in either
 * with a typed password or with a token stored for the chosen account. LoginPresenter supplies the
 * account list through showGiftList, performs the login and reports back through showLoading2,
 * showLoginError and onLoginSuccess. Picking an account loads its token into savedToken and sets
 * useSavedPassword. The password field's text watcher clears both whenever the field's text
 * changes, so editing the field always falls back to password login. The agreement checkbox must
 * be ticked, or confirmed in a dialog on some channels, before any login request is sent.
 */
package com.brivivia.android.ui2.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityLoginByAccountBinding;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import app.main.AppPreferences;
import app.main.AppRouter;
import app.main.ChannelHelper;

import com.brivivia.sdk.common.utils.DensityUtils;
import util.StatusBarHelper;

import java.util.ArrayList;
import java.util.List;

import account.AccountStore;

import app.guard.ClickGuard;

import log.Logger;

import login.QuickLoginManager;

import app.sdk.util.LinkSpanHelper;

import util.ToastUtils;

import app.usercenter.ConfirmDialog;

import app.presenter.LoginPresenter;

import app.popup.AccountPopupWindow;

import app.common.DebugFlags;
import widget.LoadingStateView;

public class LoginByAccountActivity extends BaseTitleActivity<LoginPresenter> implements LoginPresenter.LoginView, AccountPopupWindow.OnAccountsOperateListener {

    public AppActivityLoginByAccountBinding binding;
    /**
     * Accounts offered in the drop-down; showGiftList refills it, onAccountDeleted shrinks it, and
     * the same list object is handed to the popup on each refresh.
     */
    public final List<UserInfo> accountList = new ArrayList<>();
    public AccountPopupWindow accountPopup;// 账号浮层
    /**
     * True only while the password field shows the masked saved entry; it decides whether login
     * goes by token or by password.
     */
    public boolean useSavedPassword;
    /**
     * Token and user id of the account chosen in onAccountSelected, passed to loginByToken;
     * passwordWatcher blanks the token when the field changes.
     */
    public String savedToken;
    public String savedUserId;
    public LoadingStateView loadingDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("账号登录");
        initViews();
        setupInputs(getIntent());
        setAgreementText();
        setBackVisible(true);
    }

    public final void initViews() {
        StatusBarHelper.setLightStatusBar(this, Boolean.FALSE);
        // Wraps the content layout so it can be swapped between a loading state and the content
        // (showLoading2 and showLoginError). binding is read here, so createContentView must
        // already have run.
        loadingDialog = new LoadingStateView(binding.layoutContent);
        // Makes the title bar transparent and sizes the spacer view to the system status bar
        // height.
        binding.titleBar.layoutTitleBar.setBackgroundColor(0);
        binding.viewStatusBar.getLayoutParams().height = ActivityUtils.getStatusBarHeight(this);
    }

    @Override
    public View createContentView() {
        binding = AppActivityLoginByAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupInputs(Intent intent) {
        binding.layoutClearPwd.setVisibility(View.GONE);
        binding.layoutClearAccount.setVisibility(View.GONE);
        binding.layoutTogglePwd.setVisibility(View.GONE);
        // With the debug flag on, the quick phone, register and find-password entries are all
        // hidden; otherwise only the quick phone entry depends on the login mode (mode 2 hides
        // it).
        if (DebugFlags.isEnabled()) {
            binding.layoutQuickPhoneLogin.setVisibility(View.GONE);
            binding.layoutRegAccount.setVisibility(View.GONE);
            binding.layoutFindPwd.setVisibility(View.GONE);
        } else {
            binding.layoutQuickPhoneLogin.setVisibility(SdkGlobalConfig.getInstance().getLoginMode() == 2 ? View.GONE : View.VISIBLE);
        }
        hideQuickLoginIfNeeded();
        if (intent != null) {
            String username = intent.getStringExtra("username");
            if (!TextUtils.isEmpty(username)) {
                binding.etAccount.setText(username);
                binding.etAccount.setSelection(username.length());
                // Blanking the password also fires passwordWatcher, which drops any saved token so
                // a prefilled username never logs in with another account's token.
                binding.etPassword.setText("");
            }
        }
        binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.ivTogglePwd.setImageResource(R.drawable.app_ic_login_eyes_close);

        // Both touch listeners return false so the EditText still handles the touch itself; they
        // only show the cursor and the clear or toggle icons on ACTION_DOWN.
        binding.etAccount.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                binding.etAccount.setCursorVisible(true);
                binding.layoutClearAccount.setVisibility(TextUtils.isEmpty(binding.etAccount.getText()) ? View.GONE : View.VISIBLE);
            }
            return false;
        });

        binding.etPassword.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                binding.etPassword.setCursorVisible(true);
                binding.layoutClearPwd.setVisibility(TextUtils.isEmpty(binding.etPassword.getText()) ? View.GONE : View.VISIBLE);
                binding.layoutTogglePwd.setVisibility(View.VISIBLE);
            }
            return false;
        });

        binding.etPassword.setOnKeyListener((v, keyCode, event) -> {
            // A saved password is shown as a mask, so one delete wipes the whole field instead of
            // a single character, and the watcher then switches back to password login.
            if (keyCode == KeyEvent.KEYCODE_DEL && useSavedPassword) {
                binding.etPassword.setText("");
            }
            return false;
        });

        binding.etAccount.addTextChangedListener(accountWatcher);
        binding.etPassword.addTextChangedListener(passwordWatcher);

        this.presenter.requestGiftList();
    }

    /**
     * Returns true when the agreement is not ticked, meaning the caller must stop; the login then
     * happens only if the user accepts the confirm dialog shown on the listed channels. Returns
     * false when ticked so the caller proceeds itself.
     */
    public final boolean attemptLogin(String account, String password) {
        if (!binding.cbAgreement.isChecked()) {
            if (ChannelHelper.isStoreChannel() || ChannelHelper.isPartnerChannel()
                || ChannelHelper.isMarketChannel()
                || ChannelHelper.isOemChannel()
                || ChannelHelper.isAuditChannel()) {
                ConfirmDialog.create(LoginByAccountActivity.this, new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        if (!useSavedPassword) {
                            presenter.loginByPassword(account, password);
                        } else {
                            presenter.loginByToken(account, savedToken, savedUserId);
                        }
                        hideKeyboard(LoginByAccountActivity.this);
                    }
                }).show();
            } else {
                showToast("请先勾选同意后再进行登录");
            }
            return true;
        }
        return false;
    }

    public final void onLoginButtonClick() {
        String account = binding.etAccount.getText().toString();
        String password = binding.etPassword.getText().toString();
        // Both account and password must be 4 to 16 characters inclusive; for example "abc" (3)
        // shows the account toast and sends nothing. The password length is not checked when a
        // saved token is used.
        if (!TextUtils.isEmpty(account) && account.length() >= 4 && account.length() <= 16) {
            if (!useSavedPassword) {
                if (TextUtils.isEmpty(password) || password.length() < 4 || password.length() > 16) {
                    showToast("请输入4-16位密码");
                    return;
                }
                if (attemptLogin(account, password)) {
                    return;
                }
                presenter.loginByPassword(account, password);
            } else {
                // Token login sends an empty password, since attemptLogin's confirm path chooses
                // loginByToken from useSavedPassword and ignores it.
                if (attemptLogin(account, "")) {
                    return;
                }
                presenter.loginByToken(account, savedToken, savedUserId);
            }
            // Reached only after a login request was sent directly; the early returns above skip
            // it.
            AppPreferences.getInstance().setAutoLogin(true);
        } else {
            showToast("请输入4-16位账号");
        }
    }

    public final void hideQuickLoginIfNeeded() {
        if (ClickGuard.isBlocked()) {
            binding.layoutQuickPhoneLogin.setVisibility(View.GONE);
        }
    }

    public final void setAgreementText() {
        String content = "已阅读并同意《用户协议》和《隐私政策》";
        // findRange yields a start and end index for each bracketed title inside content; if
        // either is null, the plain text is shown without links.
        int[] xyParam = LinkSpanHelper.findRange(content, "《用户协议》");
        int[] xyParam2 = LinkSpanHelper.findRange(content, "《隐私政策》");
        if (xyParam != null && xyParam2 != null) {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            final int lCor = getResources().getColor(R.color.ppx_text_link);
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the colour and click spans cover exactly
            // [start, end) and do not grow with inserted text.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(lCor), xyParam[0], xyParam[1], 33);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    AppRouter.openWebUrl(SdkGlobalConfig.getInstance().getProtocolUrl());
                }

                // Leaving updateDrawState empty keeps the default link underline and colour off,
                // so the ForegroundColorSpan alone styles the title.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                }
            }, xyParam[0], xyParam[1], 33);

            spannableStringBuilder.setSpan(new ForegroundColorSpan(lCor), xyParam2[0], xyParam2[1], 33);
            spannableStringBuilder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View view) {
                    AppRouter.openWebUrl(SdkGlobalConfig.getInstance().getPrivacyUrl());
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                }
            }, xyParam2[0], xyParam2[1], 33);

            // LinkMovementMethod is what routes taps to the ClickableSpans; without it the titles
            // would not respond.
            binding.tvRegisterLicence.setMovementMethod(new LinkMovementMethod());
            binding.tvRegisterLicence.setText(spannableStringBuilder);
        } else {
            Logger.log("===登录界面的协议，处理有异常，将不能点击链接。");
            binding.tvRegisterLicence.setText(content);
        }
    }

    @Override
    public void showGiftList(List<UserInfo> infoList) {
        accountList.clear();
        if (infoList != null && !infoList.isEmpty()) {
            accountList.addAll(infoList);
        }
        binding.layoutMoreAccount.setVisibility(accountList.isEmpty() ? View.GONE : View.VISIBLE);
        if (!accountList.isEmpty() && TextUtils.isEmpty(binding.etAccount.getText().toString())) {
            UserInfo first = accountList.get(0);
            if (!AppPreferences.getInstance().isAutoLogin()) {
                first.setToken("");
            }
            onAccountSelected(0, first);
        }
    }

    @Override
    public void onLoginSuccess() {
        finish();
    }

    @Override
    public void showLoginError(String msg, boolean isDisableAutoLogin) {
        // Returns the screen from the loading state before showing the message.
        loadingDialog.showContent();
        ToastUtils.show(msg);
        if (isDisableAutoLogin) {
            // When the presenter says auto-login must stop, the saved token for the current
            // account is dropped so the next attempt needs a typed password.
            clearStoredPassword();
        }
    }

    @Override
    public void showLoading2() {
        loadingDialog.showLoading();
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @OnClick({R.id.layout_more_account, R.id.btn_login, R.id.layout_reg_account, R.id.layout_find_pwd, R.id.layout_toggle_pwd, R.id.layout_clear_account, R.id.layout_clear_pwd, R.id.layout_quick_phone_login, R.id.tv_register_licence})
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_more_account:
                showMoreAccounts();
                break;
            case R.id.btn_login:
                onLoginButtonClick();
                break;
            case R.id.layout_reg_account:
                // Registration is skipped entirely while ClickGuard reports blocked, the same
                // check that hides quick login.
                if (ClickGuard.isBlocked()) {
                    return;
                }
                startActivity(new Intent(getBaseContext(), RegisterActivity.class));
                overridePendingTransition(R.anim.app_anim_slide_in_from_right, R.anim.app_anim_slide_out_to_left);
                break;
            case R.id.layout_find_pwd:
                startActivity(new Intent(getBaseContext(), FindPwdActivity.class));
                overridePendingTransition(R.anim.app_anim_slide_in_from_right, R.anim.app_anim_slide_out_to_left);
                break;
            case R.id.layout_toggle_pwd:
                togglePasswordVisibility();
                break;
            case R.id.layout_clear_account:
                binding.etAccount.setText("");
                break;
            case R.id.layout_clear_pwd:
                binding.etPassword.setText("");
                break;
            case R.id.layout_quick_phone_login:
                QuickLoginManager.getInstance().showLoginDialog();
                break;
            case R.id.tv_register_licence:
                // Tapping the agreement text outside the two links toggles the checkbox.
                binding.cbAgreement.setChecked(!binding.cbAgreement.isChecked());
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish so the closing slide-out animation replaces the default one.
        overridePendingTransition(0, R.anim.app_anim_slide_out_to_left);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setupInputs(intent);
    }

    public final void showMoreAccounts() {
        // The popup is shown 200 ms after hiding the keyboard, and only if it is not already
        // showing, so repeated taps do not stack it.
        hideKeyboard(this);
        binding.layoutAccount.postDelayed(() -> {
            if (accountPopup == null || !accountPopup.isShowing()) {
                showAccountPopup();
                binding.ivMoreAccount.setImageResource(R.drawable.app_ic_login_arrow_up);
            }
        }, 200);
    }

    public final void showAccountPopup() {
        if (accountPopup == null) {
            // Created lazily once and reused; its dismiss listener flips the arrow icon back to
            // down, matching the up icon set in showMoreAccounts.
            accountPopup = new AccountPopupWindow(this, 0);
            // Width is the screen width minus 44 dp, and the drop-down is offset 5 dp left and 6
            // dp below the account row.
            accountPopup.setWidth(DensityUtils.getScreenSize()[0] - DensityUtils.dp2px(44.0F));
            accountPopup.setOnAccountsOperateListener(this);
            accountPopup.setOnDismissListener(() -> binding.ivMoreAccount.setImageResource(R.drawable.app_ic_login_arrow_down));
        }
        accountPopup.setAccounts(accountList);
        accountPopup.showAsDropDown(binding.layoutAccount,
            -DensityUtils.dp2px(5.0F), DensityUtils.dp2px(6.0F));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onAccountSelected(int position, UserInfo info) {
        // Masking is restored and the eye icon reset, so a saved entry is never shown as plain
        // text after selection.
        binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        binding.ivTogglePwd.setImageResource(R.drawable.app_ic_login_eyes_close);
        savedUserId = info.getUserId();
        binding.etAccount.setText("" + info.getUserName());
        binding.etAccount.setSelection(binding.etAccount.getText().toString().length());
        if (TextUtils.isEmpty(info.getToken())) {
            binding.etPassword.setText("");
        } else {
            // The ten-character mask is written before savedToken and useSavedPassword are set,
            // because setText fires passwordWatcher, which clears both; in the other order the
            // token would be lost at once. Selection 10 puts the cursor at the mask's end.
            binding.etPassword.setText("XXXXXXXXXX");
            binding.etPassword.setSelection(10);
            savedToken = info.getToken();
            useSavedPassword = true;
        }
        binding.layoutClearAccount.setVisibility(View.GONE);
        binding.layoutClearPwd.setVisibility(View.GONE);
        binding.layoutTogglePwd.setVisibility(View.GONE);
        if (accountPopup != null) {
            accountPopup.dismiss();
        }
    }

    @Override
    public void onAccountDeleted(int position, UserInfo info) {
        // The entry is removed from the in-memory list and from AccountStore by the popup's
        // position; the popup is refreshed, and once no accounts remain the popup closes and the
        // more-accounts button is hidden.
        accountList.remove(position);
        AccountStore.removeAccount(info);
        accountPopup.setAccounts(accountList);
        if (accountList == null || accountList.isEmpty()) {
            binding.layoutMoreAccount.setVisibility(View.GONE);
            accountPopup.dismiss();
        }
    }

    public final void clearStoredPassword() {
        // Clearing the field triggers passwordWatcher, which also turns off useSavedPassword. Any
        // accountList entry whose user name matches the account field has its token blanked, so
        // picking it again shows an empty password.
        binding.etPassword.setText("");
        String currentAccount = binding.etAccount.getText().toString();
        if (!TextUtils.isEmpty(currentAccount) && accountList != null && !accountList.isEmpty()) {
            for (UserInfo info : accountList) {
                if (TextUtils.equals(currentAccount, info.getUserName())) {
                    info.setToken("");
                }
            }
        }
    }

    public final TextWatcher accountWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear-account icon follows the field: hidden when empty, shown otherwise.
            binding.layoutClearAccount.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public final TextWatcher passwordWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any change to the password text, including the mask set in onAccountSelected, clears
            // the saved-token state; callers that want it kept must set it after changing the
            // text.
            savedToken = "";
            useSavedPassword = false;
            binding.layoutClearPwd.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            binding.layoutTogglePwd.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public final void togglePasswordVisibility() {
        // This checks for exactly the value set in the else branch below, so the two must stay in step.
        if (binding.etPassword.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.ivTogglePwd.setImageResource(R.drawable.app_ic_login_eyes_close);
        } else {
            // Revealing a saved entry would expose only the mask, so the field is emptied first
            // and the user must type a real password.
            if (useSavedPassword) {
                binding.etPassword.setText("");
            }
            binding.etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.ivTogglePwd.setImageResource(R.drawable.app_ic_login_eyes_open);
        }
        // Changing the input type moves the cursor, so it is put back at the end of any remaining
        // text.
        if (!TextUtils.isEmpty(binding.etPassword.getText())) {
            binding.etPassword.setSelection(binding.etPassword.getText().toString().length());
        }
    }
}

/*
 * Runs the phone-number and SMS-code login screen and acts as the view for three presenters.
 * LoginPresenter comes from createPresenter and does the SMS login and the saved-account request.
 * SmsCodePresenter is created on the first code request and drives the countdown callbacks.
 * QueryUserStatePresenter exists only when DebugFlags is on; it is queried once the phone text
 * reaches 11 characters, and its answer decides whether the invite-code field shows.
 * initStatusBarStyle and initView read binding, so they run after super.onCreate. accountList is
 * shared with AccountPopupWindow.
 */
package com.brivivia.android.ui2.login;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityLoginByPhoneBinding;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.QueryUserStateResp;
import com.brivivia.sdk.common.entity.RegConnectionInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.bumptech.glide.Glide;

import app.main.AppRouter;
import app.main.ChannelHelper;
import app.main.LoadingManager;

import app.track.ExtraInitializer;

import analytics.Analytics;

import com.brivivia.sdk.common.utils.DensityUtils;
import util.StatusBarHelper;

import account.AccountStore;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import app.sdk.util.LinkSpanHelper;

import lifecycle.ActivityStack;

import util.ToastUtils;

import app.mine.QueryUserStatePresenter;
import app.mine.SmsCodePresenter;

import app.usercenter.ConfirmDialog;

import app.presenter.LoginPresenter;

import app.guard.ClickGuard;
import app.guard.InterceptDialog;

import app.popup.AccountPopupWindow;

import app.common.DebugFlags;
import widget.LoadingStateView;

import com.brivivia.android.ui.dialog.TipsDialog;

import login.QuickLoginManager;

/**
 * 手机号登录界面
 */
public class LoginByPhoneActivity extends BaseTitleActivity<LoginPresenter> implements SmsCodePresenter.SmsCodeView, LoginPresenter.LoginView, AccountPopupWindow.OnAccountsOperateListener, QueryUserStatePresenter.QueryUserStateView, TextWatcher {


    /**
     * Null until the first "get code" tap creates it; onDestroy releases it only if it was
     * created.
     */
    public SmsCodePresenter verifyCodePresenter;
    /**
     * Created in initView only when DebugFlags is on; while it is null, onPhoneTextChanged sends
     * no user-state query.
     */
    public QueryUserStatePresenter oneKeyHelper;
    /**
     * Filled by showGiftList and handed to the popup by setAccounts, so a popup position indexes
     * this list directly in onAccountDeleted.
     */
    public List<UserInfo> accountList = new ArrayList<>();
    /**
     * Created lazily by showAccountPopup; onAccountDeleted and onAccountSelected dereference it,
     * so they rely on being called only from the popup after it exists.
     */
    public AccountPopupWindow accountPopup;
    /**
     * Overlay built on rootLayout in initStatusBarStyle; showLoading2 shows it and showLoginError
     * switches it back to content.
     */
    public LoadingStateView loadingDialog;
    public AppActivityLoginByPhoneBinding binding;


    @Override
    public void showSmsSent() {
        ToastUtils.show("验证码发送成功，请注意查收");
    }

    @Override
    public void showSmsError(String msg) {
        ToastUtils.show(msg);
    }


    /**
     * The overridden finish below adds the slide-out animation.
     */
    @Override
    public void onLoginSuccess() {
        finish();
    }

    /**
     * refreshCaptcha is not used here; the overlay from showLoading2 is returned to content before
     * the message shows.
     */
    @Override
    public void showLoginError(String errMsg, boolean refreshCaptcha) {
        loadingDialog.showContent();
        ToastUtils.show(errMsg);
    }

    /**
     * Hides the HUD and the invite field first, so each answer starts from hidden; a null response
     * or state 1 leaves it hidden. Otherwise the field shows, and only if a registration config
     * with a non-empty group key exists does it toast and route: checkType 1 opens
     * InterceptDialog, any other value joins the group. Example: state 0, checkType 2 shows the
     * field, toasts and calls joinGroup.
     */
    @Override
    public void showUserState(QueryUserStateResp resp) {
        LoadingManager.getInstance().dismissHud();
        binding.layoutInviteCode.setVisibility(View.GONE);
        if (resp == null) {
            return;
        }
        // 状态为 1 时无需填写邀请码
        if (resp.getState() == 1) {
            return;
        }
        // 显示邀请码输入
        binding.layoutInviteCode.setVisibility(View.VISIBLE);
        // 获取加群的数据
        RegConnectionInfo regConnectionInfo = SdkGlobalConfig.getInstance().getRegConnectionInfo();
        if (regConnectionInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(regConnectionInfo.getGroupKey()) == true) {
            return;
        }
        // 1. 弹出提示
        showToast("您暂未满足体验资格，需要填写邀请码");
        // 2. 跳转加群
        if (regConnectionInfo.getCheckType() == 1) {
            // 拦截检测弹窗
            InterceptDialog.show(this);
        } else {
            AppRouter.joinGroup(regConnectionInfo.getGroupKey(), regConnectionInfo.getJumpInfo(), regConnectionInfo.getTips());
        }
    }

    /**
     * An empty or null message only dismisses the HUD.
     */
    @Override
    public void showError(String error) {
        LoadingManager.getInstance().dismissHud();
        if (!TextUtils.isEmpty(error)) {
            ToastUtils.show(error);
        }
    }

    /**
     * Every tap on the nine bound views arrives here through LoginByPhoneActivity_ViewBinding and
     * is dispatched by view id.
     */
    @OnClick({R.id.layout_clear_account, R.id.layout_more_account, R.id.layout_get_verify_code, R.id.layout_clear_verify_code, R.id.layout_invite_question, R.id.btn_login, R.id.layout_login_by_account, R.id.tv_register_licence, R.id.layout_reg_account})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_clear_account:
                binding.etPhone.setText("");
                break;
            case R.id.layout_more_account:
                hideKeyboard(this);
                // The popup opens 200 ms after the keyboard is hidden. If a second tap queues
                // another runnable in that window, the isShowing check keeps it from opening the
                // popup again.
                binding.llPhone.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (accountPopup == null || !accountPopup.isShowing()) {
                            showAccountPopup();
                            // The popup's dismiss listener turns this arrow back down.
                            binding.ivMore.setImageResource(R.drawable.app_ic_login_arrow_up);
                        }
                    }
                }, 200);
                break;
            case R.id.layout_get_verify_code: //获取验证码
                String phone = binding.etPhone.getText().toString();
                // Only emptiness is checked; any non-empty text is sent as the phone number.
                if (TextUtils.isEmpty(phone)) {
                    showToast("请输入手机号");
                    return;
                }
                if (verifyCodePresenter == null) {
                    verifyCodePresenter = new SmsCodePresenter(this);
                }
                verifyCodePresenter.sendSms("", "", phone, 1);
                break;
            case R.id.layout_clear_verify_code: //清除验证码
                binding.etVerifyCode.setText("");
                break;
            case R.id.layout_invite_question://邀请码顶部提示
                RegConnectionInfo regConnectionInfo = SdkGlobalConfig.getInstance().getRegConnectionInfo();
                if (regConnectionInfo != null && !TextUtils.isEmpty(regConnectionInfo.getTips())) {
                    TipsDialog.show(regConnectionInfo.getTips());
                }
                break;
            case R.id.btn_login:
                // Checks run in order: phone, code, then the invite code (only in debug mode with
                // the field visible), then the agreement. The first failure stops the login.
                String phoneV = binding.etPhone.getText().toString();
                String verifyCode = binding.etVerifyCode.getText().toString();
                String inviteCode = binding.etInviteCode.getText().toString();
                if (TextUtils.isEmpty(phoneV)) {
                    showToast("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast("请输入短信验证码");
                    return;
                }
                if (DebugFlags.isEnabled() && binding.layoutInviteCode.getVisibility() == View.VISIBLE && TextUtils.isEmpty(inviteCode)) {
                    showToast("您暂未满足体验资格，需要填写邀请码");
                    return;
                }
                // A true result means the agreement step has already handled the tap, either
                // through the confirm dialog or a toast.
                if (checkAgreementThenLogin(phoneV, verifyCode, inviteCode)) {
                    return;
                }
                ExtraInitializer.onLoginClick();
                presenter.loginBySms(phoneV, verifyCode, inviteCode);
                break;
            case R.id.layout_login_by_account: //进入账号登陆界面
                startActivity(new Intent(getBaseContext(), LoginByAccountActivity.class));
                overridePendingTransition(R.anim.app_anim_slide_in_from_right, 0);
                break;
            case R.id.tv_register_licence: //勾选协议
                // Tapping the agreement text flips the checkbox.
                binding.cbLicence.setChecked(!binding.cbLicence.isChecked());
                break;
            case R.id.layout_reg_account: //进入账号注册界面
                // A blocked ClickGuard makes this entry inert; hideRegisterIfNeeded also hides it
                // at setup.
                if (ClickGuard.isBlocked()) {
                    return;
                }
                startActivity(new Intent(getBaseContext(), RegisterActivity.class));
                overridePendingTransition(R.anim.app_anim_slide_in_from_right, 0);
                break;
            default:
                break;
        }
    }


    /**
     * Forwards only when the text has 11 or more characters. Typing the eleventh digit sends a
     * query, and each later edit at that length sends another. The prefill in showGiftList
     * detaches this watcher, so it sends none.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s != null && !TextUtils.isEmpty(s)) {
            if (s.toString().length() >= 11) {
                onPhoneTextChanged(s.toString());
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear-account button shows only while the phone field has text.
        binding.layoutClearAccount.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        finishIfTop();
        super.onCreate(savedInstanceState);
        setPageTitle("手机号登录");
        // 内容延续到状态栏
        initStatusBarStyle();
        initView();
        ActivityUtils.setStatusBarTranslucent(true, this);
    }

    @Override
    public View createContentView() {
        // Assigns binding, which every other method reads.
        binding = AppActivityLoginByPhoneBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }


    /**
     * Removes the entry by popup position from both the local list and AccountStore, then
     * refreshes the popup. An empty list hides the more-accounts entry and closes the popup.
     */
    @Override
    public void onAccountDeleted(int position, UserInfo userInfo) {
        accountList.remove(position);
        AccountStore.removeAccount(userInfo);
        accountPopup.setAccounts(accountList);
        if (accountList.isEmpty()) {
            binding.layoutMoreAccount.setVisibility(View.GONE);
            accountPopup.dismiss();
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onAccountSelected(int position, UserInfo userInfo) {
        // Concatenation turns the user name into a String. The watcher is attached here, so this
        // setText shows the clear button and, at 11 or more characters, sends a user-state query.
        binding.etPhone.setText("" + userInfo.getUserName());
        // Places the cursor after the last character.
        binding.etPhone.setSelection(("" + userInfo.getUserName()).length());
        accountPopup.dismiss();
        // Hides the clear button that the setText above just made visible; the next edit or touch
        // shows it again.
        binding.layoutClearAccount.setVisibility(View.GONE);
    }


    /**
     * Re-enables the code button and restores its blue color once the countdown ends.
     */
    @Override
    public void onCountdownFinished() {
        binding.layoutGetVerifyCode.setEnabled(true);
        binding.tvGetVerifyCode.setEnabled(true);
        binding.tvGetVerifyCode.setTextColor(getResources().getColor(R.color.ppx_text_blue_258dff));
        binding.tvGetVerifyCode.setText("重新获取");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showCountdown(int secondsLeft) {
        binding.layoutGetVerifyCode.setEnabled(false);
        binding.tvGetVerifyCode.setEnabled(false);
        binding.tvGetVerifyCode.setTextColor(getResources().getColor(R.color.ppx_text_hint));
        binding.tvGetVerifyCode.setText("重新获取（" + secondsLeft + "S）");
    }

    @Override
    public void showGiftList(List<UserInfo> userList) {
        accountList.clear();
        if (userList != null && !userList.isEmpty()) {
            accountList.addAll(userList);
        }
        binding.layoutMoreAccount.setVisibility(accountList.isEmpty() ? View.GONE : View.VISIBLE);
        // 有帐号时，填充第一个帐号
        if (!accountList.isEmpty()) {
            // The watcher is detached while the first account is filled in, so the prefill sends
            // no user-state query and does not show the clear button.
            binding.etPhone.removeTextChangedListener(this);
            binding.etPhone.setText(accountList.get(0).getUserName());
            binding.etPhone.addTextChangedListener(this);
        }
    }

    /**
     * Uses the in-layout overlay, unlike showLoading, which uses the global HUD that showUserState
     * and showError dismiss.
     */
    @Override
    public void showLoading2() {
        loadingDialog.showLoading();
    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().showHud("身份校验中...");
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }


    /**
     * In debug mode, ExtraInitializer.init runs before the one-key check, account login shows only
     * when isOneKeyAvailable is true, and registration is hidden. Otherwise saved accounts are
     * requested and registration is hidden when the control flag is 2. hideRegisterIfNeeded can
     * then hide it in either mode.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void initView() {
        if (DebugFlags.isEnabled()) {
            // 判断是否支持 一键登录
            ExtraInitializer.init();
            if (isOneKeyAvailable()) {
                binding.layoutLoginByAccount.setVisibility(View.VISIBLE);
            } else {
                binding.layoutLoginByAccount.setVisibility(View.GONE);
            }
            // 不需要注册，隐藏底部注册
            binding.layoutRegAccount.setVisibility(View.GONE);
        } else {
            presenter.requestCollectList();
            // 控制注册入口是否显示
            binding.layoutRegAccount.setVisibility(SdkGlobalConfig.getInstance().getControlFlag() == 2 ? View.GONE : View.VISIBLE);
        }

        hideRegisterIfNeeded();


        binding.layoutClearAccount.setVisibility(View.GONE);
        // The cursor stays hidden until the first touch. The listener returns false, so the
        // EditText still handles the touch normally.
        binding.etPhone.setCursorVisible(false);
        binding.etPhone.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    binding.etPhone.setCursorVisible(true);
                    binding.layoutClearAccount.setVisibility(TextUtils.isEmpty(binding.etPhone.getText()) ? View.GONE : View.VISIBLE);
                }
                return false;
            }
        });
        binding.etPhone.addTextChangedListener(this);
        setupAgreementText();
        // 和 oneKey 有关系
        if (DebugFlags.isEnabled()) {
            loadBannerImage();
            if (oneKeyHelper == null) {
                oneKeyHelper = new QueryUserStatePresenter(this);
            }
        }
        // 监听输入验证码
        binding.etVerifyCode.addTextChangedListener(verifyCodeWatcher);

    }

    /**
     * 需要时隐藏注册入口
     */
    public final void hideRegisterIfNeeded() {
        if (ClickGuard.isBlocked()) {
            binding.layoutRegAccount.setVisibility(View.GONE);
        }
    }

    /**
     * Each findRange result supplies the start and end offsets of a span. If either phrase is not
     * found, plain unclickable text is shown. Each phrase gets a color span plus a ClickableSpan.
     * The empty updateDrawState keeps the default link color and underline off, so only the color
     * span styles it. LinkMovementMethod is what delivers taps to the spans.
     */
    public final void setupAgreementText() {
        String agreementText = "已阅读并同意《用户协议》和《隐私政策》";
        int[] agreementRange = LinkSpanHelper.findRange(agreementText, "《用户协议》");
        int[] privacyRange = LinkSpanHelper.findRange(agreementText, "《隐私政策》");
        if (agreementRange == null || privacyRange == null) {
            Logger.log("===登录界面的协议，处理有异常，将不能点击链接。");
            binding.tvRegisterLicence.setText(agreementText);
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(agreementText);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ppx_text_link)),
                agreementRange[0], agreementRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            public void onClick(@NonNull View widget) {
                AppRouter.openWebUrl(SdkGlobalConfig.getInstance().getProtocolUrl());
            }
        }, agreementRange[0], agreementRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.ppx_text_link)),
                privacyRange[0], privacyRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
            }

            @Override
            public void onClick(@NonNull View widget) {
                AppRouter.openWebUrl(SdkGlobalConfig.getInstance().getPrivacyUrl());
            }
        }, privacyRange[0], privacyRange[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvRegisterLicence.setMovementMethod(new LinkMovementMethod());
        binding.tvRegisterLicence.setText(builder);

    }


    /**
     * Every finish call, including those from finishIfTop and onLoginSuccess, slides the screen
     * out to the left.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.app_anim_slide_out_to_left);
    }


    // ------------------------------------------------------------------------------
    // ----------------------                辅助方法                  ----------------------
    // ------------------------------------------------------------------------------


    /**
     * 输入满 11 位手机号后，查询用户状态，判断是否需要填写邀请码
     */
    public final void onPhoneTextChanged(String phone) {
        // Repeats afterTextChanged's length check, so direct calls with a shorter string do
        // nothing.
        if (!TextUtils.isEmpty(phone) && phone.length() >= 11) {
            if (oneKeyHelper != null) {
                oneKeyHelper.requestUserState(phone);
            }
        }
    }


    /**
     * Shows the clear-code button only while the code field has text.
     */
    public final TextWatcher verifyCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            binding.layoutClearVerifyCode.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    /**
     * Any exception from the stack lookup is printed and swallowed, so onCreate always continues.
     */
    public final void finishIfTop() {
        try {
            if (ActivityStack.getInstance().getTopActivity() instanceof LoginByPhoneActivity) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化状态栏样式
     */
    public final void initStatusBarStyle() {
        StatusBarHelper.setLightStatusBar(this, Boolean.FALSE);
        // Built here instead of in initView because showLoginError and showLoading2 need it.
        loadingDialog = new LoadingStateView(binding.rootLayout);
        binding.includeTitleBar.layoutTitleBar.setBackgroundColor(Color.TRANSPARENT);
        ViewGroup.LayoutParams lp = binding.viewStatus.getLayoutParams();
        // The height is written into the existing params object of viewStatus, so the spacer
        // matches the status bar that the translucent mode overlays.
        lp.height = ActivityUtils.getStatusBarHeight(LoginByPhoneActivity.this);
    }

    /**
     * 显示帐号下拉列表
     */
    public final void showAccountPopup() {
        // Built once and reused; each call passes the current accountList again before showing it.
        if (accountPopup == null) {
            accountPopup = new AccountPopupWindow(this, 1);
            // The width is the screen width minus 44 dp, e.g. 1080 − 132 = 948 px where 44 dp is
            // 132 px.
            accountPopup.setWidth(DensityUtils.getScreenSize()[0] - DensityUtils.dp2px(44));
            accountPopup.setOnAccountsOperateListener(this);
            accountPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    binding.ivMore.setImageResource(R.drawable.app_ic_login_arrow_down);
                }
            });
        }
        accountPopup.setAccounts(accountList);
        accountPopup.showAsDropDown(binding.llPhone, -DensityUtils.dp2px(5),
                DensityUtils.dp2px(6));
    }

    /**
     * Returns false when the box is checked, so the caller logs in itself. When it is unchecked,
     * the listed channels get a confirm dialog whose confirm logs in with the captured values;
     * other channels get a toast. Both unchecked paths return true.
     */
    public final boolean checkAgreementThenLogin(String phoneV, String verifyCode, String inviteCode) {
        if (!binding.cbLicence.isChecked()) {
            if (ChannelHelper.isGroupA() || ChannelHelper.isOwnChannel() || ChannelHelper.isPartnerChannel() || ChannelHelper.isAliasChannel() || ChannelHelper.isAffiliateChannel()) {
                ConfirmDialog.create(this, new ConfirmDialog.OnConfirmListener() {
                    @Override
                    public void confirm() {
                        ExtraInitializer.onLoginClick();
                        presenter.loginBySms(phoneV, verifyCode, inviteCode);
                        hideKeyboard(LoginByPhoneActivity.this);
                    }
                }).show();
            } else {
                showToast("请先勾选同意后再进行登录");
            }
            return true;
        }
        return false;

    }

    /**
     * 是否具备 一键登录 的条件
     */
    public final boolean isOneKeyAvailable() {
        // True for group A channels regardless of the QuickLoginManager flag.
        return ChannelHelper.isGroupA() || QuickLoginManager.getInstance().available;
    }


    /**
     * banner
     */
    public final void loadBannerImage() {
        // The banner shows only when the config exists, the switch is 1, the URL is non-empty and
        // jumpInfo is present. That last check protects the jumpInfo reads in onBannerClick.
        RegConnectionInfo regConnectionInfo = SdkGlobalConfig.getInstance().getRegConnectionInfo();
        if (regConnectionInfo == null) {
            return;
        }
        if (regConnectionInfo.getBannerSwitch() != 1) {
            return;
        }
        if (TextUtils.isEmpty(regConnectionInfo.getBannerUrl())) {
            return;
        }
        if (regConnectionInfo.getJumpInfo() == null) {
            return;
        }
        binding.layoutBanner.setVisibility(View.VISIBLE);
        // Loads through the application context, so the request follows the app's Glide lifecycle;
        // the placeholder shows until the image arrives.
        Glide.with(BaseApplication.getAppContext())
                .load(regConnectionInfo.getBannerUrl())
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .placeholder(R.drawable.ppx_img_default_image)
                .into(binding.ivBanner);
        binding.ivBanner.setOnClickListener(v -> {
            onBannerClick(regConnectionInfo, v);
        });
    }

    /**
     * Records the click, then jump type 107 joins the group, and any other type opens the jump
     * normally.
     */
    public static void onBannerClick(RegConnectionInfo regConnectionInfo, View view) {
        ExtraInitializer.onBannerClick();
        Analytics.trackEvent("登录页建联底部banner");
        if (regConnectionInfo.getJumpInfo().getType() == 107) {
            AppRouter.joinGroup(regConnectionInfo.getGroupKey(), regConnectionInfo.getJumpInfo(), regConnectionInfo.getTips());
        } else {
            AppRouter.openJump(regConnectionInfo.getJumpInfo());
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the SMS presenter, if one was created, before the base class tears down.
        if (verifyCodePresenter != null) {
            verifyCodePresenter.onRelease();
        }
        super.onDestroy();
    }
}

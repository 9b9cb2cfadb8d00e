/*
 * Moves the logged-in account's bound phone to a new number. The user requests one SMS code to the
 * old number read from UserSession and one to the new number typed in; each request builds its own
 * SmsCodePresenter whose callbacks run a countdown on that send button. Submitting checks the
 * three fields, joins both codes into one string and sends it with the new phone through
 * ReBindPhonePresenter. On success the returned user is stored, a USER_INFO_CHANGED broadcast goes
 * out and the page closes; onDestroy releases whichever countdown presenters were created.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.brivivia.android.R;

import app.main.AppRouter;

import account.UserSession;

import util.BroadcastUtils;
import util.ToastUtils;

import presenter.ReBindPhonePresenter;
import app.mine.SmsCodePresenter;

import widget.LoadingStateView;

public class AppReBindPhoneActivity extends BaseTitleActivity<ReBindPhonePresenter>
        implements View.OnClickListener, ReBindPhonePresenter.ReBindPhoneView {

    public ScrollView scrollView;
    public TextView accountText;
    public TextView oldPhoneText;
    public EditText oldCodeInput;
    public EditText newPhoneInput;
    public EditText newCodeInput;
    public TextView sendOldCodeView;
    public TextView sendNewCodeView;
    public Button submitButton;
    public TextView tipText;
    public LoadingStateView loadingHelper;

    /**
     * Null until the matching send button is first tapped; each later tap replaces it with a new
     * presenter.
     */
    public SmsCodePresenter oldCountDown;
    public SmsCodePresenter newCountDown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("手机号绑定");
        initView();
    }

    private void initView() {
        scrollView = (ScrollView) findViewById(R.id.sv_content);
        accountText = (TextView) findViewById(R.id.tv_account);
        oldPhoneText = (TextView) findViewById(R.id.tv_old_phone);
        oldCodeInput = (EditText) findViewById(R.id.et_old_code);
        newPhoneInput = (EditText) findViewById(R.id.et_new_phone);
        newCodeInput = (EditText) findViewById(R.id.et_new_code);
        sendOldCodeView = (TextView) findViewById(R.id.tv_get_old_code);
        sendNewCodeView = (TextView) findViewById(R.id.tv_get_new_code);
        submitButton = (Button) findViewById(R.id.btn_submit);
        tipText = (TextView) findViewById(R.id.tv_tip);

        sendOldCodeView.setOnClickListener(this);
        sendNewCodeView.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        // Account name and old phone are read from UserSession once, when the page is built.
        accountText.setText("账号：" + UserSession.getUserName());
        oldPhoneText.setText("原手机号：" + UserSession.getPhone());

        // Wraps the scroll view so showLoading and showError can switch between the loading state
        // and the form.
        loadingHelper = new LoadingStateView(scrollView);

        OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // A hide flag of 1 hides the tip and adds no service icon; any other value, or no config
        // at all, adds the customer-service icon and a tip pointing to it.
        if (otherConfigInfo != null && otherConfigInfo.getHideTipFlag() == 1) {
            tipText.setVisibility(View.GONE);
        } else {
            addTitleAction(R.id.iv_title_service, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppRouter.openCustomerService(getPageSource());
                }
            });
            tipText.setText("若有疑问，请点击右上角图标联系客服");
        }
    }

    @Override
    public void showLoading() {
        loadingHelper.showLoading();
    }

    @Override
    public void showError(String error) {
        // The form is shown again before the toast so the user can correct the input and retry.
        loadingHelper.showContent();
        ToastUtils.show(error);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_rebind_phone;
    }

    @Override
    public ReBindPhonePresenter createPresenter() {
        return new ReBindPhonePresenter(this);
    }

    @Override
    public void onClick(View v) {
        if (v == sendOldCodeView) {
            String oldPhone = UserSession.getPhone();
            String username = UserSession.getUserName();
            String reToken = UserSession.getUserToken();
            // A fresh presenter on each tap; its callbacks only touch sendOldCodeView, so the
            // old-number and new-number countdowns run independently.
            oldCountDown = new SmsCodePresenter(new SmsCodePresenter.SmsCodeView() {
                @Override
                public void showCountdown(int second) {
                    // While counting, the button is disabled and shows the seconds left, so a
                    // value of 45 shows "45s"; when the countdown ends it is enabled again with a
                    // retry label.
                    sendOldCodeView.setEnabled(false);
                    sendOldCodeView.setText(second + "s");
                }

                @Override
                public void onCountdownFinished() {
                    sendOldCodeView.setEnabled(true);
                    sendOldCodeView.setText("重新获取");
                }

                @Override
                public void showSmsError(String error) {
                    ToastUtils.show(error);
                }

                @Override
                public void showSmsSent() {
                    ToastUtils.show("验证码已发送原手机号，请注意查收");
                }
            });
            // The old-number request passes 3 as its last argument, while the new-number request
            // passes 4 with the typed phone.
            oldCountDown.sendSms(username, reToken, oldPhone, 3);
            hideKeyboard(this);
        } else if (v == sendNewCodeView) {
            String newPhone = newPhoneInput.getText().toString();
            // Only emptiness is checked before sending; the number's format is not checked here.
            if (TextUtils.isEmpty(newPhone)) {
                ToastUtils.show("请输入新的手机号");
                return;
            }

            String username = UserSession.getUserName();
            String reToken = UserSession.getUserToken();
            newCountDown = new SmsCodePresenter(new SmsCodePresenter.SmsCodeView() {
                @Override
                public void showCountdown(int second) {
                    sendNewCodeView.setEnabled(false);
                    sendNewCodeView.setText(second + "s");
                }

                @Override
                public void onCountdownFinished() {
                    sendNewCodeView.setEnabled(true);
                    sendNewCodeView.setText("重新获取");
                }

                @Override
                public void showSmsError(String error) {
                    ToastUtils.show(error);
                }

                @Override
                public void showSmsSent() {
                    ToastUtils.show("验证码已发送新手机号，请注意查收");
                }
            });
            newCountDown.sendSms(username, reToken, newPhone, 4);
            hideKeyboard(this);
        } else if (v == submitButton) {
            submitRebind();
        }
    }

    public final void submitRebind() {

        String newPhone = newPhoneInput.getText().toString();
        String oldCode = oldCodeInput.getText().toString();
        String newCode = newCodeInput.getText().toString();

        // The checks run in order: new phone, old code, new code. The first empty one shows its
        // toast and stops, so at most one message appears per tap.
        if (TextUtils.isEmpty(newPhone)) {
            ToastUtils.show("请输入新手机号");
            return;
        }

        if (TextUtils.isEmpty(oldCode)) {
            ToastUtils.show("请输入原手机验证码");
            return;
        }

        if (TextUtils.isEmpty(newCode)) {
            ToastUtils.show("请输入新手机验证码");
            return;
        }

        String username = UserSession.getUserName();
        String reToken = UserSession.getUserToken();
        // 两个验证码拼接后一起提交
        oldCode += newCode;

        // 重置计时器状态
        if (oldCountDown != null) {
            // Each countdown that exists is reset; one that was never requested is still null and
            // is skipped.
            oldCountDown.resetCountdown();
        }
        if (newCountDown != null) {
            newCountDown.resetCountdown();
        }

        // 发起换绑请求
        presenter.rebindPhone(username, reToken, newPhone, oldCode);

        hideKeyboard(this);
    }

    @Override
    public void onRebindSuccess(UserInfo user) {
        // A null user skips storing and the broadcast, but the success toast and finish still
        // happen.
        if (user != null) {
            UserSession.setUserInfo(user);
            BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
        }

        // 换绑成功，关闭当前页面
        ToastUtils.show("新手机号绑定成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Each countdown presenter that was created is released before the base class tears down
        // the activity; any that was never created is skipped.
        if (oldCountDown != null) {
            oldCountDown.onRelease();
        }
        if (newCountDown != null) {
            newCountDown.onRelease();
        }
        super.onDestroy();
    }
}

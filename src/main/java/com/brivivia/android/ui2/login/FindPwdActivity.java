/*
 * Runs the reset-password screen with two presenters. ChangePasswordPresenter comes from
 * createPresenter and submits the reset. SmsCodePresenter is built in onCreate and sends the
 * verification code. The get-code button checks the phone before calling sendSms, and submit
 * checks the phone, the code and the password length before calling requestChangePassword. Through
 * the view callbacks, the presenters disable and re-enable the submit button, update the resend
 * countdown label and show toasts.
 */
package com.brivivia.android.ui2.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.mine.SmsCodePresenter;
import app.presenter.ChangePasswordPresenter;

/**
 * 找回密码：手机号收短信验证码后设置新密码
 */
public class FindPwdActivity extends BaseTitleActivity<ChangePasswordPresenter>
        implements ChangePasswordPresenter.ChangePasswordView, SmsCodePresenter.SmsCodeView {

    protected EditText phoneView;
    protected EditText codeView;
    private EditText passwordView;
    private TextView getCodeView;
    protected SmsCodePresenter smsCodePresenter;

    @Override
    public ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_find_pwd;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("找回密码");
        phoneView = findViewById(R.id.et_phone);
        codeView = findViewById(R.id.et_verify_code);
        passwordView = findViewById(R.id.et_password);
        getCodeView = findViewById(R.id.tv_get_verify_code);
        // Made here rather than through createPresenter, so this class releases it itself in
        // onDestroy.
        smsCodePresenter = new SmsCodePresenter(this);
        getCodeView.setOnClickListener(v -> {
            String phone = phoneView.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                showToast("请输入手机号");
                return;
            }
            sendSms(phone);
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    /** Sends the code for resetting the password (type 2). */
    protected void sendSms(String phone) {
        smsCodePresenter.sendSms("", "", phone, 2);
    }

    protected void submit() {
        String phone = phoneView.getText().toString().trim();
        String code = codeView.getText().toString().trim();
        // The password is not trimmed, so spaces count toward its length and are sent as typed.
        String password = passwordView.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (TextUtils.isEmpty(code)) {
            showToast("请输入短信验证码");
        } else if (password.length() < 4 || password.length() > 16) {
            showToast("请输入4-16位密码");
        } else {
            presenter.requestChangePassword(phone, code, password);
        }
    }

    @Override
    public void onChangePasswordSuccess(String phone) {
        showToast("密码已重置，请用新密码登录");
        finish();
    }

    @Override
    public void showChangePasswordLoading() {
        // Disabling the button while the request runs stops a second submit;
        // onChangePasswordFailure turns it back on, and success closes the screen instead.
        findViewById(R.id.btn_submit).setEnabled(false);
    }

    @Override
    public void onChangePasswordFailure() {
        findViewById(R.id.btn_submit).setEnabled(true);
    }

    @Override
    public void showCountdown(int seconds) {
        // Kept disabled while the countdown runs so no new code can be requested; for example,
        // seconds 30 shows 重新获取（30S）.
        getCodeView.setEnabled(false);
        getCodeView.setText("重新获取（" + seconds + "S）");
    }

    @Override
    public void onCountdownFinished() {
        getCodeView.setEnabled(true);
        getCodeView.setText("重新获取");
    }

    @Override
    public void showSmsSent() {
        showToast("验证码发送成功，请注意查收");
    }

    @Override
    public void showSmsError(String msg) {
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // The SMS presenter is released before super.onDestroy, while this view is still intact.
        smsCodePresenter.onRelease();
        super.onDestroy();
    }
}

/*
 * Registers an account and then logs straight in with it. register() checks both fields and
 * disables the button. It then runs RegisterRequest through AsyncTaskRunner's doInBackground. On a
 * successful result with data, it passes the returned user name and token to TokenLoginPresenter.
 * The presenter answers through onTokenLoginSuccess, which shows a toast and closes the screen, or
 * through onTokenLoginFailure, which re-enables the button.
 */
package com.brivivia.android.ui2.login;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import app.presenter.TokenLoginPresenter;
import request.RegisterRequest;
import task.AsyncTaskRunner;

/**
 * 账号注册：注册成功后用返回的 token 直接登录
 */
public class RegisterActivity extends BaseTitleActivity<TokenLoginPresenter> implements TokenLoginPresenter.TokenLoginView {

    private EditText accountView;
    private EditText passwordView;

    @Override
    public TokenLoginPresenter createPresenter() {
        return new TokenLoginPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_register;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("注册账号");
        accountView = findViewById(R.id.et_account);
        passwordView = findViewById(R.id.et_password);
        findViewById(R.id.btn_register).setOnClickListener(v -> register());
    }

    /** Account and password are 4 to 16 characters, as on the account login page. */
    private void register() {
        String account = accountView.getText().toString().trim();
        String password = passwordView.getText().toString();
        // The account is trimmed before the check, so "ab  " counts as 2 characters and fails,
        // while the password keeps any spaces.
        if (account.length() < 4 || account.length() > 16) {
            showToast("请输入4-16位账号");
            return;
        }
        if (password.length() < 4 || password.length() > 16) {
            showToast("请输入4-16位密码");
            return;
        }
        // Disables the register button before the request starts, the same state the presenter
        // uses during token login, so a second tap is ignored.
        showTokenLoginLoading();
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<RegisterRequest>() {
            @Override
            public RegisterRequest doInBackground() {
                return new RegisterRequest().register(account, password);
            }
        }, new AsyncTaskRunner.TaskCallback<RegisterRequest>() {
            @Override
            public void onResult(RegisterRequest result) {
                // A success flag without data counts as failure, because the login needs the user
                // name and token from that data.
                if (result.isSuccess() && result.getData() != null) {
                    presenter.requestTokenLogin(result.getData().getUserName(), result.getData().getToken());
                } else {
                    // Re-enables the button so the user can retry, then shows the server's
                    // message.
                    onTokenLoginFailure();
                    showToast(result.getMessage());
                }
            }
        });
    }

    @Override
    public void onTokenLoginSuccess() {
        showToast("注册成功");
        finish();
    }

    @Override
    public void onTokenLoginFailure() {
        findViewById(R.id.btn_register).setEnabled(true);
    }

    @Override
    public void showTokenLoginLoading() {
        findViewById(R.id.btn_register).setEnabled(false);
    }
}

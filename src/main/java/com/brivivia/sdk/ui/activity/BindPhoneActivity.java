package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;

import account.UserSession;
import app.mine.SmsCodePresenter;
import base.BasePresenter;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BroadcastUtils;

/**
 * 绑定手机号：新手机号收短信验证码后绑定到当前账号
 */
public class BindPhoneActivity extends BaseTitleActivity<BasePresenter<?>> implements SmsCodePresenter.SmsCodeView {
    /** The app's code gives no number for this command; chosen from the free range 90100+. */
    public static final int CMD = 90110;

    private EditText phoneView;
    private EditText codeView;
    private TextView getCodeView;
    private SmsCodePresenter smsCodePresenter;

    @Override
    public BasePresenter<?> createPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_find_pwd;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("绑定手机号");
        phoneView = findViewById(R.id.et_phone);
        codeView = findViewById(R.id.et_verify_code);
        getCodeView = findViewById(R.id.tv_get_verify_code);
        findViewById(R.id.et_password).setVisibility(View.GONE);
        smsCodePresenter = new SmsCodePresenter(this);
        getCodeView.setOnClickListener(v -> {
            if (TextUtils.isEmpty(phoneView.getText())) {
                showToast("请输入手机号");
                return;
            }
            smsCodePresenter.sendSms(UserSession.getUserName(), UserSession.getUserToken(), phoneView.getText().toString().trim(), 4);
        });
        findViewById(R.id.btn_submit).setOnClickListener(v -> bind());
    }

    private void bind() {
        String phone = phoneView.getText().toString().trim();
        String code = codeView.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            showToast(TextUtils.isEmpty(phone) ? "请输入手机号" : "请输入短信验证码");
            return;
        }
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<ApiResult>() {
            @Override
            public ApiResult doInBackground() {
                return new RequestBuilder(CMD).addParam("phone", phone).addParam("smscode", code).send();
            }
        }, new AsyncTaskRunner.TaskCallback<ApiResult>() {
            @Override
            public void onResult(ApiResult result) {
                showToast(result.getMessage());
                UserInfo user = UserSession.getUserInfo();
                if (result.isSuccess() && user != null) {
                    user.setBindPhoneNum(phone);
                    UserSession.setUserInfo(user);
                    BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
                    BroadcastUtils.sendBroadcast(new Intent(SDKActions.BIND_PHONE_SUCCESS));
                    finish();
                }
            }
        });
    }

    @Override
    public void showCountdown(int seconds) {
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
        smsCodePresenter.onRelease();
        super.onDestroy();
    }
}

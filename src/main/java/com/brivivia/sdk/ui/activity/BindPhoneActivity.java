/*
 * Reuses the find-password screen to bind a new phone number to the signed-in account. The
 * password field is hidden, sendSms asks for a code of type 4 for the session's user, and submit
 * posts the phone and code as command CMD on a background task. On success the session's UserInfo
 * gets the number and is set back into the session. Two broadcasts then announce that user info
 * changed and that a phone was bound, and the page closes.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui2.login.FindPwdActivity;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.user.UserInfo;

import account.UserSession;
import app.presenter.ChangePasswordPresenter;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BroadcastUtils;

/**
 * 绑定手机号：新手机号收短信验证码后绑定到当前账号（找回密码页去掉密码一栏）
 */
public class BindPhoneActivity extends FindPwdActivity {
    /** The app's code gives no number for this command; chosen from the free range 90100+. */
    public static final int CMD = 90110;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("绑定手机号");
        // Binding needs only phone and code, so the inherited password field is hidden rather than
        // removed from the layout.
        findViewById(R.id.et_password).setVisibility(View.GONE);
    }

    /** Sends the code for binding the phone to the logged-in account (type 4). */
    @Override
    protected void sendSms(String phone) {
        smsCodePresenter.sendSms(UserSession.getUserName(), UserSession.getUserToken(), phone, 4);
    }

    @Override
    protected void submit() {
        String phone = phoneView.getText().toString().trim();
        String code = codeView.getText().toString().trim();
        // Both values are trimmed first, so input made only of spaces counts as empty.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(code)) {
            // When both are empty only the phone prompt shows, because the phone is tested first.
            showToast(TextUtils.isEmpty(phone) ? "请输入手机号" : "请输入短信验证码");
            return;
        }
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<ApiResult>() {
            @Override
            public ApiResult doInBackground() {
                // The call runs in doInBackground; its ApiResult is passed to onResult below.
                return new RequestBuilder(CMD).addParam("phone", phone).addParam("smscode", code).send();
            }
        }, new AsyncTaskRunner.TaskCallback<ApiResult>() {
            @Override
            public void onResult(ApiResult result) {
                // The server's message is shown whether or not the call succeeded.
                showToast(result.getMessage());
                UserInfo user = UserSession.getUserInfo();
                // With no UserInfo in the session a success is only toasted and the page stays
                // open.
                if (result.isSuccess() && user != null) {
                    user.setBindPhoneNum(phone);
                    // The user object is set back into the session before the broadcasts, so
                    // listeners that reread it see the new number.
                    UserSession.setUserInfo(user);
                    BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
                    BroadcastUtils.sendBroadcast(new Intent(SDKActions.BIND_PHONE_SUCCESS));
                    finish();
                }
            }
        });
    }
}

/*
 * Reuses the find-password screen to change the password with an SMS code. The phone field is
 * filled with the session's phone and locked, so the code can only go to that number.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.ui2.login.FindPwdActivity;

import account.UserSession;

/**
 * 通过绑定手机的短信验证码修改密码
 */
public class ModifyPwdByPhoneActivity extends FindPwdActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("修改密码");
        phoneView.setText(UserSession.getPhone());
        phoneView.setEnabled(false);
    }
}

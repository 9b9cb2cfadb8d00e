/*
 * Changes the signed-in user's password using the old one. submit checks the two fields locally,
 * then sends both as command CMD on a background task, shows the server's message, and closes the
 * page only when the call succeeds.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import base.BasePresenter;
import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 修改密码：原密码与新密码
 */
public class ModifyPwdActivity extends BaseTitleActivity<BasePresenter<?>> {
    /** The app's code gives no number for this command; chosen from the free range 90100+. */
    public static final int CMD = 90111;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_modify_pwd;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("修改密码");
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        // Neither password is trimmed, so leading or trailing spaces are part of the value and
        // count toward the length.
        String oldPwd = ((EditText) findViewById(R.id.et_old_password)).getText().toString();
        String newPwd = ((EditText) findViewById(R.id.et_password)).getText().toString();
        // The old password only has to be non-empty; its length is not checked.
        if (oldPwd.isEmpty()) {
            showToast("请输入原密码");
            return;
        }
        // Lengths 4 to 16 inclusive pass: "abcd" (4) and a 16-character value are sent, while 3 or
        // 17 characters are refused.
        if (newPwd.length() < 4 || newPwd.length() > 16) {
            showToast("请输入4-16位新密码");
            return;
        }
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<ApiResult>() {
            @Override
            public ApiResult doInBackground() {
                return new RequestBuilder(CMD).addParam("oldpwd", oldPwd).addParam("pwd", newPwd).send();
            }
        }, new AsyncTaskRunner.TaskCallback<ApiResult>() {
            @Override
            public void onResult(ApiResult result) {
                // The message shows for both outcomes; on failure the page stays so the user can
                // try again.
                showToast(result.getMessage());
                if (result.isSuccess()) {
                    finish();
                }
            }
        });
    }
}

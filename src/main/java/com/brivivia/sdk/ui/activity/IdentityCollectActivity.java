/*
 * Lets the signed-in user register a real name and ID number through AccountBindPresenter, or
 * shows the registration already on file. onCreate raises isShowing and asks the presenter to look
 * up the current state. If a registration is found, showNameInfo swaps the form for the details.
 * Submitting sends both trimmed fields with the session's user name and phone. The button stays
 * disabled from showBindLoading until showBindError re-enables it or onBindSuccess saves the user,
 * broadcasts the change and closes the page.
 */
package com.brivivia.sdk.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.core.SDKActions;

import account.UserSession;
import app.mine.AccountBindPresenter;
import util.BroadcastUtils;

/**
 * 实名认证：未认证时填写姓名与身份证号，已认证时显示认证信息
 */
public class IdentityCollectActivity extends BaseTitleActivity<AccountBindPresenter> implements AccountBindPresenter.AccountBindView {
    /** True while the page is on screen, so the anti-addiction page does not open over it. */
    public static boolean isShowing;

    @Override
    public AccountBindPresenter createPresenter() {
        return new AccountBindPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.sdk_activity_identity_collect;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Raised in onCreate and lowered in onDestroy, so a page paused in the background still
        // counts as showing.
        isShowing = true;
        setPageTitle("实名认证");
        // The form stays usable until the query answers; it is hidden only if showNameInfo is
        // called.
        presenter.scheduleQuery();
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String name = ((EditText) findViewById(R.id.et_name)).getText().toString().trim();
            String card = ((EditText) findViewById(R.id.et_id_card)).getText().toString().trim();
            // Only emptiness is checked here, after trimming; the ID number's format is not.
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(card)) {
                showToast("请填写姓名和身份证号");
                return;
            }
            presenter.bindAccount(UserSession.getUserName(), UserSession.getPhone(), name, card);
        });
    }

    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so the flag is down as soon as teardown begins.
        isShowing = false;
        super.onDestroy();
    }

    @Override
    public void showBindLoading() {
        // Disabled while the request is pending so a second tap cannot send the form again.
        findViewById(R.id.btn_submit).setEnabled(false);
    }

    /** The account is registered already: its (masked) name and number show, the form goes. */
    @Override
    public void showNameInfo(String cardName, String cardNumber) {
        ((TextView) findViewById(R.id.tv_state)).setText("已实名：" + cardName + "  " + cardNumber);
        findViewById(R.id.layout_form).setVisibility(View.GONE);
    }

    @Override
    public void onBindSuccess(int regState, String cardName, String message) {
        showToast(message);
        // The presenter marked the session's user; it is saved and the app's screens redraw.
        UserSession.setUserInfo(UserSession.getUserInfo());
        BroadcastUtils.sendBroadcast(new Intent(SDKActions.USER_INFO_CHANGED));
        finish();
    }

    @Override
    public void showBindError(String msg) {
        // Re-enabling lets the user correct the fields and submit again.
        findViewById(R.id.btn_submit).setEnabled(true);
        showToast(msg);
    }
}

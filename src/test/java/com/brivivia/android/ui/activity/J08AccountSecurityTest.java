/*
 * Logs in a seeded user whose phone is OLD and opens account security from settings; setUp leaves
 * that page in the security field for each test. Three flows are checked: rebinding the phone with
 * codes sent to both numbers, changing the password, and cancelling the account. Each result is
 * checked on screen and again on the server, through UserInfoResult or PasswordLogin, so a change
 * kept only locally fails.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.fragment.AccountCancellationStepFragment;
import com.brivivia.sdk.ui.activity.ModifyPwdActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;
import dialog.CommonDialog;
import request.PasswordLogin;
import request.UserInfoResult;

/** J08: account security shows the bound phone, rebinds it, changes the password and cancels the account. */
public class J08AccountSecurityTest extends ServerTestBase {
    /**
     * Phone bound to the seeded user. The cancellation test also types it as the identity proof.
     */
    static final String OLD = "13800000001";
    /**
     * Number the phone is rebound to.
     */
    static final String NEW = "13900000002";
    /**
     * A single user whose password, 123456, is the one the password test starts from.
     */
    static final String SEED = "{\"users\": [{\"userid\": \"10001\", \"username\": \"test01\", \"password\": \"123456\","
            + " \"nickname\": \"测试玩家\", \"phone\": \"" + OLD + "\"}]}";

    /**
     * Account security page opened by setUp through the settings row, not built directly.
     */
    private AccountSettingActivity security;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer(SEED);
        // Logs in before settings is built, so the pages read a logged-in session.
        MineTests.login("test01", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.layout_account_security).performClick();
        security = (AccountSettingActivity) AppHost.next(setting);
        // Gives the page time to fill its views before the tests read them.
        AppHost.run(300);
    }

    @Test
    public void rebindingWithBothCodesChangesThePhoneOnTheServer() throws Exception {
        assertEquals(OLD, security.mTvPhone.getText().toString());
        security.mLayoutBindPhone.performClick();
        AppReBindPhoneActivity rebind = (AppReBindPhoneActivity) AppHost.next(security);
        rebind.sendOldCodeView.performClick();
        // awaitCode returns the code the server sent to that number.
        String oldCode = awaitCode(OLD);
        rebind.newPhoneInput.setText(NEW);
        rebind.sendNewCodeView.performClick();
        String newCode = awaitCode(NEW);
        rebind.oldCodeInput.setText(oldCode);
        // Types a code certain to be wrong. If the server sent 000000 it types 111111, otherwise
        // 000000, so submit must fail.
        rebind.newCodeInput.setText("000000".equals(newCode) ? "111111" : "000000");
        rebind.submitButton.performClick();
        AppHost.run(1500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        // The old phone's code was used up by the failed try: it is asked for again.
        rebind.sendOldCodeView.setEnabled(true);
        rebind.sendOldCodeView.performClick();
        rebind.oldCodeInput.setText(awaitCode(OLD));
        // The new number's code is reused as it was; only the old one was sent again.
        rebind.newCodeInput.setText(newCode);
        rebind.submitButton.performClick();
        AppHost.run(1500);
        assertEquals("新手机号绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rebind.isFinishing());
        assertEquals(NEW, security.mTvPhone.getText().toString());
        // A fresh user-info request shows the server itself holds the new number.
        assertEquals(NEW, new UserInfoResult().fetch().getData().getBindPhoneNum());
    }

    @Test
    public void aChangedPasswordIsTheOneTheNextLoginNeeds() throws Exception {
        security.mLayoutPwd.performClick();
        ModifyPwdActivity modify = (ModifyPwdActivity) AppHost.next(security);
        ((EditText) modify.findViewById(R.id.et_old_password)).setText("000000");
        ((EditText) modify.findViewById(R.id.et_password)).setText("654321");
        modify.findViewById(R.id.btn_submit).performClick();
        AppHost.run(1500);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());

        ((EditText) modify.findViewById(R.id.et_old_password)).setText("123456");
        // Only the old password is corrected; the new one typed earlier is still in its field.
        modify.findViewById(R.id.btn_submit).performClick();
        AppHost.run(1500);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(modify.isFinishing());
        // Logging in with each password shows the server now accepts only the new one.
        assertFalse(new PasswordLogin().login("test01", "123456").isSuccess());
        assertTrue(new PasswordLogin().login("test01", "654321").isSuccess());
    }

    @Test
    public void cancellationGoesApplyReminderVerifyResult() throws Exception {
        security.mLayoutCancellation.performClick();
        // Each step below is told apart by the activity title it sets.
        AccountCancellationActivity cancel = (AccountCancellationActivity) AppHost.next(security);
        AppHost.run(300);
        assertEquals("申请注销账号", cancel.getTitle().toString());
        step(cancel).actionButton.performClick();
        AppHost.run(1500);
        assertEquals("注销账号提醒", cancel.getTitle().toString());
        step(cancel).actionButton.performClick();
        AppHost.run(300);
        assertEquals("身份验证", cancel.getTitle().toString());
        // The identity step accepts the bound phone number, OLD.
        step(cancel).inputView.setText(OLD);
        step(cancel).actionButton.performClick();
        AppHost.run(1500);
        // Confirming opens a dialog whose message names the account being cancelled.
        CommonDialog confirm = (CommonDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.messageView.getText().toString().contains("test01"));
        confirm.confirmView.performClick();
        AppHost.run(1500);
        assertEquals("注销账号结果", cancel.getTitle().toString());
        assertEquals("账号已注销", ((TextView) step(cancel).contentView).getText().toString());

        step(cancel).actionButton.performClick();
        // The final button closes the page, ends the session and leaves the account unable to log
        // in.
        assertTrue(cancel.isFinishing());
        assertFalse(UserSession.isLogin());
        assertFalse(new PasswordLogin().login("test01", "123456").isSuccess());
    }

    /**
     * Looks up whichever step fragment is in layout_container at call time; the activity replaces
     * it at each step, so it is never cached.
     */
    private static AccountCancellationStepFragment step(AccountCancellationActivity cancel) {
        return (AccountCancellationStepFragment) cancel.getSupportFragmentManager().findFragmentById(R.id.layout_container);
    }

    /**
     * Uses the phone-login test's helper on this test's server.
     */
    private String awaitCode(String phone) {
        return com.brivivia.android.ui2.login.J06LoginByPhoneTest.awaitCode(server, phone);
    }
}

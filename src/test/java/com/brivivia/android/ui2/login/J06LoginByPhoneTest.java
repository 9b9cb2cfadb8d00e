/*
 * Robolectric tests of phone login. Each test enters PHONE and asks the stub server for a code
 * with sendCode, which waits for the code through awaitCode. It then checks what a right code, a
 * wrong code and an unticked licence each do to the screen and to UserSession. awaitCode is public
 * static so that J07LoginByAccountTest can reuse it for the password reset.
 */
package com.brivivia.android.ui2.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;
import server.StubServer;

/** J06: the phone, the SMS code the server issued and the ticked licence log the user in. */
public class J06LoginByPhoneTest extends ServerTestBase {
    static final String PHONE = "13800000001";
    /**
     * A full seed object, not built through AppHost.seed. Its two bottom tabs make index 1 the 我的
     * tab, and its user owns PHONE.
     */
    static final String SEED = "{\"config\": {\"filingNumber\": \"ICP备1号\"},"
            + " \"bottom_tabs\": [{\"type\": 1, \"name\": \"首页\"}, {\"type\": 4, \"name\": \"我的\"}],"
            + " \"users\": [{\"userid\": \"10001\", \"username\": \"test01\", \"password\": \"123456\","
            + " \"nickname\": \"测试玩家\", \"phone\": \"" + PHONE + "\"}]}";

    @Before
    public void setUp() {
        UserSession.logout(); // the session outlives a test in the same sandbox
    }

    @Test
    public void smsCodeLogsInAndTheMineTabShowsTheAccount() throws Exception {
        server = AppHost.startServer(SEED);
        MainActivity home = DiscoverTests.startHome();
        DiscoverTests.tab(home, 1);
        home.findViewById(R.id.alpha_button_login).performClick();
        LoginByPhoneActivity login = (LoginByPhoneActivity) AppHost.next(home);

        String code = sendCode(login);
        // The resend countdown already reads 59 seconds once the code has been sent.
        assertEquals("重新获取（59S）", login.binding.tvGetVerifyCode.getText().toString());
        login.binding.etVerifyCode.setText(code);
        login.binding.cbLicence.setChecked(true);
        login.binding.btnLogin.performClick();
        AppHost.run(1500);

        assertTrue(login.isFinishing());
        assertTrue(UserSession.isLogin());
        // The mine tab of the home page that began the flow now shows the account's uid.
        assertTrue(AppHost.texts(home).contains("uid：10001"));
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        server = AppHost.startServer(SEED);
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        String code = sendCode(login);
        // Picks whichever of two codes differs from the issued one, so the entry is wrong whatever
        // the server sent.
        login.binding.etVerifyCode.setText("111111".equals(code) ? "222222" : "111111");
        login.binding.cbLicence.setChecked(true);
        login.binding.btnLogin.performClick();
        AppHost.run(1500);

        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserSession.isLogin());
    }

    @Test
    public void theScreenChecksItsOwnFieldsBeforeAskingTheServer() throws Exception {
        server = AppHost.startServer(SEED);
        LoginByPhoneActivity login = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        // With no phone entered, the screen's own check answers with a toast.
        login.binding.layoutGetVerifyCode.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        // An unticked licence stops the login even with a right code.
        String code = sendCode(login);
        login.binding.etVerifyCode.setText(code);
        login.binding.btnLogin.performClick();
        AppHost.run(1500);
        assertEquals("请先勾选同意后再进行登录", ShadowToast.getTextOfLatestToast());
        assertFalse(UserSession.isLogin());
        // The server's last code for PHONE is still the one sent earlier.
        assertEquals(code, server.lastSmsCode(PHONE));
    }

    /** Asks for a code for PHONE and returns the one the server issued. */
    private String sendCode(LoginByPhoneActivity login) {
        login.binding.etPhone.setText(PHONE);
        AppHost.run(300);
        login.binding.layoutGetVerifyCode.performClick();
        return awaitCode(server, PHONE);
    }

    /** The SMS code the server issued to the phone, waited for (the first request of a run is slow). */
    public static String awaitCode(StubServer server, String phone) {
        // Polls every 100 ms for up to 50 rounds, about 5 s, and stops as soon as a code exists;
        // if none comes, the final read returns null.
        for (int i = 0; i < 50 && server.lastSmsCode(phone) == null; i++) {
            AppHost.run(100);
        }
        // An extra 300 ms runs even when the code came at once.
        AppHost.run(300);
        return server.lastSmsCode(phone);
    }
}

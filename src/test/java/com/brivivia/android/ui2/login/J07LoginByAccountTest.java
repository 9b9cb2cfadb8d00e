/*
 * Robolectric tests of account login and the features around it: password login, the server's
 * kick-out, registration, password reset, the login-state presenter and the box's answer to games
 * asking for its user. setUp logs out and starts the server on J06LoginByPhoneTest.SEED, so the
 * account test01 with password 123456 and the shared phone exist. Screens are reached as a user
 * would reach them, through openAccountPage from the phone login page. The login helper fills the
 * form, ticks the agreement and waits before the caller reads toasts or the session.
 */
package com.brivivia.android.ui2.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.sdk.common.core.SDKActions;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import account.UserSession;
import app.mine.BoxUserLoginPresenter;
import app.mine.LoginStatePresenter;
import util.BroadcastUtils;

/** J07: account and password log in; register and find password reach the server and show its answer. */
public class J07LoginByAccountTest extends ServerTestBase {
    @Before
    public void setUp() throws Exception {
        UserSession.logout(); // the session outlives a test in the same sandbox
        server = AppHost.startServer(J06LoginByPhoneTest.SEED);
    }

    @Test
    public void accountAndPasswordLogIn() throws Exception {
        LoginByAccountActivity account = openAccountPage();
        AppHost.run(300);
        login(account, "test01", "654321");
        // A wrong password leaves the page open with the server's message.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(account.isFinishing());

        login(account, "test01", "123456");
        assertTrue(account.isFinishing());
        // Login stores the seeded user id in UserSession.
        assertEquals("10001", UserSession.getUserId());
    }

    /** J09's anti-addiction state: an account the server kicks out is logged out after its login, with the server's tip. */
    @Test
    public void anAccountTheServerKicksOutIsLoggedOutWithItsTip() throws Exception {
        // The server from setUp is stopped before one is started on a seed whose test01 carries
        // the fcm kick-out flag and tip. replace inserts the fcm object right after the nickname
        // member, and it would leave the seed unchanged if that text were absent.
        server.stop();
        server = AppHost.startServer(J06LoginByPhoneTest.SEED.replace("\"nickname\": \"测试玩家\",", "\"nickname\": \"测试玩家\","
                + " \"fcm\": {\"subaccountkickout\": 1, \"subaccountkickouttip\": \"该账号已被限制登录\"},"));
        login(openAccountPage(), "test01", "123456");
        // The kick-out follows the login, so the test waits for the session to end before checking
        // the tip.
        MineTests.await(() -> !UserSession.isLogin());
        assertFalse(UserSession.isLogin());
        assertEquals("该账号已被限制登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerCreatesTheAccountAndLogsIn() throws Exception {
        LoginByAccountActivity account = openAccountPage();
        account.findViewById(R.id.layout_reg_account).performClick();
        RegisterActivity register = (RegisterActivity) AppHost.next(account);
        ((EditText) register.findViewById(R.id.et_account)).setText("test01");
        ((EditText) register.findViewById(R.id.et_password)).setText("abcd1234");
        register.findViewById(R.id.btn_register).performClick();
        AppHost.run(1500);
        // test01 already exists in the seed, so the first attempt gets the server's refusal.
        assertEquals("该账号已被注册", ShadowToast.getTextOfLatestToast());

        ((EditText) register.findViewById(R.id.et_account)).setText("newplayer");
        register.findViewById(R.id.btn_register).performClick();
        AppHost.run(2000);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());
        assertTrue(register.isFinishing());
        // A successful register also signs the new account in.
        assertEquals("newplayer", UserSession.getUserName());

        UserSession.logout();
        LoginByAccountActivity again = openAccountPage();
        login(again, "newplayer", "abcd1234");
        // The account made by the register logs in with the password it was given.
        assertEquals("newplayer", UserSession.getUserName());
    }

    @Test
    public void findPasswordSetsTheOneTheNextLoginNeeds() throws Exception {
        LoginByAccountActivity account = openAccountPage();
        account.findViewById(R.id.layout_find_pwd).performClick();
        FindPwdActivity find = (FindPwdActivity) AppHost.next(account);
        ((EditText) find.findViewById(R.id.et_phone)).setText(J06LoginByPhoneTest.PHONE);
        find.findViewById(R.id.tv_get_verify_code).performClick();
        String code = J06LoginByPhoneTest.awaitCode(server, J06LoginByPhoneTest.PHONE);
        ((EditText) find.findViewById(R.id.et_verify_code)).setText(code);
        ((EditText) find.findViewById(R.id.et_password)).setText("newpass1");
        find.findViewById(R.id.btn_submit).performClick();
        AppHost.run(1500);
        assertEquals("密码已重置，请用新密码登录", ShadowToast.getTextOfLatestToast());
        assertTrue(find.isFinishing());

        // The page opened before the reset is reused: the old password now fails and the new one
        // works.
        login(account, "test01", "123456");
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        login(account, "test01", "newpass1");
        assertTrue(UserSession.isLogin());
    }

    @Test
    public void loginStateReloadsTheUserOnLogin() throws Exception {
        // calls[0] counts request starts and calls[1] counts logins; one LOGIN_SUCCESS broadcast
        // must raise each exactly once.
        int[] calls = new int[2];
        LoginStatePresenter presenter = new LoginStatePresenter(new LoginStatePresenter.LoginStateView() {
            @Override
            public void onLoggedIn() {
                calls[1]++;
            }

            @Override
            public void onRequestStart() {
                calls[0]++;
            }
        });
        BroadcastUtils.sendBroadcast(new Intent(SDKActions.LOGIN_SUCCESS));
        AppHost.run(1000);
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
        presenter.onRelease();
    }

    /** The account page as a user reaches it: from the phone login page. */
    /** A game's SDK asks the box for its user: the answer reaches the games that hold the box's permission, no other app. */
    @Test
    public void theBoxGivesItsUserOnlyToHoldersOfItsPermission() throws Exception {
        MineTests.login("test01", "123456");
        // The presenter is fetched before the request goes out, so the instance exists when the
        // broadcast is sent.
        BoxUserLoginPresenter.getInstance();
        List<String> game = answers("com.example.game", true);
        List<String> other = answers("com.example.other", false);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("AutoLoginPresenter_ACTION_BOX_RECEIVER_GET_USER_REQUEST")
                .putExtra("KEY_PACKAGE_NAME", "com.brivivia.android"));
        AppHost.run(200);
        // Only the app holding the granted permission receives the current user name, test01.
        assertEquals("[test01]", game.toString());
        assertTrue(other.isEmpty());
    }

    /** The user names that an installed app of the package receives from the box. */
    private static List<String> answers(String packageName, boolean holdsPermission) throws Exception {
        // A fake installed package: with holdsPermission it requests BOX_USER and has it granted,
        // and otherwise it requests nothing.
        PackageInfo app = new PackageInfo();
        app.packageName = packageName;
        if (holdsPermission) {
            app.requestedPermissions = new String[] {"com.brivivia.android.permission.BOX_USER"};
            app.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        }
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(app);
        List<String> names = new ArrayList<>();
        // The receiver is registered through that package's context, so broadcasts reach it as
        // that app. RECEIVER_EXPORTED lets it get broadcasts sent by another app, and the returned
        // list fills as answers arrive.
        RuntimeEnvironment.getApplication().createPackageContext(packageName, 0).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                names.add(intent.getStringExtra("KEY_CURRENT_USER_NAME"));
            }
        }, new IntentFilter("AutoLoginPresenter_ACTION_SDK_RECEIVER_USER_INFO"), Context.RECEIVER_EXPORTED);
        return names;
    }

    private LoginByAccountActivity openAccountPage() throws Exception {
        LoginByPhoneActivity phone = Robolectric.buildActivity(LoginByPhoneActivity.class).setup().get();
        phone.binding.layoutLoginByAccount.performClick();
        return (LoginByAccountActivity) AppHost.next(phone);
    }

    private void login(LoginByAccountActivity account, String name, String password) {
        account.binding.etAccount.setText(name);
        account.binding.etPassword.setText(password);
        // The agreement is ticked on every call, so each attempt passes the screen's own check and
        // reaches the server.
        account.binding.cbAgreement.setChecked(true);
        account.findViewById(R.id.btn_login).performClick();
        AppHost.run(1500);
    }
}

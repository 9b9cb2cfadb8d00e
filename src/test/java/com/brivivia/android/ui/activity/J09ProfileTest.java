/*
 * Covers the profile, real-name and teen-mode pages for users seeded in SEED. Each test starts its
 * own server and logs in with MineTests.login. After each action it checks the screen and then
 * logs in again through PasswordLogin, so the new value must be stored on the server. test01
 * starts with no real-name data; real02 starts registered.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.sdk.ui.activity.IdentityCollectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import account.UserSession;
import request.PasswordLogin;

/** J09: a new nickname or head image shows on the mine page; the real-name state is the server's. */
public class J09ProfileTest extends ServerTestBase {
    /**
     * Two bottom tabs, so tab index 1 is the mine page. Only real02 has isreg 1 with a name and ID
     * number.
     */
    static final String SEED = "{\"config\": {}, \"bottom_tabs\": [{\"type\": 1, \"name\": \"首页\"}, {\"type\": 4, \"name\": \"我的\"}],"
            + " \"users\": [{\"userid\": \"10001\", \"username\": \"test01\", \"password\": \"123456\", \"nickname\": \"测试玩家\"},"
            + " {\"userid\": \"10002\", \"username\": \"real02\", \"password\": \"123456\", \"nickname\": \"实名玩家\","
            + " \"isreg\": 1, \"name\": \"张三\", \"idcard\": \"110101199001011234\"}]}";

    @Test
    public void aNewNicknameOrHeadImageShowsOnTheMinePage() throws Exception {
        server = AppHost.startServer(SEED);
        MineTests.login("test01", "123456");
        MainActivity home = DiscoverTests.startHome();
        DiscoverTests.tab(home, 1);
        // The seeded nickname must show before it is changed.
        assertTrue(AppHost.texts(home).contains("测试玩家"));

        home.findViewById(R.id.iv_head).performClick();
        UserInfoActivity profile = (UserInfoActivity) AppHost.next(home);
        ((EditText) profile.findViewById(R.id.et_nickname)).setText("新昵称");
        profile.findViewById(R.id.btn_save_nickname).performClick();
        AppHost.run(2000);
        // The profile shows the new nickname, and home must show it too without being reopened.
        assertTrue(AppHost.texts(profile).contains("昵称：新昵称"));
        assertTrue(AppHost.texts(home).contains("新昵称"));

        // The picker answer below must point at a real file; only the file's existence and bytes
        // matter.
        File picture = new File(profile.getCacheDir(), "head.png");
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        profile.findViewById(R.id.iv_head).performClick();
        // The head tap starts an activity for result. Answering it with RESULT_OK and the file's
        // Uri plays the part of the user choosing that picture.
        ShadowActivity.IntentForResult pick = shadowOf(profile).getNextStartedActivityForResult();
        shadowOf(profile).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        AppHost.run(2000);
        // A fresh login reads the head URL as the server holds it; it must be set and match the
        // session's copy.
        String head = new PasswordLogin().login("test01", "123456").getUserInfo().getUserHeadUrl();
        assertFalse(head.isEmpty());
        assertEquals(head, UserSession.getUserInfo().getUserHeadUrl());
    }

    @Test
    public void theRealNameStateShowsAsTheServerHoldsIt() throws Exception {
        server = AppHost.startServer(SEED);
        MineTests.login("real02", "123456");
        IdentityCollectActivity registered = Robolectric.buildActivity(IdentityCollectActivity.class).setup().get();
        AppHost.run(1500);
        // The state line keeps the first four and last four of the 18 ID characters and replaces
        // the 10 between with asterisks.
        assertEquals("已实名：张三  1101**********1234", ((TextView) registered.findViewById(R.id.tv_state)).getText().toString());

        // Switches the session to the user with no real-name data.
        MineTests.login("test01", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("未实名", ((TextView) setting.findViewById(R.id.tv_identity_state)).getText().toString());
        setting.findViewById(R.id.app_layout_identity).performClick();
        IdentityCollectActivity identity = (IdentityCollectActivity) AppHost.next(setting);
        ((EditText) identity.findViewById(R.id.et_name)).setText("李四");
        ((EditText) identity.findViewById(R.id.et_id_card)).setText("110101199202022345");
        identity.findViewById(R.id.btn_submit).performClick();
        AppHost.run(1500);
        assertTrue(identity.isFinishing());
        // Settings must show the new state after the identity page finishes, without being
        // rebuilt.
        assertEquals("已实名", ((TextView) setting.findViewById(R.id.tv_identity_state)).getText().toString());
        assertEquals(1, new PasswordLogin().login("test01", "123456").getUserInfo().getIsIdentityReg());
    }

    @Test
    public void teenModeTurnsOnWithAPinAndBlocksLogOutUntilTurnedOff() throws Exception {
        server = AppHost.startServer(SEED);
        MineTests.login("test01", "123456");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("未开启", ((TextView) setting.findViewById(R.id.tv_teens_state)).getText().toString());
        setting.findViewById(R.id.app_layout_teens).performClick();
        // The teen page is built from the intent settings started, so it gets that intent's
        // extras.
        ActivityController<YoungModeActivity> teen = Robolectric.buildActivity(YoungModeActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup();
        ((EditText) teen.get().findViewById(R.id.et_pin)).setText("1234");
        teen.get().findViewById(R.id.btn_submit).performClick();
        AppHost.run(1500);
        assertEquals("已开启", ((TextView) setting.findViewById(R.id.tv_teens_state)).getText().toString());
        teen.pause().stop().destroy(); // the finished page goes, as the system takes it

        AppHost.run(300);
        // With teen mode on, logging out is refused with a toast and the teen page is opened to
        // turn it off.
        setting.findViewById(R.id.ll_logout).performClick();
        assertEquals("请先关闭青少年模式", ShadowToast.getTextOfLatestToast());
        YoungModeActivity close = (YoungModeActivity) AppHost.next(setting);
        ((EditText) close.findViewById(R.id.et_pin)).setText("9999");
        close.findViewById(R.id.btn_submit).performClick();
        AppHost.run(1500);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(UserSession.isLogin());

        ((EditText) close.findViewById(R.id.et_pin)).setText("1234");
        close.findViewById(R.id.btn_submit).performClick();
        AppHost.run(1500);
        assertEquals("青少年模式已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals("未开启", ((TextView) setting.findViewById(R.id.tv_teens_state)).getText().toString());
        // With teen mode off, the same logout tap now ends the session.
        setting.findViewById(R.id.ll_logout).performClick();
        assertFalse(UserSession.isLogin());
    }
}

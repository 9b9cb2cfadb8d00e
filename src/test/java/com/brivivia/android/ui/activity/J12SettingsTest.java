/*
 * Exercises SettingActivity on a seed with a filing number, a debug code and one user. setUp logs
 * out first so each test starts logged out. The tests check that a switch survives rebuilding the
 * page and that the cache clears. They also check the update check, that logout turns home's mine
 * page to its logged-out form, and that the debug panel opens after five taps and selects a host
 * type.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.sdk.ui.widget.button.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import account.UserSession;
import app.main.SettingPrefs;
import dialog.CommonDialog;
import device.DeviceInfo;

/** J12: settings keep their switches, clear the cache, check for updates, log out, and open the debug panel. */
public class J12SettingsTest extends ServerTestBase {
    /**
     * debug_code 2024 is the code the debug panel accepts. The filing number gives the tapped
     * filing row its text.
     */
    static final String SEED = "{\"config\": {\"filingNumber\": \"ICP备1号\"}, \"debug_code\": \"2024\","
            + " \"bottom_tabs\": [{\"type\": 1, \"name\": \"首页\"}, {\"type\": 4, \"name\": \"我的\"}],"
            + " \"users\": [{\"userid\": \"10001\", \"username\": \"test01\", \"password\": \"123456\", \"nickname\": \"测试玩家\"}]}";

    @Before
    public void setUp() throws Exception {
        UserSession.logout(); // the session outlives a test in the same sandbox
        server = AppHost.startServer(SEED);
    }

    @Test
    public void switchesStayAfterARestartAndTheCacheEmpties() throws Exception {
        ActivityController<SettingActivity> first = Robolectric.buildActivity(SettingActivity.class).setup();
        assertTrue(((SwitchButton) first.get().findViewById(R.id.switch_button_save_flow)).isChecked());
        first.get().findViewById(R.id.rl_only_use_wifi).performClick(); // on by default: turned off
        AppHost.run(300);
        // The tap is read back from SettingPrefs, not from the view.
        assertFalse(SettingPrefs.getInstance().isOnlyWifiDownload());
        // Destroying the first page means the next one must read the switch state from storage.
        first.pause().stop().destroy();

        File cached = new File(first.get().getCacheDir(), "images/a.jpg");
        cached.getParentFile().mkdirs();
        // 2048 bytes in a cache subfolder give the cache-size label something to show.
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        AppHost.run(1500);
        assertFalse(((SwitchButton) setting.findViewById(R.id.switch_button_save_flow)).isChecked());
        assertEquals(View.VISIBLE, setting.findViewById(R.id.tv_cache_size).getVisibility());

        setting.findViewById(R.id.ll_clear_cache).performClick();
        ((CommonDialog) ShadowDialog.getLatestDialog()).confirmView.performClick();
        assertFalse(cached.exists());
        assertEquals(View.GONE, setting.findViewById(R.id.tv_cache_size).getVisibility());
        AppHost.run(300);
        setting.findViewById(R.id.ll_clear_cache).performClick();
        // With the cache empty, a second clear only shows a toast.
        assertEquals("当前没有缓存", ShadowToast.getTextOfLatestToast());
        AppHost.run(300);

        setting.findViewById(R.id.ll_check_update).performClick();
        AppHost.run(1500);
        // The seed offers no newer version, so the manual check reports up to date.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutShowsTheLoggedOutMinePage() throws Exception {
        MineTests.login("test01", "123456");
        MainActivity home = DiscoverTests.startHome();
        DiscoverTests.tab(home, 1);
        // The mine tab shows the logged-in uid before logout.
        assertTrue(AppHost.texts(home).contains("uid：10001"));

        home.findViewById(R.id.iv_setting).performClick();
        SettingActivity setting = (SettingActivity) AppHost.next(home);
        setting.findViewById(R.id.ll_logout).performClick();
        AppHost.run(1000);
        assertTrue(setting.isFinishing());
        assertFalse(UserSession.isLogin());
        // Home, still open behind settings, must switch to its logged-out form.
        assertTrue(AppHost.texts(home).contains("登录/注册"));
        assertFalse(AppHost.texts(home).contains("uid：10001"));
    }

    @Test
    public void fiveQuickTapsOpenTheDebugPanelWhoseHostTypePicksTheAddress() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        View filing = setting.findViewById(R.id.tv_filing_number);
        // Four taps start nothing, as the null from AppHost.next shows; the fifth opens
        // DebugActivity.
        for (int i = 0; i < 4; i++) {
            filing.performClick();
        }
        assertEquals(null, AppHost.next(setting));
        filing.performClick();
        DebugActivity debug = (DebugActivity) AppHost.next(setting);

        debug.binding.etDebugCode.setText("1111");
        debug.binding.btnSubmitCode.performClick();
        AppHost.run(1500);
        assertEquals("调试码错误", ShadowToast.getTextOfLatestToast());
        // A wrong code keeps the debug content hidden.
        assertEquals(View.GONE, debug.binding.layoutDebugContent.getVisibility());
        debug.binding.etDebugCode.setText("2024");
        debug.binding.btnSubmitCode.performClick();
        AppHost.run(1500);
        assertEquals(View.VISIBLE, debug.binding.layoutDebugContent.getVisibility());

        // The stand-in's address comes from server.url; without it the host type's setting applies.
        String stub = System.clearProperty("server.url");
        try {
            debug.binding.rbtnUrlTest.performClick();
            // Choosing the test host sets server type 2. The server URL and the button's label
            // must both end up with host 2's address.
            assertEquals(2, DeviceInfo.getServerType());
            assertEquals(DeviceInfo.getHostUrl(2), DeviceInfo.getServerUrl());
            assertTrue(debug.binding.rbtnUrlTest.getText().toString().endsWith(DeviceInfo.getHostUrl(2)));
        } finally {
            System.setProperty("server.url", stub);
        }
    }
}

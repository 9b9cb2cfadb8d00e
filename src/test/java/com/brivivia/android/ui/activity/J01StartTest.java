package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivivia.android.AppHost;
import com.brivivia.android.ThisApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.main.AppPreferences;
import server.StubServer;

/** J01: the app starts from its launcher and reaches the home with the server's tabs. */
@RunWith(RobolectricTestRunner.class)
public class J01StartTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void launcherReachesHomeWithServerTabs() throws Exception {
        server = AppHost.startServer(AppHost.seed(""));
        assertTrue(RuntimeEnvironment.getApplication() instanceof ThisApplication);
        AppPreferences.getInstance().markFirstLaunchDone();

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.run(1500);
        Activity home = AppHost.next(splash);
        AppHost.run(1500);

        assertTrue(home instanceof MainActivity);
        assertTrue(AppHost.texts(home).containsAll(java.util.List.of("推荐", "开服", "首页", "游戏大厅", "福利", "我的")));
    }
}

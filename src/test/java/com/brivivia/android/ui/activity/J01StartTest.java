package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ThisApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** J01: the app starts from its launcher and reaches the home with the server's tabs. */
public class J01StartTest extends ServerTestBase {
    @Test
    public void launcherReachesHomeWithServerTabs() throws Exception {
        server = AppHost.startServer(AppHost.seed(""));
        assertTrue(RuntimeEnvironment.getApplication() instanceof ThisApplication);
        Activity home = DiscoverTests.startHome();
        assertTrue(home instanceof MainActivity);
        assertTrue(AppHost.texts(home).containsAll(java.util.List.of("推荐", "开服", "首页", "游戏大厅", "福利", "我的")));
    }
}

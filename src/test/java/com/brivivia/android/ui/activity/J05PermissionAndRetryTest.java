package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivivia.android.AppHost;
import com.brivivia.android.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.main.AppPreferences;
import server.StubServer;

/** J05: the first launch asks for the file permission; with no server the error screen's retry reaches home. */
@RunWith(RobolectricTestRunner.class)
public class J05PermissionAndRetryTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void firstLaunchAsksForTheFilePermission() throws Exception {
        server = AppHost.startServer(AppHost.seed(""));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(AppHost.next(splash) instanceof PermissionRequestActivity);
    }

    @Test
    public void retryReachesHomeOnceTheServerIsUp() throws Exception {
        server = AppHost.startServer(AppHost.seed(""));
        server.stop();
        AppPreferences.getInstance().markFirstLaunchDone();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.run(1500);
        Activity error = AppHost.next(splash);
        assertTrue(error instanceof NetworkErrorActivity);

        server = AppHost.startServer(AppHost.seed(""));
        error.findViewById(R.id.tv_refresh).performClick();
        AppHost.run(1500);
        assertTrue(AppHost.next(error) instanceof MainActivity);
    }
}

/*
 * Checks two paths out of SplashActivity. A first launch must lead to PermissionRequestActivity.
 * With first launch marked done and no server answering, splash must lead to NetworkErrorActivity,
 * whose refresh tap reaches MainActivity once a server is up again.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.main.AppPreferences;

/** J05: the first launch asks for the file permission; with no server the error screen's retry reaches home. */
public class J05PermissionAndRetryTest extends ServerTestBase {
    @Test
    public void firstLaunchAsksForTheFilePermission() throws Exception {
        server = AppHost.startServer(AppHost.seed(""));
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(AppHost.next(splash) instanceof PermissionRequestActivity);
    }

    @Test
    public void retryReachesHomeOnceTheServerIsUp() throws Exception {
        server = AppHost.startServer(AppHost.seed(""));
        // Stopping the server right after starting it leaves nothing to answer splash's requests.
        server.stop();
        // Without this, splash would take the permission path shown by the first test instead of
        // going to the network.
        AppPreferences.getInstance().markFirstLaunchDone();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until splash has started its next activity before AppHost.next reads it.
        MineTests.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Activity error = AppHost.next(splash);
        assertTrue(error instanceof NetworkErrorActivity);

        // A fresh server on the same seed must be up before refresh is tapped.
        server = AppHost.startServer(AppHost.seed(""));
        error.findViewById(R.id.tv_refresh).performClick();
        MineTests.await(() -> shadowOf(error).peekNextStartedActivity() != null);
        assertTrue(AppHost.next(error) instanceof MainActivity);
    }
}

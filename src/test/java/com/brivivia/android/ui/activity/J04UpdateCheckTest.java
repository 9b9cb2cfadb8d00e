package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivivia.android.AppHost;
import com.brivivia.android.ui.dialog.UpdateAppDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import android.app.Activity;
import android.app.Dialog;

import app.main.AppPreferences;
import server.StubServer;

/** J04: the silent update check at start shows the update dialog only when the server offers a newer version. */
@RunWith(RobolectricTestRunner.class)
public class J04UpdateCheckTest {
    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    private boolean updateDialogAtStart(String seed) throws Exception {
        server = AppHost.startServer(seed);
        AppPreferences.getInstance().markFirstLaunchDone();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.run(1500);
        AppHost.next(splash);
        AppHost.run(3000);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateAppDialog && dialog.isShowing()) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void newerVersionShowsTheDialog() throws Exception {
        assertTrue(updateDialogAtStart(AppHost.SEED.replace("\"versioncode\": 4010", "\"versioncode\": 4011") + "}"));
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        assertFalse(updateDialogAtStart(AppHost.seed("")));
    }
}

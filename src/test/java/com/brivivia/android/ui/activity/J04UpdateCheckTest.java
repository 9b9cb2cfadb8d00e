/*
 * Starts home on a given seed and, after a start-up wait, looks for an UpdateAppDialog that is
 * still showing. A seed with a higher versioncode must produce the dialog, with the server's
 * update text as its message. The default seed must produce none.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.dialog.UpdateAppDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import android.app.Dialog;

/** J04: the silent update check at start shows the update dialog only when the server offers a newer version. */
public class J04UpdateCheckTest extends ServerTestBase {
    /**
     * Returns the first UpdateAppDialog still showing after the wait, or null if none was shown.
     */
    private UpdateAppDialog updateDialogAtStart(String seed) throws Exception {
        server = AppHost.startServer(seed);
        DiscoverTests.startHome();
        AppHost.run(1500);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof UpdateAppDialog && dialog.isShowing()) {
                return (UpdateAppDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void newerVersionShowsTheDialog() throws Exception {
        // Raises the seed's versioncode by one and adds the text the dialog must show. The replace
        // needs that exact text in AppHost.SEED, and the appended brace closes the JSON.
        UpdateAppDialog dialog = updateDialogAtStart(AppHost.SEED.replace("\"versioncode\": 4010",
                "\"versioncode\": 4011, \"updatecontent\": \"修复了登录问题\"") + "}");
        assertEquals("修复了登录问题", dialog.messageView.getText().toString());
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        // The default seed keeps its own versioncode, so no dialog may show.
        assertNull(updateDialogAtStart(AppHost.seed("")));
    }
}

/*
 * Seeds a server whose popup settings carry a returning-user task and a recommendation, then
 * starts home. It records the class of each dialog that gets shown, in order. Every dialog is
 * dismissed after the first wait so the next one can appear. The result must list
 * UserReturnTaskDialog before GameRecommendDialog.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.dialog.GameRecommendDialog;
import com.brivivia.android.ui.dialog.UserReturnTaskDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** J03: the home pop-ups come in their order: the returning-user task before the game recommendation (13108). */
public class J03HomePopupsTest extends ServerTestBase {
    @Test
    public void returnTaskThenGameRecommendation() throws Exception {
        // Unix seconds one day (86400 s) ahead, so the task's end time is still in the future.
        long end = System.currentTimeMillis() / 1000 + 86400;
        // The replace only takes effect if AppHost.SEED contains that exact text. The final brace
        // is appended here, after the recommends entry, to close the JSON.
        String seed = AppHost.SEED.replace("\"popupMode\": 0, \"popupDelays\": [1]",
                "\"popupMode\": 1, \"popupDelays\": [1], \"returnTaskInfo\": {\"endtime\": " + end + "}")
                + ", \"recommends\": [{\"id\": \"1\", \"title\": \"为你推荐\", \"appinfo\": {\"$app\": \"101\"}}]}";
        server = AppHost.startServer(seed);
        DiscoverTests.startHome();
        AppHost.run(500);

        List<Class<?>> shown = new ArrayList<>();
        // Dismissing what is up after the first wait lets any queued pop-up show during the long
        // wait below.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            shown.add(dialog.getClass());
            dialog.dismiss();
        }
        AppHost.run(8000);
        // getShownDialogs still lists the dismissed dialogs, so classes already recorded are
        // skipped rather than counted twice.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!shown.contains(dialog.getClass())) {
                shown.add(dialog.getClass());
            }
        }
        assertEquals(List.of(UserReturnTaskDialog.class, GameRecommendDialog.class), shown);
    }
}

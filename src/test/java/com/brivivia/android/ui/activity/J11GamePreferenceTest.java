/*
 * Logs in a seeded user, turns on the game-recommend flag, and opens game preferences from
 * settings. It picks one type and one label, then saves. A freshly built preferences page must
 * then load the same selection back from the server, as JSON id lists.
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

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import config.AppConfig;
import app.main.UserUtils;

/** J11: the chosen game types and labels are kept by the server and shown again when the page reopens. */
public class J11GamePreferenceTest extends ServerTestBase {
    /**
     * Two types (ids 1 and 2) and two labels (ids 7 and 8) to choose from.
     */
    static final String SEED = "{\"users\": [{\"userid\": \"10001\", \"username\": \"test01\", \"password\": \"123456\"}],"
            + " \"preference_types\": [{\"id\": \"1\", \"name\": \"角色扮演\"}, {\"id\": \"2\", \"name\": \"卡牌\"}],"
            + " \"preference_labels\": [{\"id\": \"7\", \"name\": \"二次元\"}, {\"id\": \"8\", \"name\": \"仙侠\"}]}";

    @Test
    public void savedPreferencesAreHeldByTheServerAndShownAgain() throws Exception {
        server = AppHost.startServer(SEED);
        MineTests.login("test01", "123456");
        // Without this flag in the saved config, the preferences row in settings is not expected
        // to be visible.
        AppConfig.saveConfig("{\"gameRecommendFlag\": 1}", false);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.app_layout_game_preferences).getVisibility());
        setting.findViewById(R.id.app_layout_game_preferences).performClick();
        GamePreferenceActivity page = (GamePreferenceActivity) AppHost.next(setting);
        AppHost.run(1500);
        // The user starts with nothing saved.
        assertFalse(UserUtils.hasPreferences());
        // tapRow selects the row showing that name, here type id 1 and label id 7.
        DiscoverTests.tapRow(page.binding.rvGameType, "角色扮演");
        DiscoverTests.tapRow(page.binding.rvGameLabel, "二次元");
        page.binding.btnSave.performClick();
        AppHost.run(1500);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertTrue(UserUtils.hasPreferences());

        // A new page, not the finished one, so the selection must come back from the server.
        GamePreferenceActivity again = Robolectric.buildActivity(GamePreferenceActivity.class).setup().get();
        AppHost.run(1500);
        // Selections come back as JSON arrays of id strings: type 1 and label 7.
        assertEquals("[\"1\"]", again.binding.rvGameType.getOnSelectedListJson());
        assertEquals("[\"7\"]", again.binding.rvGameLabel.getOnSelectedListJson());
    }
}

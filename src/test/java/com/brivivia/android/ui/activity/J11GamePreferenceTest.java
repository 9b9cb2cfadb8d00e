package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.brivivia.android.AppHost;
import com.brivivia.android.R;
import com.brivivia.android.ui.widget.GamePreferenceListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import account.UserSession;
import config.AppConfig;
import preference.GamePreferenceStore;
import request.PasswordLogin;
import server.StubServer;

/** J11: the chosen game types and labels are kept by the server and shown again when the page reopens. */
@RunWith(RobolectricTestRunner.class)
public class J11GamePreferenceTest {
    static final String SEED = "{\"users\": [{\"userid\": \"10001\", \"username\": \"test01\", \"password\": \"123456\"}],"
            + " \"preference_types\": [{\"id\": \"1\", \"name\": \"角色扮演\"}, {\"id\": \"2\", \"name\": \"卡牌\"}],"
            + " \"preference_labels\": [{\"id\": \"7\", \"name\": \"二次元\"}, {\"id\": \"8\", \"name\": \"仙侠\"}]}";

    private StubServer server;

    @After
    public void tearDown() {
        server.stop();
        UserSession.logout();
    }

    @Test
    public void savedPreferencesAreHeldByTheServerAndShownAgain() throws Exception {
        server = AppHost.startServer(SEED);
        UserSession.setUserInfo(new PasswordLogin().login("test01", "123456").getUserInfo());
        AppConfig.saveConfig("{\"gameRecommendFlag\": 1}", false);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, setting.findViewById(R.id.app_layout_game_preferences).getVisibility());
        setting.findViewById(R.id.app_layout_game_preferences).performClick();
        GamePreferenceActivity page = (GamePreferenceActivity) AppHost.next(setting);
        AppHost.run(1500);
        assertFalse(GamePreferenceStore.hasPreferences());
        tap(page.binding.rvGameType, "角色扮演");
        tap(page.binding.rvGameLabel, "二次元");
        page.binding.btnSave.performClick();
        AppHost.run(1500);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());
        assertTrue(GamePreferenceStore.hasPreferences());

        GamePreferenceActivity again = Robolectric.buildActivity(GamePreferenceActivity.class).setup().get();
        AppHost.run(1500);
        assertEquals("[\"1\"]", again.binding.rvGameType.getOnSelectedListJson());
        assertEquals("[\"7\"]", again.binding.rvGameLabel.getOnSelectedListJson());
    }

    /** Taps the choice that shows this text. */
    static void tap(GamePreferenceListView list, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text.contentEquals(((TextView) list.getChildAt(i)).getText())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no choice " + text);
    }
}

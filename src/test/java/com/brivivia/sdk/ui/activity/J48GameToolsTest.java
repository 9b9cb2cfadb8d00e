/*
 * Logs in as p1, opens the game tools page from the mine page, and checks its plan list, its speed
 * options and the speed ball. Picking x2 goes through the server. The test shows this by clearing
 * the local speed config and building a fresh page that still shows x2. Finally it sets the local
 * config to 3 and posts config change events for two users to see which event redraws the ball.
 */
package com.brivivia.sdk.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.PointsTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.sdk.common.entity.SdkAcceleratorConfigInfo;
import com.brivivia.sdk.ui.widget.SpeedFloatBall;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import app.sdk.util.SdkSettings;
import util.BusRegistry;

/**
 * J48: game tools list the user's own click plans; picking a speed-up multiple sets it on the server, the speed
 * ball shows it and docks half after 3 s; a config change of another user leaves the ball alone.
 */
public class J48GameToolsTest extends ServerTestBase {
    /**
     * Plan 1 belongs to user 501 and plan 2 to user 502, and only plan 1 is expected on p1's list.
     * speed_options become the buttons x1, x2 and x3.
     */
    static final String SEED = PointsTests.USER + ", \"mine_config\": {\"new_module_2\": [{\"name\": \"游戏工具\", \"jumpinfo\": {\"type\": 91}}]},"
            + " \"click_plans\": [{\"id\": \"1\", \"userid\": \"501\", \"name\": \"自动挂机\", \"desc\": \"每2秒点一次\"},"
            + " {\"id\": \"2\", \"userid\": \"502\", \"name\": \"别人的方案\"}], \"speed_options\": [1, 2, 3]";

    @Test
    public void plansAndSpeedUp() throws Exception {
        server = AppHost.startServer(AppHost.seed(SEED));
        MineTests.login("p1", "pw");
        SdkGameToolsActivity tools = (SdkGameToolsActivity) PointsTests.fromMine("游戏工具");
        List<String> plans = MineTests.listTexts(tools.recyclerView);
        assertTrue(plans.toString(), plans.containsAll(List.of("自动挂机", "每2秒点一次")));
        assertFalse(plans.contains("别人的方案"));
        SpeedFloatBall ball = tools.findViewById(R.id.speed_float_ball);
        // Before any pick the ball shows "加速" rather than a multiple.
        assertEquals("加速", ball.getText().toString());
        assertTrue(AppHost.texts(tools).containsAll(List.of("x1", "x2", "x3")));

        option(tools, "x2").performClick();
        // Gives the server call a second before the ball is read.
        AppHost.run(1000);
        assertEquals("x2", ball.getText().toString());
        assertTrue(option(tools, "x2").isSelected());
        // Right after the pick the ball is fully opaque; 3 s later its alpha is 0.5.
        assertEquals(1f, ball.getAlpha(), 0);
        AppHost.run(3000);
        assertEquals(0.5f, ball.getAlpha(), 0);

        // The multiple is kept by the server: a fresh screen without the local copy gets it back.
        SdkSettings.getInstance().setSpeedConfig(new SdkAcceleratorConfigInfo());
        // The local config was just replaced with an empty one, so the x2 this fresh page shows
        // must come from the server; the 1.5 s wait lets that load finish.
        SdkGameToolsActivity again = Robolectric.buildActivity(SdkGameToolsActivity.class).setup().get();
        AppHost.run(1500);
        assertEquals("x2", ((SpeedFloatBall) again.findViewById(R.id.speed_float_ball)).getText().toString());

        // Only the logged-in user's config change redraws the ball.
        SdkSettings.getInstance().setSpeedConfig(new Gson().fromJson("{\"speed\": 3}", SdkAcceleratorConfigInfo.class));
        // The event names p2, who is not logged in, so the ball keeps x2.
        BusRegistry.post("BUS_SPEED_CONFIG_CHANGE", "p2");
        AppHost.run(200);
        assertEquals("x2", ball.getText().toString());
        // The event for p1 makes the ball read the local config, which now holds 3.
        BusRegistry.post("BUS_SPEED_CONFIG_CHANGE", "p1");
        AppHost.run(200);
        assertEquals("x3", ball.getText().toString());
    }

    /**
     * Scans speedOptions in order, reading each child as a TextView, and returns the first child
     * whose text matches. Throws AssertionError when no child matches, so the test fails with the
     * missing text.
     */
    private static View option(SdkGameToolsActivity tools, String text) {
        for (int i = 0; i < tools.speedOptions.getChildCount(); i++) {
            View option = tools.speedOptions.getChildAt(i);
            if (text.equals(((android.widget.TextView) option).getText().toString())) {
                return option;
            }
        }
        throw new AssertionError("no option " + text);
    }
}

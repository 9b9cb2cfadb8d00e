/*
 * Checks the must-play module: a module whose param matches a seeded must-play group lists that
 * group's games under its title and opens a game's detail page. A module with no matching group
 * produces a toast instead.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.PointsTests;
import com.brivivia.android.ServerTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** J48: a home module's must-play games (10229) open a game's detail (10701); an unknown module says so. */
public class J48GameDetailTest extends ServerTestBase {
    /**
     * Two modules with jump type 93 and params 7 and 8, and three apps. Only group 7 exists,
     * listing apps 102 and 101 but not 103.
     */
    static final String SEED = "\"mine_config\": {\"new_module_2\": [{\"name\": \"高分必玩\", \"jumpinfo\": {\"type\": 93, \"param\": \"7\"}},"
            + " {\"name\": \"旧模块\", \"jumpinfo\": {\"type\": 93, \"param\": \"8\"}}]},"
            + " \"apps\": [{\"appid\": \"101\", \"appname\": \"星海远征\", \"simpledesc\": \"星际策略\", \"versionname\": \"1.2\"},"
            + " {\"appid\": \"102\", \"appname\": \"剑影江湖\"}, {\"appid\": \"103\", \"appname\": \"云端农场\"}],"
            + " \"must_play\": [{\"modid\": \"7\", \"title\": \"本周高分\", \"list\": [{\"$app\": \"102\"}, {\"$app\": \"101\"}]}]";

    @Test
    public void mustPlayGamesOpenTheirDetail() throws Exception {
        server = AppHost.startServer(AppHost.seed(SEED));
        HighScoreMustPlayActivity mustPlay = (HighScoreMustPlayActivity) PointsTests.fromMine("高分必玩");
        assertEquals("本周高分", mustPlay.getTitle().toString());
        // Called without a click, only to assert that the row is present.
        MineTests.row(mustPlay.findViewById(com.brivivia.android.R.id.recycler_view), "剑影江湖");
        MineTests.row(mustPlay.findViewById(com.brivivia.android.R.id.recycler_view), "星海远征").performClick();
        GameDetailActivity detail = (GameDetailActivity) AppHost.next(mustPlay);
        AppHost.run(1500);
        assertTrue(AppHost.texts(detail).toString(), AppHost.texts(detail).containsAll(List.of("星海远征", "星际策略")));
        // App 103 is seeded but not in the group, so it is not listed.
        assertTrue(AppHost.texts(mustPlay).toString(), !AppHost.texts(mustPlay).contains("云端农场"));
    }

    @Test
    public void unknownModuleSaysSo() throws Exception {
        server = AppHost.startServer(AppHost.seed(SEED));
        // Param 8 matches no group.
        PointsTests.fromMine("旧模块");
        assertEquals("模块不存在", ShadowToast.getTextOfLatestToast());
    }
}

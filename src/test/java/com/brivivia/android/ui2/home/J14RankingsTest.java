/*
 * Robolectric test of the home rank tab and the rank page. It seeds two top tabs, three apps and
 * two rankings, opens the second tab, then switches ranking and class and checks the order of
 * titles and games. AppRouter.openGameRank then opens GameRankActivity, which is expected to show
 * the download ranking.
 */
package com.brivivia.android.ui2.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.MineTests;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui2.gamehub.GameRankActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.main.AppRouter;
import s2.ClassPickerDialog;

/** J14: the home rank tab lists each ranking in the server's order, narrowed by class; the rank page opens by type. */
public class J14RankingsTest extends ServerTestBase {
    /**
     * Ranking 1 lists apps 103, 101, 102 in that order, not by id. Ranking 2 has 102 under class 0
     * and 101 under classes 0 and 5, and app 103 has no entry in it.
     */
    static final String RANKS = "\"top_tabs\": [{\"id\": 1, \"name\": \"推荐\", \"type\": 1}, {\"id\": 3, \"name\": \"排行\", \"type\": 3}],"
            + " \"apps\": [{\"appid\": \"101\", \"appname\": \"星海远征\"}, {\"appid\": \"102\", \"appname\": \"剑影江湖\"},"
            + " {\"appid\": \"103\", \"appname\": \"云端农场\"}],"
            + " \"rank_classes\": [{\"rankid\": 1, \"rankkey\": \"hot\", \"name\": \"热门榜\"}, {\"rankid\": 2, \"rankkey\": \"down\","
            + " \"name\": \"下载榜\", \"gameclasses\": [{\"id\": \"0\", \"name\": \"全部\"}, {\"id\": \"5\", \"name\": \"角色扮演\"}]}],"
            + " \"rank\": [{\"$app\": \"103\", \"rankclass\": 1}, {\"$app\": \"101\", \"rankclass\": 1}, {\"$app\": \"102\", \"rankclass\": 1},"
            + " {\"$app\": \"102\", \"rankclass\": 2, \"classid\": \"0\"}, {\"$app\": \"101\", \"rankclass\": 2, \"classid\": [\"0\", \"5\"]}]";

    @Test
    public void rankTabsClassesAndRankPage() throws Exception {
        server = AppHost.startServer(AppHost.seed(RANKS));
        MainActivity home = DiscoverTests.startHome();
        // Child 1 of the tab strip is the 排行 tab, and pages.get(1) is its fragment.
        home.homeFragment.tabsLayout.getChildAt(1).performClick();
        AppHost.run(1500);
        HomeRankFragment rank = (HomeRankFragment) home.homeFragment.pages.get(1);
        DiscoverTests.assertOrder(MineTests.texts(rank.getView()), "热门榜", "下载榜", "云端农场", "星海远征", "剑影江湖");

        DiscoverTests.tapRow(rank.binding.recyclerViewRankTitle, "下载榜");
        AppHost.run(1500);
        List<String> texts = MineTests.texts(rank.getView());
        DiscoverTests.assertOrder(texts, "全部", "角色扮演", "剑影江湖", "星海远征");
        assertTrue(!texts.contains("云端农场"));

        rank.binding.btnClassFilter.performClick();
        ClassPickerDialog picker = (ClassPickerDialog) ShadowDialog.getLatestDialog();
        DiscoverTests.tapRow(picker.listView, "角色扮演");
        AppHost.run(1500);
        texts = MineTests.texts(rank.binding.recyclerViewGame);
        // With class 5 picked, only app 101 remains, drawn with its rank number 1 before its name.
        assertEquals(List.of("1", "星海远征"), texts.subList(0, 2));
        assertTrue(!texts.contains("剑影江湖"));

        AppRouter.openGameRank(3);
        GameRankActivity page = (GameRankActivity) AppHost.next(home);
        AppHost.run(1500);
        // Without a class chosen, the page lists ranking 2 in seed order.
        DiscoverTests.assertOrder(AppHost.texts(page), "下载榜", "剑影江湖", "星海远征");
    }
}

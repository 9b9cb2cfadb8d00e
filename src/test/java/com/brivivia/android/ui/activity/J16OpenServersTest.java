/*
 * Seeds the server with three games, one new-server entry and a legend list, then walks the home
 * screen's open-server tab and the legend table activity. The legend table is checked on its game
 * tab, its server tab, the five-star filter and the search page it opens. Each time, all shown
 * texts are read after the load has had time to run. Each step starts from the screen the previous
 * one left, so the order of taps matters.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.MineTests;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.fragment.OpenServerListFragment;
import com.brivivia.android.ui2.search.SearchAppActivity;

import org.junit.Test;

import java.util.List;

import app.main.AppRouter;

/** J16: the open-server tab lists the seeded servers; the legend table switches games and servers, filters, searches. */
public class J16OpenServersTest extends ServerTestBase {
    /**
     * Entries with listmode 2 belong on the game tab and entries with listmode 1 on the server
     * tab, where typeid 5 or 4 decides which star filter keeps them. endtime reappears as the
     * search box hint, and starttime shows on the server tab.
     */
    static final String SERVERS = "\"apps\": [{\"appid\": \"101\", \"appname\": \"星海远征\"}, {\"appid\": \"102\", \"appname\": \"剑影江湖\"},"
            + " {\"appid\": \"103\", \"appname\": \"云端农场\"}],"
            + " \"new_server\": [{\"$app\": \"102\", \"timetype\": 0, \"open_server_tag\": \"双线1服\"}],"
            + " \"chuanqi\": {\"starttime\": \"今日10:00开服\", \"endtime\": \"星海\", \"list\": [{\"$app\": \"101\", \"listmode\": 2},"
            + " {\"$app\": \"102\", \"listmode\": 1, \"typeid\": 5, \"open_server_tag\": \"五星1服\"},"
            + " {\"$app\": \"103\", \"listmode\": 1, \"typeid\": 4, \"open_server_tag\": \"四星1服\"}]}";

    @Test
    public void serverTabAndLegendTable() throws Exception {
        server = AppHost.startServer(AppHost.seed(SERVERS));
        MainActivity home = DiscoverTests.startHome();
        home.homeFragment.tabsLayout.getChildAt(1).performClick();
        AppHost.run(1500);
        // Page 1 belongs to tab child 1, the tab tapped above.
        OpenServerListFragment servers = (OpenServerListFragment) home.homeFragment.pages.get(1);
        assertTrue(MineTests.texts(servers.getView()).containsAll(List.of("剑影江湖", "双线1服")));

        AppRouter.openLegendServers();
        NewChuanQiGameListActivity table = (NewChuanQiGameListActivity) AppHost.next(home);
        AppHost.run(1500);
        List<String> texts = AppHost.texts(table);
        assertTrue(texts.contains("星海远征"));
        assertFalse(texts.contains("剑影江湖"));
        assertEquals("星海", table.mainBinding.tvSearch.getHint().toString());

        // Switching to servers drops 101, the only listmode 2 entry, and brings in the two
        // listmode 1 entries with their tags.
        table.headerBinding.tvTabServer.performClick();
        AppHost.run(1500);
        texts = AppHost.texts(table);
        assertTrue(texts.containsAll(List.of("今日10:00开服", "剑影江湖", "五星1服", "云端农场", "四星1服")));
        assertFalse(texts.contains("星海远征"));

        // 102 has typeid 5 and 103 has typeid 4, so only 剑影江湖 survives the five-star filter.
        table.headerBinding.tvFilterFive.performClick();
        AppHost.run(1500);
        texts = AppHost.texts(table);
        assertTrue(texts.contains("剑影江湖"));
        assertFalse(texts.contains("云端农场"));

        table.mainBinding.btnSearch.performClick();
        SearchAppActivity search = (SearchAppActivity) AppHost.next(table);
        AppHost.run(1500);
        texts = AppHost.texts(search);
        assertTrue(texts.contains("星海远征"));
        assertFalse(texts.contains("剑影江湖"));
    }
}

/*
 * Seeds three apps with a week ranking, a first launch and a reservation. The test checks the home
 * new-game tab, then opens NewGameActivity on its reservation page. The ranking and first-launch
 * lists must match the seed. Reserving must show the raised count, and the user's own list,
 * fetched over BusRegistry, must begin with the reserved app.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.fragment.HomeMainBtNewListFragment;
import com.brivivia.android.ui.fragment.SubscribeListFragment;
import com.brivivia.sdk.common.entity.AppInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.api.ServerInfoLoader;
import app.main.AppRouter;
import paging.PageResult;
import util.BusRegistry;

/** J15: the new-game tabs list the seeded ranking, first launches and reservations; a reservation is kept for the user. */
public class J15NewGamesTest extends ServerTestBase {
    /**
     * JSON keys with no outer braces; AppHost.seed merges them into its default seed.
     */
    static final String NEW_GAMES = "\"top_tabs\": [{\"id\": 1, \"name\": \"推荐\", \"type\": 1}, {\"id\": 4, \"name\": \"新游\", \"type\": 4}],"
            + " \"users\": [{\"userid\": \"501\", \"username\": \"p1\", \"password\": \"pw\"}],"
            + " \"apps\": [{\"appid\": \"101\", \"appname\": \"星海远征\"}, {\"appid\": \"102\", \"appname\": \"剑影江湖\"},"
            + " {\"appid\": \"103\", \"appname\": \"云端农场\"}],"
            + " \"week_rank\": [{\"$app\": \"103\"}, {\"$app\": \"101\"}],"
            + " \"first_apps\": [{\"$app\": \"102\", \"opentime\": " + System.currentTimeMillis() / 1000 + "}],"
            + " \"subscribe_apps\": [{\"$app\": \"103\", \"warmuptime\": \"06-01\", \"warmups\": 10}]";

    @Test
    public void newGameTabsAndReservation() throws Exception {
        server = AppHost.startServer(AppHost.seed(NEW_GAMES));
        MainActivity home = DiscoverTests.startHome();
        // Top tab index 1 is the type 4 new-game tab, and pages uses the same index.
        home.homeFragment.tabsLayout.getChildAt(1).performClick();
        AppHost.run(1500);
        HomeMainBtNewListFragment bt = (HomeMainBtNewListFragment) home.homeFragment.pages.get(1);
        // Only app 102 is a first launch, so the count is one.
        assertTrue(MineTests.texts(bt.getView()).containsAll(List.of("共1款新游", "剑影江湖")));

        // Reserving is done as p1, so the reservation belongs to that user.
        MineTests.login("p1", "pw");
        AppRouter.openNewGames(2);
        NewGameActivity page = (NewGameActivity) AppHost.next(home);
        AppHost.run(1500);
        // openNewGames(2) must open on page index 2, the reservation page.
        assertEquals(2, page.mViewPager.getCurrentItem());
        DiscoverTests.assertOrder(AppHost.texts(page), "新游排行榜", "新游首发", "新游预约");
        // The ranking keeps the seeded order: 103 ranked 1, then 101 ranked 2.
        DiscoverTests.assertOrder(MineTests.texts(page.fragments.get(0).getView()), "1", "云端农场", "2", "星海远征");
        List<String> texts = MineTests.texts(page.fragments.get(1).getView());
        assertTrue(texts.contains("剑影江湖") && texts.stream().anyMatch(t -> t.startsWith("今日 ") && t.endsWith(" 首发")));

        SubscribeListFragment reserve = (SubscribeListFragment) page.fragments.get(2);
        MineTests.row(reserve.recyclerView, "云端农场").findViewById(R.id.tv_subscribe).performClick();
        AppHost.run(1500);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // The row shows the seeded 10 plus this reservation as 11, and its button now reads as
        // reserved.
        assertTrue(MineTests.texts(reserve.recyclerView).containsAll(List.of("06-01 上线 · 11人预约", "已预约")));

        List<AppInfo> mine = new ArrayList<>();
        // Collects the PageResult list posted under J15_MINE; the cast assumes that event carries
        // a PageResult of AppInfo.
        BusRegistry.BusListener listener = (name, args) -> mine.addAll(((PageResult<AppInfo>) args[0]).getList());
        BusRegistry.register(listener, "J15_MINE");
        // The result is posted under the name registered above. Its first app must be the one just
        // reserved, 103.
        ServerInfoLoader.loadAppInfo("J15_MINE", "", 1, "0", 10);
        AppHost.run(1000);
        assertEquals("103", mine.get(0).getAppId());
    }
}

/*
 * Robolectric test of the game hub tab: it seeds two top classes, two filter classes and two games
 * tagged with class ids. It then checks that tapping a class in the horizontal strip, picking one
 * in ClassFilterDialog and searching by keyword each narrow the games shown. Views are read only
 * after AppHost.run, so the server's answers have landed.
 */
package com.brivivia.android.ui2.gamehub;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.activity.MainActivity;
import com.brivivia.android.ui2.search.SearchAppActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import dialog.ClassFilterDialog;

/** J13: the game hub lists the server's classes and each class's games; the search bar opens search, which finds games by name. */
public class J13GameHubTest extends ServerTestBase {
    /**
     * Both games carry class 0, so 全部 lists both. Class 5 holds only app 101 and class 7 only app
     * 102, which the test expects to show as 星海远征 and 剑影江湖.
     */
    static final String HUB = "\"hub_classes\": {\"topclasslist\": [{\"id\": \"0\", \"name\": \"全部\", \"type\": 1},"
            + " {\"id\": \"5\", \"name\": \"角色扮演\", \"type\": 1}],"
            + " \"classlist\": [{\"id\": \"5\", \"name\": \"角色扮演\", \"type\": 1}, {\"id\": \"7\", \"name\": \"卡牌\", \"type\": 1}]},"
            + " \"hub_apps\": [{\"$app\": \"101\", \"gametypeid\": [\"0\", \"5\"]}, {\"$app\": \"102\", \"gametypeid\": [\"0\", \"7\"]}]";

    @Test
    public void classesFilterTheGamesAndSearchOpens() throws Exception {
        server = AppHost.startServer(AppHost.seed(HUB));
        MainActivity home = DiscoverTests.startHome();
        DiscoverTests.tab(home, 1);
        HomeGameHubNewFragment hub = home.gameHubFragment;
        List<String> texts = AppHost.texts(home);
        assertTrue(texts.containsAll(List.of("全部", "角色扮演", "星海远征", "剑影江湖")));

        DiscoverTests.tapRow(hub.binding.recyclerViewHorClass, "角色扮演");
        AppHost.run(1500);
        texts = AppHost.texts(home);
        assertTrue(texts.contains("星海远征"));
        assertFalse(texts.contains("剑影江湖"));

        // The filter dialog takes its rows from classlist, so 卡牌 appears there though not in the
        // strip; the choice applies only after confirmView is clicked.
        hub.binding.layoutClassFilter.performClick();
        ClassFilterDialog dialog = (ClassFilterDialog) ShadowDialog.getLatestDialog();
        DiscoverTests.tapRow(dialog.listView, "卡牌");
        dialog.confirmView.performClick();
        AppHost.run(1500);
        texts = AppHost.texts(home);
        assertTrue(texts.contains("剑影江湖"));
        assertFalse(texts.contains("星海远征"));

        hub.binding.layoutSearch.performClick();
        SearchAppActivity search = (SearchAppActivity) AppHost.next(home);
        // The keyword 剑影 is part of only the second game's name.
        search.etKeyword.setText("剑影");
        search.findViewById(R.id.tv_search).performClick();
        AppHost.run(1500);
        texts = AppHost.texts(search);
        assertTrue(texts.contains("剑影江湖"));
        assertFalse(texts.contains("星海远征"));
    }
}

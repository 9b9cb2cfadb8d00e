/*
 * Checks two review-store screens. With reviewMode in the seed, startHome lands on MockActivity,
 * whose second tab shows the mine page. Mock6Activity, built directly, opens a strategy's detail
 * whose web view holds the strategy content.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

/** J19: with review mode in the server's config the launcher opens the review store: game hub and mine. */
public class J19ReviewStoreTest extends ServerTestBase {
    @Test
    public void reviewModeOpensTheStoreWithHubAndMine() throws Exception {
        // The appended brace closes AppHost.SEED, which is left open for extra fields.
        server = AppHost.startServer(AppHost.SEED.replace("\"popupDelays\": [1]", "\"popupDelays\": [1], \"reviewMode\": true") + "}");
        Activity store = DiscoverTests.startHome();

        assertTrue(store instanceof MockActivity);
        assertTrue(AppHost.texts(store).containsAll(List.of("星海远征", "剑影江湖")));
        ((android.view.ViewGroup) store.findViewById(R.id.tab_bar)).getChildAt(1).performClick();
        // The tap on tab bar child 1 switched the store to its mine page.
        AppHost.run(500);
        assertTrue(AppHost.texts(store).containsAll(List.of("礼包", "隐私政策")));
    }

    @Test
    public void strategyTapShowsItsDetail() throws Exception {
        server = AppHost.startServer(AppHost.seed("\"strategies\": [{\"id\": \"s1\", \"title\": \"新手入门指南\","
                + " \"appname\": \"星海远征\", \"content\": \"<p>先做主线</p>\"}]"));
        // This test has no reviewMode in its seed, so the store activity is created directly
        // rather than through the launcher.
        Mock6Activity store = Robolectric.buildActivity(Mock6Activity.class).setup().get();
        AppHost.run(1500);
        DiscoverTests.tapRow(store.findViewById(R.id.recycler_view), "新手入门指南");
        Mock1DetailActivity detail = (Mock1DetailActivity) AppHost.next(store);
        AppHost.run(1500);

        assertTrue(AppHost.texts(detail).contains("游戏攻略"));
        // The content is loaded as HTML data, so the check looks for the text inside the loaded
        // data.
        assertTrue(shadowOf(detail.binding.webView).getLastLoadDataWithBaseURL().data.contains("先做主线"));
    }
}

/*
 * Turns review mode on in the shared seed and adds two gifts. It then checks that tapping a hub
 * game opens MockGameDetailActivity listing only that game's gift.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.ServerTestBase;

import org.junit.Test;

import java.util.List;

/** J19: in the review store a game of the hub opens the review game detail with the game's gifts. */
public class J19ReviewGameGiftTest extends ServerTestBase {
    @Test
    public void hubGameShowsItsGifts() throws Exception {
        // AppHost.SEED is left unclosed. The replace must find the exact popupDelays text or
        // reviewMode is not added, and the gifts are appended as further fields before the closing
        // brace.
        server = AppHost.startServer(AppHost.SEED.replace("\"popupDelays\": [1]", "\"popupDelays\": [1], \"reviewMode\": true")
                + ", \"gifts\": [{\"giftid\": \"501\", \"giftname\": \"星海新手礼包\", \"appid\": \"101\", \"content\": \"金币x1000\", \"remain\": 5},"
                + " {\"giftid\": \"502\", \"giftname\": \"江湖见面礼\", \"appid\": \"102\", \"content\": \"元宝x100\"}]}");
        MockActivity store = DiscoverTests.startHome();

        DiscoverTests.tapRow(store.gameHubFragment.recyclerView, "星海远征");
        Activity detail = AppHost.next(store);
        AppHost.run(1500);

        assertTrue(detail instanceof MockGameDetailActivity);
        List<String> texts = AppHost.texts(detail);
        // The content line joins the content, two spaces and the remain count of 5; 502 belongs to
        // game 102 and stays out.
        assertTrue(texts.toString(), texts.containsAll(List.of("星海远征", "星海新手礼包", "金币x1000  剩余5", "领取")));
        assertTrue(texts.toString(), !texts.contains("江湖见面礼"));
    }
}

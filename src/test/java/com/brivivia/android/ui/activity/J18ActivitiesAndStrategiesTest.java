/*
 * Seeds activities for two games, one strategy and one collected game. It then drives the
 * activity-and-strategy page from the game broadcast, a strategy collection, the strategy writer
 * and a reopened page. Later steps read what the server kept from earlier ones: the collections
 * list shows the collected strategy, and the reopened strategies tab shows the published one.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.MineTests;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.common.helper.ImagePickHelper;
import com.brivivia.sdk.common.core.SDKActions;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.main.AppRouter;
import util.BroadcastUtils;

/** J18: the two tabs list a game's activities (asked for by the game's broadcast) and strategies; a collected strategy shows among the collections;
 * a strategy with title, text and a picture is published, an empty title is refused. */
public class J18ActivitiesAndStrategiesTest extends ServerTestBase {
    /**
     * Only a1 belongs to game 101, the game the broadcast asks for. collect_games gives user 501
     * the game 102 that heads the collections.
     */
    static final String STRATEGIES = "\"users\": [{\"userid\": \"501\", \"username\": \"p1\", \"password\": \"pw\"}],"
            + " \"game_activities\": [{\"id\": \"a1\", \"appid\": \"101\", \"title\": \"开服冲级赛\", \"desc\": \"前十名送礼包\"},"
            + "  {\"id\": \"a2\", \"appid\": \"102\", \"title\": \"别的游戏活动\"}],"
            + " \"strategies\": [{\"id\": \"s1\", \"title\": \"新手入门指南\", \"appname\": \"星海远征\", \"content\": \"<p>先做主线</p>\"}],"
            + " \"collect_games\": [{\"userid\": \"501\", \"appid\": \"102\"}]";

    @Test
    public void tabsAndCollection() throws Exception {
        server = AppHost.startServer(AppHost.seed(STRATEGIES));
        MainActivity home = DiscoverTests.startHome();
        BroadcastUtils.sendBroadcast(new Intent(SDKActions.OPEN_GAME_ACTIVITY).putExtra("appId", "101"));
        // The loop runs briefly so the broadcast can start the page before AppHost.next reads it.
        AppHost.run(100);
        ActivityAndStrategyActivity page = (ActivityAndStrategyActivity) AppHost.next(home);
        AppHost.run(1500);
        assertEquals(2, page.fragments.size());
        List<String> activities = MineTests.texts(page.fragments.get(0).getView());
        assertTrue(activities.containsAll(List.of("开服冲级赛", "前十名送礼包")));
        assertFalse(activities.contains("别的游戏活动"));
        assertTrue(MineTests.texts(page.fragments.get(1).getView()).containsAll(List.of("新手入门指南", "星海远征")));

        // The user logs in before collecting; the single collect call both shows a toast and
        // starts MyCollectActivity.
        MineTests.login("p1", "pw");
        AppRouter.collectStrategy("s1");
        AppHost.run(1000);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        MyCollectActivity collections = (MyCollectActivity) AppHost.next(page);
        AppHost.run(1000);
        // Games come first, with 剑影江湖 from collect_games, then strategies with the one just
        // collected.
        DiscoverTests.assertOrder(AppHost.texts(collections), "游戏", "剑影江湖", "攻略", "新手入门指南");

        AppRouter.openSubmitStrategy();
        SubmitStrategyActivity write = (SubmitStrategyActivity) AppHost.next(collections);
        write.mEtContent.setText("先刷日常副本");
        write.mTvTitleTextSubmit.performClick();
        // Only the content is set, so the submit is refused on the missing title.
        assertEquals("标题不可为空", ShadowToast.getTextOfLatestToast());
        AppHost.run(100);
        write.mEtTitle.setText("速通心得");
        File picture = File.createTempFile("shot", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The picker's result is fed in directly with a file URI to a three-byte temp file, which
        // adds one entry to imagePaths.
        write.onActivityResult(ImagePickHelper.REQUEST_PICK, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        assertEquals(1, write.imagePaths.size());
        write.mTvTitleTextSubmit.performClick();
        AppHost.run(1500);
        assertEquals("发表成功", ShadowToast.getTextOfLatestToast());
        assertTrue(write.isFinishing());

        // Reopening the page for 101 fetches the strategies again, so the published title must
        // come from the server.
        AppRouter.openGameActivity("101", "首页");
        ActivityAndStrategyActivity again = (ActivityAndStrategyActivity) AppHost.next(collections);
        AppHost.run(1500);
        assertTrue(MineTests.texts(again.fragments.get(1).getView()).contains("速通心得"));
    }
}

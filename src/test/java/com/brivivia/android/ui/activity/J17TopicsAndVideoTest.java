/*
 * Two Robolectric tests run against a seeded server. The first logs in, opens a topic and checks
 * its order and banner, then opens the video feed. There it checks that each row carries only its
 * own game's danmu and like count, and that a like and a sent danmu change only their row. It then
 * checks that a freshly built feed reads the new like count back and that a row tap opens the
 * player for that game. The second test opens the player with a video address only and taps its
 * game panel.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ui.dialog.VideoCommentDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.main.AppRouter;

/** J17: a topic lists its games; the video feed shows each video and game with its own danmu, a like counts on the server, danmu go out. */
public class J17TopicsAndVideoTest extends ServerTestBase {
    /**
     * The theme's image is what makes the banner visible. 101's video starts at like_num 3 while
     * 102 has none, and each danmu entry is tied to one appid so the two rows can be told apart.
     */
    static final String VIDEOS = "\"users\": [{\"userid\": \"501\", \"username\": \"p1\", \"password\": \"pw\"}],"
            + " \"themes\": [{\"id\": \"t1\", \"image\": \"http://img/t1.png\", \"apps\": [{\"$app\": \"101\", \"ratiotip\": [\"返利10%\"]},"
            + " {\"$app\": \"102\"}]}],"
            + " \"game_videos\": [{\"$app\": \"101\", \"media_source\": \"http://v/1.mp4\", \"game_title\": \"星海远征\", \"like_num\": 3,"
            + " \"danmu_config\": {\"openstate\": 1, \"pagecount\": 1, \"pagesize\": 10}},"
            + " {\"$app\": \"102\", \"media_source\": \"http://v/2.mp4\", \"game_title\": \"剑影江湖\","
            + " \"danmu_config\": {\"openstate\": 1, \"pagecount\": 1, \"pagesize\": 10}}],"
            + " \"danmu\": [{\"appid\": \"101\", \"text\": \"好玩\"}, {\"appid\": \"102\", \"text\": \"真香\"}]";

    @Test
    public void topicVideoLikeAndDanmu() throws Exception {
        server = AppHost.startServer(AppHost.seed(VIDEOS));
        MainActivity home = DiscoverTests.startHome();
        // The user is logged in before any tap that writes to the server.
        MineTests.login("p1", "pw");

        AppRouter.openTheme("t1", "暑期专题");
        ThemeDetailListActivity topic = (ThemeDetailListActivity) AppHost.next(home);
        AppHost.run(1500);
        DiscoverTests.assertOrder(AppHost.texts(topic), "暑期专题", "星海远征", "返利10%", "剑影江湖");
        assertEquals(View.VISIBLE, topic.bannerLayout.getVisibility());

        AppRouter.openGameVideos();
        GameVideoListActivity feed = (GameVideoListActivity) AppHost.next(topic);
        // Both danmu must be loaded before rows are read, since each row is checked for its own
        // danmu and against the other's.
        MineTests.await(() -> MineTests.listTexts(feed.recyclerView).containsAll(List.of("好玩", "真香")));
        View row = MineTests.row(feed.recyclerView, "星海远征");
        View other = MineTests.row(feed.recyclerView, "剑影江湖");
        assertTrue(MineTests.texts(row).containsAll(List.of("好玩", "3")));
        assertFalse(MineTests.texts(row).contains("真香"));
        assertTrue(MineTests.texts(other).contains("真香"));
        assertFalse(MineTests.texts(other).contains("好玩"));
        row.findViewById(R.id.iv_praise).performClick();
        AppHost.run(1000);
        // The like raises 101's count from the seeded 3 to 4.
        assertTrue(MineTests.texts(row).contains("4"));

        row.findViewById(R.id.iv_comment).performClick();
        VideoCommentDialog comment = (VideoCommentDialog) ShadowDialog.getLatestDialog();
        comment.setText("冲鸭");
        comment.findViewById(R.id.tv_dialog_confirm).performClick();
        AppHost.run(1000);
        assertTrue(MineTests.texts(row).contains("冲鸭"));
        assertFalse(MineTests.texts(other).contains("冲鸭"));

        // A new feed activity loads from the server again, so 4 here shows the like was stored
        // there and not only drawn on the old row.
        GameVideoListActivity again = (GameVideoListActivity) Robolectric.buildActivity(GameVideoListActivity.class).setup().get();
        AppHost.run(1500);
        assertTrue(MineTests.texts(MineTests.row(again.recyclerView, "星海远征")).contains("4"));

        row.performClick();
        FloatGameVideoActivity video = (FloatGameVideoActivity) AppHost.next(feed);
        assertEquals("星海远征", video.mTvGameName.getText().toString());
        assertEquals("http://v/1.mp4", video.mViewVideo.getImageInfo().getUrl());
    }

    /** A video opened with only its address has no game: a tap on the game panel opens nothing and does not crash. */
    @Test
    public void videoWithoutGameIgnoresPanelTap() throws Exception {
        server = AppHost.startServer(AppHost.seed(""));
        MainActivity home = DiscoverTests.startHome();

        // With null in place of a game, the player's game panel has nothing to open.
        AppRouter.openGameVideo("http://v/1.mp4", null);
        FloatGameVideoActivity video = (FloatGameVideoActivity) AppHost.next(home);
        assertEquals("http://v/1.mp4", video.mViewVideo.getImageInfo().getUrl());
        video.mLayoutAppInfo.performClick();
        AppHost.run(500);
        // The tap started no activity and the player is still open.
        assertNull(AppHost.next(video));
        assertFalse(video.isFinishing());
    }
}

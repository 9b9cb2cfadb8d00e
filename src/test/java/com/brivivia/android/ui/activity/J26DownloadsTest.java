/*
 * Downloads a seeded game package through the video feed and the download manager, then follows it
 * through pause, resume, the completion notification, the install intent, and the package added
 * and removed broadcasts. Two more tests start downloads directly with SilentDownloader. One uses
 * a path the server lacks. The other leaves tasks finished, running and paused, then clears the
 * in-memory task list so the tasks are read back. Rows on the downloads page are found by game
 * name and checked by the text of their action button, and tasks are looked up by file hash.
 */
package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brivivia.android.AppHost;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.common.app.AppStateReceiver;
import com.brivivia.android.service.WifiDownloadFinishReceiver;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;

import app.main.AppRouter;

import b0.SilentDownloader;
import download.DownloadManager2;
import download.DownloadStore;

/**
 * J26: a tap on a video row's 下载 downloads the game from the stand-in server with progress, a second tap pauses it,
 * the list goes on to done; install, the package broadcasts, "install now".
 */
public class J26DownloadsTest extends ServerTestBase {
    /** A 400 KB package sent at 200 KB/s, its game's video, and the mine page's way to the downloads. */
    static final String SEED = "\"apps\": [{\"appid\": \"101\", \"appname\": \"星海远征\", \"packagename\": \"com.example.star\","
            + " \"filehash\": \"h101\", \"packageaddress\": \"/files/star.apk\", \"packagebytes\": 400000}],"
            + " \"game_videos\": [{\"$app\": \"101\", \"media_source\": \"http://v/1.mp4\"}],"
            + " \"download_rate\": 200000, \"mine_config\": {\"new_module_2\": [{\"name\": \"我的下载\", \"jumpinfo\": {\"type\": 39}}]}";

    /**
     * At 200000 bytes per second the 400000-byte package takes about two seconds, which leaves
     * time to see a progress between 0 and 100 and to pause midway.
     */
    @Test
    public void gameDownloadsWithProgressPausesInstallsAndFollowsThePackageBroadcasts() throws Exception {
        server = AppHost.startServer(AppHost.seed(SEED));
        MainActivity home = MineTests.openMine();
        AppRouter.openGameVideos();
        GameVideoListActivity feed = (GameVideoListActivity) AppHost.next(home);
        MineTests.await(() -> MineTests.listTexts(feed.recyclerView).contains("下载"));
        TextView download = MineTests.row(feed.recyclerView, "下载").findViewById(R.id.big_magic_btn);
        download.performClick();
        // The download page is opened while the transfer runs.
        DownloadManagerActivity page = (DownloadManagerActivity) MineTests.open(home, "我的下载");

        MineTests.await(() -> progress(page) > 0);
        int progress = progress(page);
        assertTrue("progress " + progress, progress > 0 && progress < 100);
        assertTrue(MineTests.texts(row(page)).contains("下载中"));
        download.performClick();
        // The same button pauses, and both the row and the feed button then read 继续.
        awaitAction(page, "继续");
        assertEquals("继续", download.getText().toString());
        long kept = DownloadManager2.getTaskByKey("h101").getStatis().downloadedSize;
        AppHost.run(1000);
        // An unchanged downloaded size over a second shows the transfer stopped, not just that its
        // label changed.
        assertEquals(kept, DownloadManager2.getTaskByKey("h101").getStatis().downloadedSize);

        // The row's action resumes, and the task runs to completion.
        row(page).findViewById(R.id.tv_action).performClick();
        awaitAction(page, "安装");
        File apk = new File(DownloadManager2.getTaskByKey("h101").getFilePath());
        // The file on disk has the seeded packagebytes length.
        assertEquals(400000, apk.length());
        Notification done = notifications().getActiveNotifications()[0].getNotification();
        assertEquals("星海远征 下载完成", done.extras.getString(Notification.EXTRA_TITLE));

        row(page).findViewById(R.id.tv_action).performClick();
        Intent installer = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        // The installer gets a file provider URI named after the file hash, h101.apk.
        assertEquals("content://com.brivivia.android.fileprovider/downloads/h101.apk", installer.getDataString());

        PackageInfo star = new PackageInfo();
        star.packageName = "com.example.star";
        // The package is installed in the shadow package manager first, so it is already reported
        // when the broadcast arrives.
        shadowOf(app().getPackageManager()).installPackage(star);
        packageBroadcast(Intent.ACTION_PACKAGE_ADDED);
        awaitAction(page, "打开");
        assertFalse("installed: the package is deleted", apk.exists());

        shadowOf(app().getPackageManager()).removePackage("com.example.star");
        packageBroadcast(Intent.ACTION_PACKAGE_REMOVED);
        // With the package removed and its file already deleted, the row offers a new download.
        awaitAction(page, "重新下载");

        // The finish notification's first action tries to install the file deleted above and
        // answers with a toast.
        done.actions[0].actionIntent.send();
        AppHost.run(500);
        assertEquals("安装文件已删除，请重新下载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPackageTheServerDoesNotHaveFailsAndOffersARetry() throws Exception {
        server = AppHost.startServer(AppHost.seed(SEED));
        MainActivity home = MineTests.openMine();
        // The task points at /files/gone.apk, which the seed does not serve, so it fails, the row
        // offers 重试, and no finish notification is posted.
        SilentDownloader.download(game("/files/gone.apk"), "", null);
        DownloadManagerActivity page = (DownloadManagerActivity) MineTests.open(home, "我的下载");
        awaitAction(page, "重试");
        assertEquals(0, notifications().getActiveNotifications().length);
    }

    @Test
    public void afterARestartInstallNowStillInstallsAndACutDownloadCountsAsFailedAPausedOneStaysPaused() throws Exception {
        server = AppHost.startServer(AppHost.seed(SEED));
        MineTests.openMine();
        SilentDownloader.download(game("/files/star.apk"), "", null);
        MineTests.await(() -> DownloadManager2.getTaskByKey("h101").getState() == DownloadFile.STATE_FINISHED);
        // Each extra task reuses the package path but gets its own file hash, since tasks are
        // keyed by hash.
        AppInfo slow = game("/files/star.apk");
        slow.setFileHash("h102");
        SilentDownloader.download(slow, "", null);
        MineTests.await(() -> DownloadManager2.getTaskByKey("h102").getStatis().downloadedSize > 0);
        AppInfo paused = game("/files/star.apk");
        paused.setFileHash("h103");
        SilentDownloader.download(paused, "", null);
        MineTests.await(() -> DownloadManager2.getTaskByKey("h103").getStatis().downloadedSize > 0);
        // h103 is paused while h102 is left running.
        DownloadManager2.pause(DownloadManager2.getTaskByKey("h103"));

        // A new process reads the tasks back from the file.
        Field tasks = DownloadStore.class.getDeclaredField("tasks");
        // tasks is a static field, so setting it to null drops every task held in memory.
        tasks.setAccessible(true);
        tasks.set(null, null);
        // Read back, the running h102 counts as failed and the paused h103 stays paused.
        assertEquals(DownloadFile.STATE_FAILED, DownloadManager2.getTaskByKey("h102").getState());
        assertEquals(DownloadFile.STATE_PAUSED, DownloadManager2.getTaskByKey("h103").getState());
        // The broadcast to the finish receiver for h101 still leads to the installer intent for
        // h101.apk.
        app().sendBroadcast(new Intent(app(), WifiDownloadFinishReceiver.class)
                .putExtra("fileKey", "h101").putExtra("appId", "101").putExtra("appName", "星海远征"));
        AppHost.run(500);
        Intent installer = shadowOf(app()).getNextStartedActivity();
        assertEquals("content://com.brivivia.android.fileprovider/downloads/h101.apk", installer.getDataString());
    }

    /** The seeded game as the app reads it, its package on the stand-in server at path. */
    private static AppInfo game(String path) {
        // The server.url property prefixes the path, and filehash stays h101 unless the caller
        // sets another.
        return new Gson().fromJson("{\"appid\": \"101\", \"appname\": \"星海远征\", \"packagename\": \"com.example.star\","
                + " \"filehash\": \"h101\", \"packageaddress\": \"" + System.getProperty("server.url") + path + "\"}", AppInfo.class);
    }

    /** The system's package broadcast, to the manifest's receiver (Robolectric matches its filter by action only). */
    private static void packageBroadcast(String action) {
        // The intent is addressed to AppStateReceiver by class and carries the package in a
        // package: data URI.
        app().sendBroadcast(new Intent(action, Uri.parse("package:com.example.star")).setClass(app(), AppStateReceiver.class));
    }

    /** Waits until the row's button reads text. */
    private static void awaitAction(DownloadManagerActivity page, String text) {
        // Waits, then asserts, so a timeout fails with the row's texts as the message.
        MineTests.await(() -> MineTests.texts(row(page)).contains(text));
        assertTrue(MineTests.texts(row(page)).toString(), MineTests.texts(row(page)).contains(text));
    }

    private static View row(DownloadManagerActivity page) {
        return MineTests.row(page.recyclerView, "星海远征");
    }

    private static int progress(DownloadManagerActivity page) {
        // Reads the value of the row's progress bar.
        return ((ProgressBar) row(page).findViewById(R.id.app_downloading_progressbar)).getProgress();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }
}

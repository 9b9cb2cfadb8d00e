package com.brivivia.android.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.brivivia.android.AppHost;
import com.brivivia.android.DiscoverTests;
import com.brivivia.android.MineTests;
import com.brivivia.android.R;
import com.brivivia.android.ServerTestBase;
import com.brivivia.android.ThisApplication;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.nio.file.Files;

import common.UrlUtils;
import constants.ImageConfig;
import helper.LaunchState;

/** J01: the app starts from its launcher and reaches the home with the server's tabs. */
public class J01StartTest extends ServerTestBase {
    @Test
    public void launcherReachesHomeWithServerTabs() throws Exception {
        server = AppHost.startServer(AppHost.seed(""));
        assertTrue(RuntimeEnvironment.getApplication() instanceof ThisApplication);
        Activity home = DiscoverTests.startHome();
        assertTrue(home instanceof MainActivity);
        assertTrue(AppHost.texts(home).containsAll(java.util.List.of("推荐", "开服", "首页", "游戏大厅", "福利", "我的")));
    }

    @Test
    public void unreadableSplashImageStillEntersHome() throws Exception {
        String url = "http://127.0.0.1/img/broken.jpg";
        server = AppHost.startServer(AppHost.seed("\"splashes\": [{\"url\": \"" + url + "\"}]"));
        // After a login the next start shows the splash ad, whose image was cached but is not a picture.
        LaunchState.setSplashFlag(true);
        ShadowBitmapFactory.setAllowInvalidImageData(false); // decode as a device does: junk is no picture
        File image = new File(ImageConfig.cacheDir + UrlUtils.getCacheKey(url));
        image.getParentFile().mkdirs();
        Files.write(image.toPath(), new byte[]{1, 2, 3, 4, 5, 6, 7, 8});
        Activity home = DiscoverTests.startHome();
        View splash = home.findViewById(R.id.layout_splash);
        MineTests.await(() -> splash.getVisibility() == View.GONE);
        assertEquals(View.GONE, splash.getVisibility());
        assertTrue(AppHost.texts(home).containsAll(java.util.List.of("推荐", "首页", "我的")));
    }
}

package com.brivivia.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** The host's part for tests and the start command: the stand-in server, the main loop, the screen flow. */
public final class AppHost {

    /** The least the start needs: config, home tabs, two games. */
    public static final String SEED = """
            {"config": {"filingNumber": "ICP-1", "popupMode": 0, "popupDelays": [1]},
             "top_tabs": [{"id": 1, "name": "推荐", "type": 1}, {"id": 2, "name": "开服", "type": 2}],
             "bottom_tabs": [{"type": 1, "name": "首页"}, {"type": 2, "name": "游戏大厅"}, {"type": 3, "name": "福利"},
                             {"type": 4, "name": "我的"}],
             "apps": [{"appid": "101", "appname": "星海远征", "packagename": "com.example.star"},
                      {"appid": "102", "appname": "剑影江湖", "packagename": "com.example.sword"}],
             "hub_classes": {"topclasslist": [{"id": "0", "name": "全部", "type": 1}]},
             "hub_apps": [{"$app": "101"}, {"$app": "102"}],
             "welfare_center": {"mainitems": [{"title": "每日签到", "desc": "签到领积分"}]},
             "version": {"key": "4.0.11", "maxshowcount": 3,
                         "appinfo": {"appid": "1", "appname": "游戏盒", "versioncode": 4010, "versionname": "4.0.10"}}
            """;

    private AppHost() {
    }

    /** SEED with more top-level members, given as JSON text ("\"festival\": {...}"). */
    public static String seed(String more) {
        return SEED + (more.isEmpty() ? "" : ", " + more) + "}";
    }

    /** Static state Robolectric keeps between tests (it gives each test a new application, not new classes). */
    private static final Object[][] STATICS = {
            {"ad.AdManager", "instance", null}, {"app.mine.BoxUserLoginPresenter", "instance", null},
            {"app.mine.FcmPresenter", "instance", null}, {"app.main.UpdateManager", "instance", null},
            {"app.main.CountdownManager", "instance", null}, {"app.main.SettingPrefs", "instance", null},
            {"app.main.ActivityTracker", "instance", null}, {"app.main.WifiAutoDownloadPrefs", "instance", null},
            {"app.main.UpdateChecker", "instance", null}, {"app.main.LoadingManager", "instance", null},
            {"app.main.AppPreferences", "instance", null}, {"app.main.RedDotManager", "instance", null},
            {"app.main.HomePopDialogHelper", "instance", null}, {"app.main.HomePopDialogHelper", "returnTaskShown", false},
            {"app.sdk.util.SdkSettings", "instance", null}, {"app.sdk.util.AppCacheManager", "instance", null},
            {"manager.ImManager", "instance", null}, {"manager.NotifyRouter", "instance", null},
            {"login.QuickLoginManager", "instance", null}, {"lifecycle.ActivityStack", "instance", null},
            {"com.brivivia.android.common.helper.PermissionHelper", "instance", null},
            {"account.UserSession", "userInfo", null}, {"account.UserSession", "loaded", false},
            {"resume.ResumeHelper", "lastRefresh", 0L}, {"config.AppConfig", "config", null},
            {"com.brivivia.android.ui.activity.MainActivity", "sSplashShowing", false},
            {"download.DownloadStore", "tasks", null}, {"appcache.PackageCacheHelper", "installed", null},
            {"butterknife.internal.DebouncingOnClickListener", "enabled", true}};

    /** Starts the stand-in server on a free port with this seed and points the app at it; the app starts afresh. */
    public static StubServer startServer(String seedJson) throws Exception {
        for (Object[] entry : STATICS) {
            try {
                java.lang.reflect.Field field = Class.forName((String) entry[0]).getDeclaredField((String) entry[1]);
                field.setAccessible(true);
                field.set(null, entry[2]);
            } catch (ClassNotFoundException | NoSuchFieldException e) {
                // not in this build
            }
        }
        // FileProvider keeps each authority's roots, which name the previous test's data folder.
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
        Path seed = Files.createTempFile("seed", ".json");
        Files.writeString(seed, seedJson);
        StubServer server = StubServer.start(0, seed);
        System.setProperty("server.url", "http://127.0.0.1:" + server.getPort());
        return server;
    }

    /** Runs the main loop, with its clock, for the given time while background work answers. */
    public static void run(long millis) {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** The activity that `from` started last, created and resumed, or null when it started none. */
    public static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The texts a person sees on the activity, in view-tree order. */
    public static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}

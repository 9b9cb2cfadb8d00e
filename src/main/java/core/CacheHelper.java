package core;

import android.app.Activity;
import android.content.Context;

import lifecycle.ActivityStack;

import track.TrackConfig;

/**
 * SDK 公共环境：应用 Context 与统计配置
 */
public final class CacheHelper {

    private static Context context;
    /** The statistics settings (app id, key, mode) given at start-up. */
    public static TrackConfig trackConfig;

    private CacheHelper() {
    }

    public static void init(Context ctx, TrackConfig config) {
        context = ctx == null ? null : ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        trackConfig = config;
    }

    public static Context getContext() {
        return context;
    }

    /** The activity on top, that a tip is shown over; null when none is alive. */
    public static Activity getCurrentActivity() {
        return ActivityStack.getInstance().getTopActivity();
    }
}

/*
 * Counts started activities to tell when the app comes to the foreground and when it goes to the
 * background. onInitStart fires when the count goes from 0 to 1, and onInitEnd fires when it falls
 * back to 0. init must run before activities start for the count to be right. Later calls only
 * replace the callback, so the lifecycle callbacks are registered once.
 */
package initializer;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 应用会话：第一个页面可见时回调开始，所有页面都不可见（退到后台）时回调结束
 */
public final class AppInitializer {
    private static Callback callback;
    private static int startedCount;

    private AppInitializer() {
    }

    /** Follows the application's activities; a second call only swaps the callback. */
    public static synchronized void init(Application application, Callback cb) {
        boolean first = callback == null;
        callback = cb;
        if (!first) {
            return;
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // The post-increment compares the old count, so only the first started activity
                // fires: 0→1 fires, 1→2 does not.
                if (startedCount++ == 0 && callback != null) {
                    callback.onInitStart();
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The positive check keeps the count from going below zero when an activity that
                // started before registration stops.
                if (startedCount > 0 && --startedCount == 0 && callback != null) {
                    callback.onInitEnd();
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /** 会话回调 */
    public interface Callback {
        void onInitStart();

        void onInitEnd();
    }
}

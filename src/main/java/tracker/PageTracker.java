/*
 * Measures launch time from attach to init, then follows the lifecycles of activities that called
 * register. Each registered activity is kept in a weak map with its last resume time. A resume
 * records page_show and stores the time; a pause records page_hide with the time shown and resets
 * the entry to 0; destroy removes the entry. All access to the map happens under the class lock,
 * which the lifecycle callbacks take explicitly.
 */
package tracker;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.Map;
import java.util.WeakHashMap;

import analytics.Analytics;

/**
 * 页面埋点：记录启动耗时，以及已登记页面每次展示的时长
 */
public final class PageTracker {
    private static long attachTime;
    private static boolean initialized;
    /** Registered activities, each with the time it was last resumed (0 while not showing). */
    private static final Map<Activity, Long> PAGES = new WeakHashMap<>();

    private PageTracker() {
    }

    /** Called first thing in attachBaseContext: the launch clock starts here. */
    public static void attach(Context context) {
        // A later attach restarts the clock, so launch is measured from the last attach to the
        // first init.
        attachTime = SystemClock.elapsedRealtime();
    }

    /** Records the start-up time and starts following activity lifecycles, once per process. */
    public static synchronized void init(Application application) {
        // A second init would register the callbacks twice and report each showing twice.
        if (initialized) {
            return;
        }
        initialized = true;
        Analytics.record("launch", SystemClock.elapsedRealtime() - attachTime);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                synchronized (PageTracker.class) {
                    // Activities that never called register are ignored here.
                    if (PAGES.containsKey(activity)) {
                        PAGES.put(activity, SystemClock.elapsedRealtime());
                        Analytics.record("page_show", activity.getClass().getSimpleName());
                    }
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                synchronized (PageTracker.class) {
                    Long resumed = PAGES.get(activity);
                    // The > 0 check skips a pause with no recorded resume, such as an activity
                    // registered while already showing, so no duration is computed from 0.
                    if (resumed != null && resumed > 0) {
                        PAGES.put(activity, 0L);
                        Analytics.record("page_hide", activity.getClass().getSimpleName(), SystemClock.elapsedRealtime() - resumed);
                    }
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (PageTracker.class) {
                    // The weak map would drop the entry only once the activity is collected;
                    // removing it here ends tracking at destroy.
                    PAGES.remove(activity);
                }
            }
        });
    }

    /** Tracks this activity's showings from its next resume on. */
    public static synchronized void register(Activity activity) {
        if (!PAGES.containsKey(activity)) {
            PAGES.put(activity, 0L);
        }
    }
}

package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.brivivia.framework.base.BaseApplication;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 应用内 Activity 栈：按最近创建/恢复的顺序记录存活的 Activity
 */
public final class ActivityStack {

    private static ActivityStack instance;

    /** Oldest first; the last live entry is the top. Entries are weak so the stack never leaks. */
    private final List<WeakReference<Activity>> stack = new ArrayList<>();

    private ActivityStack() {
        // Activities created before this first use are added by push() (ActivityTracker feeds
        // every resumed activity).
        Application app = BaseApplication.getInstance();
        if (app != null) {
            app.registerActivityLifecycleCallbacks(new Callbacks());
        }
    }

    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /** Moves the activity to the top, adding it when it is not in the stack yet. */
    public synchronized void push(Activity activity) {
        if (activity == null) {
            return;
        }
        remove(activity);
        stack.add(new WeakReference<>(activity));
    }

    /** The most recent activity that is neither finishing nor destroyed, or null. */
    public synchronized Activity getTopActivity() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity activity = stack.get(i).get();
            if (activity == null || activity.isDestroyed()) {
                stack.remove(i);
            } else if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** Finishes every activity in the stack, top first. */
    public void finishAll() {
        List<Activity> live = new ArrayList<>();
        synchronized (this) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                Activity activity = stack.get(i).get();
                if (activity != null && !activity.isFinishing()) {
                    live.add(activity);
                }
            }
            stack.clear();
        }
        for (Activity activity : live) {
            activity.finish();
        }
    }

    private synchronized void remove(Activity activity) {
        for (int i = stack.size() - 1; i >= 0; i--) {
            Activity item = stack.get(i).get();
            if (item == null || item == activity) {
                stack.remove(i);
            }
        }
    }

    private final class Callbacks implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            push(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            push(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            remove(activity);
        }
    }
}

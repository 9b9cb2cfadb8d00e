package app.main;

import android.app.Activity;

import java.lang.ref.WeakReference;

import lifecycle.ActivityStack;

/**
 * 记录当前处于前台的 Activity
 */
public final class ActivityTracker {

    private static ActivityTracker instance;

    private WeakReference<Activity> current;

    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            instance = new ActivityTracker();
        }
        return instance;
    }

    /** Called for every resumed activity; it also becomes the top of the ActivityStack. */
    public void setCurrent(Activity activity) {
        current = activity == null ? null : new WeakReference<>(activity);
        ActivityStack.getInstance().push(activity);
    }

    /**
     * Re-reads the current activity after screens closed without a new resume yet (the login
     * pages after a login): a finished one is replaced by the stack's top.
     */
    public void refresh() {
        Activity activity = current == null ? null : current.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Activity top = ActivityStack.getInstance().getTopActivity();
            current = top == null ? null : new WeakReference<>(top);
        }
    }
}

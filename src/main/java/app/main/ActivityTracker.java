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
    /** A task waiting for the activity that queued it to be active again, and that activity. */
    private Runnable pending;
    private WeakReference<Activity> pendingOwner;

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
        if (pending != null && activity != null && pendingOwner.get() == activity) {
            Runnable task = pending;
            pending = null;
            task.run();
        }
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

    /**
     * Runs the task when the current activity is active (resumed) again, e.g. back from the login
     * page it opened; a later call replaces a task still waiting.
     */
    public void runWhenActive(Runnable task) {
        Activity owner = current == null ? null : current.get();
        pending = owner == null ? null : task;
        pendingOwner = new WeakReference<>(owner);
    }
}

package com.brivivia.sdk.common.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Process;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.brivivia.framework.base.BaseApplication;

import java.util.List;

import log.Logger;

/**
 * 页面状态、进程与系统服务工具
 */
public final class ActivityUtils {

    /** Logs what these helpers find (process names). */
    public static boolean logEnabled;

    /** The box app's package (variants add a suffix); games that carry the SDK pair with it. */
    private static final String BOX_PACKAGE = "com.brivivia.android";

    private ActivityUtils() {
    }

    /** This process's name, e.g. the package name for the main process; never null. */
    public static String getProcessName(Context context) {
        String name = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            name = Application.getProcessName();
        }
        if (name == null && context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
            if (processes != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo info : processes) {
                    if (info.pid == pid) {
                        name = info.processName;
                        break;
                    }
                }
            }
        }
        if (name == null) {
            name = context == null ? "" : context.getPackageName();
        }
        if (logEnabled) {
            Logger.debug("ActivityUtils", "processName=" + name);
        }
        return name;
    }

    /** Whether this code runs inside the box app rather than as the SDK inside a game. */
    public static boolean isBox() {
        Context context = BaseApplication.getAppContext();
        return context != null && context.getPackageName().startsWith(BOX_PACKAGE);
    }

    /** The box package the SDK asks for the box's logged-in user. */
    public static String getTargetPackageName() {
        return BOX_PACKAGE;
    }

    /**
     * Whether a page owner can still be used: an Activity (or a Context wrapping one) that is not
     * finishing or destroyed, a Fragment that is added to such an Activity; any other non-null
     * object (an application context, a presenter's view) counts as alive.
     */
    public static boolean isActivityAlive(Object owner) {
        if (owner == null) {
            return false;
        }
        if (owner instanceof Fragment) {
            Fragment fragment = (Fragment) owner;
            return fragment.isAdded() && !fragment.isDetached() && isActivityAlive(fragment.getActivity());
        }
        Activity activity = toActivity(owner);
        if (activity != null) {
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /** Alive and at least started, i.e. its window can be seen. */
    public static boolean isActivityVisible(Activity activity) {
        return isActivityAlive(activity) && isAtLeast(activity, Lifecycle.State.STARTED);
    }

    /** Alive and resumed: the activity the user is interacting with. */
    public static boolean isForeground(Activity activity) {
        return isActivityAlive(activity) && isAtLeast(activity, Lifecycle.State.RESUMED);
    }

    /** Height of the system status bar in pixels, 0 when the platform does not say. */
    public static int getStatusBarHeight(Context context) {
        Context ctx = context != null ? context : BaseApplication.getAppContext();
        if (ctx == null) {
            return 0;
        }
        int id = ctx.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? ctx.getResources().getDimensionPixelSize(id) : 0;
    }

    public static void copyToClipboard(String text) {
        Context context = BaseApplication.getAppContext();
        if (context == null || text == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
        }
    }

    private static boolean isAtLeast(Activity activity, Lifecycle.State state) {
        if (activity instanceof LifecycleOwner) {
            return ((LifecycleOwner) activity).getLifecycle().getCurrentState().isAtLeast(state);
        }
        return true;
    }

    private static Activity toActivity(Object owner) {
        Object current = owner;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            if (base == current) {
                break;
            }
            current = base;
        }
        return null;
    }
}

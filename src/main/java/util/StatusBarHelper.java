/*
 * Changes the status bar of an activity's window: icon colour, drawing content beneath it, and
 * hiding it. The first two read the decor view's current system UI flags and set or clear only
 * their own bits, so the calls combine in any order.
 */
package util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * 状态栏样式工具
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /** light=true gives dark status-bar icons for a light background; false gives light icons. */
    public static void setLightStatusBar(Activity activity, boolean light) {
        // The light-status-bar flag exists from Android 6.0 (API 23); below it the call does
        // nothing.
        if (activity == null || activity.getWindow() == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // Starting from the current flags keeps the layout bits that setTranslucent set.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    /** translucent=true lays the content out under a transparent status bar; false undoes it. */
    public static void setTranslucent(Activity activity, boolean translucent) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        // LAYOUT_STABLE keeps the insets given to the content the same whether or not the bar is
        // shown.
        int layout = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(translucent ? flags | layout : flags & ~layout);
        // Undoing sets a black bar, not the colour the window had before.
        activity.getWindow().setStatusBarColor(translucent ? Color.TRANSPARENT : Color.BLACK);
    }

    /** Hides (true) or shows (false) the status bar. */
    public static void setFullscreen(Activity activity, boolean fullscreen) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        if (fullscreen) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}

/*
 * A lazily created singleton that switches a page between two layouts. In immersive mode the
 * window draws under a transparent status bar and the content view stops padding itself for system
 * insets; normal mode undoes this. It finds the activity by unwrapping the view's context, changes
 * the window and system UI flags, then asks for insets again.
 */
package helper;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式布局：内容延伸到透明状态栏下方
 */
public final class BannerHelper {

    private static BannerHelper instance;

    public static synchronized BannerHelper getInstance() {
        if (instance == null) {
            instance = new BannerHelper();
        }
        return instance;
    }

    /**
     * immersive=true lets the view's window draw under a transparent status bar and stops the view
     * from padding itself for it (pages add their own status-bar spacer); false restores both.
     */
    public void setImmersive(View content, boolean immersive) {
        if (content == null) {
            return;
        }
        // This runs before the activity lookup, so the view's own inset padding changes even when
        // no activity is found.
        content.setFitsSystemWindows(!immersive);
        Activity activity = findActivity(content.getContext());
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        View decor = window.getDecorView();
        int layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (immersive) {
            // setStatusBarColor takes effect only with the translucent flag cleared and the
            // bar-background flag set, so both are set before the color.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | layoutFlags);
        } else {
            // Turning immersive off clears only the two layout flags. The window flags and the
            // transparent bar color set earlier stay as they are.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~layoutFlags);
        }
        content.requestApplyInsets();
    }

    private static Activity findActivity(Context context) {
        // A view's context can be a ContextWrapper around the activity, so the loop unwraps it. It
        // returns null when it reaches a context that is not a wrapper.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}

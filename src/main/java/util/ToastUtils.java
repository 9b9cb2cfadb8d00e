/*
 * Shows toasts with the application context from any thread: calls on the main thread show at
 * once, others are posted to a handler bound to the main looper.
 */
package util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.brivivia.framework.base.BaseApplication;

/**
 * Toast 提示，可在任意线程调用
 */
public final class ToastUtils {

    /**
     * Bound to the main looper whatever thread first loads the class.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    /** Shows a short toast; empty text is ignored. Calls off the main thread are posted to it. */
    public static void show(final String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(final String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final String text, final int duration) {
        final Context context = BaseApplication.getAppContext();
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        // A toast must be made on a looper thread, hence the post from other threads.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, duration).show();
        } else {
            MAIN.post(() -> Toast.makeText(context, text, duration).show());
        }
    }
}

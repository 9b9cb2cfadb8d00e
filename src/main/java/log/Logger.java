/*
 * Thin static wrappers over Android's Log. The one-argument forms use the tag "App". log and info
 * both write at info level, while debug writes at debug level.
 */
package log;

import android.util.Log;

/**
 * 日志输出
 */
public final class Logger {

    private static final String TAG = "App";

    private Logger() {
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }
}

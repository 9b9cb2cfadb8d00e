package monitor;

import android.util.Log;

import monitoring.MonitorConfig;

/**
 * 崩溃监控：记录未捕获异常写入日志，再交给原来的处理器
 */
public final class MonitorManager {
    private static MonitorConfig config;
    /** The last uncaught exception, kept for the next start-up or a debug screen. */
    public static volatile Throwable lastCrash;

    private MonitorManager() {
    }

    /** Installs the handler once; a later call only replaces the config. */
    public static synchronized void init(MonitorConfig monitorConfig) {
        boolean first = config == null;
        config = monitorConfig;
        if (!first) {
            return;
        }
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            lastCrash = e;
            Log.e("MonitorManager", "crash in " + thread.getName(), e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}

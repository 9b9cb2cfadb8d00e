package listener;

/**
 * 页面日志回调
 */
public final class LogListener {

    private LogListener() {
    }

    /** Receives the log lines of activities and fragments. */
    public interface Callback {
        void log(String tag, String message);
    }
}

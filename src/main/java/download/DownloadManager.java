package download;

import android.os.Handler;
import android.os.Looper;

import com.brivivia.framework.download.core.DownloadFile;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 下载监听：start 后在主线程收到所有下载任务的状态变化，cancel 后不再收到
 */
public class DownloadManager {
    private static final List<DownloadManager> STARTED = new CopyOnWriteArrayList<>();
    private static Handler mainHandler;

    private final Listener listener;

    public DownloadManager(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        if (!STARTED.contains(this)) {
            STARTED.add(this);
        }
    }

    public void cancel() {
        STARTED.remove(this);
    }

    /** Delivers the task's current state on the main thread to every started listener. */
    static synchronized void dispatch(final DownloadFile file, final int errorCode) {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        final int state = file.getState();
        mainHandler.post(() -> {
            for (DownloadManager manager : STARTED) {
                if (state == DownloadFile.STATE_FAILED) {
                    manager.listener.onDownloadError(file, errorCode);
                } else {
                    manager.listener.onDownloadProgress(file, state);
                }
            }
        });
    }

    /** 下载状态回调 */
    public interface Listener {
        /** state: 2 downloading, 5 finished (see DownloadFile). */
        void onDownloadProgress(DownloadFile file, int state);

        /** errorCode: the HTTP status, or DownloadManager2.ERROR_IO. */
        void onDownloadError(DownloadFile file, int errorCode);
    }
}

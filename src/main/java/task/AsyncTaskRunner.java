/*
 * Runs work on a shared cached pool of daemon threads. For the typed form, it posts the result
 * back to the main thread through one lazily created Handler. The Runnable form catches and logs
 * any RuntimeException so that a failing task ends quietly. The typed form runs through the
 * Runnable form, so work that throws delivers no callback.
 */
package task;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import log.Logger;

/**
 * 后台任务执行器：在工作线程运行，结果回到主线程
 */
public final class AsyncTaskRunner {

    /** Work done on a worker thread. */
    public interface AsyncTaskWork<T> {
        T doInBackground();
    }

    /** Receives the work's result on the main thread. */
    public interface TaskCallback<T> {
        void onResult(T result);
    }

    private static final AtomicInteger COUNT = new AtomicInteger();
    /**
     * A cached pool reuses idle threads and creates new ones on demand, with no cap on their
     * number.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            // Numbered names such as async-task-1 and async-task-2 tell the threads apart in logs
            // and thread dumps.
            Thread thread = new Thread(r, "async-task-" + COUNT.incrementAndGet());
            // Daemon threads do not keep the JVM alive.
            thread.setDaemon(true);
            return thread;
        }
    });
    private static Handler handler;

    private AsyncTaskRunner() {
    }

    public static void execute(final Runnable runnable) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (RuntimeException e) {
                    Logger.info("AsyncTaskRunner", "task failed: " + Log.getStackTraceString(e));
                }
            }
        });
    }

    /** Runs work on a worker thread and hands its result to callback on the main thread. */
    public static <T> void execute(final AsyncTaskWork<T> work, final TaskCallback<T> callback) {
        execute(new Runnable() {
            @Override
            public void run() {
                final T result = work.doInBackground();
                // With a null callback the work still runs; only the delivery is skipped.
                if (callback != null) {
                    mainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the main thread after the work has finished, whatever state
                            // the caller is in by then.
                            callback.onResult(result);
                        }
                    });
                }
            }
        });
    }

    private static synchronized Handler mainHandler() {
        // A test host may replace the main looper; follow it.
        if (handler == null || handler.getLooper() != Looper.getMainLooper()) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}

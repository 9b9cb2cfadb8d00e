/*
 * Downloads files on a two-thread pool with OkHttp, keeping each task in DownloadStore under its
 * key. Bytes go to "<path>.part", which is renamed to the final path when the transfer ends. Every
 * state change passes through setState, which saves the store and has DownloadManager notify
 * listeners on the main thread. Task states and WORKERS are read and written under the
 * DownloadStore.class lock, so a pause set by another thread is seen by the worker between
 * buffers. A paused task resumes with an HTTP Range request when its part file holds exactly the
 * counted bytes.
 */
package download;

import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;

import listener.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载器：任务按 key 存在 DownloadStore，用 OkHttp 在后台线程下载到文件
 */
public final class DownloadManager2 {
    /** Error code for a failure that is not an HTTP status (network, disk). */
    public static final int ERROR_IO = -1;
    /** Progress is reported at most this often. */
    private static final long PROGRESS_INTERVAL_MS = 200;

    /**
     * With two threads, at most two tasks transfer at once and later tasks wait in the queue.
     * Daemon threads do not keep the process alive.
     */
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "download");
        thread.setDaemon(true);
        return thread;
    });
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /** The thread writing each task's part file; guarded by DownloadStore.class. */
    private static final Map<DownloadFile, Thread> WORKERS = new IdentityHashMap<>();

    private DownloadManager2() {
    }

    public static DownloadFile getTaskByKey(String key) {
        // A null key returns null without reaching the store.
        return key == null ? null : DownloadStore.get(key);
    }

    /**
     * Downloads url to filePath as the task for key (app: the game, or null). A task of that key
     * that is still waiting or running is returned as it is; a paused one goes on from where it
     * stopped; a finished or failed one is replaced.
     */
    public static DownloadFile download(String key, String url, String filePath, AppInfo app) {
        DownloadFile newTask;
        // The lookup and the insert share one lock, so two calls with the same key cannot both
        // create a task.
        synchronized (DownloadStore.class) {
            DownloadFile task = DownloadStore.get(key);
            if (task != null && (task.getState() == DownloadFile.STATE_WAITING || task.getState() == DownloadFile.STATE_DOWNLOADING)) {
                return task;
            }
            if (task != null && task.getState() == DownloadFile.STATE_PAUSED) {
                // The paused task object is kept so its downloaded byte count carries over to the
                // resume.
                newTask = task;
            } else {
                newTask = new DownloadFile(key, url, filePath, app);
                DownloadStore.put(newTask);
            }
        }
        // Listeners see the waiting state before the task is queued.
        setState(newTask, DownloadFile.STATE_WAITING, 0);
        EXECUTOR.execute(() -> run(newTask));
        return newTask;
    }

    /** Downloads url to filePath (the url is the task's key) and reports that task alone to the callback. */
    public static DownloadFile download(String url, String filePath, final DownloadCallback callback) {
        // The one-element array lets the anonymous listener reach its own DownloadManager in order
        // to cancel it.
        final DownloadManager[] listener = new DownloadManager[1];
        final DownloadFile task;
        synchronized (DownloadManager2.class) {
            task = download(url, url, filePath, null);
            listener[0] = new DownloadManager(new DownloadManager.Listener() {
                @Override
                public void onDownloadStateChanged(DownloadFile file, int state) {
                    // Each listener receives every task's events, so other tasks are filtered out
                    // by identity.
                    if (file != task) {
                        return;
                    }
                    // The subscription ends on finish or failure; a paused task keeps it for a
                    // later resume.
                    if (state == DownloadFile.STATE_FINISHED || state == DownloadFile.STATE_FAILED) {
                        listener[0].cancel();
                    }
                    // A failure reaches the callback through onFailed, which dispatchState
                    // triggers right after this state change.
                    if (state != DownloadFile.STATE_FAILED) {
                        callback.onStatusChanged(file, state);
                    }
                }

                @Override
                public void onDownloadError(DownloadFile file, int errorCode) {
                    if (file == task) {
                        callback.onFailed(file, errorCode);
                    }
                }
            });
            listener[0].start();
        }
        return task;
    }

    /** Stops a waiting or running task; its bytes so far stay for download to go on from. */
    public static void pause(DownloadFile task) {
        synchronized (DownloadStore.class) {
            // Tasks that are paused, finished or failed are left untouched.
            if (task.getState() != DownloadFile.STATE_WAITING && task.getState() != DownloadFile.STATE_DOWNLOADING) {
                return;
            }
            // The worker's per-buffer check sees this flag. The setState call that follows saves
            // the store and notifies listeners.
            task.setState(DownloadFile.STATE_PAUSED);
        }
        setState(task, DownloadFile.STATE_PAUSED, 0);
    }

    private static void run(DownloadFile task) {
        boolean owned;
        synchronized (DownloadStore.class) {
            // A task paused while still queued never starts.
            if (task.getState() == DownloadFile.STATE_PAUSED) {
                return;
            }
            task.setState(DownloadFile.STATE_DOWNLOADING);
            // A worker that has not yet seen the pause carries on with the task.
            owned = !WORKERS.containsKey(task);
            if (owned) {
                WORKERS.put(task, Thread.currentThread());
            }
        }
        setState(task, DownloadFile.STATE_DOWNLOADING, 0);
        // For example, after a quick pause and resume the earlier worker may still be registered.
        // The new run only reports downloading and leaves the transfer to that worker.
        if (!owned) {
            return;
        }
        DownloadFile.Statis statis = task.getStatis();
        File file = new File(task.getFilePath());
        File part = new File(task.getFilePath() + ".part");
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // A paused task asks for the rest of the file only.
            boolean resume = statis.downloadedSize > 0 && part.length() == statis.downloadedSize;
            Request.Builder request = new Request.Builder().url(task.getUrl());
            if (resume) {
                request.header("Range", "bytes=" + statis.downloadedSize + "-");
            }
            try (Response response = CLIENT.newCall(request.build()).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    setState(task, DownloadFile.STATE_FAILED, response.code());
                    return;
                }
                // A server that ignores Range answers 200 with the whole file. The download then
                // restarts from zero and the part file is overwritten rather than appended.
                resume = resume && response.code() == 206;
                if (!resume) {
                    statis.downloadedSize = 0;
                }
                // For example, resuming at 4 MB with a Content-Length of 6 MB gives a 10 MB total.
                // Without a length, the game's listed size is used, or 0 when there is no game.
                statis.totalSize = body.contentLength() > 0 ? statis.downloadedSize + body.contentLength()
                        : task.getAppInfo() != null ? task.getAppInfo().getSize() : 0;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part, resume)) {
                    byte[] buffer = new byte[8192];
                    long lastTime = System.currentTimeMillis();
                    long lastSize = statis.downloadedSize;
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        synchronized (DownloadStore.class) {
                            // On pause the worker clears its own entry and returns, leaving the
                            // part file for the resume.
                            if (task.getState() == DownloadFile.STATE_PAUSED) {
                                WORKERS.remove(task);
                                return;
                            }
                        }
                        out.write(buffer, 0, read);
                        statis.downloadedSize += read;
                        long now = System.currentTimeMillis();
                        if (now - lastTime >= PROGRESS_INTERVAL_MS) {
                            // Speed is in bytes per second: 100,000 bytes over 250 ms gives
                            // 400,000.
                            statis.speed = (statis.downloadedSize - lastSize) * 1000 / (now - lastTime);
                            lastTime = now;
                            lastSize = statis.downloadedSize;
                            DownloadManager.dispatchProgress(task);
                        }
                    }
                }
            }
            // An existing target file is deleted first. A failed delete or rename goes to the
            // catch, which removes the part file and reports an IO error.
            if (file.exists() && !file.delete() || !part.renameTo(file)) {
                throw new IOException("cannot move " + part + " to " + file);
            }
            // The total is reset to the bytes actually written, so an estimated size ends up
            // matching the file.
            statis.totalSize = statis.downloadedSize;
            setState(task, DownloadFile.STATE_FINISHED, 0);
            if (task.getAppInfo() != null) {
                // Only tasks tied to a game trigger the finished notification.
                DownloadNotifier.notifyFinished(task);
            }
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException: an unusable URL
            part.delete();
            // The part file was just deleted, so the next download for this key starts from zero.
            setState(task, DownloadFile.STATE_FAILED, ERROR_IO);
        } finally {
            synchronized (DownloadStore.class) {
                // The entry is removed only while it still names this thread, since after a pause
                // another worker may have registered for the same task.
                if (WORKERS.get(task) == Thread.currentThread()) {
                    WORKERS.remove(task);
                }
            }
        }
    }

    private static void setState(DownloadFile task, int state, int errorCode) {
        task.setState(state);
        // Every state other than downloading zeroes the speed, so listeners never see a stale
        // rate.
        if (state != DownloadFile.STATE_DOWNLOADING) {
            task.getStatis().speed = 0;
        }
        // Each change is saved before listeners hear of it.
        DownloadStore.save();
        DownloadManager.dispatchState(task, errorCode);
    }
}

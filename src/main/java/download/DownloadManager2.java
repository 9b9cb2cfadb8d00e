package download;

import com.brivivia.framework.download.core.DownloadFile;

import listener.DownloadCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载任务表：任务按 key 保存在内存，用 OkHttp 在后台线程下载到文件
 */
public final class DownloadManager2 {
    /** Error code for a failure that is not an HTTP status (network, disk). */
    public static final int ERROR_IO = -1;

    private static final Map<String, DownloadFile> TASKS = new ConcurrentHashMap<>();
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, r -> {
        Thread thread = new Thread(r, "download");
        thread.setDaemon(true);
        return thread;
    });
    private static final OkHttpClient CLIENT = new OkHttpClient();

    private DownloadManager2() {
    }

    public static DownloadFile getTaskByKey(String key) {
        return key == null ? null : TASKS.get(key);
    }

    /**
     * Downloads url to filePath as the task for key. A task of that key that is still waiting
     * or running is returned as it is; a finished or failed one is replaced.
     */
    public static synchronized DownloadFile download(String key, String url, String filePath) {
        DownloadFile task = TASKS.get(key);
        if (task != null && (task.getState() == DownloadFile.STATE_WAITING || task.getState() == DownloadFile.STATE_DOWNLOADING)) {
            return task;
        }
        final DownloadFile newTask = new DownloadFile(url, filePath);
        TASKS.put(key, newTask);
        EXECUTOR.execute(() -> run(newTask));
        return newTask;
    }

    /** Downloads url to filePath (the url is the task's key) and reports that task alone to the callback. */
    public static DownloadFile download(String url, String filePath, final DownloadCallback callback) {
        final DownloadManager[] listener = new DownloadManager[1];
        final DownloadFile task;
        synchronized (DownloadManager2.class) {
            task = download(url, url, filePath);
            listener[0] = new DownloadManager(new DownloadManager.Listener() {
                @Override
                public void onDownloadProgress(DownloadFile file, int state) {
                    if (file == task) {
                        if (state == DownloadFile.STATE_FINISHED) {
                            listener[0].cancel();
                        }
                        callback.onStatusChanged(file, state);
                    }
                }

                @Override
                public void onDownloadError(DownloadFile file, int errorCode) {
                    if (file == task) {
                        listener[0].cancel();
                        callback.onFailed(file, errorCode);
                    }
                }
            });
            listener[0].start();
        }
        return task;
    }

    private static void run(DownloadFile task) {
        setState(task, DownloadFile.STATE_DOWNLOADING, 0);
        File file = new File(task.getFilePath());
        File part = new File(task.getFilePath() + ".part");
        try {
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            Request request = new Request.Builder().url(task.getUrl()).build();
            try (Response response = CLIENT.newCall(request).execute()) {
                ResponseBody body = response.body();
                if (!response.isSuccessful() || body == null) {
                    setState(task, DownloadFile.STATE_FAILED, response.code());
                    return;
                }
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
            if (file.exists() && !file.delete() || !part.renameTo(file)) {
                throw new IOException("cannot move " + part + " to " + file);
            }
            setState(task, DownloadFile.STATE_FINISHED, 0);
        } catch (IOException | IllegalArgumentException e) {
            // IllegalArgumentException: an unusable URL
            part.delete();
            setState(task, DownloadFile.STATE_FAILED, ERROR_IO);
        }
    }

    private static void setState(DownloadFile task, int state, int errorCode) {
        task.setState(state);
        DownloadManager.dispatch(task, errorCode);
    }
}

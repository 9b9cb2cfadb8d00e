package download;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.download.core.DownloadFile;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import log.Logger;

/**
 * 下载任务表：按 key 保存任务，写在应用私有目录，重启后仍在
 */
public final class DownloadStore {
    private static final String FILE_NAME = "downloads.json";

    /** Read from the file on first use; in the order the tasks were added. */
    private static Map<String, DownloadFile> tasks;

    private DownloadStore() {
    }

    /** Every game download (the tasks that carry an app), oldest first. */
    public static synchronized ArrayList<DownloadFile> getAllDownloads() {
        ArrayList<DownloadFile> list = new ArrayList<>();
        for (DownloadFile file : tasks().values()) {
            if (file.getAppInfo() != null) {
                list.add(file);
            }
        }
        return list;
    }

    static synchronized DownloadFile get(String key) {
        return tasks().get(key);
    }

    static synchronized void put(DownloadFile file) {
        tasks().put(file.getKey(), file);
    }

    /** Writes the tasks with their states; a task still running is written as it stands now. */
    static synchronized void save() {
        File file = file();
        if (file == null) {
            return;
        }
        try (Writer out = new FileWriter(file)) {
            new Gson().toJson(tasks().values().toArray(new DownloadFile[0]), out);
        } catch (IOException e) {
            Logger.info("DownloadStore", "cannot save: " + e);
        }
    }

    /** A task that a previous run left waiting or running was cut off: it counts as failed; a paused one stays paused. */
    private static Map<String, DownloadFile> tasks() {
        if (tasks == null) {
            tasks = new LinkedHashMap<>();
            File file = file();
            if (file != null && file.isFile()) {
                try (Reader in = new FileReader(file)) {
                    DownloadFile[] saved = new Gson().fromJson(in, DownloadFile[].class);
                    for (DownloadFile task : saved == null ? new DownloadFile[0] : saved) {
                        if (task.getState() != DownloadFile.STATE_FINISHED && task.getState() != DownloadFile.STATE_PAUSED) {
                            task.setState(DownloadFile.STATE_FAILED);
                        }
                        tasks.put(task.getKey(), task);
                    }
                } catch (IOException | JsonParseException e) {
                    Logger.info("DownloadStore", "cannot read: " + e);
                }
            }
        }
        return tasks;
    }

    private static File file() {
        Context context = BaseApplication.getAppContext();
        return context == null ? null : new File(context.getFilesDir(), FILE_NAME);
    }
}

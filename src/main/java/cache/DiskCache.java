/*
 * Keeps cached files in one directory and holds them under a file count and a total byte size,
 * evicting the least recently used first; instances come only from Builder because the constructor
 * is private. get and put both refresh a file's modification time, and trim ranks files by that
 * time. trim runs once at construction and after every put. get and put lock on the cache object,
 * so a put and its trim run as one step against other calls on the same instance.
 */
package cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.Comparator;

import app.sdk.util.AppCache;

/**
 * 图片磁盘缓存：一个目录，按总大小与文件数上限淘汰最久未用的文件
 */
public class DiskCache {
    private final File dir;
    private final long maxSize;
    private final int maxFileCount;

    private DiskCache(File dir, long maxSize, int maxFileCount) {
        this.dir = dir;
        this.maxSize = maxSize;
        this.maxFileCount = maxFileCount;
        // mkdirs result is ignored; if the directory cannot be made, listFiles returns null and
        // trim simply does nothing.
        dir.mkdirs();
        trim();
    }

    /** The cached file for key (its use time refreshed), or null. */
    public synchronized File get(String key) {
        File file = AppCache.fileIn(dir, key);
        if (!file.isFile()) {
            return null;
        }
        // Setting the time to now moves this file to the front of trim's ordering, so a hit keeps
        // it from being evicted next.
        file.setLastModified(System.currentTimeMillis());
        return file;
    }

    /** Stores data under key, then drops the least recently used files beyond the limits. */
    public synchronized File put(String key, byte[] data) throws IOException {
        File file = AppCache.writeIn(dir, key, data);
        trim();
        return file;
    }

    private void trim() {
        File[] files = dir.listFiles(File::isFile);
        if (files == null) {
            return;
        }
        // Newest first, so the running total counts recent files before old ones and deletions
        // fall on the oldest.
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long total = 0;
        for (int i = 0; i < files.length; i++) {
            total += files[i].length();
            // The total keeps growing past deleted files, so once it exceeds maxSize every older
            // file is deleted too; e.g. maxSize 25, lengths 10, 20, 5 from newest: kept at 10,
            // deleted at 30, deleted at 35. A newest file longer than maxSize is deleted itself.
            if (i >= maxFileCount || total > maxSize) {
                files[i].delete();
            }
        }
    }

    /** 缓存构建器 */
    public static class Builder {
        private final Context context;
        /**
         * Defaults: 50 × 1024 × 1024 = 52,428,800 bytes and 100 files.
         */
        private long maxSize = 50 * 1024 * 1024;
        private int maxFileCount = 100;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder maxSize(int bytes) {
            maxSize = bytes;
            return this;
        }

        public Builder maxFileCount(int count) {
            maxFileCount = count;
            return this;
        }

        /** The cache lives in the app's cache dir, under "image_cache". */
        public DiskCache build() {
            return new DiskCache(new File(context.getCacheDir(), "image_cache"), maxSize, maxFileCount);
        }
    }
}

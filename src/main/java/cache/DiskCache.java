package cache;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Comparator;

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
        dir.mkdirs();
        trim();
    }

    /** The cached file for key (its use time refreshed), or null. */
    public synchronized File get(String key) {
        File file = fileFor(key);
        if (!file.isFile()) {
            return null;
        }
        file.setLastModified(System.currentTimeMillis());
        return file;
    }

    /** Stores data under key, then drops the least recently used files beyond the limits. */
    public synchronized File put(String key, byte[] data) throws IOException {
        File file = fileFor(key);
        File tmp = new File(dir, file.getName() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(data);
        }
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("cannot write " + file);
        }
        trim();
        return file;
    }

    private File fileFor(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                name.append(String.format("%02x", b));
            }
            return new File(dir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private void trim() {
        File[] files = dir.listFiles(File::isFile);
        if (files == null) {
            return;
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
        long total = 0;
        for (int i = 0; i < files.length; i++) {
            total += files[i].length();
            if (i >= maxFileCount || total > maxSize) {
                files[i].delete();
            }
        }
    }

    /** 缓存构建器 */
    public static class Builder {
        private final Context context;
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

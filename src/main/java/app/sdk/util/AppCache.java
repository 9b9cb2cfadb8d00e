/*
 * Keeps string and Parcel entries on disk, one file per key, under a named folder of the app's
 * cache directory. open creates the folder. The put methods turn values into bytes and pass them
 * to write, which recreates the folder and hands off to writeIn. The get methods read the whole
 * file back through read. fileIn maps each key to its file name, so the same key always finds the
 * same file; read, write and clear synchronize on the instance.
 */
package app.sdk.util;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 磁盘缓存：每个键一个文件，存放在应用缓存目录下
 */
public final class AppCache {
    /**
     * Root of this cache's entries; each regular file in it holds one key's value.
     */
    private final File dir;

    private AppCache(File dir) {
        this.dir = dir;
    }

    /** Opens the cache kept in the directory name under the app's cache dir. */
    public static AppCache open(Context context, String name) throws IOException {
        File dir = new File(context.getCacheDir(), name);
        // An existing directory is reused; only a failed mkdirs of a missing one is an error.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        return new AppCache(dir);
    }

    /** Deletes every entry. */
    public synchronized void clear() {
        // listFiles gives null when the directory is gone, so clearing an absent cache does
        // nothing; a failed delete is ignored.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /** The stored parcel, positioned at its start, or null when there is none. */
    public Parcel getParcel(String key) throws IOException {
        byte[] bytes = read(key);
        if (bytes == null) {
            return null;
        }
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        // unmarshall leaves the position at the end of the data, so it is reset before the caller
        // reads.
        parcel.setDataPosition(0);
        return parcel;
    }

    public String getString(String key) throws IOException {
        byte[] bytes = read(key);
        return bytes == null ? null : new String(bytes, StandardCharsets.UTF_8);
    }

    public void putParcelable(String key, Parcelable value) throws IOException {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            write(key, parcel.marshall());
        } finally {
            // The parcel is recycled even when writeToParcel or the write throws.
            parcel.recycle();
        }
    }

    public void putString(String key, String value) throws IOException {
        write(key, value.getBytes(StandardCharsets.UTF_8));
    }

    private synchronized byte[] read(String key) throws IOException {
        File file = fileIn(dir, key);
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            // Sized to the file length as a first guess; the stream still grows if the file is
            // longer by read time.
            ByteArrayOutputStream out = new ByteArrayOutputStream((int) file.length());
            byte[] buffer = new byte[8192];
            // Stops at end of stream, where read returns -1.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private synchronized void write(String key, byte[] bytes) throws IOException {
        // The system may have emptied the cache dir since open.
        dir.mkdirs();
        writeIn(dir, key, bytes);
    }

    /** Writes key's file in dir through a temporary file, so a reader never sees half an entry. */
    public static File writeIn(File dir, String key, byte[] bytes) throws IOException {
        File file = fileIn(dir, key);
        // The temporary file sits beside the entry, so the rename stays within one directory.
        File tmp = new File(dir, file.getName() + ".tmp");
        try (FileOutputStream out = new FileOutputStream(tmp)) {
            out.write(bytes);
        }
        // On failure the written temp file is removed so it does not linger.
        if (!tmp.renameTo(file)) {
            tmp.delete();
            throw new IOException("cannot write " + file);
        }
        return file;
    }

    /** Keys may hold any character; the file in dir is named by the key's MD5. */
    public static File fileIn(File dir, String key) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes(StandardCharsets.UTF_8));
            StringBuilder name = new StringBuilder();
            for (byte b : digest) {
                // Two lowercase hex digits per byte, so MD5's 16 bytes always give a 32-character
                // name.
                name.append(String.format("%02x", b));
            }
            return new File(dir, name.toString());
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on Java platforms, so this is not expected
            // to happen.
            throw new IllegalStateException(e);
        }
    }
}

package constants;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;

import java.io.File;

/**
 * 图片缓存配置
 */
public final class ImageConfig {

    /** Directory of downloaded images (splash ads by UrlUtils.getCacheKey), ending with a separator. */
    public static final String cacheDir = resolveCacheDir();
    /** Pictures are uploaded within this size, in KB. */
    public static final int compressSize = 500;
    /** The same limit, under the name the image upload presenter reads. */
    public static final int maxSize = compressSize;

    private ImageConfig() {
    }

    /** Deletes the app's cache (downloaded and loaded pictures included); the images folder stays. */
    public static void clearCache() {
        Context context = BaseApplication.getAppContext();
        if (context != null) {
            delete(context.getCacheDir(), false);
        }
        new File(cacheDir).mkdirs();
    }

    private static void delete(File file, boolean self) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child, true);
            }
        }
        if (self) {
            file.delete();
        }
    }

    private static String resolveCacheDir() {
        Context context = BaseApplication.getAppContext();
        File base = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "images");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}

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

    private ImageConfig() {
    }

    private static String resolveCacheDir() {
        Context context = BaseApplication.getAppContext();
        File base = context != null ? context.getCacheDir() : new File(System.getProperty("java.io.tmpdir"));
        File dir = new File(base, "images");
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}

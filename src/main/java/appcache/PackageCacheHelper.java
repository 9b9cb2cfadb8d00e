package appcache;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import util.ApkUtils;

/**
 * 应用安装状态缓存：按包名记下是否已安装，包安装、卸载时刷新
 */
public final class PackageCacheHelper {
    private static Map<String, Boolean> installed;

    private PackageCacheHelper() {
    }

    /** Asks the system once per package; later answers come from the cache. */
    public static synchronized boolean isInstalled(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        Boolean known = cache().get(packageName);
        return known != null ? known : refresh(packageName);
    }

    /** Asks the system again (the package was added, replaced or removed). */
    public static synchronized boolean refresh(String packageName) {
        boolean now = ApkUtils.isInstalled(packageName);
        cache().put(packageName, now);
        return now;
    }

    private static Map<String, Boolean> cache() {
        if (installed == null) {
            installed = new HashMap<>();
        }
        return installed;
    }
}

package ad;

import android.os.SystemClock;

import app.api.AppConfigLoader;
import log.Logger;

/**
 * 广告（闪屏、浮标）配置刷新：应用回到前台且距上次刷新超过 30 分钟时重新拉取配置
 */
public final class AdManager {
    private static final long REFRESH_INTERVAL_MS = 30 * 60 * 1000L;
    private static AdManager instance;

    private boolean initialized;
    private boolean adShowing = true;
    private long lastRefreshTime;

    private AdManager() {
    }

    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    /** The launch itself loads the config, so the clock starts here. */
    public synchronized void init() {
        initialized = true;
        lastRefreshTime = SystemClock.elapsedRealtime();
    }

    /** false while the app is exiting: no refresh is started any more. */
    public synchronized void setAdShowing(boolean showing) {
        adShowing = showing;
    }

    public synchronized void refreshAds() {
        if (!initialized || !adShowing) {
            return;
        }
        long now = SystemClock.elapsedRealtime();
        if (now - lastRefreshTime < REFRESH_INTERVAL_MS) {
            return;
        }
        lastRefreshTime = now;
        Logger.log("AdManager", "refresh ad config");
        AppConfigLoader.loadAppConfig("");
    }
}

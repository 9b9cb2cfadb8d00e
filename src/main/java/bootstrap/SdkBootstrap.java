package bootstrap;

import android.app.Application;

import app.sdk.util.SdkSettings;
import log.Logger;

/**
 * SDK 部分的启动：先绑定设置文件，用户同意后再开启 SDK 功能
 */
public final class SdkBootstrap {
    public static Application application;
    public static boolean sdkStarted;

    private SdkBootstrap() {
    }

    /** Opens the SDK settings file with the application context before anything reads it. */
    public static void init(Application app) {
        application = app;
        SdkSettings.getInstance(app);
    }

    /** Runs once, and only after init. */
    public static synchronized void initSdk() {
        if (application == null || sdkStarted) {
            return;
        }
        sdkStarted = true;
        Logger.log("SdkBootstrap", "sdk started");
    }
}

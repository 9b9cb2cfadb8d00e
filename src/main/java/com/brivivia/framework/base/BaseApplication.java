/*
 * Keeps the running Application in static fields, reachable through three getters, two of which
 * return the same context.
 */
package com.brivivia.framework.base;

import android.app.Application;
import android.content.Context;

/**
 * 应用基类：保存全局 Context
 */
public class BaseApplication extends Application {

    public static Context appContext;
    private static BaseApplication instance;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // These are set in attachBaseContext, before onCreate, so code that runs during startup
        // already sees them.
        instance = this;
        appContext = this;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getContext() {
        return appContext;
    }
}

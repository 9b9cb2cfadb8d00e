package core;

import android.content.Context;

import com.brivivia.framework.base.BaseApplication;

/**
 * 应用 Context 持有者
 */
public final class AppContext {

    private AppContext() {
    }

    /** The application context, set when the application attaches. */
    public static Context get() {
        return BaseApplication.getAppContext();
    }
}

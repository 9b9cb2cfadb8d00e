/*
 * Creates one instance on first use and keeps the application Context from the first init call
 * that passes a non-null context; later init calls change nothing.
 */
package manager;

import android.content.Context;

import log.Logger;

/**
 * 即时通讯（客服、群聊）入口：保存应用 Context，只初始化一次
 */
public final class ImManager {
    private static ImManager instance;
    private Context context;

    private ImManager() {
    }

    public static synchronized ImManager getInstance() {
        if (instance == null) {
            instance = new ImManager();
        }
        return instance;
    }

    public synchronized void init(Context context) {
        if (this.context != null || context == null) {
            return;
        }
        // Falls back to the given context when it has no application context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        Logger.log("ImManager", "init");
    }
}

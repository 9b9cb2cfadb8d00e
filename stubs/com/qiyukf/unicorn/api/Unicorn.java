// Stand-in for the qiyukf Unicorn customer-service SDK, which no public repository serves.
// Only the members the app calls; nothing is started, calls are only recorded.
package com.qiyukf.unicorn.api;

import android.content.Context;

/**
 * 七鱼客服入口（替身）：保存初始化参数，记录登出
 */
public final class Unicorn {
    public static String appKey;
    public static YSFOptions options;
    public static UnicornImageLoader imageLoader;
    public static int logoutCount;
    /** The title and source of the last chat opened; null before any. */
    public static String lastTitle;
    public static ConsultSource lastSource;

    private Unicorn() {
    }

    /** Keeps the options; returns true as the real SDK does once set up. */
    public static boolean init(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        config(context, appKey, options, imageLoader);
        return true;
    }

    /** Keeps the options for a process that only configures the service. */
    public static void config(Context context, String appKey, YSFOptions options, UnicornImageLoader imageLoader) {
        Unicorn.appKey = appKey;
        Unicorn.options = options;
        Unicorn.imageLoader = imageLoader;
    }

    /** Records the logout; there is no chat session to close. */
    public static void logout() {
        logoutCount++;
    }

    /** Records the chat the app asks for; no chat window exists here. */
    public static void openServiceActivity(Context context, String title, ConsultSource source) {
        lastTitle = title;
        lastSource = source;
    }
}

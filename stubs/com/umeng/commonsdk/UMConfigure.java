// Stand-in for Umeng common 9.8.9: Maven Central serves its AAR, but its classes lack stack map
// frames and fail JVM bytecode verification (VerifyError) on the test host.
package com.umeng.commonsdk;

import android.content.Context;

/**
 * 友盟统计初始化（替身）：只保存预初始化参数，不采集、不上报
 */
public final class UMConfigure {
    public static String appKey;
    public static String channel;

    private UMConfigure() {
    }

    /** Keeps the key and channel; collection would only start after a full init, which the app never calls. */
    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }
}

package util;

import android.content.Context;
import android.content.Intent;

import com.brivivia.framework.base.BaseApplication;

/**
 * 广播发送工具：经应用 Context 发出，BaseReceiver 注册的接收者都能收到
 */
public final class BroadcastUtils {

    private BroadcastUtils() {
    }

    /** Sends the intent to this app's own receivers only. */
    public static void sendBroadcast(Intent intent) {
        Context context = BaseApplication.getAppContext();
        if (context == null || intent == null) {
            return;
        }
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /** Sends the intent to every app listening for its action (the box and the games' SDKs). */
    public static void sendGlobalBroadcast(Intent intent) {
        Context context = BaseApplication.getAppContext();
        if (context == null || intent == null) {
            return;
        }
        context.sendBroadcast(intent);
    }
}

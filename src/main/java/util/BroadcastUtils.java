package util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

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

    /** Listens on the application context, so system broadcasts (package changes) arrive too. */
    public static void register(BroadcastReceiver receiver, IntentFilter filter) {
        Context context = BaseApplication.getAppContext();
        if (context == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /** Stops a receiver of register; one never registered is ignored. */
    public static void unregister(BroadcastReceiver receiver) {
        Context context = BaseApplication.getAppContext();
        try {
            if (context != null) {
                context.unregisterReceiver(receiver);
            }
        } catch (IllegalArgumentException e) {
            // not registered
        }
    }
}

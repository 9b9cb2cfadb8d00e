// Stand-in for the qiyukf (NIM) SDK's notification options (not served by any public repository); only the fields the app sets.
package com.qiyukf.nimlib.sdk;

import android.app.Activity;

/**
 * 客服消息通知栏配置（替身）
 */
public class StatusBarNotificationConfig {
    public int notificationSmallIconId;
    public Class<? extends Activity> notificationEntrance;
}

/*
 * Opens the system screens where the user grants this app's permissions, or asks for the
 * notification permission directly; every screen launch goes through one helper that shows a toast
 * when no activity handles the intent.
 */
package util;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

/**
 * 系统权限设置入口
 */
public final class PermissionUtils {

    private PermissionUtils() {
    }

    /** The system's settings page of this app, where its permissions are granted. */
    public static void openSystemPermissionSettings(Activity activity) {
        start(activity, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    /** Asks for the notification permission (Android 13+), else opens the app's notification settings. */
    public static void requestNotificationPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= 33) {
            // Request code 0; the user's answer arrives in the activity's
            // onRequestPermissionsResult.
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        } else {
            start(activity, new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
        }
    }

    private static void start(Activity activity, Intent intent) {
        // A device may have no activity for these settings actions; the toast is shown instead of
        // the exception reaching the caller.
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("无法打开系统设置");
        }
    }
}

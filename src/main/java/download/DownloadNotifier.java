/*
 * Posts a system notification when a game download finishes. Tapping it and its "立即安装" action both
 * send a broadcast to WifiDownloadFinishReceiver with the task key, app id and app name. The hash
 * of the task key is both the notification id and the pending-intent request code. A later call
 * for the same key therefore replaces the shown notification and the extras its intent carries.
 */
package download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.brivivia.android.service.WifiDownloadFinishReceiver;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.download.core.DownloadFile;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 游戏下载完成通知：“立即安装”交给 WifiDownloadFinishReceiver
 */
final class DownloadNotifier {
    private static final String CHANNEL = "download";

    private DownloadNotifier() {
    }

    /** One notification per task (by its key); a newer one for the same task replaces it. */
    static void notifyFinished(DownloadFile file) {
        Context context = BaseApplication.getAppContext();
        AppInfo app = file.getAppInfo();
        // With no app context, or no game attached to the task, there is nothing to name or
        // install, so the call does nothing.
        if (context == null || app == null) {
            return;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Notification channels exist only from API 26 on. Creating a channel whose id already
        // exists does not add a second one, so it is safe to do this on every call.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "下载", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent intent = new Intent(context, WifiDownloadFinishReceiver.class).putExtra("fileKey", file.getKey())
                .putExtra("appId", app.getAppId()).putExtra("appName", app.getAppName());
        // FLAG_UPDATE_CURRENT puts the newest extras into an existing pending intent with the same
        // request code. FLAG_IMMUTABLE keeps the receiving side from changing them.
        PendingIntent install = PendingIntent.getBroadcast(context, file.getKey().hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        builder.setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(app.getAppName() + " 下载完成")
                .setContentText("点击立即安装")
                .setContentIntent(install)
                .setAutoCancel(true)
                .addAction(0, "立即安装", install);
        manager.notify(file.getKey().hashCode(), builder.build());
    }
}

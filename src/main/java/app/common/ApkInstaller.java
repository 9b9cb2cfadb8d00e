package app.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.download.core.DownloadFile;

import java.io.File;

import download.DownloadStore;

/**
 * 安装包安装：交给系统安装界面
 */
public final class ApkInstaller {
    private static final ApkInstaller INSTANCE = new ApkInstaller();

    private ApkInstaller() {
    }

    public static ApkInstaller getInstance() {
        return INSTANCE;
    }

    /** Opens the system installer for the APK file (a download folder's, shared through the FileProvider); a missing file does nothing. */
    public void install(String apkPath) {
        File file = new File(apkPath);
        if (!file.isFile()) {
            return;
        }
        Context context = BaseApplication.getAppContext();
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }

    /** The game of the package was installed: its downloaded packages are deleted. */
    public void notifyInstalled(String packageName) {
        for (DownloadFile file : DownloadStore.getAllDownloads()) {
            if (file.getState() == DownloadFile.STATE_FINISHED
                    && TextUtils.equals(packageName, file.getAppInfo().getPackageName())) {
                new File(file.getFilePath()).delete();
            }
        }
    }
}

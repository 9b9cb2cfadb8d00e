/*
 * Lazily created singleton that answers whether the app holds every permission listed in its own
 * manifest. checkPermissions reads the requested permissions from PackageManager through the
 * application context and passes one boolean to the callback synchronously, without asking the
 * user for anything.
 */
package com.brivivia.android.common.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.brivivia.framework.base.BaseApplication;

/**
 * 运行时权限检查
 */
public final class PermissionHelper {

    private static PermissionHelper instance;

    public interface Callback {
        void onResult(boolean granted);
    }

    /**
     * Synchronized so that two threads calling at the same moment cannot create two instances.
     */
    public static synchronized PermissionHelper getInstance() {
        if (instance == null) {
            instance = new PermissionHelper();
        }
        return instance;
    }

    /** Reports whether every permission the manifest requests is granted; asks for nothing. */
    public void checkPermissions(Callback callback) {
        // With a null callback nothing is checked at all.
        if (callback != null) {
            callback.onResult(allGranted(BaseApplication.getAppContext()));
        }
    }

    private static boolean allGranted(Context context) {
        // With no application context available yet, the answer is false.
        if (context == null) {
            return false;
        }
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            // An app that requests no permissions has a null array and counts as having all of
            // them granted.
            if (info.requestedPermissions != null) {
                for (String permission : info.requestedPermissions) {
                    // Stops at the first permission that is not granted; for example, camera
                    // granted and storage denied gives false.
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        return false;
                    }
                }
            }
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

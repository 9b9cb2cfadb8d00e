/*
 * Asks for storage permissions through a transparent screen and reports the outcome to a listener.
 * requestPermission answers at once when isGranted holds. Otherwise it parks the listener in the
 * static pendingListener and starts this activity. onCreate asks the system;
 * onRequestPermissionsResult finishes the screen, clears the listener and calls one of its three
 * methods.
 */
package com.brivivia.sdk.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 文件读写权限申请页（透明），结果回调给发起方后关闭
 */
public class FilePermissionActivity extends AppCompatActivity {
    // Since Android 11 an app's own download files need no storage permission.
    public static final String[] PERMISSIONS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
            ? new String[0]
            : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    // The pending request's listener; one request at a time.
    public static OnPermissionResultListener pendingListener;

    /**
     * Answers at once when the permission is already held, otherwise opens this screen to ask.
     */
    public static void requestPermission(Activity activity, OnPermissionResultListener listener) {
        if (isGranted(activity)) {
            listener.onGranted();
            return;
        }
        // A second request before the result arrives overwrites this, and only the later listener
        // hears back.
        pendingListener = listener;
        activity.startActivity(new Intent(activity, FilePermissionActivity.class));
    }

    public static boolean isGranted(Activity activity) {
        for (String permission : PERMISSIONS) {
            // On Android 11 and later PERMISSIONS is empty, so the loop never runs and this
            // returns true; requestPermission then calls onGranted without opening the screen.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a recreation the earlier request is still pending, so asking again is skipped.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The listener is cleared before it is called, so a new request made from the callback is
        // not wiped out.
        OnPermissionResultListener listener = pendingListener;
        pendingListener = null;
        finish();
        if (listener == null) {
            return;
        }
        if (isGranted(this)) {
            listener.onGranted();
            return;
        }
        // Without a rationale to show, the user chose "don't ask again".
        boolean canAskAgain = false;
        for (String permission : PERMISSIONS) {
            // One permission still showing a rationale is enough: READ with a rationale and WRITE
            // without one still gives onDenied(false).
            canAskAgain |= ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        if (canAskAgain) {
            listener.onDenied(false);
        } else {
            listener.onPermanentlyDenied();
        }
    }

    public interface OnPermissionResultListener {
        void onGranted();

        void onDenied(boolean permissionGranted);

        void onPermanentlyDenied();
    }
}

/*
 * Lets the user pick images with the system content picker and hands each one to a listener as the
 * path of a copy in the app's cache directory. pickImage starts the picker from the top activity
 * in ActivityStack. The host activity has to forward its onActivityResult to this helper, which
 * copies each returned uri and calls onPicked once for each image that copied. The copying runs
 * synchronously on the calling thread, one image after another.
 */
package com.brivivia.android.common.helper;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import lifecycle.ActivityStack;
import log.Logger;

/**
 * 从相册选图：选中的图片复制到应用缓存，回调其本地路径
 */
public class ImagePickHelper {
    /** The request code of the system picker. */
    public static final int REQUEST_PICK = 9101;

    /**
     * Called once per image; picking three images that all copy gives three calls.
     */
    public interface OnImagePickListener {
        void onPicked(String imagePath);
    }

    private final boolean multiple;
    private final OnImagePickListener listener;

    /** multiple: several pictures may be picked at once. */
    public ImagePickHelper(boolean multiple, OnImagePickListener listener) {
        this.multiple = multiple;
        this.listener = listener;
    }

    /** Opens the system picker over the top activity; its result comes back to onActivityResult. */
    public void pickImage() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        // EXTRA_ALLOW_MULTIPLE is only a request; a picker that ignores it returns a single uri
        // through getData.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /** Takes the picker's answer; other requests are ignored. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled picks, empty results and results for other request codes return without
        // calling the listener.
        if (requestCode != REQUEST_PICK || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        // A multi-select result arrives as ClipData; a single pick may leave ClipData null and use
        // getData instead, and both paths end in deliver.
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                deliver(clip.getItemAt(i).getUri());
            }
        } else {
            deliver(data.getData());
        }
    }

    private void deliver(Uri uri) {
        String path = copyToCache(uri);
        // A failed copy is dropped apart from the log line, so the listener can get fewer calls
        // than the number of images selected.
        if (path != null) {
            listener.onPicked(path);
        }
    }

    /** Copies the picture to the cache directory, since a content uri may stop being readable. */
    private static String copyToCache(Uri uri) {
        // The top activity is looked up again here because it can differ from the one that started
        // the picker; if there is none, the image is skipped.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (uri == null || activity == null) {
            return null;
        }
        // nanoTime gives each copy its own name; the .jpg suffix is the same whatever the source
        // format.
        File file = new File(activity.getCacheDir(), "pick_" + System.nanoTime() + ".jpg");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null, and then no path is returned.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1; the test for more than zero also ends
            // the loop on a zero-length read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            Logger.info("ImagePickHelper", "can't read " + uri + ": " + e);
            return null;
        }
    }
}

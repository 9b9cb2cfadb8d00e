package util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import constants.ImageConfig;

/**
 * 图片压缩
 */
public final class ImageCompressor {

    private ImageCompressor() {
    }

    /**
     * Re-encodes as JPEG, lowering the quality in steps of 10 (not below 10) until the data fits
     * maxKb, and decodes the result. recycleSource recycles the input afterwards.
     */
    public static Bitmap compress(Bitmap source, int maxKb, boolean recycleSource) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        source.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            source.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        byte[] data = out.toByteArray();
        Bitmap result = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (recycleSource && result != source) {
            source.recycle();
        }
        return result;
    }

    /**
     * Writes the picture file re-encoded in the format within maxKb (quality lowered in steps of
     * 10) to the image cache and returns that file's path. With skipSmall a file already within
     * maxKb, and any file that is no picture, is returned as it is.
     */
    public static String compress(String path, int maxKb, Bitmap.CompressFormat format, boolean skipSmall) {
        File file = new File(path);
        if (skipSmall && file.length() <= maxKb * 1024L) {
            return path;
        }
        Bitmap source = BitmapFactory.decodeFile(path);
        if (source == null) {
            return path;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        source.compress(format, quality, out);
        while (out.size() > maxKb * 1024 && quality > 10) {
            quality -= 10;
            out.reset();
            source.compress(format, quality, out);
        }
        source.recycle();
        File target = new File(ImageConfig.cacheDir + "upload_" + System.nanoTime() + "_" + file.getName());
        try (FileOutputStream stream = new FileOutputStream(target)) {
            out.writeTo(stream);
            return target.getAbsolutePath();
        } catch (IOException e) {
            return path;
        }
    }

    /** The drawable's bitmap, or a new bitmap the drawable is drawn into (at least 1x1). */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}

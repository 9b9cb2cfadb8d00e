/*
 * Decodes bitmaps from Base64 text, data URIs and files, returning null instead of throwing when
 * the input cannot be decoded.
 */
package app.sdk.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import util.FileUtils;

/**
 * Bitmap相关工具类
 */
public class BitmapUtils {
	/**
	 * 获取Base64位解码以后的图片
	 */
	public static Bitmap decodeBase64OrDataUri(String fileInBase64) {
		try {
			if (TextUtils.isEmpty(fileInBase64)) {
				return null;
			}
			if (fileInBase64.startsWith("data:")) {
				return decodeDataUri(fileInBase64);
			}
			byte[] bytes = Base64.decode(fileInBase64, Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
			// Plain Base64 that fails to decode falls back to the data-URI parser, which yields
			// null when there is no comma.
			return decodeDataUri(fileInBase64);
		}
	}

	/**
	 * 解析Base64位编码的URI图片
	 */
	public static Bitmap decodeDataUri(String uri) {
		if (TextUtils.isEmpty(uri)) {
			return null;
		}

		try {
			// Only the text between the first and second comma is decoded; input without a comma
			// throws here and ends as null.
			byte[] bytes = Base64.decode(uri.split(",")[1], Base64.DEFAULT);
			return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 加载本地的图片文件
	 */
	public static Bitmap decodeLocalFile(String filePath) {
		Bitmap bitmap = null;
		// Returns null without decoding when FileUtils rejects the path.
		if(FileUtils.isFileValid(filePath)) {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPurgeable = true;
			options.inInputShareable = true;
			options.inPreferredConfig = Bitmap.Config.ALPHA_8;
			options.inDither = true;
			bitmap = BitmapFactory.decodeFile(filePath, options);
		}
		return bitmap;
	}

	/**
	 * 把图片压缩到指定尺寸
	 */
	public static Bitmap decodeScaledFile(String filePath, int dstWidth, int dstHeight) {
		final BitmapFactory.Options sizeOptions = new BitmapFactory.Options();
		sizeOptions.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, sizeOptions);

		// 找到能够按比例压缩的最小值
		float srcWidth = sizeOptions.outWidth;
		float srcHeight = sizeOptions.outHeight;
		int inSampleSize = 1;

		// The sample size comes from the smaller of the two shrink ratios, so the decoded image
		// stays at least as large as the target on both sides. E.g. for 4000x3000 to 400x200,
		// 3000*400 > 4000*200, so inSampleSize = floor(4000/400) = 10.
		if (srcHeight > dstHeight && srcWidth > dstWidth) {
			if (srcHeight * dstWidth > srcWidth * dstHeight) {
				inSampleSize = (int) Math.floor((srcWidth / dstWidth));
			} else {
				inSampleSize = (int) Math.floor((srcHeight / dstHeight));
			}
		}

		sizeOptions.inJustDecodeBounds = false;
		sizeOptions.inSampleSize = inSampleSize;
		Bitmap bmpSrc = BitmapFactory.decodeFile(filePath, sizeOptions);
		if (bmpSrc != null) {
			// The result is stretched to exactly dstWidth by dstHeight, so the source aspect ratio
			// is not kept.
			return Bitmap.createScaledBitmap(bmpSrc, dstWidth, dstHeight, true);
		}

		return null;
	}
}

/*
 * Wraps one shared AppCache store, opened under the name "AppCache", with string and Parcelable
 * reads and writes that swallow failures. Reads append the static keySuffix to the key they are
 * given. The async writers also append it before handing off to the plain writers, which store the
 * key exactly as passed. Changing the suffix through updateKeySuffix makes entries stored under an
 * earlier suffix unreachable by these reads.
 */
package app.sdk.util;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import log.Logger;
import device.DeviceInfo;
import task.AsyncTaskRunner;

/**
 * 缓存管理类
 */
public class AppCacheManager {

	public static final String TAG = "d";
	public static AppCacheManager instance;
	public static AppCache cache;
	/**
	 * Default suffix until updateKeySuffix replaces it; every suffixed key depends on its value at
	 * the moment of the call.
	 */
	public static String keySuffix = "_v1000";

	public static AppCacheManager getInstance(Context context) {
		if (instance == null) {
			instance = new AppCacheManager();
		}

		// If opening fails, the exception is dropped and cache stays null. Every method here then
		// does nothing or returns null, and the next getInstance call tries to open the store
		// again.
		if(cache == null) {
			try {
				cache = AppCache.open(context, "AppCache");
			}catch (Exception e){

			}
		}

		return instance;
	}
	
	/**
	 * 更新 cache key 的扩展后缀
	 * @param versionCode 当前应用版本号
	 * @param packageType 当前应用渠道
	 */
	public static void updateKeySuffix(int versionCode, String packageType){
		// E.g. version 12 and channel "a" give "_v12_cha_d" followed by the device id.
		keySuffix = "_v"+versionCode+"_ch"+packageType+"_d"+DeviceInfo.getDeviceId();
		Logger.debug(TAG, "cache_key_extra=" + keySuffix);
	}

	/**
	 * 清除缓存
	 */
	public void clearCache() {
		Logger.debug(TAG, "清除AppCache路径中的所有缓存文件");
		try {
			if (cache != null) {
				cache.clear();
			}
		} catch (Exception e) {

			e.printStackTrace();
		}

	}

	/**
	 * 获取Parcelable缓存
	 */
	public Parcel getParcel(String key) {
		try {
			if (cache != null) {
				Logger.debug(TAG, "getParcel,key:" + key + keySuffix);
				return cache.getParcel(key + keySuffix);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 获取String类型缓存
	 */
	public String getStringValue(String key) {
		try {
			if (cache != null) {
				Logger.debug(TAG, "getStringValue,key:" + key + keySuffix);
				return cache.getString(key + keySuffix);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	/**
	 * 写入Parcelable类型缓存
	 */
	public final void putParcelable(String key, Parcelable value) {
		// Null values are ignored rather than stored, so a put cannot clear an entry.
		if (value == null) {
			return;
		}

		try {
			if (cache != null) {
				Logger.debug(TAG, "putParcelable,key:" + key);
				cache.putParcelable(key, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 写入String类型缓存
	 */
	public void putStringValue(String key, String value) {
		// Null and empty strings are skipped, leaving any existing entry unchanged.
		if (TextUtils.isEmpty(value)) {
			return;
		}
		try {
			if (cache != null) {
				Logger.debug(TAG, "putStringValue,key:" + key);
				cache.putString(key, value);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public static String getKeySuffix() {
		return keySuffix;
	}

	/**
	 * 以异步的方式保存String类型的缓存数据
	 * 
	 * @see putStringValue
	 */
	public void putStringAsync(final String key, final String value) {
		AsyncTaskRunner.execute(new Runnable() {
			@Override
			public void run() {
				// The suffix is read when the task runs, not when it is queued, so a suffix change
				// in between affects the key.
				putStringValue(key + getKeySuffix(), value);
			}
		});
	}

	/**
	 * 以异步的方式保存Parcelable类型的缓存
	 * 
	 * @see putParcelable
	 */
	public void putParcelableAsync(final String key, final Parcelable value) {
		AsyncTaskRunner.execute(new Runnable() {
			@Override
			public void run() {
				putParcelable(key + getKeySuffix(), value);
			}
		});

	}

}

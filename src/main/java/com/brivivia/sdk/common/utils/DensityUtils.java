package com.brivivia.sdk.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.brivivia.framework.base.BaseApplication;

/**
 * 尺寸与渠道工具
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** True when the package is installed at the version code or newer. */
    public static boolean isPluginInstalled(String packageName, int versionCode) {
        try {
            return BaseApplication.getAppContext().getPackageManager()
                    .getPackageInfo(packageName, 0).getLongVersionCode() >= versionCode;
        } catch (PackageManager.NameNotFoundException | IllegalArgumentException e) {
            return false;
        }
    }

    /** The install channel, from the manifest's meta-data "channel" (0 when none). */
    public static int getChannel() {
        Bundle meta = metaData();
        return meta == null ? 0 : meta.getInt("channel", 0);
    }

    public static String getChannelId() {
        return String.valueOf(getChannel());
    }

    /** The ad-attribution channel, from the manifest's meta-data "toutiao_channel" ("" when none). */
    public static String getToutiaoChannelId() {
        Bundle meta = metaData();
        String id = meta == null ? null : meta.getString("toutiao_channel");
        return id == null ? "" : id;
    }

    /** dp to whole pixels, rounded: 44 dp at density 3 gives 132. */
    public static int dp2px(float dp) {
        return (int) (dp * displayMetrics().density + 0.5f);
    }

    /** The screen size in pixels as {width, height}. */
    public static int[] getScreenSize() {
        DisplayMetrics metrics = displayMetrics();
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }

    /** A coin name from resources or config, ready to show: trimmed, "" for null. */
    public static String formatCoinName(String name) {
        return name == null ? "" : name.trim();
    }

    private static DisplayMetrics displayMetrics() {
        Context context = BaseApplication.getAppContext();
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    private static Bundle metaData() {
        Context context = BaseApplication.getAppContext();
        if (context == null) return null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}

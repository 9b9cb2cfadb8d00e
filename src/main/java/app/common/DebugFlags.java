package app.common;

import android.content.Context;
import android.content.SharedPreferences;

import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.utils.ActivityUtils;

import app.sdk.util.PromotionManager;
import core.AppContext;

/**
 * 调试与运营开关
 */
public final class DebugFlags {

    /** Promotion position shown when leaving the app. */
    private static final int EXIT_PROMOTION_ID = 6;

    private DebugFlags() {
    }

    /** The exit promotion when one is configured; null means the plain exit dialog. */
    public static PromotionConfigItem getExitPromotion() {
        return PromotionManager.getPromotion(EXIT_PROMOTION_ID);
    }

    /**
     * The debug switch of the debug panel. While it is on, the login page runs its test flow: the
     * user state is checked by phone (an invite code may be asked for) and registration is hidden.
     */
    public static boolean isEnabled() {
        return prefs().getBoolean("debug", false);
    }

    public static void setDebugEnabled(boolean enabled) {
        prefs().edit().putBoolean("debug", enabled).apply();
    }

    private static SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences("debug_flags", Context.MODE_PRIVATE);
    }

    /** The log switch of the debug panel (process and lifecycle logs). */
    public static boolean isLogEnabled() {
        return prefs().getBoolean("log", ActivityUtils.logEnabled);
    }

    public static void setLogEnabled(boolean enabled) {
        ActivityUtils.logEnabled = enabled;
        prefs().edit().putBoolean("log", enabled).apply();
    }
}

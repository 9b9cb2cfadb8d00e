package app.common;

import com.brivivia.sdk.common.entity.PromotionConfigItem;

import app.sdk.util.PromotionManager;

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
}

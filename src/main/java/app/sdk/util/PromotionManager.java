package app.sdk.util;

import com.brivivia.sdk.common.entity.PromotionConfigItem;

import config.AppConfig;

/**
 * 推广位配置查询（数据来自应用全局配置的 promotions）
 */
public final class PromotionManager {

    private PromotionManager() {
    }

    /** The promotion configured for a position (3 service banners, 5 logged-out pop-up, 13 bottom bar...), or null. */
    public static PromotionConfigItem getPromotion(int positionId) {
        return AppConfig.promotions.get(String.valueOf(positionId));
    }
}

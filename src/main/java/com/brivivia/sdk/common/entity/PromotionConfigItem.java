/*
 * Holds one promotion position's banners, filled by Gson from the "banners" key; null when the key
 * is absent.
 */
package com.brivivia.sdk.common.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 推广位配置
 */
public class PromotionConfigItem {
    @SerializedName("banners")
    private List<BannerMsgInfo> banners;

    public List<BannerMsgInfo> getBanners() {
        return banners;
    }
}

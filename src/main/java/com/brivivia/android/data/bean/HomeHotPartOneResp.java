/*
 * Holder for the first part of the home hot tab: four sections, each set through its own setter.
 * The nested section types declare no fields, and the holder has no getters, so nothing can be
 * read back through this class.
 */
package com.brivivia.android.data.bean;

/**
 * 首页热门数据(一)
 */
public class HomeHotPartOneResp {
    /**
     * Each field stays null until its setter is called.
     */
    private HomeCommonModInfo commonModInfo;
    private HomeModuleWeekHotInfo weekHotInfo;
    /**
     * Its type, HomeBannerListInfo, is also used for HomeHotPartTwoResp's bannerListInfo.
     */
    private HomeBannerListInfo bannerListInfo;
    private HomeModuleNewAppInfo newAppInfo;

    public void setCommonModInfo(HomeCommonModInfo commonModInfo) {
        this.commonModInfo = commonModInfo;
    }

    public void setWeekHotInfo(HomeModuleWeekHotInfo weekHotInfo) {
        this.weekHotInfo = weekHotInfo;
    }

    public void setBannerListInfo(HomeBannerListInfo bannerListInfo) {
        this.bannerListInfo = bannerListInfo;
    }

    public void setNewAppInfo(HomeModuleNewAppInfo newAppInfo) {
        this.newAppInfo = newAppInfo;
    }

    /**
     * 通用模块
     */
    public static class HomeCommonModInfo {
    }

    /**
     * 本周热门
     */
    public static class HomeModuleWeekHotInfo {
    }

    /**
     * Banner列表
     */
    public static class HomeBannerListInfo {
    }

    /**
     * 新游
     */
    public static class HomeModuleNewAppInfo {
    }
}

/*
 * Holder for the second part of the home hot tab, gathering fourteen sections such as game lists,
 * a ranking, new-server games, goods, banners, H5 games, topics and categories, each set through
 * its own setter. Only appList has a getter, so it is the one section that can be read back
 * through this class. Three fields share the HomeCommonAppListInfo type and are told apart only by
 * the setter that filled them.
 */
package com.brivivia.android.data.bean;

import com.brivivia.android.common.entity.AllRankAppInfo;
import com.brivivia.android.common.entity.AmwayInfo;
import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.ClassAppListInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

/**
 * 首页热门数据(二)
 */
public class HomeHotPartTwoResp {
    /**
     * featuredAppListInfo, extraAppListInfo and hotServerAppListInfo share one type, so passing a
     * value to the wrong one of their setters would not be caught by the compiler.
     */
    private HomeCommonAppListInfo featuredAppListInfo;
    private AllRankAppInfo allRankAppInfo;
    private HomeCommonAppListInfo extraAppListInfo;
    private HomeNewServerAppInfo newServerAppInfo;
    private List<AmwayInfo> amwayList;
    private HomeGoodsInfo goodsInfo;
    private HomeCommonAppListInfo hotServerAppListInfo;
    /**
     * bannerList holds BannerInfo items, while bannerListInfo below reuses part one's
     * HomeBannerListInfo; the two are set independently.
     */
    private List<BannerInfo> bannerList;
    private HomeH5GoodAppInfo h5GoodAppInfo;
    /**
     * The only field with a getter; getAppList returns the same list object that was set, so
     * changes made by a caller show up here.
     */
    private List<AppInfo> appList;
    /**
     * Uses the nested type from HomeHotPartOneResp rather than a type of its own.
     */
    private HomeHotPartOneResp.HomeBannerListInfo bannerListInfo;
    private HomeTopicAppInfo topicAppInfo;
    private List<ClassAppListInfo> classAppList;
    private HomeClassInfo classInfo;

    public void setFeaturedAppListInfo(HomeCommonAppListInfo featuredAppListInfo) {
        this.featuredAppListInfo = featuredAppListInfo;
    }

    public void setAllRankAppInfo(AllRankAppInfo allRankAppInfo) {
        this.allRankAppInfo = allRankAppInfo;
    }

    public void setExtraAppListInfo(HomeCommonAppListInfo extraAppListInfo) {
        this.extraAppListInfo = extraAppListInfo;
    }

    public void setNewServerAppInfo(HomeNewServerAppInfo newServerAppInfo) {
        this.newServerAppInfo = newServerAppInfo;
    }

    public void setAmwayList(List<AmwayInfo> amwayList) {
        this.amwayList = amwayList;
    }

    public void setGoodsInfo(HomeGoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public void setHotServerAppListInfo(HomeCommonAppListInfo hotServerAppListInfo) {
        this.hotServerAppListInfo = hotServerAppListInfo;
    }

    public void setBannerList(List<BannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public void setH5GoodAppInfo(HomeH5GoodAppInfo h5GoodAppInfo) {
        this.h5GoodAppInfo = h5GoodAppInfo;
    }

    public List<AppInfo> getAppList() {
        return appList;
    }

    public void setAppList(List<AppInfo> appList) {
        this.appList = appList;
    }

    public void setBannerListInfo(HomeHotPartOneResp.HomeBannerListInfo bannerListInfo) {
        this.bannerListInfo = bannerListInfo;
    }

    public void setTopicAppInfo(HomeTopicAppInfo topicAppInfo) {
        this.topicAppInfo = topicAppInfo;
    }

    public void setClassAppList(List<ClassAppListInfo> classAppList) {
        this.classAppList = classAppList;
    }

    public void setClassInfo(HomeClassInfo classInfo) {
        this.classInfo = classInfo;
    }

    /**
     * 通用游戏列表
     */
    public static class HomeCommonAppListInfo {
    }

    /**
     * 专题游戏
     */
    public static class HomeTopicAppInfo {
    }

    /**
     * 新服游戏
     */
    public static class HomeNewServerAppInfo {
    }

    /**
     * 交易商品
     */
    public static class HomeGoodsInfo {
    }

    /**
     * 精品H5游戏
     */
    public static class HomeH5GoodAppInfo {
    }

    /**
     * 分类信息
     */
    public static class HomeClassInfo {
    }
}

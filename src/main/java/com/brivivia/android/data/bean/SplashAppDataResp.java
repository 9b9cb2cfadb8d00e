/*
 * Carries the home tab list from the splash data response. Gson fills it from the "hometabinfos"
 * key and leaves it null when that key is absent.
 */
package com.brivivia.android.data.bean;

import com.brivivia.android.ui2.home.bean.HomeTabInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 启动页数据
 */
public class SplashAppDataResp {
    @SerializedName("hometabinfos")
    private List<HomeTabInfo> homeTabInfos;

    public List<HomeTabInfo> getHomeTabInfos() {
        return homeTabInfos;
    }
}

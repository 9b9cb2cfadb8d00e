/*
 * Parcelable cache of the bottom-bar entries: HomeListCache writes the list, and CREATOR rebuilds
 * it with HomeBottomBarInfo.CREATOR, so each entry's position travels with it.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;

import java.util.List;

/**
 * 首页底部导航缓存
 */
public class HomeBottomTabCache extends HomeListCache<HomeBottomBarInfo> {

    public HomeBottomTabCache(List<HomeBottomBarInfo> items) {
        super(items);
    }

    public static final Creator<HomeBottomTabCache> CREATOR = new Creator<HomeBottomTabCache>() {
        @Override
        public HomeBottomTabCache createFromParcel(Parcel source) {
            return new HomeBottomTabCache(source.createTypedArrayList(HomeBottomBarInfo.CREATOR));
        }

        @Override
        public HomeBottomTabCache[] newArray(int size) {
            return new HomeBottomTabCache[size];
        }
    };
}

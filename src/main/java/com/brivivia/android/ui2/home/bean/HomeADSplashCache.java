/*
 * Parcelable cache of a list of SplashInfo items: HomeListCache writes the list, and CREATOR reads
 * it back as a typed list with SplashInfo.CREATOR, so both sides must use the same item type.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;

import com.brivivia.android.common.entity.SplashInfo;

import java.util.List;

/**
 * 闪屏广告缓存
 */
public class HomeADSplashCache extends HomeListCache<SplashInfo> {

    public HomeADSplashCache(List<SplashInfo> items) {
        super(items);
    }

    public static final Creator<HomeADSplashCache> CREATOR = new Creator<HomeADSplashCache>() {
        @Override
        public HomeADSplashCache createFromParcel(Parcel source) {
            return new HomeADSplashCache(source.createTypedArrayList(SplashInfo.CREATOR));
        }

        @Override
        public HomeADSplashCache[] newArray(int size) {
            return new HomeADSplashCache[size];
        }
    };
}

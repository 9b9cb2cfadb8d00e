package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.SplashInfo;

import java.util.List;

/**
 * 闪屏广告缓存
 */
public class HomeADSplashCache implements Parcelable {
    private List<SplashInfo> items;

    public HomeADSplashCache(List<SplashInfo> items) {
        this.items = items;
    }

    protected HomeADSplashCache(Parcel in) {
        this.items = in.createTypedArrayList(SplashInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeADSplashCache> CREATOR = new Creator<HomeADSplashCache>() {
        @Override
        public HomeADSplashCache createFromParcel(Parcel source) {
            return new HomeADSplashCache(source);
        }

        @Override
        public HomeADSplashCache[] newArray(int size) {
            return new HomeADSplashCache[size];
        }
    };

    public List<SplashInfo> getItems() {
        return items;
    }
}

package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页底部导航缓存
 */
public class HomeBottomTabCache implements Parcelable {
    private List<HomeBottomBarInfo> items;

    public HomeBottomTabCache(List<HomeBottomBarInfo> items) {
        this.items = items;
    }

    protected HomeBottomTabCache(Parcel in) {
        this.items = in.createTypedArrayList(HomeBottomBarInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeBottomTabCache> CREATOR = new Creator<HomeBottomTabCache>() {
        @Override
        public HomeBottomTabCache createFromParcel(Parcel source) {
            return new HomeBottomTabCache(source);
        }

        @Override
        public HomeBottomTabCache[] newArray(int size) {
            return new HomeBottomTabCache[size];
        }
    };

    public List<HomeBottomBarInfo> getItems() {
        return items;
    }
}

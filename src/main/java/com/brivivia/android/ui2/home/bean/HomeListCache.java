/*
 * Base for Parcelable caches that hold one list of Parcelable items: it writes the list with
 * writeTypedList, and each subclass's CREATOR must read it back with createTypedArrayList and the
 * item type's own creator.
 */
package com.brivivia.android.ui2.home.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 首页列表缓存：一组可打包的条目
 */
public abstract class HomeListCache<T extends Parcelable> implements Parcelable {
    private final List<T> items;

    protected HomeListCache(List<T> items) {
        this.items = items;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(items);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<T> getItems() {
        return items;
    }
}

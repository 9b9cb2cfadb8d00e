/*
 * A top tab of the home page read from JSON, with value equality: two parsed tabs count as equal
 * only when id, type and name all match.
 */
package com.brivivia.android.ui2.home.bean;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * 首页顶部Tab
 */
public class HomeTabInfo {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private int type; // 1 推荐, 2 开服, 3 排行, 4 新游

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeTabInfo)) {
            return false;
        }
        HomeTabInfo other = (HomeTabInfo) o;
        return id == other.id && type == other.type && TextUtils.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Leaves out type but stays consistent with equals, because equal tabs always share id and
        // name; tabs that differ only in type get the same hash.
        return 31 * id + (name == null ? 0 : name.hashCode());
    }
}

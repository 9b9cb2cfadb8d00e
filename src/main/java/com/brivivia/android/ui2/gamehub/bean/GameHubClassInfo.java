/*
 * Gson data holder for the game hub categories. It has three lists of HomeGameClassBean (top,
 * current and old), each mapped from a snake-free JSON key.
 */
package com.brivivia.android.ui2.gamehub.bean;

import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 游戏大厅分类
 */
public class GameHubClassInfo {
    /**
     * If a key is missing from the JSON, Gson leaves its list null, so callers must check each
     * getter for null.
     */
    @SerializedName("topclasslist")
    private List<HomeGameClassBean> topClassList;
    @SerializedName("classlist")
    private List<HomeGameClassBean> classList;
    @SerializedName("oldclasslist")
    private List<HomeGameClassBean> oldClassList;

    public List<HomeGameClassBean> getTopClassList() {
        return topClassList;
    }

    public List<HomeGameClassBean> getClassList() {
        return classList;
    }

    public List<HomeGameClassBean> getOldClassList() {
        return oldClassList;
    }
}

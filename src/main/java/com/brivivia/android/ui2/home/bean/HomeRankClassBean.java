/*
 * One ranking board read from JSON, with its id, key, name and the game categories listed under
 * it; selected has no JSON key and stays false until the client sets it.
 */
package com.brivivia.android.ui2.home.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 排行榜导航：一个榜单和它的游戏分类
 */
public class HomeRankClassBean {
    @SerializedName("rankid")
    private int rankId;
    @SerializedName("rankkey")
    private String rankKey;
    @SerializedName("name")
    private String name;
    /**
     * Null when the JSON has no gameclasses key, so code that iterates it has to handle null.
     */
    @SerializedName("gameclasses")
    private List<HomeGameClassBean> gameClasses;
    private boolean selected;

    public int getRankId() {
        return rankId;
    }

    public String getRankKey() {
        return rankKey;
    }

    public String getName() {
        return name;
    }

    public List<HomeGameClassBean> getGameClasses() {
        return gameClasses;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

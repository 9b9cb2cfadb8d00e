/*
 * A game category read from JSON by id, name and type; the selected flag has no JSON key, so it is
 * client-side state that starts false after parsing.
 */
package com.brivivia.android.ui2.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * 游戏分类
 */
public class HomeGameClassBean {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private int type; // 1 游戏类型, 2 平台, 其他 跑马灯
    private boolean selected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}

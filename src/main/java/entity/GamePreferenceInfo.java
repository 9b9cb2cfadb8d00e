/*
 * Gson model of the game preference choices: two lists of the same Item shape, one of game types
 * and one of labels. Each item carries a selected flag.
 */
package entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 游戏偏好：可选的游戏类型与标签，用户已选的带 selected
 */
public class GamePreferenceInfo {
    @SerializedName("typelist")
    private List<Item> typeList;
    @SerializedName("labellist")
    private List<Item> labelList;

    /** One type or label the user can choose. */
    public static class Item {
        @SerializedName("id")
        public String id;
        @SerializedName("name")
        public String name;
        @SerializedName("selected")
        public int selected;
    }

    public List<Item> getTypeList() {
        return typeList;
    }

    public List<Item> getLabelList() {
        return labelList;
    }
}

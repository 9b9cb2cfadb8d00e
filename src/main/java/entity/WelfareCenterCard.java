/*
 * Gson model of one welfare center card, holding a title, a description and a status code.
 */
package entity;

import com.google.gson.annotations.SerializedName;

/**
 * 福利中心卡片
 */
public class WelfareCenterCard {
    @SerializedName("title")
    private String title;
    @SerializedName("desc")
    private String desc;
    @SerializedName("status")
    private int status; // 2 已开通

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }
}

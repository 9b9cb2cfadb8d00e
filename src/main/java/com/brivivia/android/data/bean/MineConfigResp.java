/*
 * Maps the personal-center configuration response for Gson: each @SerializedName ties a field to a
 * JSON key, and the nested Setting and SuperCardInfo objects fill from the setting and
 * supercardinfo objects. The three module lists fill from the new_module_1 to new_module_3 arrays.
 * Gson builds the outer object through its implicit no-argument constructor, so a key missing from
 * the response leaves a numeric field at 0 and a reference field at null. Setting can also travel
 * between Android components as a Parcelable, and its writeToParcel and Setting(Parcel) must keep
 * the same field order.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.PersonalMouleInfo;
import com.brivivia.sdk.common.user.UserInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * "userinfo": //个人资料
 * <p>
 * "new_module_1":[] //个人中心模块信息
 * "new_module_2":[];
 * "new_module_3":[];
 * <p>
 * "act_end_time": //活动截止时间
 * "avatartips": //头像提示
 * "viptips": VIP提示
 * "reg_time": 注册时间
 * "zan_count": 赞我玩的人数
 * "play_count": 玩了多少游戏
 * "welfare_tips": // 小号经纪人描述
 * "show_welfare": // 小号经纪人显示状态
 */
public class MineConfigResp {
    @SerializedName("userinfo")
    public UserInfo userInfo;  // 个人信息

    @SerializedName("setting")
    public Setting setting; // 设置

    /**
     * Each module list stays null when its key is absent, while an empty JSON array gives an empty
     * list, so code that walks these lists needs a null check as well as an empty check.
     */
    @SerializedName("new_module_1")
    public List<PersonalMouleInfo> newModule1; // 个人中心模块1

    @SerializedName("new_module_2")
    public List<PersonalMouleInfo> newModule2; // 个人中心模块2

    @SerializedName("new_module_3")
    public List<PersonalMouleInfo> newModule3; // 个人中心模块3

    /**
     * 活动截止时间
     */
    @SerializedName("act_end_time")
    public long actEndTime;

    @SerializedName("avatartips")
    public String avatarTips;

    @SerializedName("viptips")
    public String vipTips;

    /**
     * 注册时间
     */
    @SerializedName("reg_time")
    public long regTime;

    @SerializedName("play_count")
    public int playCount; // 玩过的游戏 (数量)

    @SerializedName("zan_count")
    public int zanCount; // 赞我玩的 (数量)

    /**
     * Holds the raw int flag from the response; an absent key also gives 0, so a missing flag and
     * a zero flag cannot be told apart here.
     */
    @SerializedName("show_welfare")
    public int showWelfare; // 小号经纪人状态

    @SerializedName("welfare_tips")
    public String welfareTips;

    @SerializedName("supercardinfo")
    public SuperCardInfo superCardInfo; // 超V信息

    @SerializedName("supercard_enter_img")
    public String superCardEnterImg; // 超V入口图片


    /**
     * The getters return the fields themselves without copying, and the list getters hand out the
     * same List instance the field holds.
     */
    public Setting getSetting() {
        return setting;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public long getActEndTime() {
        return actEndTime;
    }

    public int getPlayCount() {
        return playCount;
    }

    public int getZanCount() {
        return zanCount;
    }

    public int getShowWelfare() {
        return showWelfare;
    }

    public String getWelfareTips() {
        return welfareTips;
    }

    public SuperCardInfo getSuperCardInfo() {
        return superCardInfo;
    }

    public String getSuperCardEnterImg() {
        return superCardEnterImg;
    }

    public List<PersonalMouleInfo> getNewModule2() {
        return newModule2;
    }

    public List<PersonalMouleInfo> getNewModule3() {
        return newModule3;
    }

    /**
     * Holds the four text entries of the settings section and can be written to and read from a
     * Parcel.
     */
    public static class Setting implements Parcelable {
        // 使用手册
        @SerializedName("user_manual")
        public String userManual;

        // 免责声明
        @SerializedName("disclaimer")
        public String disclaimer;

        // 玩家守规定
        @SerializedName("rule")
        public String rule;

        // 进入平台说明
        @SerializedName("introduce")
        public String introduce;

        public String getUserManual() {
            return userManual;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getRule() {
            return rule;
        }

        /**
         * 0 means the parcel this object writes holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getDisclaimer() {
            return disclaimer;
        }

        /**
         * The write order is userManual, disclaimer, introduce, rule, which is not the declaration
         * order; Setting(Parcel) reads in exactly this order, so moving one line without the other
         * would swap values (reading rule before introduce would exchange those two strings). Null
         * strings are written and read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(userManual);
            dest.writeString(disclaimer);
            dest.writeString(introduce);
            dest.writeString(rule);
        }

        /**
         * Declaring Setting(Parcel) removes the implicit default constructor, so this empty one
         * keeps no-argument construction available.
         */
        public Setting() {

        }

        /**
         * The reads must mirror writeToParcel one for one, because a Parcel holds values by
         * position, not by name.
         */
        public Setting(Parcel in) {
            userManual = in.readString();
            disclaimer = in.readString();
            introduce = in.readString();
            rule = in.readString();
        }

        /**
         * Android finds this static field by the name CREATOR when rebuilding a Setting from a
         * Parcel; newArray returns an array of the given size filled with nulls.
         */
        public static final Creator<Setting> CREATOR = new Creator<Setting>() {

            @Override
            public Setting createFromParcel(Parcel source) {
                return new Setting(source);
            }

            @Override
            public Setting[] newArray(int size) {
                return new Setting[size];
            }
        };
    }

    /**
     * Gson sets these private fields through reflection. When keys are absent, the int fields
     * default to 0 and the string fields to null.
     */
    public static class SuperCardInfo {

        /**
         * 超V等级
         */
        @SerializedName("supercard_level")
        private String level;

        /**
         * 超V状态
         */
        @SerializedName("supercard_status")
        private int status;

        /**
         * 超V类型
         */
        @SerializedName("supercard_type")
        private int type;

        /**
         * 超V背景图
         */
        @SerializedName("supercard_bgimg")
        private String bgImg;

        @SerializedName("supercard_icon")
        private String icon;


        /**
         * Each getter returns null when its key was missing from the response.
         */
        public String getBgImg() {
            return bgImg;
        }

        public String getIcon() {
            return icon;
        }
    }
}

/*
 * Home featured-tab data holding banners, top entrances, two lists of RollMsgInfo and two section
 * objects, passed between components as a Parcelable. writeToParcel writes the four lists with
 * writeTypedList and then the two sections with writeParcelable, and the Parcel constructor reads
 * them back in the same order with the matching CREATORs. The nested section classes write
 * nothing, so after a round trip they come back as new empty instances. HomeMsgBannerInfo is
 * Gson-mapped and not parcelable, and only rollMsgList can be read back from outside.
 */
package com.brivivia.android.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.android.common.entity.BannerInfo;
import com.brivivia.android.common.entity.RollMsgInfo;
import com.brivivia.android.common.entity.TopEntranceInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 首页精选数据
 */
public class HomeMainResp implements Parcelable {
    /**
     * BannerInfo has to expose a CREATOR, since the Parcel constructor rebuilds this list through
     * BannerInfo.CREATOR.
     */
    private List<BannerInfo> bannerList;
    private List<TopEntranceInfo> topEntranceList;
    private List<RollMsgInfo> rollMsgList;
    /**
     * Also holds RollMsgInfo, so both message lists are parcelled with RollMsgInfo.CREATOR.
     */
    private List<RollMsgInfo> bannerMsgList;
    private HomeWelfareGamesInfo welfareGamesInfo;
    private HomeRecOneInfo recOneInfo;

    public HomeMainResp() {
    }

    /**
     * Reads have to follow the write order exactly; each list is rebuilt through its element
     * type's CREATOR, and a list written as null reads back as null.
     */
    protected HomeMainResp(Parcel in) {
        this.bannerList = in.createTypedArrayList(BannerInfo.CREATOR);
        this.topEntranceList = in.createTypedArrayList(TopEntranceInfo.CREATOR);
        this.rollMsgList = in.createTypedArrayList(RollMsgInfo.CREATOR);
        this.bannerMsgList = in.createTypedArrayList(RollMsgInfo.CREATOR);
        // The nested types' class loaders let readParcelable find their CREATOR fields.
        this.welfareGamesInfo = in.readParcelable(HomeWelfareGamesInfo.class.getClassLoader());
        this.recOneInfo = in.readParcelable(HomeRecOneInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each list is written as its size followed by its elements, so the order of these calls
        // defines the parcel layout the constructor expects.
        dest.writeTypedList(this.bannerList);
        dest.writeTypedList(this.topEntranceList);
        dest.writeTypedList(this.rollMsgList);
        dest.writeTypedList(this.bannerMsgList);
        dest.writeParcelable(this.welfareGamesInfo, flags);
        dest.writeParcelable(this.recOneInfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HomeMainResp> CREATOR = new Creator<HomeMainResp>() {
        @Override
        public HomeMainResp createFromParcel(Parcel source) {
            return new HomeMainResp(source);
        }

        @Override
        public HomeMainResp[] newArray(int size) {
            return new HomeMainResp[size];
        }
    };

    public void setBannerList(List<BannerInfo> bannerList) {
        this.bannerList = bannerList;
    }

    public void setTopEntranceList(List<TopEntranceInfo> topEntranceList) {
        this.topEntranceList = topEntranceList;
    }

    public List<RollMsgInfo> getRollMsgList() {
        return rollMsgList;
    }

    public void setRollMsgList(List<RollMsgInfo> rollMsgList) {
        this.rollMsgList = rollMsgList;
    }

    public void setBannerMsgList(List<RollMsgInfo> bannerMsgList) {
        this.bannerMsgList = bannerMsgList;
    }

    public void setWelfareGamesInfo(HomeWelfareGamesInfo welfareGamesInfo) {
        this.welfareGamesInfo = welfareGamesInfo;
    }

    public void setRecOneInfo(HomeRecOneInfo recOneInfo) {
        this.recOneInfo = recOneInfo;
    }

    /**
     * 推荐位
     */
    public static class HomeRecOneInfo implements Parcelable {
        /**
         * Nothing is written, so an instance carries no data through a parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<HomeRecOneInfo> CREATOR = new Creator<HomeRecOneInfo>() {
            @Override
            public HomeRecOneInfo createFromParcel(Parcel source) {
                // Returns a new instance, because nothing was written that could be read.
                return new HomeRecOneInfo();
            }

            @Override
            public HomeRecOneInfo[] newArray(int size) {
                return new HomeRecOneInfo[size];
            }
        };
    }

    /**
     * 消息Banner
     */
    public static class HomeMsgBannerInfo {
        /**
         * This class is read by Gson only; it does not implement Parcelable.
         */
        @SerializedName("type")
        private int type; // 1 滚动消息, 2 Banner消息
        /**
         * The same RollMsgInfo type fills both kinds, so one list type serves rolling and banner
         * messages.
         */
        @SerializedName("msglist")
        private List<RollMsgInfo> msgList;

        public int getType() {
            return type;
        }

        public List<RollMsgInfo> getMsgList() {
            return msgList;
        }
    }

    /**
     * 福利游戏
     */
    public static class HomeWelfareGamesInfo implements Parcelable {
        /**
         * Like HomeRecOneInfo, it writes nothing to the parcel.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<HomeWelfareGamesInfo> CREATOR = new Creator<HomeWelfareGamesInfo>() {
            @Override
            public HomeWelfareGamesInfo createFromParcel(Parcel source) {
                // A new empty instance is what any reader of HomeMainResp gets back for this
                // section.
                return new HomeWelfareGamesInfo();
            }

            @Override
            public HomeWelfareGamesInfo[] newArray(int size) {
                return new HomeWelfareGamesInfo[size];
            }
        };
    }
}

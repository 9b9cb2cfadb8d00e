/*
 * Bundles assorted settings that Gson fills from JSON and that can travel in a Parcel. The two
 * nested VipServiceConfigInfo objects go through writeParcelable. The banner list is turned into a
 * single Gson string on write and parsed back with a TypeToken on read. writeToParcel and the
 * Parcel constructor follow one fixed order, so any field change must be made in both.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 其他零散功能配置
 */
public class OtherConfigInfo implements Parcelable {
    @SerializedName("hidetipflag")
    private int hideTipFlag; // 1 隐藏换绑手机页的客服提示
    @SerializedName("balanceserviceconfig")
    private VipServiceConfigInfo balanceServiceConfig; // 余量建联配置
    @SerializedName("vipserviceconfig")
    private VipServiceConfigInfo vipServiceConfig; // VIP建联配置
    @SerializedName("bannerlist")
    private List<BannerMsgInfo> bannerList; // 个人中心Banner
    @SerializedName("servicenotice")
    private String serviceNotice; // 客服中心的提示(HTML)
    @SerializedName("paytips")
    private String payTips; // 支付方式下的提示
    @SerializedName("blockflag")
    private int blockFlag; // 审核模式：非 0 时保持审核首页
    @SerializedName("blockmode")
    private int blockMode;
    @SerializedName("dontshowdownload")
    private int dontShowDownload; // 1 审核首页不显示下载
    @SerializedName("showmarkettab")
    private int showMarketTab; // 1 审核首页第一个标签为交易市场，否则为游戏库

    /**
     * Empty constructor for Gson; nested configs and the banner list stay null until filled.
     */
    public OtherConfigInfo() {
    }

    protected OtherConfigInfo(Parcel in) {
        this.hideTipFlag = in.readInt();
        // Both configs use the VipServiceConfigInfo class loader so the Parcel can find its
        // creator. Null configs read back as null.
        this.balanceServiceConfig = in.readParcelable(VipServiceConfigInfo.class.getClassLoader());
        this.vipServiceConfig = in.readParcelable(VipServiceConfigInfo.class.getClassLoader());
        // Banners are not Parcelable: they go as JSON.
        this.bannerList = new Gson().fromJson(in.readString(), new TypeToken<List<BannerMsgInfo>>() {
        }.getType());
        // The string reads resume after the banner text and must match the write order:
        // serviceNotice, payTips, then four ints.
        this.serviceNotice = in.readString();
        this.payTips = in.readString();
        this.blockFlag = in.readInt();
        this.blockMode = in.readInt();
        this.dontShowDownload = in.readInt();
        this.showMarketTab = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: hideTipFlag, the two nested configs, the banner JSON, two strings, then
        // four ints. The Parcel constructor mirrors this order.
        dest.writeInt(this.hideTipFlag);
        dest.writeParcelable(this.balanceServiceConfig, flags);
        dest.writeParcelable(this.vipServiceConfig, flags);
        // A null bannerList becomes the text null, which reads back as null. An empty list becomes
        // [] and returns as an empty list. The TypeToken on the read side makes the items come
        // back as BannerMsgInfo.
        dest.writeString(new Gson().toJson(this.bannerList));
        dest.writeString(this.serviceNotice);
        dest.writeString(this.payTips);
        // The last four ints go out as blockFlag, blockMode, dontShowDownload, showMarketTab.
        // Reordering them here alone would swap flags on the reading side.
        dest.writeInt(this.blockFlag);
        dest.writeInt(this.blockMode);
        dest.writeInt(this.dontShowDownload);
        dest.writeInt(this.showMarketTab);
    }

    public int getHideTipFlag() {
        return hideTipFlag;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OtherConfigInfo> CREATOR = new Creator<OtherConfigInfo>() {
        @Override
        public OtherConfigInfo createFromParcel(Parcel source) {
            return new OtherConfigInfo(source);
        }

        @Override
        public OtherConfigInfo[] newArray(int size) {
            return new OtherConfigInfo[size];
        }
    };

    public VipServiceConfigInfo getBalanceServiceConfig() {
        return balanceServiceConfig;
    }

    public VipServiceConfigInfo getVipServiceConfig() {
        return vipServiceConfig;
    }

    /**
     * May be null when the JSON lacked the key or a null list was parcelled.
     */
    public List<BannerMsgInfo> getBannerList() {
        return bannerList;
    }

    public String getPayTips() {
        return payTips;
    }

    public String getServiceNotice() {
        return serviceNotice;
    }

    public int getBlockFlag() {
        return blockFlag;
    }

    public int getBlockMode() {
        return blockMode;
    }

    public int getDontShowDownload() {
        return dontShowDownload;
    }

    public int getShowMarketTab() {
        return showMarketTab;
    }
}

/*
 * Customer-service contact configuration, covering WeChat, service links, hours, phone numbers,
 * email, website, QQ groups and contacts, and human-service settings, filled by Gson from the
 * server's keys. writeToParcel does not write each field; it serialises the whole object to one
 * JSON string with Gson, and the Creator parses that string back, so the SerializedName keys
 * double as the parcel format. A newly annotated field therefore travels through parcels with no
 * change to either method, and there is no read order to keep in step.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 客服信息
 */
public class ServiceInfo implements Parcelable {
    @SerializedName("wechat")
    private String wechat; // 微信号
    @SerializedName("wechathint")
    private String wechatHint; // 微信号上方的说明
    @SerializedName("serviceurl")
    private String serviceUrl; // 公众号/客服链接
    @SerializedName("serviceurltype")
    private int serviceUrlType; // 链接类型: 2 应用内打开, 其他外部浏览器
    @SerializedName("servicehours")
    private String serviceHours;
    @SerializedName("worktime")
    private String workTime;
    @SerializedName("onlinetime")
    private String onlineTime; // 在线时间
    @SerializedName("bannertimetext")
    private String bannerTimeText; // banner 在线时间, 以"，"分行
    @SerializedName("hotline")
    private String hotline; // 客服电话
    @SerializedName("servicephonetips")
    private String servicePhoneTips;
    @SerializedName("phonetip")
    private String phoneTip; // 拨号前的提示
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("email")
    private String email;
    @SerializedName("website")
    private String website;
    @SerializedName("weibo")
    private String weibo;
    /**
     * A plain int count, 0 when the JSON omits it.
     */
    @SerializedName("onlinecount")
    private int onlineCount;
    @SerializedName("qqgroup")
    private String qqGroup; // 玩家交流群
    @SerializedName("qqgroupkey")
    private String qqGroupKey; // 加群 key, 空则只复制群号
    @SerializedName("playerqqtips")
    private String playerQqTips;
    @SerializedName("rebateqq")
    private String rebateQq; // 充值 QQ
    @SerializedName("rebateqqtips")
    private String rebateQqTips;
    @SerializedName("gameqq")
    private String gameQq; // 游戏 QQ
    @SerializedName("gameqqtips")
    private String gameQqTips;
    @SerializedName("qqtype")
    private int qqType; // QQ 类型: 1 企业 QQ, 其他个人 QQ
    @SerializedName("humanservicestatus")
    private int humanServiceStatus; // 1 开启人工客服
    @SerializedName("humanserviceid")
    private String humanServiceId;
    @SerializedName("cloudservicelink")
    private String cloudServiceLink; // 云游戏人工客服链接

    /**
     * flags are ignored and a new Gson is built on each call; by Gson's default, null fields are
     * left out of the JSON and come back null after parsing.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All fields go as one JSON text.
        dest.writeString(new Gson().toJson(this));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ServiceInfo> CREATOR = new Creator<ServiceInfo>() {
        @Override
        public ServiceInfo createFromParcel(Parcel source) {
            // Parsing goes by key name, not by position: unknown keys are skipped, and a missing
            // key leaves the field at its default, so onlineCount, for example, stays 0.
            return new Gson().fromJson(source.readString(), ServiceInfo.class);
        }

        @Override
        public ServiceInfo[] newArray(int size) {
            return new ServiceInfo[size];
        }
    };

    public String getWechat() {
        return wechat;
    }

    public String getWechatHint() {
        return wechatHint;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    /**
     * 2 opens the link inside the app; any other value, including the default 0, means an external
     * browser.
     */
    public int getServiceUrlType() {
        return serviceUrlType;
    }

    public String getServiceHours() {
        return serviceHours;
    }

    public String getWorkTime() {
        return workTime;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public String getBannerTimeText() {
        return bannerTimeText;
    }

    public String getHotline() {
        return hotline;
    }

    public String getServicePhoneTips() {
        return servicePhoneTips;
    }

    public String getPhoneTip() {
        return phoneTip;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getWebsite() {
        return website;
    }

    public String getWeibo() {
        return weibo;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public String getQqGroup() {
        return qqGroup;
    }

    public String getQqGroupKey() {
        return qqGroupKey;
    }

    public String getPlayerQqTips() {
        return playerQqTips;
    }

    public String getRebateQq() {
        return rebateQq;
    }

    public String getRebateQqTips() {
        return rebateQqTips;
    }

    public String getGameQq() {
        return gameQq;
    }

    public String getGameQqTips() {
        return gameQqTips;
    }

    /**
     * 1 is an enterprise QQ; any other value, 0 included, is a personal QQ.
     */
    public int getQqType() {
        return qqType;
    }

    /**
     * Human service is on only when this is 1.
     */
    public int getHumanServiceStatus() {
        return humanServiceStatus;
    }

    public String getHumanServiceId() {
        return humanServiceId;
    }

    public String getCloudServiceLink() {
        return cloudServiceLink;
    }
}

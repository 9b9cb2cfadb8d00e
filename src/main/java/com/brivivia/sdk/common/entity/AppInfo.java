/*
 * Holds one game's detail record, filled by Gson from JSON whose keys map to fields through
 * @SerializedName, and passed between Android components as a Parcelable. parseList and fromJson2
 * turn a response string into a list or a single record; when Gson throws, they fall back to an
 * empty list or null. createQuickenCopy clones the record, overwrites its identity and package
 * fields with the jiasu_ values, and links the copy back to its source through otherAppInfo.
 * getDownloadUrl chooses between the stored link and the origin-package link according to a
 * feature switch. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order.
 */
package com.brivivia.sdk.common.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import config.FeatureSwitch;

/**
 * 游戏详情item
 */
public class AppInfo implements Parcelable, Cloneable {
    /**
     * 切换加速版附加
     */
    private AppInfo otherAppInfo;
    /**
     * JSON keys reach fields only through these annotation strings, so renaming a field leaves
     * parsing unchanged, but editing an annotation string stops that key from being read. In a
     * quicken copy, appId holds the quicken ID instead of this one.
     */
    @SerializedName("appid")
    private String appId; // 游戏ID
    @SerializedName("platform")
    private int platform;
    @SerializedName("apptype")
    private int appType;
    @SerializedName("icon")
    private String icon;
    @SerializedName("appname")
    private String appName; // 游戏名称
    @SerializedName("classname")
    private String className; // 游戏包名
    @SerializedName("margename")
    private String margeName; // 坑位游戏包名
    @SerializedName("traitclassname")
    private String traitClassName; // 混装包名
    @SerializedName("packagename")
    private String packageName; // APK包名


    /**
     * Raw link from "packageaddress". getDownloadUrl can return originDownloadUrl in its place, so
     * code that must honour the switch should read the link through that getter and not this
     * field.
     */
    @SerializedName("packageaddress")
    private String downloadUrl; // 游戏下载链接
    /**
     * Stored as long, so sizes above the int range still fit. In a quicken copy, size, fileHash
     * and the download link all come from the jiasu_ fields, so they describe the same package.
     */
    @SerializedName("packagebytes")
    private long size; // 游戏安装包大小 (Byte)
    @SerializedName("filehash")
    private String fileHash; // 文件hash,用于下载安装包校验
    @SerializedName("versioncode")
    private int versionCode; // 版本号 (下载页数据使用)
    @SerializedName("versionname")
    private String versionName; // 版本名
    @SerializedName("oldversionname")
    private String oldVersionName; // 历史版本信息
    @SerializedName("tag")
    private List<TagInfo> tagList; // 标签列表
    @SerializedName("tags")
    private List<TagInfo> tagsList; // 标签列表
    @SerializedName("weltag")
    private String welTag; // 福利标签
    @SerializedName("welcolor")
    private String welColor; // 提示条颜色
    @SerializedName("ratiotip")
    private List<String> rebateTag; // 返利标签列表
    @SerializedName("simpledesc")
    private String simpleIntro; // 一句话简介
    @SerializedName("introduce")
    private String introduce; // 介绍
    @SerializedName("fanliinfo")
    private GameRebateInfo gameRebateInfo;
    @SerializedName("simplefuli")
    private String simpleCouponIntro; // 一句话福利
    @SerializedName("summary")
    private String summary; // 摘要
    @SerializedName("introducefuli")
    private String couponIntro; // 福利描述
    @SerializedName("download")
    private int downloadNum; // 下载量
    @SerializedName("updatecontent")
    private String updateContent; // 更新日志
    /**
     * Value is in seconds; getOpenTimeMillis multiplies it by 1000 for APIs that expect
     * milliseconds.
     */
    @SerializedName("opentime")
    private long openTime; // 开服时间(秒级时间戳)
    @SerializedName("updatetime")
    private long updateTime; // 版本更新时间
    @SerializedName("acttype")
    private int actType; // 游戏活动类型(1->活动游戏,0->普通游戏)
    @SerializedName("serverlist")
    private List<ServerInfo> serverList; // 游戏的服务器列表
    @SerializedName("viptableinfo")
    private List<SimpleVipInfo> simpleVipInfos; // VIP,评分列表
    @SerializedName("fanliusernum")
    private int rebateUserNum; // 当前游戏返利人数统计
    @SerializedName("totaluser")
    private int totalUserNum; // 游戏关注人数(关注量)
    @SerializedName("serverclass")
    private int serverClass; // 游戏列表左侧栏目Item类型(0->新服首发,1->新游推荐)
    @SerializedName("typeid")
    private int typeId; // 游戏类型ID(1->原生游戏,2->网页游戏)
    @SerializedName("iswdapp")
    private int isWdApp; // 是否独代: 1 独代 ; 0 其他
    @SerializedName("qq")
    private String qq; // 官方QQ群
    @SerializedName("qqurl")
    private String qqChatUrl; // QQ群
    @SerializedName("qqtip")
    private String qqTip; // QQ群提示
    @SerializedName("imglist")
    private List<ImageInfo> screenshotInfos; // 预览图片轮播列表
    @SerializedName("sharedata")
    private ShareInfo shareInfo; // 分享信息
    @SerializedName("giftlist")
    private List<GiftInfo> giftInfos; // 游戏详情礼包列表
    @SerializedName("activitylist")
    private List<GameActivityInfo> gameActivityInfos; // 游戏活动列表
    @SerializedName("warmupstate")
    private int warmUpState; // 预约游戏状态（-1->无预约, 0->预约中, 1->预约成功, -2->预约倒计时中(限时领取名额已抢完),3->预约倒计时中）
    @SerializedName("warmups")
    private int warmUpCount; // 预约、关注人数
    @SerializedName("media_source")
    private String mediaSource; // 视频URL
    @SerializedName("media_height")
    private String mediaHeight; // 视频高度
    @SerializedName("media_width")
    private String mediaWidth; // 视频宽度
    @SerializedName("media_thumb_h")
    private String mediaThumbLandscape; // 视频封面(横)
    @SerializedName("media_thumb_l")
    private String mediaThumbPortrait; // 视频封面(竖)
    @SerializedName("coupon")
    private CouponInfo couponInfo;
    @SerializedName("couponlist")
    private List<CouponInfo> couponList;
    @SerializedName("isrebate")
    private int isRebate; // 是否有返利
    @SerializedName("support_coupon")
    private int isSupportCoupon; // 是否支持领取APP福利卷
    private String filePath;
    private int virtualProgress;

    /**
     * 游戏状态, 0=>无, 1=>运营,2->测试 3->离线
     */
    @SerializedName("state")
    private int state;
    @SerializedName("warmuptime")
    private String warmUpTime; // 上线时间
    @SerializedName("show_thumb")
    private int showThumb; // 1 显示视频封面, 0 显示游戏图标
    @SerializedName("give_coupon")
    private int giveCoupon; // 是否送福利卷
    @SerializedName("h5url")
    private String h5Url;

    /**
     * These four jiasu_ fields describe a second package. createQuickenCopy copies them over
     * appId, downloadUrl, fileHash and size. When quickenAppId is empty or null, no copy is made.
     */
    @SerializedName("jiasu_packageaddress")
    private String quickenDownloadUrl; // 快游游戏下载链接
    @SerializedName("jiasu_packagebytes")
    private long quickenSize; // 快游游戏安装包大小 (Byte)
    @SerializedName("jiasu_appid")
    private String quickenAppId; // 快游游戏ID
    @SerializedName("jiasu_filehash")
    private String quickenFileHash; // 快游文件hash,用于下载安装包校验

    @SerializedName("altaccountlist")
    private List<AccountRoleInfo> accountRoleInfoList; // 游戏角色信息

    @SerializedName("starinfo")
    private ScoreInfo scoreInfo;

    @SerializedName("discount_desc")
    private String discountDesc;
    /**
     * discount and firstDiscount are floats taken straight from JSON; nothing in this class checks
     * their range.
     */
    @SerializedName("discount")
    private float discount;
    @SerializedName("first_discount")
    private float firstDiscount;
    @SerializedName("video_source")
    private String videoLiveSource;
    @SerializedName("video_desc")
    private String videoLiveDesc;
    @SerializedName("video_icon")
    private String videoLiveIcon;
    @SerializedName("dynamic_opening")
    private int dynamicOpening;
    @SerializedName("is_task")
    private int isHasTryTask;// 是否有试玩任务 : 0.无 1.有
    @SerializedName("recommend_desc")
    private String recommendDesc;// 推荐理由

    /* 用户运营数据 */
    @SerializedName("user_recommend")
    private String userRecommend;// 用户推荐语
    @SerializedName("game_features")
    private String gameFeatures;// 游戏特色
    @SerializedName("open_server_tag")
    private String openServerTag;// 开服标签
    @SerializedName("like_num")
    private int likeNum; // 该游戏点赞总数（点赞量）
    @SerializedName("comment_num")
    private int commentNum; // 点评总数
    @SerializedName("is_like")
    private int isLike; // 是否已点赞
    @SerializedName("preheating_text")
    private String preheatingText; // 预热语
    @SerializedName("danmu_config")
    private DanmuConfig danmuConfig; // 弹幕配置
    @SerializedName("version_features")
    private String versionFeatures; // 版本特色
    @SerializedName("suffix_label")
    private String gameSuffixLabel; // 游戏名称后缀标签
    @SerializedName("game_title")
    private String gameTitle; // 游戏标题

    /**
     * These flags are ints, not booleans, so callers compare them with numbers. Keys missing from
     * the JSON leave them at 0, because Gson builds the record through the no-arg constructor.
     */
    @SerializedName("is_original_recycle")
    private int isOrgRecycle;
    @SerializedName("original_recycle_icon")
    private String orgRecycleIcon;
    @SerializedName("original_recycle_label")
    private String orgRecycleLabel;
    @SerializedName("original_recycle_content")
    private String orgRecycleContent;

    @SerializedName("support_dianquan")
    private int isSupportDianquan;
    @SerializedName("support_welfarecoin")
    private int isSupportWelfareCoin;
    @SerializedName("support_coin")
    private int isSupportCoin;

    @SerializedName("popular_rank")
    private int popularRank;
    @SerializedName("download_rank")
    private int downloadRank;

    /**
     * Read and written as long on both sides of the parcel, so changing its type means changing
     * writeToParcel and the Parcel constructor together.
     */
    @SerializedName("coupon_money")
    private long couponMoney;
    @SerializedName("cpname")
    private String cpNameStr;
    @SerializedName("authinfo")
    private String authInfoStr;
    @SerializedName("privacy")
    private String privacyStr;
    @SerializedName("giftnum")
    private String giftNumStr;
    @SerializedName("showbuoy")
    private int showBuoy; // 是否显示悬浮球
    @SerializedName("playerobj")
    private PlayObj playobj;
    @SerializedName("screen_type")
    private int screenOrientation; // 屏幕方向（1->竖屏，2->横屏）
    @SerializedName("giftvipinfo")
    private GiftVipInfo giftVipInfo; // 游戏详情礼包（特权）信息
    @SerializedName("rankinfo")
    private AppRankInfo appRankInfo; // 游戏详情游戏折扣（强势上新）
    @SerializedName("opentime_tag")
    private String openTimeStr; // 开服时间tag
    @SerializedName("online_time")
    private String onlineTime; // 上线时间tag
    @SerializedName("groupinfo")
    private GameChatGroupInfo groupInfo; // 玩家群聊信息
    @SerializedName("game_filing_number")
    private String gameFilingNumber;
    @SerializedName("real_video")
    private RealPlayVideoInfo realPlayVideoInfo; // 实机试玩
    @SerializedName("support_wuyou")
    private int isSupportWuYou; // 是否支持无忧转游，0不支持 1支持
    @SerializedName("wuyou_tips")
    private String wuYouTips; // 无忧转游tips
    @SerializedName("conn_status")
    private int connStatus; // 连接状态
    @SerializedName("free_label")
    private String freeverTagStr; // 限免标签tag
    @SerializedName("free_title")
    private String freeverTitle; // 限免标签下方小标题
    @SerializedName("free_desc")
    private String freeverContent; // 活动详情
    /**
     * Link from "yuanbao_apk". getDownloadUrl prefers it over downloadUrl when the switch is on;
     * setting it to null or empty turns that preference off for this record.
     */
    @SerializedName("yuanbao_apk")
    private String originDownloadUrl; // 元宝回收原包下载链接

    /**
     * Same element type as tagList and tagsList, and rebuilt from a parcel through TagInfo.CREATOR
     * in the same way.
     */
    @SerializedName("class_config")
    private List<TagInfo> genreTagsList;// 类型信息

    @SerializedName("newintroducefuli")
    private List<ExclusiveBenefitsInfo> exclusiveBenefitsInfoList;// 独家福利列表
    @SerializedName("playusertotal")
    private String playusertotal;// 玩过用户
    @SerializedName("appactivitytotal")
    private int appActivityTotal;// 游戏活动数（含礼包）

    //独家活动
    @SerializedName("exclusive_activity")
    private List<DuJiaFuLiInfo> duJiaFuliInfoList;// 独家本服活动信息

    /**
     * Parses a JSON array into AppInfo records. Any parse error is printed and swallowed, so
     * callers get an empty list where they would otherwise get an exception.
     */
    public static List<AppInfo> parseList(String response) {
        try {
            // The anonymous TypeToken subclass keeps the generic type ArrayList<AppInfo> available
            // at runtime. Without it, Gson would build untyped maps instead of AppInfo elements.
            Type type = new TypeToken<ArrayList<AppInfo>>() {
            }.getType();
            // A new Gson is made on each call. For a null response Gson returns null rather than
            // throwing, so in that case the result is null and not an empty list.
            return new Gson().fromJson(response, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception. Malformed JSON and an empty array therefore look the
        // same to callers: both give an empty list.
        return new ArrayList<AppInfo>();
    }


    /**
     * Parses a single JSON object. Malformed input is printed and gives null, and so does a null
     * string, so callers must null-check the result.
     */
    public static AppInfo fromJson2(String str) {
        try {
            return new Gson().fromJson(str, AppInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取加速版的副本
     */
    public AppInfo createQuickenCopy() {
        // Returns null when no quicken package exists. Callers must handle null before using the
        // copy.
        if (TextUtils.isEmpty(getQuickenAppId())) {
            return null;
        }

        // The copy is shallow: lists, nested objects and animKey are shared with this object.
        // Changing a shared list on one side shows on both. The copy drops originDownloadUrl, so
        // getDownloadUrl() on the copy returns the quicken link that matches its hash and size.
        AppInfo appInfo = clone();
        // Cloning first carries over everything else (name, icon, tags, counts). Only the four
        // package-identity fields are swapped afterwards, so appId, link, hash and size all refer
        // to the quicken package.
        appInfo.setAppId(getQuickenAppId());
        appInfo.setDownloadUrl(getQuickenDownloadUrl());
        appInfo.setOriginDownloadUrl(null);
        appInfo.setFileHash(getQuickenFileHash());
        appInfo.setSize(getQuickenSize());
        // The back-link lets a holder of the copy reach the source record. Because writeToParcel
        // writes otherAppInfo first, parceling the copy also parcels the source.
        appInfo.setOtherAppInfo(this);

        return appInfo;
    }

    /**
     * 获取实际下载链接，开关开启时优先返回原包下载链接
     */
    public String getDownloadUrl() {
        // 开关开启且存在原包下载链接时，返回原包下载链接
        if (FeatureSwitch.isOriginApkEnabled() && !TextUtils.isEmpty(getOriginDownloadUrl())) {
            // Example: switch on and origin link non-empty gives the origin link. Switch on but
            // origin link null or empty gives downloadUrl. Switch off always gives downloadUrl,
            // whatever the origin link holds.
            return getOriginDownloadUrl();
        }
        return downloadUrl;
    }

    /**
     * Object.clone makes a field-by-field copy, which is allowed because the class implements
     * Cloneable. The return type is narrowed to AppInfo so callers need no cast.
     */
    @Override
    public AppInfo clone() {
        try {
            return (AppInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        // Null is returned only if the catch ran.
        return null;
    }

    /**
     * 游戏状态描述: 未上线
     */
    public static final int STATE_NOT_ONLINE = 0;

    /**
     * 游戏状态描述: 运营
     */
    public static final int STATE_ONLINE = 1;

    /**
     * 游戏状态描述: 测试
     */
    public static final int STATE_TEST = 2;

    /**
     * 游戏状态描述: 离线
     */
    public static final int STATE_OFF_THE_LINE = 3;

    /**
     * 游戏状态描述：4->可预约
     */
    public static final int STATE_CAN_ORDER = 4;

    /**
     * 预约游戏状态 0->预约中,1->预约成功
     */
    public static final int WARM_UP_STATE_CAN_ORDER = 0;
    /**
     * Compared against warmUpState. The field's own comment lists more values, such as -1, -2 and
     * 3, which have no constant here.
     */
    public static final int WARM_UP_STATE_HAS_ORDERED = 1;

    /**
     * 游戏类型ID: 网页游戏
     */
    public static final int TYPE_ID_H5 = 2;

    /**
     * 弹幕动画Key
     */
    private String animKey = UUID.randomUUID().toString();

    /**
     * Returning 0 marks that the parceled data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by name when unparceling. The nested otherAppInfo is also
     * rebuilt through it, since readParcelable looks the creator up on the written class.
     */
    public static final Parcelable.Creator<AppInfo> CREATOR = new Parcelable.Creator<AppInfo>() {
        @Override
        public AppInfo createFromParcel(Parcel parcel) {
            return new AppInfo(parcel);
        }

        @Override
        public AppInfo[] newArray(int i) {
            // The new array holds only nulls; the framework fills its slots afterwards.
            return new AppInfo[i];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name and then the object's own fields, recursing into
        // the linked record, and accepts null. The Parcel constructor must read this entry first
        // as well.
        dest.writeParcelable(otherAppInfo, flags);
        dest.writeString(appId);
        dest.writeInt(platform);
        dest.writeInt(appType);
        dest.writeString(icon);
        dest.writeString(appName);
        dest.writeString(className);
        dest.writeString(margeName);
        dest.writeString(traitClassName);
        dest.writeString(packageName);
        dest.writeString(downloadUrl);
        dest.writeLong(size);
        dest.writeString(fileHash);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeString(oldVersionName);
        // writeTypedList writes a marker for a null list. createTypedArrayList then returns null,
        // so null lists stay null and empty lists stay empty after the round trip.
        dest.writeTypedList(tagList);
        dest.writeTypedList(tagsList);
        dest.writeString(welTag);
        dest.writeString(welColor);
        // Plain strings need no creator; createStringArrayList on the read side matches this call.
        dest.writeStringList(rebateTag);
        dest.writeString(simpleIntro);
        dest.writeString(introduce);
        dest.writeParcelable(gameRebateInfo, flags);
        dest.writeString(simpleCouponIntro);
        dest.writeString(summary);
        dest.writeString(couponIntro);
        dest.writeInt(downloadNum);
        dest.writeString(updateContent);
        dest.writeLong(openTime);
        dest.writeLong(updateTime);
        dest.writeInt(actType);
        dest.writeTypedList(serverList);
        dest.writeTypedList(simpleVipInfos);
        dest.writeInt(rebateUserNum);
        dest.writeInt(totalUserNum);
        dest.writeInt(serverClass);
        dest.writeInt(typeId);
        dest.writeInt(isWdApp);
        dest.writeString(qq);
        dest.writeString(qqChatUrl);
        dest.writeString(qqTip);
        dest.writeTypedList(screenshotInfos);
        dest.writeParcelable(shareInfo, flags);
        dest.writeTypedList(giftInfos);
        dest.writeTypedList(gameActivityInfos);
        dest.writeInt(warmUpState);
        dest.writeInt(warmUpCount);
        dest.writeString(mediaSource);
        dest.writeString(mediaHeight);
        dest.writeString(mediaWidth);
        dest.writeString(mediaThumbLandscape);
        dest.writeString(mediaThumbPortrait);
        dest.writeParcelable(couponInfo, flags);
        dest.writeTypedList(couponList);
        dest.writeInt(isRebate);
        dest.writeInt(isSupportCoupon);
        // These two fields come only from JSON field names or setters. They are written here so
        // that local download state crosses the Parcel.
        dest.writeString(filePath);
        dest.writeInt(virtualProgress);
        // animKey sits between virtualProgress and state. The constructor reads it at the same
        // slot, and moving it on one side only would shift every later field.
        dest.writeString(animKey);
        dest.writeInt(state);
        dest.writeString(warmUpTime);
        dest.writeInt(showThumb);
        dest.writeInt(giveCoupon);
        dest.writeString(h5Url);
        dest.writeString(quickenDownloadUrl);
        dest.writeLong(quickenSize);
        dest.writeString(quickenAppId);
        dest.writeString(quickenFileHash);
        dest.writeTypedList(accountRoleInfoList);
        dest.writeParcelable(scoreInfo, flags);
        dest.writeString(discountDesc);
        dest.writeFloat(discount);
        dest.writeFloat(firstDiscount);
        dest.writeString(videoLiveSource);
        dest.writeString(videoLiveDesc);
        dest.writeString(videoLiveIcon);
        dest.writeInt(dynamicOpening);
        dest.writeInt(isHasTryTask);
        dest.writeString(recommendDesc);
        dest.writeString(userRecommend);
        dest.writeString(gameFeatures);
        dest.writeString(openServerTag);
        dest.writeInt(likeNum);
        dest.writeInt(commentNum);
        dest.writeInt(isLike);

        dest.writeString(preheatingText);
        dest.writeParcelable(danmuConfig, flags);
        dest.writeString(versionFeatures);
        dest.writeString(gameSuffixLabel);
        dest.writeString(gameTitle);

        dest.writeInt(isOrgRecycle);
        dest.writeString(orgRecycleIcon);
        dest.writeString(orgRecycleLabel);
        dest.writeString(orgRecycleContent);

        dest.writeInt(isSupportDianquan);
        dest.writeInt(isSupportWelfareCoin);
        dest.writeInt(isSupportCoin);

        dest.writeInt(popularRank);
        dest.writeInt(downloadRank);

        dest.writeLong(couponMoney);
        dest.writeString(cpNameStr);
        dest.writeString(authInfoStr);
        dest.writeString(privacyStr);
        dest.writeString(giftNumStr);

        dest.writeInt(showBuoy);
        dest.writeParcelable(playobj, flags);
        dest.writeInt(screenOrientation);
        dest.writeParcelable(giftVipInfo, flags);
        dest.writeParcelable(appRankInfo, flags);
        dest.writeString(openTimeStr);
        dest.writeString(onlineTime);
        dest.writeParcelable(groupInfo, flags);
        dest.writeString(gameFilingNumber);
        dest.writeParcelable(realPlayVideoInfo, flags);
        dest.writeInt(isSupportWuYou);
        dest.writeString(wuYouTips);
        dest.writeInt(connStatus);
        dest.writeString(freeverTagStr);
        dest.writeString(freeverTitle);
        dest.writeString(freeverContent);
        // originDownloadUrl is written after the freever strings; the constructor reads it after
        // them too, keeping getDownloadUrl's override across the Parcel.
        dest.writeString(originDownloadUrl);

        dest.writeTypedList(genreTagsList);
        dest.writeTypedList(exclusiveBenefitsInfoList);
        dest.writeString(playusertotal);
        dest.writeInt(appActivityTotal);
        // Last entry written. Any new field should be appended on both sides in the same position
        // so older entries keep their order.
        dest.writeTypedList(duJiaFuliInfoList);
    }

    /**
     * Field initializers run before this body, so animKey first gets a fresh UUID that is replaced
     * when the parceled value is read below.
     */
    public AppInfo(Parcel dest) {
        // AppInfo's class loader is passed so the nested record's class, and its CREATOR, can be
        // found.
        otherAppInfo = dest.readParcelable(AppInfo.class.getClassLoader());
        appId = dest.readString();
        platform = dest.readInt();
        appType = dest.readInt();
        icon = dest.readString();
        appName = dest.readString();
        className = dest.readString();
        margeName = dest.readString();
        traitClassName = dest.readString();
        packageName = dest.readString();
        downloadUrl = dest.readString();
        size = dest.readLong();
        fileHash = dest.readString();
        versionCode = dest.readInt();
        versionName = dest.readString();
        oldVersionName = dest.readString();
        // Each list is rebuilt with its element type's CREATOR, which must match the element type
        // the writer used.
        tagList = dest.createTypedArrayList(TagInfo.CREATOR);
        tagsList = dest.createTypedArrayList(TagInfo.CREATOR);
        welTag = dest.readString();
        welColor = dest.readString();
        rebateTag = dest.createStringArrayList();
        simpleIntro = dest.readString();
        introduce = dest.readString();
        gameRebateInfo = dest.readParcelable(GameRebateInfo.class.getClassLoader());
        simpleCouponIntro = dest.readString();
        summary = dest.readString();
        couponIntro = dest.readString();
        downloadNum = dest.readInt();
        updateContent = dest.readString();
        openTime = dest.readLong();
        updateTime = dest.readLong();
        actType = dest.readInt();
        serverList = dest.createTypedArrayList(ServerInfo.CREATOR);
        simpleVipInfos = dest.createTypedArrayList(SimpleVipInfo.CREATOR);
        rebateUserNum = dest.readInt();
        totalUserNum = dest.readInt();
        serverClass = dest.readInt();
        typeId = dest.readInt();
        isWdApp = dest.readInt();
        qq = dest.readString();
        qqChatUrl = dest.readString();
        qqTip = dest.readString();
        screenshotInfos = dest.createTypedArrayList(ImageInfo.CREATOR);
        shareInfo = dest.readParcelable(ShareInfo.class.getClassLoader());
        giftInfos = dest.createTypedArrayList(GiftInfo.CREATOR);
        gameActivityInfos = dest.createTypedArrayList(GameActivityInfo.CREATOR);
        warmUpState = dest.readInt();
        warmUpCount = dest.readInt();
        mediaSource = dest.readString();
        mediaHeight = dest.readString();
        mediaWidth = dest.readString();
        mediaThumbLandscape = dest.readString();
        mediaThumbPortrait = dest.readString();
        couponInfo = dest.readParcelable(CouponInfo.class.getClassLoader());
        couponList = dest.createTypedArrayList(CouponInfo.CREATOR);
        isRebate = dest.readInt();
        isSupportCoupon = dest.readInt();
        filePath = dest.readString();
        virtualProgress = dest.readInt();
        // Replaces the random key from the initializer, so the receiver keeps the sender's
        // animation key for this record.
        animKey = dest.readString();
        state = dest.readInt();
        warmUpTime = dest.readString();
        showThumb = dest.readInt();
        giveCoupon = dest.readInt();
        h5Url = dest.readString();
        quickenDownloadUrl = dest.readString();
        quickenSize = dest.readLong();
        quickenAppId = dest.readString();
        quickenFileHash = dest.readString();
        accountRoleInfoList = dest.createTypedArrayList(AccountRoleInfo.CREATOR);
        scoreInfo = dest.readParcelable(ScoreInfo.class.getClassLoader());
        discountDesc = dest.readString();
        discount = dest.readFloat();
        firstDiscount = dest.readFloat();
        videoLiveSource = dest.readString();
        videoLiveDesc = dest.readString();
        videoLiveIcon = dest.readString();
        dynamicOpening = dest.readInt();
        isHasTryTask = dest.readInt();
        recommendDesc = dest.readString();
        userRecommend = dest.readString();
        gameFeatures = dest.readString();
        openServerTag = dest.readString();
        likeNum = dest.readInt();
        commentNum = dest.readInt();
        isLike = dest.readInt();
        preheatingText = dest.readString();
        danmuConfig = dest.readParcelable(DanmuConfig.class.getClassLoader());
        versionFeatures = dest.readString();
        gameSuffixLabel = dest.readString();
        gameTitle = dest.readString();

        isOrgRecycle = dest.readInt();
        orgRecycleIcon = dest.readString();
        orgRecycleLabel = dest.readString();
        orgRecycleContent = dest.readString();

        isSupportDianquan = dest.readInt();
        isSupportWelfareCoin = dest.readInt();
        isSupportCoin = dest.readInt();

        popularRank = dest.readInt();
        downloadRank = dest.readInt();

        couponMoney = dest.readLong();
        cpNameStr = dest.readString();
        authInfoStr = dest.readString();
        privacyStr = dest.readString();
        giftNumStr = dest.readString();

        showBuoy = dest.readInt();
        playobj = dest.readParcelable(PlayObj.class.getClassLoader());
        screenOrientation = dest.readInt();
        giftVipInfo = dest.readParcelable(GiftVipInfo.class.getClassLoader());
        appRankInfo = dest.readParcelable(AppRankInfo.class.getClassLoader());
        openTimeStr = dest.readString();
        onlineTime = dest.readString();
        groupInfo = dest.readParcelable(GameChatGroupInfo.class.getClassLoader());
        gameFilingNumber = dest.readString();
        realPlayVideoInfo = dest.readParcelable(RealPlayVideoInfo.class.getClassLoader());
        isSupportWuYou = dest.readInt();
        wuYouTips = dest.readString();
        connStatus = dest.readInt();
        freeverTagStr = dest.readString();
        freeverTitle = dest.readString();
        freeverContent = dest.readString();
        originDownloadUrl = dest.readString();

        genreTagsList = dest.createTypedArrayList(TagInfo.CREATOR);
        exclusiveBenefitsInfoList = dest.createTypedArrayList(ExclusiveBenefitsInfo.CREATOR);
        playusertotal = dest.readString();
        appActivityTotal = dest.readInt();
        // Last read, matching the last write in writeToParcel.
        duJiaFuliInfoList = dest.createTypedArrayList(DuJiaFuLiInfo.CREATOR);
    }

    public String getMediaThumbLandscape() {
        return mediaThumbLandscape;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getMediaThumbPortrait() {
        return mediaThumbPortrait;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getMediaWidth() {
        return mediaWidth;
    }

    /**
     * Sets only the raw field; getDownloadUrl may still return the origin link when the switch is
     * on and originDownloadUrl is non-empty.
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getOnlineTime() {
        return onlineTime;
    }

    public void setFileHash(String fileHash) {
        this.fileHash = fileHash;
    }

    public String getOpenServerTag() {
        return openServerTag;
    }

    /**
     * Not part of any JSON key mapping in use; set locally and carried through the Parcel.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public long getOpenTime() {
        return openTime;
    }


    public void setGameActivityInfos(List<GameActivityInfo> gameActivityInfos) {
        this.gameActivityInfos = gameActivityInfos;
    }

    /**
     * 开服时间(毫秒)
     */
    public long getOpenTimeMillis() {
        // Multiplies by the long 1000L, so the product is computed in long. Example: openTime 90
        // gives 90000.
        return openTime * 1000L;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getOpenTimeStr() {
        return openTimeStr;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public String getOrgRecycleContent() {
        return orgRecycleContent;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public String getOrgRecycleIcon() {
        return orgRecycleIcon;
    }

    /**
     * createQuickenCopy passes null here, so the copy's getDownloadUrl falls back to its own
     * downloadUrl.
     */
    public void setOriginDownloadUrl(String originDownloadUrl) {
        this.originDownloadUrl = originDownloadUrl;
    }

    public String getOrgRecycleLabel() {
        return orgRecycleLabel;
    }

    /**
     * Plain assignment. createQuickenCopy uses it to point a copy at its source; records built
     * from JSON keep null here unless it is set.
     */
    public void setOtherAppInfo(AppInfo otherAppInfo) {
        this.otherAppInfo = otherAppInfo;
    }

    public String getOriginDownloadUrl() {
        return originDownloadUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getCouponIntro() {
        return couponIntro;
    }

    /**
     * For a quicken copy, this returns the record it was made from. For parsed records it returns
     * null unless a setter or parcel filled it.
     */
    public AppInfo getOtherAppInfo() {
        return otherAppInfo;
    }

    public void setQuickenDownloadUrl(String quickenDownloadUrl) {
        this.quickenDownloadUrl = quickenDownloadUrl;
    }

    public List<CouponInfo> getCouponList() {
        return couponList;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setQuickenFileHash(String quickenFileHash) {
        this.quickenFileHash = quickenFileHash;
    }

    public long getCouponMoney() {
        return couponMoney;
    }

    public int getPlatform() {
        return platform;
    }

    public void setQuickenSize(long quickenSize) {
        this.quickenSize = quickenSize;
    }

    /**
     * Returns the raw "cpname" string as stored.
     */
    public String getCpName() {
        return cpNameStr;
    }

    public String getPlayUserTotal() {
        return playusertotal;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public DanmuConfig getDanmuConfig() {
        return danmuConfig;
    }

    public String getPrivacy() {
        return privacyStr;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public float getDiscount() {
        return discount;
    }

    /**
     * Used as the gate in createQuickenCopy: null or empty means no quicken package.
     */
    public String getQuickenAppId() {
        return quickenAppId;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDiscountDesc() {
        return discountDesc;
    }

    /**
     * Value is kept in memory and in the Parcel only; it is not linked to any serialized key
     * besides its field name.
     */
    public void setVirtualProgress(int virtualProgress) {
        this.virtualProgress = virtualProgress;
    }

    public String getQuickenDownloadUrl() {
        return quickenDownloadUrl;
    }

    public void setWarmUpCount(int warmUpCount) {
        this.warmUpCount = warmUpCount;
    }

    public List<DuJiaFuLiInfo> getDuJiaFuliInfoList() {
        return duJiaFuliInfoList;
    }

    public String getQuickenFileHash() {
        return quickenFileHash;
    }

    public void setWarmUpState(int warmUpState) {
        this.warmUpState = warmUpState;
    }

    public int getDynamicOpening() {
        return dynamicOpening;
    }

    public long getQuickenSize() {
        return quickenSize;
    }

    public List<ExclusiveBenefitsInfo> getExclusiveBenefitsInfoList() {
        return exclusiveBenefitsInfoList;
    }

    public RealPlayVideoInfo getRealPlayVideoInfo() {
        return realPlayVideoInfo;
    }

    /**
     * Returns the stored hash. The switch in getDownloadUrl does not change this value or getSize.
     */
    public String getFileHash() {
        return fileHash;
    }

    public List<String> getRebateTag() {
        return rebateTag;
    }

    public String getFreeverContent() {
        return freeverContent;
    }

    public ScoreInfo getScoreInfo() {
        return scoreInfo;
    }

    public String getFreeverTagStr() {
        return freeverTagStr;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }

    public String getFreeverTitle() {
        return freeverTitle;
    }

    public List<ImageInfo> getScreenshotInfos() {
        return screenshotInfos;
    }

    public List<GameActivityInfo> getGameActivityInfos() {
        return gameActivityInfos;
    }

    public List<ServerInfo> getServerList() {
        return serverList;
    }

    public String getGameFeatures() {
        return gameFeatures;
    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getGameFilingNumber() {
        return gameFilingNumber;
    }

    public int getShowBuoy() {
        return showBuoy;
    }

    public String getGameSuffixLabel() {
        return gameSuffixLabel;
    }

    public String getSimpleCouponIntro() {
        return simpleCouponIntro;
    }

    public List<AccountRoleInfo> getAccountRoleInfoList() {
        return accountRoleInfoList;
    }

    public String getGameTitle() {
        return gameTitle;
    }

    public String getSimpleIntro() {
        return simpleIntro;
    }

    /**
     * Each instance made by a constructor gets its own random key. A clone holds the same key as
     * its source, and a parceled copy keeps the sender's key.
     */
    public String getAnimKey() {
        return animKey;
    }

    public List<TagInfo> getGenreTagsList() {
        return genreTagsList;
    }

    public List<SimpleVipInfo> getSimpleVipInfos() {
        return simpleVipInfos;
    }

    public int getAppActivityTotal() {
        return appActivityTotal;
    }

    public List<GiftInfo> getGiftInfos() {
        return giftInfos;
    }

    public long getSize() {
        return size;
    }

    /**
     * In a quicken copy this is the quicken ID, set by createQuickenCopy.
     */
    public String getAppId() {
        return appId;
    }

    public String getGiftNumStr() {
        return giftNumStr;
    }

    public int getState() {
        return state;
    }

    public String getAppName() {
        return appName;
    }

    public GiftVipInfo getGiftVipInfo() {
        return giftVipInfo;
    }

    public String getSummary() {
        return summary;
    }

    public AppRankInfo getAppRankInfo() {
        return appRankInfo;
    }

    public int getGiveCoupon() {
        return giveCoupon;
    }

    /**
     * Comes from JSON key "tag"; getTagsList reads key "tags". They are separate lists and are
     * parceled separately.
     */
    public List<TagInfo> getTagList() {
        return tagList;
    }

    public int getAppType() {
        return appType;
    }

    public GameChatGroupInfo getGroupInfo() {
        return groupInfo;
    }

    public List<TagInfo> getTagsList() {
        return tagsList;
    }

    public String getAuthInfo() {
        return authInfoStr;
    }

    public String getH5Url() {
        return h5Url;
    }

    public int getTotalUserNum() {
        return totalUserNum;
    }

    public String getClassName() {
        return className;
    }

    public String getIcon() {
        return icon;
    }

    public String getTraitClassName() {
        return traitClassName;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public int getIsHasTryTask() {
        return isHasTryTask;
    }

    public int getTypeId() {
        return typeId;
    }

    public int getIsLike() {
        return isLike;
    }

    public String getUserRecommend() {
        return userRecommend;
    }

    public int getIsOrgRecycle() {
        return isOrgRecycle;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getConnStatus() {
        return connStatus;
    }

    public int getIsSupportCoin() {
        return isSupportCoin;
    }

    public String getVersionFeatures() {
        return versionFeatures;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public int getIsSupportCoupon() {
        return isSupportCoupon;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getIsSupportDianquan() {
        return isSupportDianquan;
    }

    public int getVirtualProgress() {
        return virtualProgress;
    }

    public int getIsSupportWelfareCoin() {
        return isSupportWelfareCoin;
    }

    public int getWarmUpCount() {
        return warmUpCount;
    }

    public int getIsWdApp() {
        return isWdApp;
    }

    /**
     * Compare with WARM_UP_STATE_CAN_ORDER and WARM_UP_STATE_HAS_ORDERED; the other values listed
     * on the field have no constant.
     */
    public int getWarmUpState() {
        return warmUpState;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public String getWarmUpTime() {
        return warmUpTime;
    }

    public String getMargeName() {
        return margeName;
    }

    public String getMediaHeight() {
        return mediaHeight;
    }

    /**
     * Overrides the random key, for example to give two records the same animation identity.
     */
    public void setAnimKey(String animKey) {
        this.animKey = animKey;
    }

    public String getMediaSource() {
        return mediaSource;
    }

    /**
     * Only the ID changes; the link, hash and size must be set separately, as createQuickenCopy
     * does.
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Gson uses this no-arg constructor when it is present. Field initializers therefore run for
     * parsed records, and each one gets its own animKey.
     */
    public AppInfo() {
    }
}

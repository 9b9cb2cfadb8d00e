/*
 * Holds the SDK's global configuration in one process-wide instance reached through getInstance,
 * with each setting kept in a field and exposed by plain setters and getters. The control getters
 * read through the nested ControlInfo and fall back to fixed defaults while it is absent. The page
 * URL getters build an address from the server URL when none is set. Two kinds of setter do more
 * than assign: the classify setters hand both classify arrays to a helper, and the speed setter
 * mirrors its value into SdkSettings. The whole state can be flattened into a Parcel and rebuilt
 * through CREATOR, so the write and read sequences must stay in the same order.
 */
package com.brivivia.sdk.common.core;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.brivivia.sdk.common.entity.AltIntroInfo;
import com.brivivia.sdk.common.entity.BtgoAppInfo;
import com.brivivia.sdk.common.entity.ChlConfInfo;
import com.brivivia.sdk.common.entity.ChuDianShuShuInfo;
import com.brivivia.sdk.common.entity.ControlInfo;
import com.brivivia.sdk.common.entity.GameCloudConfigInfo;
import com.brivivia.sdk.common.entity.GameCloudHookConfigInfo;
import com.brivivia.sdk.common.entity.GivingScoreInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.entity.RegConnectionInfo;
import com.brivivia.sdk.common.entity.SdkConnectionInfo;
import com.brivivia.sdk.common.entity.SdkEntryControlInfo;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.entity.UserWelfareConfigInfo;

import util.ArrayUtils;

import java.util.List;

import app.sdk.util.SdkSettings;

import device.DeviceInfo;

import env.EnvironmentUtils;

/**
 * Implements Parcelable so a copy of the config can be passed through a Parcel; the static
 * instance field is not part of the parceled state.
 */
public class SdkGlobalConfig implements Parcelable {

    /**
     * Created lazily by getInstance; being static, it is neither written to nor restored from a
     * Parcel.
     */
    private static SdkGlobalConfig sGlobalConfig;
    /**
     * Set through setInit and parceled as one byte, 1 for true and 0 for false.
     */
    private boolean isInit;
    private ServiceInfo mServiceInfo;
    private RebateIntroInfo mRebateIntroInfo;
    /**
     * Source for every getControl accessor; while it is null those accessors return their
     * defaults: 0, an empty string, or 5 for the interval.
     */
    private ControlInfo mControlInfo;
    private AltIntroInfo altIntro;
    private ChlConfInfo chlConfInfo;
    /**
     * Public, so callers can assign it directly as well as through setUserWelfareConfigInfo; it
     * and userWelfareConfigInfo1 share a type and are parceled back to back.
     */
    public UserWelfareConfigInfo userWelfareConfigInfo;
    public UserWelfareConfigInfo userWelfareConfigInfo1;
    public BtgoAppInfo btgoAppInfo;
    private GivingScoreInfo givingScoreInfo;
    /**
     * Public flag that callers may assign directly; parceled as one byte.
     */
    public boolean isShowWelfareCoupon;
    private String welfareTips;
    private OtherConfigInfo otherScatteredConfigInfo; // 其他零散功能开关
    private String licenseTips;
    private int virtualPayReportDelayTime;
    private int specialShieldProperty;// 特权屏蔽-属性修改
    private int specialShieldGamebox; // 特权屏蔽-游戏盒子
    private int specialShieldService;  // 特权屏蔽-在线客服
    private int specialshieldMoneyCard; //特权屏蔽-月卡特权
    private GameCloudConfigInfo gameCloudConfigInfo;  // 云游戏配置
    private int privacyCode; // 隐私政策版本
    private String protocolUrl; // 用户协议
    private String privacyUrl; // 隐私政策
    private String protocolChildUrl; // 儿童隐私协议
    private String sdkUrl; // sdk功能地址
    private int isGrayMode; // 是否灰色模式
    private String sdkExchangeCodeTip; // 兑换码tip
    private String moneyCardTitle; // 月卡说明标题
    private String moneyCardSubTitle; // 月卡说明副标题
    private String[] gamePlayClassify;  // 版本游玩分类
    private String[] subjectClassify;  // 版本主体分类
    /**
     * The initializer value of 1 holds only for instances made with the no-arg constructor; a
     * parceled copy takes whatever value was written.
     */
    private int isAutoLogin = 1; // 初始化是否主动登录
    private String promotionGameInfoJson; // 推广游戏
    private int allowComment;
    private String filingNumber;  // 备案号
    private RegConnectionInfo regConnectionInfo; // 注册登录托底状态
    private SdkConnectionInfo sdkConnectionInfo; // sdk订单兜底
    private ChuDianShuShuInfo chuDianShuShuInfo;
    private int allowCloseLoginPage; // 是否允许注册/登录页关闭
    private int loginMode; // 登录方式 2:不显示手机号快捷登录
    private GameCloudHookConfigInfo gameCloudHookConfigInfo; // 云游戏版本挂件开关
    /**
     * Mirrored into SdkSettings only when assigned through setSupportSpeed.
     */
    private int isSupportSpeed = 0; // 是否支持加速
    private String toolSpeedTip = ""; // 加速提示
    private String[] linkUrlWords; // 关键词
    /**
     * May be null; parceled with writeTypedList so that a null list is restored as null.
     */
    private List<SdkEntryControlInfo> entryControlInfos;
    private int isOpenSessionVerify = 0; // 验证登录态是否有效性
    private int isShowWelfareCoinRecord = 0; // 是否展示福币使用记录入口

    /**
     * Instances made here are independent of the singleton and keep the field initializer
     * defaults.
     */
    public SdkGlobalConfig() {
    }

    /**
     * Synchronized so that concurrent first calls create only one instance, and later calls return
     * that same object. Instances built by CREATOR or by the public constructor are not stored
     * here.
     */
    public static synchronized SdkGlobalConfig getInstance() {
        if (sGlobalConfig == null) {
            sGlobalConfig = new SdkGlobalConfig();
        }
        return sGlobalConfig;
    }

    /**
     * The helper receives the incoming game-play array together with the currently stored subject
     * array before the field is assigned, so it sees the new pairing. setSubjectClassify does the
     * same with the roles swapped.
     */
    public void setGamePlayClassify(String[] gamePlayClassify) {
        ArrayUtils.applyClassify(gamePlayClassify, subjectClassify);
        this.gamePlayClassify = gamePlayClassify;
    }

    /**
     * Stores the flag and forwards the same int to SdkSettings, keeping both holders in step.
     * Assigning the field any other way, as the Parcel constructor does, skips the forward.
     */
    public void setSupportSpeed(int isSupportSpeed) {
        this.isSupportSpeed = isSupportSpeed;
        SdkSettings.getInstance().setSpeedSupport(isSupportSpeed);
    }

    /**
     * Returns an empty string rather than null when no ControlInfo is set.
     */
    public String getControlInfoText() {
        if (mControlInfo != null) {
            return mControlInfo.getInfoText();
        }
        return "";
    }

    /**
     * The environment override takes precedence over the server value, and with neither the flag
     * is 0. None of the other control getters check the override, including getControlFlagValue.
     */
    public int getControlFlag() {
        // 强制开启时直接返回1
        if (EnvironmentUtils.isForceControl()) {
            return 1;
        } else if (this.mControlInfo != null) {
            return this.mControlInfo.getFlag();
        }
        return 0;
    }

    /**
     * Falls back when privacyUrl is null or empty. The fallback removes every "/?" from the server
     * URL and then appends the page path, so a base such as "base/?" becomes
     * "base/html/privacy.html". The result is rebuilt on each call and never stored, so a later
     * setPrivacyUrl takes effect at once.
     */
    public String getPrivacyUrl() {
        if (TextUtils.isEmpty(privacyUrl)) {
            return DeviceInfo.getServerUrl().replace("/?", "") + "/html/privacy.html";
        }
        return privacyUrl;
    }

    /**
     * Same fallback rule as getPrivacyUrl, with the child protocol page path.
     */
    public String getProtocolChildUrl() {
        if (TextUtils.isEmpty(protocolChildUrl)) {
            return DeviceInfo.getServerUrl().replace("/?", "") + "/html/protocol_child.html";
        }
        return protocolChildUrl;
    }

    /**
     * Same fallback rule as getPrivacyUrl, with the protocol page path.
     */
    public String getProtocolUrl() {
        if (TextUtils.isEmpty(protocolUrl)) {
            return DeviceInfo.getServerUrl().replace("/?", "") + "/html/protocol.html";
        }
        return protocolUrl;
    }

    public String getControlInfoString() {
        if (mControlInfo != null) {
            return mControlInfo.getInfoString();
        }
        return "";
    }

    public int getControlLevel() {
        if (mControlInfo != null) {
            return mControlInfo.getLevel();
        }
        return 0;
    }

    public String getControlTitle() {
        if (mControlInfo != null) {
            return mControlInfo.getTitle();
        }
        return "";
    }

    public int getControlMode() {
        if (mControlInfo != null) {
            return mControlInfo.getMode();
        }
        return 0;
    }

    public String getControlMessage() {
        if (mControlInfo != null) {
            return mControlInfo.getMessage();
        }
        return "";
    }

    public int getControlPeriod() {
        if (mControlInfo != null) {
            return mControlInfo.getPeriod();
        }
        return 0;
    }

    public String getControlLink() {
        if (mControlInfo != null) {
            return mControlInfo.getLink();
        }
        return "";
    }

    public int getControlStatus() {
        if (mControlInfo != null) {
            return mControlInfo.getStatus();
        }
        return 0;
    }

    /**
     * Unlike the other numeric control getters, defaults to 5 rather than 0 when no ControlInfo is
     * set.
     */
    public int getControlInterval() {
        if (mControlInfo != null) {
            return mControlInfo.getInterval();
        }
        return 5;
    }

    public int getControlFlagValue() {
        if (mControlInfo != null) {
            return mControlInfo.getFlagValue();
        }
        return 0;
    }

    /**
     * Same fallback rule as getPrivacyUrl, with the sdk page path.
     */
    public String getSdkUrl() {
        if (TextUtils.isEmpty(sdkUrl)) {
            return DeviceInfo.getServerUrl().replace("/?", "") + "/html/sdk.html";
        }
        return sdkUrl;
    }

    /**
     * Passes the stored game-play array and the new subject array to the helper, then stores the
     * new array. While gamePlayClassify has not been set, the helper receives null for it.
     */
    public void setSubjectClassify(String[] subjectClassify) {
        ArrayUtils.applyClassify(gamePlayClassify, subjectClassify);
        this.subjectClassify = subjectClassify;
    }

    /**
     * This order is the wire format. The Parcel constructor must read the fields in exactly this
     * sequence and with matching types, so a new field has to go at the same position in both
     * methods. Nested objects go through writeParcelable with the same flags, which records a null
     * as a null marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans travel as one byte and are decoded with != 0 on read.
        dest.writeByte(this.isInit ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.mServiceInfo, flags);
        dest.writeParcelable(this.mRebateIntroInfo, flags);
        dest.writeParcelable(this.mControlInfo, flags);
        dest.writeParcelable(this.altIntro, flags);
        dest.writeParcelable(this.chlConfInfo, flags);
        dest.writeParcelable(this.userWelfareConfigInfo, flags);
        dest.writeParcelable(this.userWelfareConfigInfo1, flags);
        dest.writeParcelable(this.btgoAppInfo, flags);
        dest.writeParcelable(this.givingScoreInfo, flags);
        dest.writeByte(this.isShowWelfareCoupon ? (byte) 1 : (byte) 0);
        dest.writeString(this.welfareTips);
        dest.writeParcelable(this.otherScatteredConfigInfo, flags);
        dest.writeString(this.licenseTips);
        dest.writeInt(this.virtualPayReportDelayTime);
        dest.writeInt(this.specialShieldProperty);
        dest.writeInt(this.specialShieldGamebox);
        dest.writeInt(this.specialShieldService);
        dest.writeInt(this.specialshieldMoneyCard);
        dest.writeParcelable(this.gameCloudConfigInfo, flags);
        dest.writeInt(this.privacyCode);
        dest.writeString(this.protocolUrl);
        dest.writeString(this.privacyUrl);
        dest.writeString(this.protocolChildUrl);
        dest.writeString(this.sdkUrl);
        dest.writeInt(this.isGrayMode);
        dest.writeString(this.sdkExchangeCodeTip);
        dest.writeString(this.moneyCardTitle);
        dest.writeString(this.moneyCardSubTitle);
        // A null array is written with length -1 and restored as null by createStringArray.
        dest.writeStringArray(this.gamePlayClassify);
        dest.writeStringArray(this.subjectClassify);
        dest.writeInt(this.isAutoLogin);
        dest.writeString(this.promotionGameInfoJson);
        dest.writeInt(this.allowComment);
        dest.writeString(this.filingNumber);
        dest.writeParcelable(this.regConnectionInfo, flags);
        dest.writeParcelable(this.sdkConnectionInfo, flags);
        dest.writeParcelable(this.chuDianShuShuInfo, flags);
        dest.writeInt(this.allowCloseLoginPage);
        dest.writeInt(this.loginMode);
        dest.writeParcelable(this.gameCloudHookConfigInfo, flags);
        dest.writeInt(this.isSupportSpeed);
        dest.writeString(this.toolSpeedTip);
        dest.writeStringArray(this.linkUrlWords);
        // A null list is written with length -1 and read back as null by createTypedArrayList.
        dest.writeTypedList(this.entryControlInfos);
        dest.writeInt(this.isOpenSessionVerify);
        dest.writeInt(this.isShowWelfareCoinRecord);
    }

    /**
     * Mirrors writeToParcel step by step; each readParcelable gets the class loader of the
     * expected type so the nested class can be resolved. Field defaults such as isAutoLogin = 1
     * are overwritten by the values read here.
     */
    public SdkGlobalConfig(Parcel in) {
        this.isInit = in.readByte() != 0;
        this.mServiceInfo = in.readParcelable(ServiceInfo.class.getClassLoader());
        this.mRebateIntroInfo = in.readParcelable(RebateIntroInfo.class.getClassLoader());
        this.mControlInfo = in.readParcelable(ControlInfo.class.getClassLoader());
        this.altIntro = in.readParcelable(AltIntroInfo.class.getClassLoader());
        this.chlConfInfo = in.readParcelable(ChlConfInfo.class.getClassLoader());
        // Both welfare fields use the same loader because they share a type. Their relative order
        // must match the write order, or the two values would be swapped without any error.
        this.userWelfareConfigInfo = in.readParcelable(UserWelfareConfigInfo.class.getClassLoader());
        this.userWelfareConfigInfo1 = in.readParcelable(UserWelfareConfigInfo.class.getClassLoader());
        this.btgoAppInfo = in.readParcelable(BtgoAppInfo.class.getClassLoader());
        this.givingScoreInfo = in.readParcelable(GivingScoreInfo.class.getClassLoader());
        this.isShowWelfareCoupon = in.readByte() != 0;
        this.welfareTips = in.readString();
        this.otherScatteredConfigInfo = in.readParcelable(OtherConfigInfo.class.getClassLoader());
        this.licenseTips = in.readString();
        this.virtualPayReportDelayTime = in.readInt();
        this.specialShieldProperty = in.readInt();
        this.specialShieldGamebox = in.readInt();
        this.specialShieldService = in.readInt();
        this.specialshieldMoneyCard = in.readInt();
        this.gameCloudConfigInfo = in.readParcelable(GameCloudConfigInfo.class.getClassLoader());
        this.privacyCode = in.readInt();
        this.protocolUrl = in.readString();
        this.privacyUrl = in.readString();
        this.protocolChildUrl = in.readString();
        this.sdkUrl = in.readString();
        this.isGrayMode = in.readInt();
        this.sdkExchangeCodeTip = in.readString();
        this.moneyCardTitle = in.readString();
        this.moneyCardSubTitle = in.readString();
        this.gamePlayClassify = in.createStringArray();
        this.subjectClassify = in.createStringArray();
        this.isAutoLogin = in.readInt();
        this.promotionGameInfoJson = in.readString();
        this.allowComment = in.readInt();
        this.filingNumber = in.readString();
        this.regConnectionInfo = in.readParcelable(RegConnectionInfo.class.getClassLoader());
        this.sdkConnectionInfo = in.readParcelable(SdkConnectionInfo.class.getClassLoader());
        this.chuDianShuShuInfo = in.readParcelable(ChuDianShuShuInfo.class.getClassLoader());
        this.allowCloseLoginPage = in.readInt();
        this.loginMode = in.readInt();
        this.gameCloudHookConfigInfo = in.readParcelable(GameCloudHookConfigInfo.class.getClassLoader());
        // Assigned directly, so SdkSettings is not updated here as it is through setSupportSpeed.
        this.isSupportSpeed = in.readInt();
        this.toolSpeedTip = in.readString();
        this.linkUrlWords = in.createStringArray();
        this.entryControlInfos = in.createTypedArrayList(SdkEntryControlInfo.CREATOR);
        this.isOpenSessionVerify = in.readInt();
        this.isShowWelfareCoinRecord = in.readInt();
    }

    /**
     * Used by the framework to rebuild instances; each call yields a fresh object that is not the
     * singleton.
     */
    public static final Creator<SdkGlobalConfig> CREATOR = new Creator<SdkGlobalConfig>() {
        @Override
        public SdkGlobalConfig createFromParcel(Parcel source) {
            return new SdkGlobalConfig(source);
        }

        @Override
        public SdkGlobalConfig[] newArray(int size) {
            // Returns an array of nulls for the caller to fill.
            return new SdkGlobalConfig[size];
        }
    };

    public int getVirtualPayReportDelayTime() {
        return this.virtualPayReportDelayTime;
    }

    public String getWelfareTips() {
        return welfareTips;
    }

    public void setAllowCloseLoginPage(int allowCloseLoginPage) {
        this.allowCloseLoginPage = allowCloseLoginPage;
    }

    public void setAllowComment(int allowComment) {
        this.allowComment = allowComment;
    }

    public void setAltIntro(AltIntroInfo altIntroInfo) {
        this.altIntro = altIntroInfo;
    }

    public void setBtgoAppInfo(BtgoAppInfo btgoAppInfo) {
        this.btgoAppInfo = btgoAppInfo;
    }

    public void setChlConfInfo(ChlConfInfo chlConfInfo) {
        this.chlConfInfo = chlConfInfo;
    }

    public void setChuDianShuShuInfo(ChuDianShuShuInfo chuDianShuShuInfo) {
        this.chuDianShuShuInfo = chuDianShuShuInfo;
    }

    public void setControlInfo(ControlInfo controlInfo) {
        mControlInfo = controlInfo;
    }

    public void setEntryControlInfos(List<SdkEntryControlInfo> entryControlInfos) {
        this.entryControlInfos = entryControlInfos;
    }

    public void setFilingNumber(String filingNumber) {
        this.filingNumber = filingNumber;
    }

    public void setGameCloudHookConfigInfo(GameCloudHookConfigInfo gameCloudHookConfigInfo) {
        this.gameCloudHookConfigInfo = gameCloudHookConfigInfo;
    }

    /**
     * May be null until set; no default is substituted.
     */
    public GameCloudConfigInfo getGameCloudConfigInfo() {
        return this.gameCloudConfigInfo;
    }

    public void setGameCloudConfigInfo(GameCloudConfigInfo gameCloudConfigInfo) {
        this.gameCloudConfigInfo = gameCloudConfigInfo;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to its elements are visible in
     * this config.
     */
    public String[] getGamePlayClassify() {
        return gamePlayClassify;
    }

    public void setGivingScoreInfo(GivingScoreInfo givingScoreInfo) {
        this.givingScoreInfo = givingScoreInfo;
    }

    public int getAutoLogin() {
        return this.isAutoLogin;
    }

    public void setInit(boolean isInit) {
        this.isInit = isInit;
    }

    public int getGrayMode() {
        return this.isGrayMode;
    }

    /**
     * Replaces the initializer default of 1.
     */
    public void setAutoLogin(int autoLogin) {
        isAutoLogin = autoLogin;
    }

    public int getOpenSessionVerify() {
        return this.isOpenSessionVerify;
    }

    public void setGrayMode(int isGrayMode) {
        this.isGrayMode = isGrayMode;
    }

    public int getShowWelfareCoinRecord() {
        return this.isShowWelfareCoinRecord;
    }

    public void setOpenSessionVerify(int isOpenSessionVerify) {
        this.isOpenSessionVerify = isOpenSessionVerify;
    }

    public int getSupportSpeed() {
        return this.isSupportSpeed;
    }

    public void setShowWelfareCoinRecord(int isShowWelfareCoinRecord) {
        this.isShowWelfareCoinRecord = isShowWelfareCoinRecord;
    }

    public String getLicenseTips() {
        return licenseTips;
    }

    /**
     * Returns the stored array itself, or null if none was set or parceled.
     */
    public String[] getLinkUrlWords() {
        return linkUrlWords;
    }

    public void setLicenseTips(String licenseTips) {
        this.licenseTips = licenseTips;
    }

    public void setLinkUrlWords(String[] linkUrlWords) {
        this.linkUrlWords = linkUrlWords;
    }

    public String getMoneyCardSubTitle() {
        return moneyCardSubTitle;
    }

    public String getMoneyCardTitle() {
        return moneyCardTitle;
    }

    public void setMoneyCardSubTitle(String moneyCardSubTitle) {
        this.moneyCardSubTitle = moneyCardSubTitle;
    }

    public OtherConfigInfo getOtherScatteredConfigInfo() {
        return otherScatteredConfigInfo;
    }

    public void setMoneyCardTitle(String moneyCardTitle) {
        this.moneyCardTitle = moneyCardTitle;
    }

    public void setOtherScatteredConfigInfo(OtherConfigInfo otherConfigInfo) {
        this.otherScatteredConfigInfo = otherConfigInfo;
    }

    public void setPrivacyCode(int privacyCode) {
        this.privacyCode = privacyCode;
    }

    public int getPrivacyCode() {
        return this.privacyCode;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public int getAllowCloseLoginPage() {
        return this.allowCloseLoginPage;
    }

    public int getLoginMode() {
        return this.loginMode;
    }

    public void setLoginMode(int loginMode) {
        this.loginMode = loginMode;
    }

    public void setPromotionGameInfoJson(String promotionGameInfoJson) {
        this.promotionGameInfoJson = promotionGameInfoJson;
    }

    public void setProtocolChildUrl(String protocolChildUrl) {
        this.protocolChildUrl = protocolChildUrl;
    }

    /**
     * Returns 0, declaring no special contents such as file descriptors for this object.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getAllowComment() {
        return this.allowComment;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public AltIntroInfo getAltIntro() {
        return altIntro;
    }

    public void setRebateIntroInfo(RebateIntroInfo RebateIntroInfo) {
        mRebateIntroInfo = RebateIntroInfo;
    }

    public void setRegConnectionInfo(RegConnectionInfo regConnectionInfo) {
        this.regConnectionInfo = regConnectionInfo;
    }

    public BtgoAppInfo getBtgoAppInfo() {
        return btgoAppInfo;
    }

    public void setSdkConnectionInfo(SdkConnectionInfo sdkConnectionInfo) {
        this.sdkConnectionInfo = sdkConnectionInfo;
    }

    public ChlConfInfo getChlConfInfo() {
        return chlConfInfo;
    }

    public void setSdkExchangeCodeTip(String sdkExchangeCodeTip) {
        this.sdkExchangeCodeTip = sdkExchangeCodeTip;
    }

    public ChuDianShuShuInfo getChuDianShuShuInfo() {
        return chuDianShuShuInfo;
    }

    public void setSdkUrl(String sdkUrl) {
        this.sdkUrl = sdkUrl;
    }

    public ControlInfo getControlInfo() {
        return mControlInfo;
    }

    public void setServiceInfo(ServiceInfo serviceInfo) {
        mServiceInfo = serviceInfo;
    }

    /**
     * Returns the stored list as is, possibly null; no empty list is substituted.
     */
    public List<SdkEntryControlInfo> getEntryControlInfos() {
        return this.entryControlInfos;
    }

    /**
     * Writes the same public field that callers may also assign directly.
     */
    public void setShowWelfareCoupon(boolean isShowWelfareCoupon) {
        this.isShowWelfareCoupon = isShowWelfareCoupon;
    }

    public RebateIntroInfo getRebateIntroInfo() {
        return mRebateIntroInfo;
    }

    public void setSpecialShieldGamebox(int specialShieldGamebox) {
        this.specialShieldGamebox = specialShieldGamebox;
    }

    public RegConnectionInfo getRegConnectionInfo() {
        return regConnectionInfo;
    }

    public void setSpecialShieldProperty(int specialShieldProperty) {
        this.specialShieldProperty = specialShieldProperty;
    }

    public String getFilingNumber() {
        return filingNumber;
    }

    public SdkConnectionInfo getSdkConnectionInfo() {
        return sdkConnectionInfo;
    }

    public void setSpecialShieldService(int specialShieldService) {
        this.specialShieldService = specialShieldService;
    }

    public String getSdkExchangeCodeTip() {
        return sdkExchangeCodeTip;
    }

    public void setSpecialshieldMoneyCard(int specialshieldMoneyCard) {
        this.specialshieldMoneyCard = specialshieldMoneyCard;
    }

    public GameCloudHookConfigInfo getGameCloudHookConfigInfo() {
        return gameCloudHookConfigInfo;
    }

    public ServiceInfo getServiceInfo() {
        return mServiceInfo;
    }

    /** The app's part of the config, which this holder keeps. */
    public SdkGlobalConfig getAppConfig() {
        // Returns this same object, so reading or writing through the result acts on this holder.
        return this;
    }

    /** The customer service the SDK pages open: the service info (null until the config arrives). */
    public ServiceInfo getCustomerService() {
        // Reads the same field as getServiceInfo; both reflect the latest setServiceInfo call.
        return mServiceInfo;
    }

    public void setToolSpeedTip(String toolSpeedTip) {
        this.toolSpeedTip = toolSpeedTip;
    }

    public int getSpecialShieldGamebox() {
        return specialShieldGamebox;
    }

    public void setUserWelfareConfigInfo(UserWelfareConfigInfo userWelfareConfigInfo) {
        this.userWelfareConfigInfo = userWelfareConfigInfo;
    }

    public int getSpecialShieldProperty() {
        return specialShieldProperty;
    }

    /**
     * Sets the second welfare config, which is kept separately from userWelfareConfigInfo.
     */
    public void setUserWelfareConfigInfo1(UserWelfareConfigInfo userWelfareConfigInfo1) {
        this.userWelfareConfigInfo1 = userWelfareConfigInfo1;
    }

    public int getSpecialShieldService() {
        return specialShieldService;
    }

    /**
     * Stored as given; no unit or range is checked here, and getVirtualPayReportDelayTime returns
     * it unchanged.
     */
    public void setVirtualPayReportDelayTime(int virtualPayReportDelayTime) {
        this.virtualPayReportDelayTime = virtualPayReportDelayTime;
    }

    public int getSpecialshieldMoneyCard() {
        return this.specialshieldMoneyCard;
    }

    public void setWelfareTips(String welfareTips) {
        this.welfareTips = welfareTips;
    }

    public String[] getSubjectClassify() {
        return subjectClassify;
    }

    public String getToolSpeedTip() {
        return toolSpeedTip;
    }

    public UserWelfareConfigInfo getUserWelfareConfigInfo() {
        return userWelfareConfigInfo;
    }

    public UserWelfareConfigInfo getUserWelfareConfigInfo1() {
        return userWelfareConfigInfo1;
    }
}

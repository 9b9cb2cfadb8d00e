/*
 * Holds one user's profile and account state in a mutable bean and converts it between four forms.
 * fromGson fills it from JSON that uses the @SerializedName keys. toString writes a camelCase JSON
 * snapshot that fromJson3 reads back key by key. toRequestJson builds a smaller camelCase object
 * with two channel ids added. writeToParcel and the Parcel constructor carry every field between
 * Android components. The forms cover different fields: the Parcel holds all of them, but the
 * camelCase JSON leaves out the lists and several counters, so an object rebuilt by fromJson3 has
 * those at their Java defaults.
 */
package com.brivivia.sdk.common.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.brivivia.sdk.common.entity.BankAccountInfo;
import com.brivivia.sdk.common.entity.ExchangeCodeInfo;
import com.brivivia.sdk.common.entity.MedalInfo;
import com.brivivia.sdk.common.entity.SubAccountInfo;
import com.brivivia.sdk.common.utils.DensityUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.json.JSONObject;

/**
 * 功能： 用户实体
 */
public class UserInfo implements Parcelable {

    public static final int STATUS_UNOPEN = 1;
    public static final int STATUS_VALID = 2;
    public static final int STATUS_EXPIRE = 3;
    public static final int STATUS_LONGTERM = 4;

    public static final int LOGIN_TYPE_ACCOUNT = 0;
    public static final int LOGIN_TYPE_PHONE = 1;

    public static final int SEX_MEN = 2;//男
    public static final int SEX_WOMEN = 1;//女

    /**
     * Gson keeps the "0" initializer when the key is absent because it builds the object through
     * the no-arg constructor, but fromJson3 replaces it with "" when its own "userId" key is
     * missing.
     */
    @SerializedName("userid")
    private String userId = "0"; // 用户id
    @SerializedName("uid_toutiao")
    private String uidToutiao; // 头条上传数据使用id
    /**
     * Gson accepts either "username" or "showname" for this field; if both appear, the one read
     * last wins.
     */
    @SerializedName(alternate = "showname", value = "username")
    private String userName = "";
    @SerializedName("nickname")
    private String nickName = "";
    @SerializedName("token")
    private String token = "";
    /**
     * The default 2 equals SEX_MEN, so an object built without this key counts as male unless
     * fromJson3 overwrites it.
     */
    @SerializedName("sex")
    private int sex = 2; // 1:女  2：男
    @SerializedName("phone")
    private String bindPhoneNum = "";
    @SerializedName("headurl")
    private String userHeadUrl = "";
    @SerializedName("coin")
    private double coin;
    /**
     * blackCoin, money, coinShare, the lists and several later counters travel only through Gson
     * and the Parcel; toString and fromJson3 never touch them.
     */
    @SerializedName("blackcoin")
    private double blackCoin;
    @SerializedName("vip")
    private int isVip;
    @SerializedName("vipname")
    private String vipName;
    @SerializedName("isreg")
    private int isIdentityReg;
    @SerializedName("name")
    private String cardName;
    @SerializedName("idcard")
    private String cardNumber;
    @SerializedName("birth")
    private String birthdate;
    @SerializedName("apptoken")
    private String appToken;
    @SerializedName("type")
    private int loginType;
    @SerializedName("regtype")
    private int registerType; // 注册方式, 1 手机号注册
    @SerializedName("province")
    private String province;
    @SerializedName("city")
    private String city;
    /**
     * Unlike coin and the other amounts, money is kept as a String, so it is passed through
     * exactly as received with no number parsing.
     */
    @SerializedName("money")
    private String money;
    @SerializedName("coinshare")
    private float coinShare;
    @SerializedName("official")
    private int official;
    @SerializedName("agents")
    private int isAgents;//是否是代理
    @SerializedName("userchannelid")
    private String userChannelId;
    @SerializedName("isgivingcoupon")
    private int isShowWelfareTips;//1 提示，0不提示
    @SerializedName("isgivingscore")
    private int isGivingScore;
    @SerializedName("score")
    private int score;
    /**
     * Each list field stays null until Gson sees its key, so the getters can return null as well
     * as an empty list.
     */
    @SerializedName("altlist")
    private List<SubAccountInfo> subAccountInfos;//多账号列表
    @SerializedName("settleaccount")
    private List<BankAccountInfo> bankAccountInfoList;//提现账号列表
    @SerializedName("medallist")
    private List<MedalInfo> medalList;//勋章墙列表

    @SerializedName("isnewuser")
    private int isNewUser; // 是否是渠道新用户
    @SerializedName("isappnewuser")
    private int isAppNewUser;  // 是否是APP新用户
    @SerializedName("showvipicon")
    private int showVipIcon; // 是否显示VIP图标
    @SerializedName("young_mod")
    private int youngModState; //是否开启青少年模式
    @SerializedName("adchannelid")
    private String adChannelId;
    @SerializedName("welfare_coin")
    private double welfareCoin;//福利币

    @SerializedName("audit_nickname")
    private String auditNickname;//待审核的昵称
    @SerializedName("audit_headurl")
    private String auditHeadurl;//待审核的头像

    @SerializedName("allow_update_nickname")
    private int allowUpdateNickname;//是否允许修改昵称 1:允许 0:不允许
    @SerializedName("allow_update_head")
    private int allowUpdateHead;//是否允许修改头像
    @SerializedName("is_popup_preferences")
    private int isPopupPreferences;//是否弹出偏好设置提醒 1:弹出 0:不弹
    @SerializedName("preference_flag")
    private int preferenceFlag;//服务端是否要求设置偏好 1:要求 0:不要求
    @SerializedName("grade_switch")
    private int gradeSwitch;//是否开启等级展示 0:关闭
    @SerializedName("grade_level")
    private int gradeLevel;//用户等级
    @SerializedName("is_official_user")
    private int isOfficialCertification; //是否是官方认证 1:是 0:不是
    @SerializedName("official_user_icon")
    private String officialCertificationImgUrl;//官方认证的图标
    @SerializedName("official_user_title")
    private String officialCertificationContent;//官方认证的文字描述
    @SerializedName("banner")
    private String banner;//背景

    @SerializedName("last_ip")
    private String lastIp;//上次登录IP
    @SerializedName("login_days")
    private int loginDays;//登录天数
    @SerializedName("ip_city")
    private String ipCity;//通过IP解析的地址
    @SerializedName("dianquan")
    private double dianquan;
    @SerializedName("supercard_status")
    private int supercardStatus;//超获卡状态
    /**
     * Stored exactly as received; no unit conversion happens anywhere in this class.
     */
    @SerializedName("supercard_expire_time")
    private long supercardExpireTime;//超获卡到期时间时间
    @SerializedName("head_border_icon")
    private String headFrameUrl; //头像框
    @SerializedName("title_icon")
    private String userTitleUrl;//用户称号

    @SerializedName("giftinfo")
    private List<ExchangeCodeInfo> exchangeCodeInfoList;//兑换码列表
    @SerializedName("pinpai")
    private int brand;//品牌

    /**
     * toString writes this value, but fromJson3 does not read it back, so it becomes 0.0 after
     * that round trip.
     */
    @SerializedName("today_expires_welfare_coin")
    private double welfareCoinTodayExpireCount;

    public UserInfo() {
    }

    public static UserInfo fromJson3(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            UserInfo userInfo = new UserInfo();
            // Every setter runs whether or not the key exists, so field initializers such as
            // userId "0" and sex 2 never survive this method.
            userInfo.setUserId(jsonObject.optString("userId"));
            userInfo.setUserName(jsonObject.optString("userName"));
            userInfo.setNickName(jsonObject.optString("nickName"));
            userInfo.setToken(jsonObject.optString("token"));
            // A missing key gives 0, which is neither SEX_MEN nor SEX_WOMEN.
            userInfo.setSex(jsonObject.optInt("sex"));
            userInfo.setBindPhoneNum(jsonObject.optString("bindPhoneNum"));

            userInfo.setUserHeadUrl(jsonObject.optString("userHeadUrl"));
            // optDouble returns NaN for a missing or non-numeric key; a later toString on this
            // object then fails at put("coin") and falls back to Object.toString.
            userInfo.setCoin(jsonObject.optDouble("coin"));
            userInfo.setIsVip(jsonObject.optInt("isVip"));
            userInfo.setVipName(jsonObject.optString("vipName"));
            userInfo.setIsIdentityReg(jsonObject.optInt("isIdentityReg"));
            userInfo.setCardName(jsonObject.optString("cardName"));
            userInfo.setCardNumber(jsonObject.optString("cardNumber"));
            userInfo.setBirthdate(jsonObject.optString("birthdate"));
            userInfo.setAppToken(jsonObject.optString("appToken"));
            userInfo.setLoginType(jsonObject.optInt("loginType"));
            userInfo.setProvince(jsonObject.optString("province"));

            userInfo.setCity(jsonObject.optString("city"));
            userInfo.setOfficial(jsonObject.optInt("official"));
            userInfo.setIsAgents(jsonObject.optInt("isAgents"));
            userInfo.setUserChannelId(jsonObject.optString("userChannelId"));

            userInfo.setIsNewUser(jsonObject.optInt("isNewUser"));
            userInfo.setIsAppNewUser(jsonObject.optInt("isAppNewUser"));
            userInfo.setAdChannelId(jsonObject.optString("adChannelId"));
            userInfo.setUidToutiao(jsonObject.optString("uidToutiao"));
            // Same NaN rule as coin: a missing welfareCoin key stores NaN.
            userInfo.setWelfareCoin(jsonObject.optDouble("welfareCoin"));

            // From here the keys are also the camelCase form that toString writes, such as
            // "auditNickname".
            userInfo.setAuditNickname(jsonObject.optString("auditNickname"));
            userInfo.setAuditHeadurl(jsonObject.optString("auditHeadurl"));
            userInfo.setAllowUpdateNickname(jsonObject.optInt("allowUpdateNickname"));
            userInfo.setAllowUpdateHead(jsonObject.optInt("allowUpdateHead"));
            userInfo.setIsPopupPreferences(jsonObject.optInt("isPopupPreferences"));
            userInfo.setIsOfficialCertification(jsonObject.optInt("isOfficialCertification"));
            userInfo.setOfficialCertificationImgUrl(jsonObject.optString("officialCertificationImgUrl"));
            userInfo.setOfficialCertificationContent(jsonObject.optString("officialCertificationContent"));
            userInfo.setBanner(jsonObject.optString("banner"));
            userInfo.setLastIp(jsonObject.optString("lastIp"));
            userInfo.setLoginDays(jsonObject.optInt("loginDays"));
            userInfo.setIpCity(jsonObject.optString("ipCity"));
            // Same NaN rule as coin: a missing dianquan key stores NaN.
            userInfo.setDianquan(jsonObject.optDouble("dianquan"));
            userInfo.setSupercardStatus(jsonObject.optInt("supercardStatus"));
            // optLong gives 0 when the key is absent, so an unset expiry reads as 0.
            userInfo.setSupercardExpireTime(jsonObject.optLong("supercardExpireTime"));
            userInfo.setHeadFrameUrl(jsonObject.optString("headFrameUrl"));
            userInfo.setUserTitleUrl(jsonObject.optString("userTitleUrl"));
            // This is the last key read, so welfareCoinTodayExpireCount and every field outside
            // the camelCase set stay at their Java defaults.
            userInfo.setBrand(jsonObject.optInt("brand"));
            return userInfo;
        } catch (Exception e) {
        }
        // Reached only when parsing or a setter threw, so callers must handle null.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a smaller camelCase object; each nullable String is turned into "" first, because a
     * null value would make JSONObject drop the key. Example: adChannelId null is sent as
     * "adChannelId":"".
     */
    public String toRequestJson() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId == null ? "" : userId);
            jsonObject.put("uidToutiao", uidToutiao == null ? "" : uidToutiao);
            jsonObject.put("userName", userName == null ? "" : userName);
            jsonObject.put("nickName", nickName == null ? "" : nickName);
            // A constant brand name is sent; it does not come from the brand field.
            jsonObject.put("brandName", "acmebox");
            jsonObject.put("userChannelId", userChannelId == null ? "" : userChannelId);
            jsonObject.put("isNewUser", isNewUser);
            jsonObject.put("isAppNewUser", isAppNewUser);
            jsonObject.put("adChannelId", adChannelId == null ? "" : adChannelId);
            // Both channel ids are read from DensityUtils each time this is called and are not
            // stored on the instance.
            jsonObject.put("channelId", DensityUtils.getChannelId());
            jsonObject.put("toutiaoChannelId", DensityUtils.getToutiaoChannelId());
            return jsonObject.toString();
        } catch (Exception e) {
        }
        // If any put throws, the caller gets Object's class-and-hash text instead of JSON, so the
        // result cannot be assumed to parse.
        return super.toString();
    }

    @Override
    public String toString() {
        // Writes the camelCase snapshot that fromJson3 reads. Only some Strings are null-guarded;
        // unguarded ones such as vipName, cardName or banner, when null, are removed from the
        // object by put, so the key is absent. fromJson3 then reads "" for them, and a null
        // becomes "" after a round trip.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId", userId == null ? "" : userId);
            jsonObject.put("userName", userName == null ? "" : userName);
            jsonObject.put("nickName", nickName == null ? "" : nickName);
            jsonObject.put("token", token == null ? "" : token);
            jsonObject.put("sex", sex);
            jsonObject.put("bindPhoneNum", bindPhoneNum == null ? "" : bindPhoneNum);

            jsonObject.put("userHeadUrl", userHeadUrl == null ? "" : userHeadUrl);
            // JSONObject.put rejects NaN and infinite doubles, so a NaN coin, welfareCoin,
            // dianquan or welfareCoinTodayExpireCount throws here and sends control to the
            // fallback.
            jsonObject.put("coin", coin);
            jsonObject.put("isVip", isVip);
            jsonObject.put("vipName", vipName);
            jsonObject.put("isIdentityReg", isIdentityReg);
            jsonObject.put("cardName", cardName);
            jsonObject.put("cardNumber", cardNumber);
            jsonObject.put("birthdate", birthdate);
            jsonObject.put("appToken", appToken);
            jsonObject.put("loginType", loginType);
            jsonObject.put("province", province);

            jsonObject.put("city", city);
            jsonObject.put("official", official);
            jsonObject.put("isAgents", isAgents);
            jsonObject.put("userChannelId", userChannelId == null ? "" : userChannelId);
            jsonObject.put("isNewUser", isNewUser);
            jsonObject.put("isAppNewUser", isAppNewUser);

            jsonObject.put("adChannelId", adChannelId == null ? "" : adChannelId);
            jsonObject.put("uidToutiao", uidToutiao == null ? "" : uidToutiao);
            jsonObject.put("welfareCoin", welfareCoin);

            jsonObject.put("auditNickname", auditNickname == null ? "" : auditNickname);
            jsonObject.put("auditHeadurl", auditHeadurl == null ? "" : auditHeadurl);

            jsonObject.put("allowUpdateNickname", allowUpdateNickname);
            jsonObject.put("allowUpdateHead", allowUpdateHead);
            jsonObject.put("isPopupPreferences", isPopupPreferences);
            jsonObject.put("isOfficialCertification", isOfficialCertification);
            jsonObject.put("officialCertificationImgUrl", officialCertificationImgUrl);
            jsonObject.put("officialCertificationContent", officialCertificationContent);
            jsonObject.put("banner", banner);
            jsonObject.put("lastIp", lastIp);
            jsonObject.put("loginDays", loginDays);
            jsonObject.put("ipCity", ipCity);
            jsonObject.put("dianquan", dianquan);
            jsonObject.put("supercardStatus", supercardStatus);
            jsonObject.put("supercardExpireTime", supercardExpireTime);
            jsonObject.put("headFrameUrl", headFrameUrl);
            jsonObject.put("userTitleUrl", userTitleUrl);
            jsonObject.put("brand", brand);
            // Written for completeness, but fromJson3 stops before this key.
            jsonObject.put("welfareCoinTodayExpireCount", welfareCoinTodayExpireCount);
            return jsonObject.toString();
        } catch (Exception e) {
        }
        // Same fallback as toRequestJson: any failed put yields Object's default text rather than
        // JSON.
        return super.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.userId);
        dest.writeString(this.userName);
        dest.writeString(this.nickName);
        dest.writeString(this.token);
        dest.writeInt(this.sex);
        dest.writeString(this.bindPhoneNum);
        dest.writeString(this.userHeadUrl);
        dest.writeDouble(this.coin);
        dest.writeDouble(this.blackCoin);
        dest.writeInt(this.isVip);
        dest.writeString(this.vipName);
        dest.writeInt(this.isIdentityReg);
        dest.writeString(this.cardName);
        dest.writeString(this.cardNumber);
        dest.writeString(this.birthdate);
        dest.writeString(this.appToken);
        dest.writeInt(this.loginType);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.money);
        dest.writeFloat(this.coinShare);
        dest.writeInt(this.official);
        dest.writeInt(this.isAgents);
        dest.writeString(this.userChannelId);
        dest.writeInt(this.isShowWelfareTips);
        dest.writeInt(this.isGivingScore);
        dest.writeInt(this.score);
        // writeTypedList writes a -1 count for a null list, and createTypedArrayList turns that
        // back into null, so null and empty lists both keep their state.
        dest.writeTypedList(this.subAccountInfos);
        dest.writeTypedList(this.bankAccountInfoList);
        dest.writeTypedList(this.medalList);

        dest.writeInt(this.isNewUser);
        dest.writeInt(this.isAppNewUser);
        dest.writeInt(this.showVipIcon);
        dest.writeInt(this.youngModState);
        dest.writeString(this.adChannelId);
        // uidToutiao is written here, not next to userId; the reader takes it from the same place.
        dest.writeString(this.uidToutiao);
        dest.writeDouble(this.welfareCoin);
        dest.writeString(this.auditNickname);
        dest.writeString(this.auditHeadurl);
        dest.writeInt(this.allowUpdateNickname);
        dest.writeInt(this.allowUpdateHead);
        dest.writeInt(this.isPopupPreferences);
        dest.writeInt(this.isOfficialCertification);
        dest.writeString(this.officialCertificationImgUrl);
        dest.writeString(this.officialCertificationContent);
        dest.writeString(this.banner);
        dest.writeString(this.lastIp);
        dest.writeInt(this.loginDays);
        dest.writeString(this.ipCity);
        dest.writeDouble(this.dianquan);
        dest.writeInt(this.supercardStatus);
        dest.writeLong(this.supercardExpireTime);
        dest.writeString(this.headFrameUrl);
        dest.writeString(this.userTitleUrl);
        dest.writeTypedList(this.exchangeCodeInfoList);
        dest.writeInt(this.brand);
        dest.writeDouble(this.welfareCoinTodayExpireCount);
        // These four fields follow welfareCoinTodayExpireCount on both sides; new fields need a
        // matching slot in writeToParcel and the constructor.
        dest.writeInt(this.registerType);
        dest.writeInt(this.preferenceFlag);
        dest.writeInt(this.gradeSwitch);
        dest.writeInt(this.gradeLevel);
    }

    /**
     * Field initializers run first and are then overwritten by every read, so a null String that
     * was written comes back null rather than "" or "0".
     */
    public UserInfo(Parcel in) {
        this.userId = in.readString();
        this.userName = in.readString();
        this.nickName = in.readString();
        this.token = in.readString();
        this.sex = in.readInt();
        this.bindPhoneNum = in.readString();
        this.userHeadUrl = in.readString();
        this.coin = in.readDouble();
        this.blackCoin = in.readDouble();
        this.isVip = in.readInt();
        this.vipName = in.readString();
        this.isIdentityReg = in.readInt();
        this.cardName = in.readString();
        this.cardNumber = in.readString();
        this.birthdate = in.readString();
        this.appToken = in.readString();
        this.loginType = in.readInt();
        this.province = in.readString();
        this.city = in.readString();
        this.money = in.readString();
        this.coinShare = in.readFloat();
        this.official = in.readInt();
        this.isAgents = in.readInt();
        this.userChannelId = in.readString();
        this.isShowWelfareTips = in.readInt();
        this.isGivingScore = in.readInt();
        this.score = in.readInt();
        // Each element type's CREATOR rebuilds its own items, so those classes must keep their
        // write and read order matched too.
        this.subAccountInfos = in.createTypedArrayList(SubAccountInfo.CREATOR);
        this.bankAccountInfoList = in.createTypedArrayList(BankAccountInfo.CREATOR);
        this.medalList = in.createTypedArrayList(MedalInfo.CREATOR);

        this.isNewUser = in.readInt();
        this.isAppNewUser = in.readInt();
        this.showVipIcon = in.readInt();
        this.youngModState = in.readInt();
        this.adChannelId = in.readString();
        this.uidToutiao = in.readString();
        this.welfareCoin = in.readDouble();
        this.auditNickname = in.readString();
        this.auditHeadurl = in.readString();
        this.allowUpdateNickname = in.readInt();
        this.allowUpdateHead = in.readInt();
        this.isPopupPreferences = in.readInt();
        this.isOfficialCertification = in.readInt();
        this.officialCertificationImgUrl = in.readString();
        this.officialCertificationContent = in.readString();
        this.banner = in.readString();
        this.lastIp = in.readString();
        this.loginDays = in.readInt();
        this.ipCity = in.readString();
        this.dianquan = in.readDouble();
        this.supercardStatus = in.readInt();
        this.supercardExpireTime = in.readLong();
        this.headFrameUrl = in.readString();
        this.userTitleUrl = in.readString();
        this.exchangeCodeInfoList = in.createTypedArrayList(ExchangeCodeInfo.CREATOR);
        this.brand = in.readInt();
        this.welfareCoinTodayExpireCount = in.readDouble();
        this.registerType = in.readInt();
        this.preferenceFlag = in.readInt();
        this.gradeSwitch = in.readInt();
        this.gradeLevel = in.readInt();
    }

    /**
     * Android finds this static field by its name CREATOR when it unparcels a UserInfo, so it must
     * stay public, static and named exactly so.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            // Returns an array of nulls of the given length; the framework fills it in.
            return new UserInfo[size];
        }
    };

    public static UserInfo fromGson(String jsonText) {
        return new Gson().fromJson(jsonText, UserInfo.class);
    }

    public void setAuditNickname(String auditNickname) {
        this.auditNickname = auditNickname;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setBindPhoneNum(String bindPhoneNum) {
        this.bindPhoneNum = bindPhoneNum;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setBrand(int brand) {
        this.brand = brand;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCoin(double coin) {
        this.coin = coin;
    }

    public void setDianquan(double dianquan) {
        this.dianquan = dianquan;
    }

    public void setHeadFrameUrl(String headFrameUrl) {
        this.headFrameUrl = headFrameUrl;
    }

    public void setIpCity(String ipCity) {
        this.ipCity = ipCity;
    }

    public double getDianquan() {
        return dianquan;
    }

    public void setIsAgents(int isAgents) {
        this.isAgents = isAgents;
    }

    /**
     * Returns the field itself, so changes to the list affect this instance, and it is null when
     * Gson never saw "giftinfo".
     */
    public List<ExchangeCodeInfo> getExchangeCodeInfoList() {
        return exchangeCodeInfoList;
    }

    public void setIsAppNewUser(int isAppNewUser) {
        this.isAppNewUser = isAppNewUser;
    }

    public String getHeadFrameUrl() {
        return headFrameUrl;
    }

    public void setIsIdentityReg(int isIdentityReg) {
        this.isIdentityReg = isIdentityReg;
    }

    public String getIpCity() {
        return ipCity;
    }

    public void setIsNewUser(int isNewUser) {
        this.isNewUser = isNewUser;
    }

    public int getIsAgents() {
        return isAgents;
    }

    public void setIsOfficialCertification(int isOfficialCertification) {
        this.isOfficialCertification = isOfficialCertification;
    }

    public int getIsAppNewUser() {
        return isAppNewUser;
    }

    public void setIsPopupPreferences(int isPopupPreferences) {
        this.isPopupPreferences = isPopupPreferences;
    }

    public int getIsIdentityReg() {
        return isIdentityReg;
    }

    public void setIsShowWelfareTips(int isShowWelfareTips) {
        this.isShowWelfareTips = isShowWelfareTips;
    }

    public int getIsNewUser() {
        return isNewUser;
    }

    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public int getIsOfficialCertification() {
        return isOfficialCertification;
    }

    public void setLastIp(String lastIp) {
        this.lastIp = lastIp;
    }

    public int getIsPopupPreferences() {
        return isPopupPreferences;
    }

    public int getPreferenceFlag() {
        return preferenceFlag;
    }

    public int getGradeSwitch() {
        return gradeSwitch;
    }

    public int getGradeLevel() {
        return gradeLevel;
    }

    public void setLoginDays(int loginDays) {
        this.loginDays = loginDays;
    }

    public int getIsVip() {
        return isVip;
    }

    /** The VIP level, which isVip holds (0: not a VIP). */
    public int getVipLevel() {
        return isVip;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public int getLoginDays() {
        return loginDays;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRegisterType() {
        return registerType;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setOfficial(int official) {
        this.official = official;
    }

    /**
     * Returns the stored list directly; null if the "medallist" key was absent.
     */
    public List<MedalInfo> getMedalList() {
        return medalList;
    }

    public void setOfficialCertificationContent(String officialCertificationContent) {
        this.officialCertificationContent = officialCertificationContent;
    }

    public String getMoney() {
        return money;
    }

    public void setOfficialCertificationImgUrl(String officialCertificationImgUrl) {
        this.officialCertificationImgUrl = officialCertificationImgUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getAdChannelId() {
        return adChannelId;
    }

    public int getOfficial() {
        return official;
    }

    /**
     * score goes through Gson and the Parcel only, so a value set here is lost across toString and
     * fromJson3.
     */
    public void setScore(int score) {
        this.score = score;
    }

    public String getProvince() {
        return province;
    }

    /**
     * No range check: any int is stored, although only 1 and 2 match the SEX_ constants.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAllowUpdateHead() {
        return allowUpdateHead;
    }

    public int getScore() {
        return score;
    }

    /**
     * Stored exactly as given.
     */
    public void setSupercardExpireTime(long supercardExpireTime) {
        this.supercardExpireTime = supercardExpireTime;
    }

    public int getAllowUpdateNickname() {
        return allowUpdateNickname;
    }

    public int getSex() {
        return sex;
    }

    public void setSupercardStatus(int supercardStatus) {
        this.supercardStatus = supercardStatus;
    }

    public String getAuditHeadurl() {
        return auditHeadurl;
    }

    public int getShowVipIcon() {
        return showVipIcon;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAuditNickname() {
        return auditNickname;
    }

    /**
     * Returns the stored list directly; null if "altlist" was absent.
     */
    public List<SubAccountInfo> getSubAccountInfos() {
        return subAccountInfos;
    }

    public void setUidToutiao(String uidToutiao) {
        this.uidToutiao = uidToutiao;
    }

    /**
     * Returns the stored list directly; null if "settleaccount" was absent.
     */
    public List<BankAccountInfo> getBankAccountInfoList() {
        return bankAccountInfoList;
    }

    public int getSupercardStatus() {
        return supercardStatus;
    }

    public void setUserChannelId(String userChannelId) {
        this.userChannelId = userChannelId;
    }

    public String getBanner() {
        return banner;
    }

    public String getToken() {
        return token;
    }

    public void setUserHeadUrl(String userHeadUrl) {
        this.userHeadUrl = userHeadUrl;
    }

    public String getBindPhoneNum() {
        return bindPhoneNum;
    }

    public String getUidToutiao() {
        return uidToutiao;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getUserChannelId() {
        return userChannelId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public double getBlackCoin() {
        return blackCoin;
    }

    public String getUserHeadUrl() {
        return userHeadUrl;
    }

    public void setUserTitleUrl(String userTitleUrl) {
        this.userTitleUrl = userTitleUrl;
    }

    public int getBrand() {
        return brand;
    }

    public String getUserId() {
        return userId;
    }

    public void setVipName(String vipName) {
        this.vipName = vipName;
    }

    public String getCity() {
        return city;
    }

    public String getUserName() {
        return userName;
    }

    public void setWelfareCoin(double welfareCoin) {
        this.welfareCoin = welfareCoin;
    }

    public String getUserTitleUrl() {
        return userTitleUrl;
    }

    /**
     * youngModState goes through Gson and the Parcel only, not the camelCase JSON.
     */
    public void setYoungModState(int youngModState) {
        this.youngModState = youngModState;
    }

    /**
     * Can be NaN after fromJson3 when the "welfareCoin" key is missing.
     */
    public double getWelfareCoin() {
        return welfareCoin;
    }

    /**
     * Can be NaN after fromJson3 when the "coin" key is missing.
     */
    public double getCoin() {
        return coin;
    }

    public double getWelfareCoinTodayExpireCount() {
        return welfareCoinTodayExpireCount;
    }

    public int getYoungModState() {
        return youngModState;
    }

    public void setAdChannelId(String adChannelId) {
        this.adChannelId = adChannelId;
    }

    public void setAllowUpdateHead(int allowUpdateHead) {
        this.allowUpdateHead = allowUpdateHead;
    }

    public void setAllowUpdateNickname(int allowUpdateNickname) {
        this.allowUpdateNickname = allowUpdateNickname;
    }

    public void setAppToken(String appToken) {
        this.appToken = appToken;
    }

    public void setAuditHeadurl(String auditHeadurl) {
        this.auditHeadurl = auditHeadurl;
    }
}

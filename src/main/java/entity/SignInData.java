/*
 * Gson model used by both the sign-in query and the sign-in reply: points, today's sign-in count,
 * rule and tip texts, today's sign state and the sign-in list.
 */
package entity;

import com.brivivia.android.common.entity.SignInInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 签到信息（查询和签到的应答）
 */
public class SignInData {
    @SerializedName("score")
    public long score; // 我的积分
    @SerializedName("signintodaynum")
    public int signInTodayNum; // 今日签到人数
    @SerializedName("rule")
    public String rule;
    @SerializedName("tips")
    public String tips;
    @SerializedName("signnum")
    public int signNum; // 1: 今日已签到
    @SerializedName("signlist")
    public List<SignInInfo> signList;
}

/*
 * Gson model of the reply to claiming a task's points: an outcome code, the new points total, the
 * reward name and the task as it stands after the claim.
 */
package entity;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.google.gson.annotations.SerializedName;

/**
 * 领取任务积分的结果（命令 11110）
 */
public class ActiveIntegralResult {
    @SerializedName("code")
    private int code; // 1: 已发放
    @SerializedName("integral")
    private long integral; // 领取后的积分总数
    @SerializedName("rewardname")
    private String rewardName;
    @SerializedName("task")
    private MakeMoneyTaskInfo task; // 领取后的任务
    /**
     * The caller sets this through setRewardType after parsing, so a result can be matched to the
     * row that asked for it.
     */
    private int rewardType; // the caller's key (its row), set on the client

    public int getCode() {
        return code;
    }

    public long getIntegral() {
        return integral;
    }

    public String getRewardName() {
        return rewardName;
    }

    public MakeMoneyTaskInfo getTask() {
        return task;
    }

    public int getRewardType() {
        return rewardType;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }
}

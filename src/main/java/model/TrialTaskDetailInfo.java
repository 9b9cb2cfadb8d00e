/*
 * Gson-mapped detail of a trial-play task: the steps to complete, the quota and how much of it is
 * used, the game to play, how long to play it, the offer text, and the points to be earned.
 */
package model;

import com.brivivia.android.common.entity.MakeMoneyTaskInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 试玩任务详情（命令 11124）
 */
public class TrialTaskDetailInfo {
    @SerializedName("tasklist")
    private List<MakeMoneyTaskInfo> taskList; // 试玩的各步任务
    @SerializedName("totalcount")
    private int totalCount; // 名额, -1 不限
    /**
     * usedCount counts the places taken out of totalCount. For example, 30 used of 50 leaves 20,
     * while a totalCount of -1 has no limit to compare against.
     */
    @SerializedName("usedcount")
    private int usedCount;
    @SerializedName("appinfo")
    private AppInfo appInfo;
    @SerializedName("gamelength")
    private long gameLength; // 需试玩的时长(分钟)
    @SerializedName("offertext")
    private String offerText;
    @SerializedName("garner")
    private int garner; // 可获得的积分

    public List<MakeMoneyTaskInfo> getTaskList() {
        return taskList;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public int getUsedCount() {
        return usedCount;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public long getGameLength() {
        return gameLength;
    }

    public String getOfferText() {
        return offerText;
    }

    public int getGarner() {
        return garner;
    }
}

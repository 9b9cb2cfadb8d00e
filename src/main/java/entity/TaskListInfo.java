/*
 * Gson model of the task earning home page, with the user's points and the recommended task
 * entries.
 */
package entity;

import com.brivivia.android.common.entity.MakeMoneyOptionInfo;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务赚金首页数据：我的积分和推荐任务入口
 */
public class TaskListInfo {
    @SerializedName("score")
    private long score;
    @SerializedName("optionlist")
    private List<MakeMoneyOptionInfo> optionList;

    public long getScore() {
        return score;
    }

    /** Never null. */
    public List<MakeMoneyOptionInfo> getOptionList() {
        // When the reply has no optionlist, each call returns a new empty list, so callers can
        // loop over it without a null check.
        return optionList == null ? new ArrayList<>() : optionList;
    }
}

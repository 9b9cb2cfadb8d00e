/*
 * Reports a tap to claim the reward in the given row.
 */
package app.presenter;

/**
 * 领取奖励任务的回调：位置为奖励列表中的行
 */
public interface RewardTaskListener {
    void onClaimReward(int position);
}

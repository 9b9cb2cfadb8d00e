/*
 * Renders a list of reward tasks and routes each row's action button. Binding sets an HTML title,
 * a description and a button. Type 1 tasks are recharge tasks with the progress line hidden. Every
 * other type shows a claim-or-in-progress label and a "done/total" progress line. The row position
 * is stored on the button's tag, and the shared click listener reads it back to find the item.
 * Recharge tasks open a recharge screen chosen by channel, while other tasks must pass a login
 * check and then a bound-phone check before the listener is asked to claim the reward.
 */
package com.brivivia.android.ui.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RewardsTaskInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.ui.widget.button.AlphaButton;

import app.main.AppRouter;
import app.main.ChannelHelper;

import app.presenter.RewardTaskListener;

import account.UserSession;

import util.ToastUtils;

/**
 * 用户回归任务奖励列表
 */
public class UserReturnTaskRewardsListAdapter extends BaseRecyclerAdapter<RewardsTaskInfo, UserReturnTaskRewardsListAdapter.ChildViewHolder> {

    /**
     * Receives claim requests by position; it may be null, in which case a passing claim click
     * does nothing.
     */
    public RewardTaskListener listener;
    public UserReturnTaskRewardsListAdapter(RewardTaskListener rewardTaskListener) {
        listener = rewardTaskListener;
    }

    @Override
    public void onBindViewHolder(ChildViewHolder childViewHolder, int position) {
        super.onBindViewHolder(childViewHolder, position);
        RewardsTaskInfo item = getItem(position);
        if (item != null) {
            // Appending "" keeps a null title from reaching Html.fromHtml; it renders as the text
            // "null" instead.
            childViewHolder.mTvTitle.setText(Html.fromHtml(item.getTitle()+""));
            childViewHolder.mTvDesc.setText(item.getDesc());

            // 充值任务
            if(item.getType() == 1){
                childViewHolder.mTvOperate.setText("充值");
                childViewHolder.mTvProgress.setVisibility(View.GONE);
            }else {
                // Status 0 shows the in-progress label, and any other status shows the claim
                // label; both still route to the claim path on click.
                childViewHolder.mTvOperate.setText(item.getStatus() == 0 ? "进行中" : "领取");
                childViewHolder.mTvProgress.setVisibility(View.VISIBLE);
                try {
                    // Progress is expected as "done/total", e.g. "3/5" gives ["3", "5"], so "3" is
                    // colored and "/5" follows. Text without a slash fails on progressSplit[1],
                    // and a null progress fails on split; both drop into the catch.
                    String[] progressSplit = item.getProgress().split("/");
                    int colorId = childViewHolder.mTvProgress.getContext().getResources().getColor(R.color.ppx_text_title);
                    childViewHolder.mTvProgress.setText(Html.fromHtml("进度：<font color='"+colorId+"'>"+progressSplit[0]+"</font>/"+progressSplit[1]));
                }catch (Exception e){
                    // Fallback shows the raw progress text unformatted, for example "进度：null" when
                    // progress is null.
                    childViewHolder.mTvProgress.setText(Html.fromHtml("进度："+item.getProgress()));
                }
            }

            // Background, text color and listener are set on every bind because recycled holders
            // would otherwise keep a previous row's state.
            childViewHolder.mTvOperate.setBackgroundResource(R.drawable.ppx_bg_coupon_btn);
            childViewHolder.mTvOperate.setTextColor(childViewHolder.mTvOperate.getContext().getResources().getColor(R.color.ppx_text_white));
            // The position saved here is what the click listener uses, so it must be refreshed on
            // each bind.
            childViewHolder.mTvOperate.setTag(position);
            childViewHolder.mTvOperate.setOnClickListener(operateClickListener);
        }

    }

    @Override
    public ChildViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ChildViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.app_item_user_return_reward_task, viewGroup, false));
    }


    public View.OnClickListener operateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // The tag always holds an Integer because onBindViewHolder sets it before attaching
            // this listener.
            int position = (int) view.getTag();
            RewardsTaskInfo info = getItem(position);
            if (info != null) {
                // 充值 任务
                if(info.getType() == 1){
                    if(ChannelHelper.isGeneralChannel()){
                        AppRouter.startRecharge();
                    }else {
                        AppRouter.startChannelRecharge();
                    }
                }else {
                    //领取 任务
                    if (!UserSession.isLogin()) {
                        //没有登录
                        AppRouter.openLogin();
                        // The login check comes first, so a logged-out user is never sent to phone
                        // binding; a claim needs both a login and a non-empty phone.
                        ToastUtils.show("请先登录");
                    }else if(TextUtils.isEmpty(UserSession.getPhone())){
                        //没有绑定手机
                        AppRouter.startBindPhone();
                        ToastUtils.show("请先绑定手机号");
                    }else {
                        if (listener != null) {
                            listener.onClaimReward(position);
                        }
                    }
                }
            }
        }
    };

    /**
     * Views are bound by ButterKnife from the item layout's ids during construction.
     */
    public static class ChildViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView mTvTitle;
        @BindView(R.id.tv_operate)
        public AlphaButton mTvOperate;
        @BindView(R.id.tv_desc)
        public TextView mTvDesc;
        @BindView(R.id.tv_progress)
        public TextView mTvProgress;
        public ChildViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



}

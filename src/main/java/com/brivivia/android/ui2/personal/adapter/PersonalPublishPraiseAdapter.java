/*
 * Binds each row of a user's published comments, questions or answers in a RecyclerView.
 * onBindViewHolder runs the bind helpers in turn, and each one sets both the shown and the hidden
 * state of its views. listType picks the kind of row (0 comment, 1 question, 2 answer) and drives
 * the title prefix, the source label, the praise button and which id is used. A praise tap passes
 * the mode, app-state and login checks, then calls PraiseLoader on a background task; on success
 * onPraiseSuccess marks the matching item praised, adds one to its count and redraws the list.
 * isNormalState is shared by the click handlers and the app-info styling, so rows tied to an
 * offline app stay usable only when they are comments.
 */
package com.brivivia.android.ui2.personal.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppItemPublishPraiseBinding;
import com.brivivia.android.ui2.complaint.ComplaintMenuDialog;
import com.brivivia.android.ui2.personal.bean.PublishPraiseShowItemBean;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.bumptech.glide.Glide;

import account.UserSession;

import lifecycle.ActivityStack;

import app.api.PraiseLoader;
import app.main.AppRouter;

import core.AppContext;

import task.AsyncTaskRunner;

import util.ToastUtils;

import helper.AppTagBinder;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 个人中心 发布的评论/问答/回答
 */
public class PersonalPublishPraiseAdapter extends BaseRecyclerAdapter<PublishPraiseShowItemBean, PersonalPublishPraiseAdapter.AppViewHolder> {

    /**
     * Set once by the constructor; a value of 1 turns off praise taps, the highlighted praise icon
     * and the highlighted count color.
     */
    public int mode;

    public PersonalPublishPraiseAdapter(int mode) {
        this.mode = mode;
    }

    /**
     * 按类型返回回答、提问或评论的ID
     */
    @Override
    public String getContent(PublishPraiseShowItemBean item) {
        // listType 2 yields the answer id, 1 the question id, and any other value, including 0,
        // the comment id.
        if (item.getListType() == 2) {
            return item.getAnswerId();
        } else if (item.getListType() == 1) {
            return item.getQuestionId();
        } else {
            return item.getCommentId();
        }
    }

    /**
     * 点击整体
     */
    private void onContentClick(PublishPraiseShowItemBean item, View view) {
        // Null items, and non-comment rows whose app is offline, ignore the tap. Comments open by
        // the id inside commentInfo, while questions and answers need appInfo to open the Q&A page
        // with the question id.
        if (item == null || !isNormalState(item.getAppInfo(), item.getListType())) {
            return;
        }
        if (item.getListType() == 0) {
            if (item.getCommentInfo() != null) {
                AppRouter.openCommentDetail(item.getCommentInfo().getCommentId());
            }
        } else if ((item.getListType() == 1 || item.getListType() == 2) && item.getAppInfo() != null) {
            AppRouter.openQaDetail(item.getAppInfo().getAppId(), item.getQuestionId());
        }
    }

    /**
     * 显示举报
     *
     * @param view
     */
    public static void showComplaintMenu(View view) {
        // The dialog is shown on the activity at the top of the stack, not on one taken from the
        // tapped view, so the view argument is unused. With no activity on the stack nothing is
        // shown.
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        ComplaintMenuDialog complaintMenuDialog = new ComplaintMenuDialog(activity);
        complaintMenuDialog.show();
    }

    /**
     * 点赞事件
     *
     * @param item
     * @param view
     */
    private void onPraiseClick(PublishPraiseShowItemBean item, View view) {
        // Checks run in this order: mode 1 and unavailable rows return silently, a logged-out user
        // gets a toast and the login page, and only then is the praised flag read. An unpraised
        // question row (listType 1) does nothing, because only types 0 and 2 send a request.
        if (this.mode == 1) {
            return;
        }
        if (item == null || !isNormalState(item.getAppInfo(), item.getListType())) {
            return;
        }

        if (!UserSession.isLogin()) {
            ToastUtils.show("请先登录");
            AppRouter.openLogin();
            return;
        }
        //点过赞的不可以点击
        if (item.getIsPraised() == 0) {
            if (item.getListType() == 0) {
                //攻略评论
                praiseComment(item.getCommentId());
            } else if (item.getListType() == 2) {
                //回答
                praiseAnswer(item.getAnswerId());
            }
        } else {
            ToastUtils.show("你已赞过该评价啦");
        }

    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the item view itself.
        AppItemPublishPraiseBinding binding = AppItemPublishPraiseBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AppViewHolder(binding);
    }

    /**
     * Item time is in seconds and is multiplied by 1000L for Date; for example, 1000 becomes
     * 1,000,000 ms. It is formatted as month-day hour:minute in the default time zone. Each helper
     * below sets both branches of its views, because holders are recycled and would otherwise keep
     * the previous row's state.
     */
    @Override
    public void onBindViewHolder(AppViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PublishPraiseShowItemBean item = getItem(position);
        //说明有问题
        if (item == null) {
            // A null item returns early and leaves the recycled holder's old content and listeners
            // in place.
            return;
        }
        bindSourceLabel(holder, item);
        bindScoreReward(holder, item);
        bindTitle(holder, item);

        //时间
        holder.binding.tvTime.setText(new SimpleDateFormat("MM-dd HH:mm").format(new Date(item.getTime() * 1000L)));
        //点赞按钮
        bindPraiseButton(holder, item);
        //游戏信息
        bindAppInfo(holder, item);
        //图片
        bindImages(holder, item);
        //点击事件
        bindClickListeners(holder, item);
    }

    /**
     * Listeners are replaced on every bind, so the lambdas capture the current item and not the
     * one the holder showed before.
     */
    public final void bindClickListeners(AppViewHolder holder, PublishPraiseShowItemBean item) {
        //设置整体控件监听
        holder.binding.getRoot().setOnClickListener((view -> {
            onContentClick(item, view);
        }));
        // 举报
        holder.binding.btnComplaint.setOnClickListener(PersonalPublishPraiseAdapter::showComplaintMenu);
    }


    /**
     * 不正常的判断
     *
     * @param appInfo
     * @param type
     * @return
     */
    public final boolean isNormalState(AppInfo appInfo, int type) {

        // Returns false only when appInfo exists, its state is off-the-line or not-online, and the
        // row is not a comment (type != 0). A missing appInfo counts as normal.
        if (appInfo == null) {
            return true;
        }
        if (appInfo.getState() == AppInfo.STATE_OFF_THE_LINE || appInfo.getState() == AppInfo.STATE_NOT_ONLINE) {
            return type == 0;
        }
        return true;
    }

    public final void bindAppInfo(AppViewHolder holder, PublishPraiseShowItemBean item) {
        AppInfo appInfo = item.getAppInfo();
        if (appInfo != null) {
            // The Glide request uses the application context, so it follows the application
            // lifecycle and is not cancelled with the activity.
            holder.binding.layoutAppInfo.setVisibility(View.VISIBLE);
            //游戏icon
            Glide.with(BaseApplication.getAppContext())
                    .load(appInfo.getIcon())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.binding.ivAppIcon);

            //游戏名称
            holder.binding.tvAppName.setText(appInfo.getAppName());
            //标签
            AppTagBinder.bindSuffixTag(holder.binding.tvAppTag, appInfo.getGameSuffixLabel());

            // Normal rows use the title color and a red tag on the normal background; unavailable
            // ones gray out both the name and the tag.
            if (isNormalState(appInfo, item.getListType())) {
                //正常
                holder.binding.tvAppName.setTextColor(AppContext.get().getResources().getColor(R.color.ppx_text_title));
                holder.binding.tvAppTag.setTextColor(Color.parseColor("#FF343A"));
                holder.binding.tvAppTag.setBackgroundResource(R.drawable.app_personal_app_normal_tag);
            } else {
                //灰色情况下
                holder.binding.tvAppName.setTextColor(AppContext.get().getResources().getColor(R.color.ppx_text_hint));
                holder.binding.tvAppTag.setTextColor(AppContext.get().getResources().getColor(R.color.ppx_text_hint));
                holder.binding.tvAppTag.setBackgroundResource(R.drawable.app_personal_app_offline_tag);
            }
        } else {
            holder.binding.layoutAppInfo.setVisibility(View.GONE);
        }
    }

    public final void bindSourceLabel(AppViewHolder holder, PublishPraiseShowItemBean item) {
        //是回答，去掉，其他的打开
        if (item.getListType() == 2) {
            // Answers hide the source row, but the text is still set. A null source turns into the
            // string "null" through the + "" concatenation.
            holder.binding.layoutSource.setVisibility(View.GONE);
        } else {
            holder.binding.layoutSource.setVisibility(View.VISIBLE);
        }
        //来源
        holder.binding.tvSource.setText(item.getSource() + "");
    }

    public final void bindImages(AppViewHolder holder, PublishPraiseShowItemBean item) {
        // A null or empty image list hides the image view.
        if (item.getImages() != null && item.getImages().size() > 0) {
            holder.binding.viewImages.setVisibility(View.VISIBLE);
            holder.binding.viewImages.setImagesData(item.getImages());
        } else {
            holder.binding.viewImages.setVisibility(View.GONE);
        }
    }

    public final void bindTitle(AppViewHolder holder, PublishPraiseShowItemBean item) {
        //标题中间做处理
        StringBuffer title = new StringBuffer();
        // Builds HTML of the form <b><font color='N'>prefix：</b>text, where N is the int returned
        // by getColor. listType 0 picks 评论 when commentType is 1 and 攻略 otherwise. An unknown
        // listType leaves only the colon.
        title.append("<b>" + "<font color='" + AppContext.get().getResources().getColor(R.color.ppx_text_title) + "'>");
        if (item.getListType() == 0) {
            if (item.getCommentType() == 1) {
                title.append("评论");
            } else {
                title.append("攻略");
            }
        } else if (item.getListType() == 1) {
            title.append("提问");
        } else if (item.getListType() == 2) {
            title.append("回答");
        }
        title.append("：</b>").append(item.getText());
        holder.binding.tvTitle.setText(Html.fromHtml(title.toString()));
    }

    public final void bindPraiseButton(AppViewHolder holder, PublishPraiseShowItemBean item) {
        //问题没有点赞按钮
        if (item.getListType() == 1) {
            // Question rows hide the praise area; the listener below is still attached, but a
            // hidden view receives no taps.
            holder.binding.layoutPraise.setVisibility(View.GONE);
        } else {
            holder.binding.layoutPraise.setVisibility(View.VISIBLE);
        }

        holder.binding.layoutPraise.setOnClickListener((view -> {
            onPraiseClick(item, view);
        }));
        //是否显示已点赞图标
        boolean isPraise = item.getIsPraised() == 1 && (item.getListType() == 0 || item.getListType() == 2) && mode != 1;
        // The icon lights up only for a praised comment or answer outside mode 1, while the count
        // color below checks just the praised flag and the mode.
        holder.binding.ivPraise.setImageResource(isPraise ? R.drawable.app_ic_praise_light_no_padding : R.drawable.app_ic_praise_gray_no_padding);
        holder.binding.tvPraiseCount.setText(item.getPraiseCount() + "");
        holder.binding.tvPraiseCount.setTextColor(AppContext.get().getResources().getColor(item.getIsPraised() == 1 && mode != 1 ? R.color.ppx_text_link : R.color.ppx_text_hint));
    }

    public final void bindScoreReward(AppViewHolder holder, PublishPraiseShowItemBean item) {
        // Shown only when the rewarded flag is 1 and the score is positive; for example, a score
        // of 5 renders +5积分.
        if (item.getIsRewarded() == 1 && item.getRewardScore() > 0) {
            holder.binding.layoutReward.setVisibility(View.VISIBLE);
            holder.binding.tvReward.setText("+" + String.valueOf(item.getRewardScore()) + "积分");
        } else {
            holder.binding.layoutReward.setVisibility(View.GONE);
        }
    }

    /**
     * 点赞成功后刷新
     *
     * @param commentId
     */
    public static void notifyPraise(PersonalPublishPraiseAdapter adapter, String commentId) {
        // Static entry point that the async callbacks use to reach the adapter instance.
        adapter.onPraiseSuccess(commentId);
    }

    public final void onPraiseSuccess(String commentId) {
        // The lookup key is whichever id was sent to the praise request, the answer id or the
        // comment id. If no item matches, nothing changes; otherwise the flag is set, the count
        // goes up by one, and the whole list is rebound, not just one row.
        PublishPraiseShowItemBean commentService = findItemByKey(commentId);
        if (commentService != null) {
            commentService.setIsPraised(1);
            commentService.setPraiseCount(commentService.getPraiseCount() + 1);
            notifyDataSetChanged();
        }
    }

    public final void praiseAnswer(String objectId) {
        // 异步点赞
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<PraiseLoader.PraiseResult>() {
            @Override
            public PraiseLoader.PraiseResult doInBackground() {
                // Runs off the main thread. The callback below either passes the same answer id to
                // onPraiseSuccess or shows the message returned in the result.
                return PraiseLoader.queryPraiseBySource(objectId);
            }
        }, new AsyncTaskRunner.TaskCallback<PraiseLoader.PraiseResult>() {
            @Override
            public void onResult(PraiseLoader.PraiseResult result) {
                if (result.isPraised()) {
                    notifyPraise(PersonalPublishPraiseAdapter.this, objectId);
                } else {
                    ToastUtils.show(result.getMessage());
                }
            }
        });
    }

    public final void praiseComment(String objectId) {
        // 异步点赞
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<PraiseLoader.PraiseResult>() {
            @Override
            public PraiseLoader.PraiseResult doInBackground() {
                // Same flow as praiseAnswer, but with queryPraiseComment and the comment id.
                return PraiseLoader.queryPraiseComment(objectId);
            }
        }, new AsyncTaskRunner.TaskCallback<PraiseLoader.PraiseResult>() {
            @Override
            public void onResult(PraiseLoader.PraiseResult result) {
                if (result.isPraised()) {
                    notifyPraise(PersonalPublishPraiseAdapter.this, objectId);
                } else {
                    ToastUtils.show(result.getMessage());
                }
            }
        });
    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its adapter; it only carries
     * the view binding for the row layout.
     */
    public class AppViewHolder extends RecyclerView.ViewHolder {
        public AppItemPublishPraiseBinding binding;

        public AppViewHolder(@NonNull AppItemPublishPraiseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


}

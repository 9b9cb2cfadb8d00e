/*
 * Binds a video feed where each row plays an app's media clip with a danmu overlay, shows comment
 * and like counts, and fills an app info strip. The info strip covers the icon, score, name,
 * category, size, rebate tags and an action button. One shared click listener serves the comment,
 * like, share and info views, and each of them carries the row's AppInfo as its plain tag. The
 * like view also carries its holder under R.id.common_item_id. This lets a background like request
 * update the row only if that row still shows the same app. A successful like or unlike changes
 * the AppInfo's flag and count in place and broadcasts a refresh for the liked-videos list.
 */
package com.brivivia.android.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui.dialog.VideoCommentDialog;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.danmuku.DanMuView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;
import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.main.AppRouter;

import util.ApkUtils;
import helper.AppTagBinder;

import app.api.DanmuApi;
import app.api.PraiseLoader;

import lifecycle.ActivityStack;

import util.BroadcastUtils;
import util.ToastUtils;

import share.ShareHelper;

import task.AsyncTaskRunner;

/**
 * 视频列表适配器
 */
public class VideoListAdapter extends BaseRecyclerAdapter<AppInfo, VideoListAdapter.ViewHolder> {

    @NonNull
    @Override
    public VideoListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoListAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_game_video, parent, false));
    }

    /**
     * Does nothing when either argument is null; it is called at the end of onBindViewHolder to
     * fill the info strip below the video.
     */
    public final void bindAppInfo(VideoListAdapter.ViewHolder holder, AppInfo appInfo) {
        if (holder != null && appInfo != null) {

            // Glide is given the application context, so the icon request follows the
            // application's lifecycle rather than a screen's.
            Glide.with(BaseApplication.getAppContext())
                    .load(appInfo.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(holder.mIvAppIcon);

            // 显示评分
            AppTagBinder.bindScore(holder.mLayoutScore, holder.mTvScore, appInfo);

            // 显示游戏名称和Tag标签
            holder.mTvGameName.setText(appInfo.getGameTitle());
            // The suffix label is handed to the shared binder, which decides how the tag view
            // appears.
            AppTagBinder.bindSuffixTag(holder.mTvSuffixTag, appInfo.getGameSuffixLabel());

            // 不显示TAG标签
            holder.mTagInfosLayout.setVisibility(View.GONE);

            // 类别
            holder.mTvClass.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
            // Text is set even when the view is hidden, so a recycled row never keeps an old
            // category.
            holder.mTvClass.setText(appInfo.getMargeName());

            // 文件大小
            holder.mTvFileSize.setVisibility(appInfo.getSize() >= 1 ? View.VISIBLE : View.GONE);
            // Sizes of 1 or more are shown; a size of 0 or below hides the view.
            holder.mTvFileSize.setText(ApkUtils.formatFileSize(appInfo.getSize()));

            // 浅色标签
            holder.mTagsLayout.setBackgroundColor(holder.mTagsLayout.getResources().getColor(R.color.ppx_text_light));
            holder.mTagsLayout.setTextColor(holder.mTagsLayout.getResources().getColor(R.color.ppx_text_white));
            // Light background with white text is applied to the rebate tags on every bind.
            holder.mTagsLayout.setTagList(appInfo.getRebateTag());

            // The button receives this row's AppInfo through its tag, replacing the previous row's
            // app on a recycled holder, and then refreshes its state.
            holder.mBigMagicBtn.setTag(appInfo);
            holder.mBigMagicBtn.refreshState();
        }
    }


    @Override
    public void onBindViewHolder(@NonNull VideoListAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The item is used without a null check here, unlike in bindAppInfo.
        AppInfo appInfo = getItem(position);

        // A new ImageInfo is built on each bind to carry the media URL into the player.
        ImageInfo imageInfo = new ImageInfo();
        imageInfo.setUrl(appInfo.getMediaSource());
        holder.mViewVideo.setImageInfo(imageInfo);
        holder.mViewVideo.setBottomLayoutVisibility(false);
        holder.mViewVideo.setAutoReplay(true);

        // The keyed tag holds the holder and the plain tag holds the AppInfo; the like callback
        // reads both to decide whether the row can still be updated.
        holder.mIvPraise.setTag(R.id.common_item_id, holder);
        holder.mIvPraise.setTag(appInfo);
        holder.mIvComment.setTag(appInfo);
        holder.mIvShare.setTag(appInfo);
        holder.mLayoutAppInfo.setTag(appInfo);

        // All four views share one listener, which tells them apart by view id.
        holder.mIvPraise.setOnClickListener(itemClickListener);
        holder.mIvComment.setOnClickListener(itemClickListener);
        holder.mIvShare.setOnClickListener(itemClickListener);
        holder.mLayoutAppInfo.setOnClickListener(itemClickListener);

        holder.mTvCommentNum.setText(String.valueOf(appInfo.getCommentNum()));
        holder.mTvPraiseNum.setText(String.valueOf(appInfo.getLikeNum()));
        // An isLike value of 1 shows the liked icon, and any other value shows the unliked icon;
        // the like callback uses the same rule.
        holder.mIvPraise.setImageResource(appInfo.getIsLike() == 1 ? R.drawable.app_ic_video_praised : R.drawable.app_ic_video_praise);

        // 重置弹幕
        holder.mViewDanmu.reset();
        // The danmu view gets the app id after its reset, so a recycled holder takes the new row's
        // game.
        holder.mViewDanmu.setGameId(appInfo.getAppId());
        DanmuApi.loadDanmuIfEnabled(appInfo.getDanmuConfig(), appInfo.getAppId());

        bindAppInfo(holder, appInfo);
    }

    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View view) {
            // Every view that uses this listener has an AppInfo set as its plain tag during
            // binding.
            AppInfo appInfo = (AppInfo) view.getTag();
            // The top activity from ActivityStack is used instead of the view's context; the
            // comment dialog casts it to FragmentActivity.
            Activity context = ActivityStack.getInstance().getTopActivity();
            switch (view.getId()) {
                // 评论
                case R.id.iv_comment:
                    if (appInfo != null) {
                        VideoCommentDialog dialog = new VideoCommentDialog((FragmentActivity) context, appInfo);
                        dialog.show();
                    }
                    break;

                // 点赞
                case R.id.iv_praise:
                    if (appInfo != null) {
                        // An isLike of 0 means this click requests a like, and any other value
                        // requests an unlike.
                        final boolean isPraise = appInfo.getIsLike() == 0;
                        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskWork<PraiseLoader.PraiseResult>() {

                            @Override
                            public PraiseLoader.PraiseResult doInBackground() {
                                // The network call runs inside doInBackground, and the result is
                                // delivered to onResult.
                                return PraiseLoader.queryPraiseByFlag(appInfo.getAppId(), isPraise);
                            }
                        }, new AsyncTaskRunner.TaskCallback<PraiseLoader.PraiseResult>() {

                            @Override
                            public void onResult(PraiseLoader.PraiseResult praiseResult) {
                                // The AppInfo object is changed only when the server reports
                                // success; on failure its message is shown instead.
                                if (praiseResult.isPraised()) {
                                    // 点赞成功更新状态
                                    appInfo.setIsLike(isPraise ? 1 : 0);

                                    // 重新计算点赞数
                                    int likeNum = Math.max(0, (isPraise ? appInfo.getLikeNum() + 1 : appInfo.getLikeNum() - 1));

                                    appInfo.setLikeNum(likeNum);

                                    ViewHolder vh = (ViewHolder) view.getTag(R.id.common_item_id);
                                    // The row may have been rebound to another app while the
                                    // request ran, so the identity check against the view's
                                    // current tag skips updating a row that now shows a different
                                    // app.
                                    if (vh != null && view.getTag() == appInfo) {
                                        vh.mTvPraiseNum.setText(String.valueOf(appInfo.getLikeNum()));
                                        vh.mIvPraise.setImageResource(appInfo.getIsLike() == 1 ? R.drawable.app_ic_video_praised : R.drawable.app_ic_video_praise);
                                    }

                                    // 发送通知，刷新"我点赞的游戏视频"
                                    BroadcastUtils.sendBroadcast(new Intent(Actions.REFRESH_PRAISED_GAME_VIDEO));
                                } else {
                                    ToastUtils.show(praiseResult.getMessage());
                                }
                            }
                        });
                    }
                    break;

                // 分享
                case R.id.iv_share:
                    // Sharing is skipped when the app has no share info.
                    if (appInfo != null && appInfo.getShareInfo() != null) {
                        ShareHelper.share(context, appInfo.getShareInfo());
                    }
                    break;

                // 游戏详情
                case R.id.layout_app_info:
                    if (appInfo != null) {
                        // The top activity's title is passed through String.valueOf, so a null
                        // title becomes "null".
                        AppRouter.openAppDetail(appInfo.getAppId(), appInfo.getAppName(), String.valueOf(context.getTitle()));
                    }
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * Views are bound by ButterKnife from the item layout's ids when the holder is constructed.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_video)
        public VideoPlayerView mViewVideo;
        @BindView(R.id.view_danmu)
        public DanMuView mViewDanmu;
        @BindView(R.id.iv_app_icon)
        public ImageView mIvAppIcon;
        @BindView(R.id.layout_icon)
        public FrameLayout mLayoutIcon;
        @BindView(R.id.tv_game_name)
        public TextView mTvGameName;
        @BindView(R.id.tv_suffix_tag)
        public TextView mTvSuffixTag;
        @BindView(R.id.layout_game_name)
        public LinearLayout mLayoutGameName;
        @BindView(R.id.tv_score)
        public TextView mTvScore;
        @BindView(R.id.layout_score)
        public LinearLayout mLayoutScore;
        @BindView(R.id.tags_layout)
        public TagsLayout mTagsLayout;
        @BindView(R.id.tv_class)
        public TextView mTvClass;
        @BindView(R.id.tv_file_size)
        public TextView mTvFileSize;
        @BindView(R.id.tag_infos_layout)
        public TagInfosLayout mTagInfosLayout;
        @BindView(R.id.tv_welfare_tips)
        public TextView mTvWelfareTips;
        @BindView(R.id.big_magic_btn)
        public BigMagicButton mBigMagicBtn;
        @BindView(R.id.layout_app_info)
        public AlphaRelativeLayout mLayoutAppInfo;
        @BindView(R.id.iv_comment)
        public AlphaImageView mIvComment;
        @BindView(R.id.tv_comment_num)
        public TextView mTvCommentNum;
        @BindView(R.id.iv_praise)
        public AlphaImageView mIvPraise;
        @BindView(R.id.tv_praise_num)
        public TextView mTvPraiseNum;
        @BindView(R.id.iv_share)
        public AlphaImageView mIvShare;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

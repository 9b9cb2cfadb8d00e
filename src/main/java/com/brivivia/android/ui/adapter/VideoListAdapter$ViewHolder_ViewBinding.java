/*
 * Wires a video list row into VideoListAdapter.ViewHolder. It looks up twenty-one views in source
 * by id and assigns each one to the holder's matching field, cast to that field's widget type. A
 * missing id, or a view of another class, makes the Butter Knife lookup throw, naming the field.
 * This means the row layout, the holder's field types and these lines must change together.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.danmuku.DanMuView;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

/**
 * 游戏视频列表行 ViewBinding 实现类
 */
public class VideoListAdapter$ViewHolder_ViewBinding extends ClickViewBinding {

    public VideoListAdapter$ViewHolder_ViewBinding(VideoListAdapter.ViewHolder target, View source) {
        super(source, null);
        // Each lookup stands alone, so the order of these assignments has no effect. Adding a view
        // takes one more line with its id, quoted field name and class.
        target.mViewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'mViewVideo'", VideoPlayerView.class);
        target.mViewDanmu = Utils.findRequiredViewAsType(source, R.id.view_danmu, "field 'mViewDanmu'", DanMuView.class);
        target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        // Layout fields are cast to their concrete container classes, here FrameLayout. Switching
        // the container kind in the XML therefore needs the class here and in the holder changed
        // as well.
        target.mLayoutIcon = Utils.findRequiredViewAsType(source, R.id.layout_icon, "field 'mLayoutIcon'", FrameLayout.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mTvSuffixTag = Utils.findRequiredViewAsType(source, R.id.tv_suffix_tag, "field 'mTvSuffixTag'", TextView.class);
        target.mLayoutGameName = Utils.findRequiredViewAsType(source, R.id.layout_game_name, "field 'mLayoutGameName'", LinearLayout.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
        // TagsLayout and TagInfosLayout are the app's own widgets. The views under these ids must
        // be those exact classes or subclasses, or the cast check fails at bind time.
        target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
        target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mTagInfosLayout = Utils.findRequiredViewAsType(source, R.id.tag_infos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
        target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
        // BigMagicButton is also the app's own widget, so the same exact-class rule applies to
        // big_magic_btn.
        target.mBigMagicBtn = Utils.findRequiredViewAsType(source, R.id.big_magic_btn, "field 'mBigMagicBtn'", BigMagicButton.class);
        // Typed as AlphaRelativeLayout, not a plain RelativeLayout, so the XML must use that class
        // for layout_app_info.
        target.mLayoutAppInfo = Utils.findRequiredViewAsType(source, R.id.layout_app_info, "field 'mLayoutAppInfo'", AlphaRelativeLayout.class);
        // The comment, praise and share icons are each cast to AlphaImageView. Their counts beside
        // them are plain TextViews.
        target.mIvComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'mIvComment'", AlphaImageView.class);
        target.mTvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'mTvCommentNum'", TextView.class);
        target.mIvPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'mIvPraise'", AlphaImageView.class);
        target.mTvPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_praise_num, "field 'mTvPraiseNum'", TextView.class);
        target.mIvShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'mIvShare'", AlphaImageView.class);
    }
}

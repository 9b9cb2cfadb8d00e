/*
 * Binds the views of the floating game video page onto a FloatGameVideoActivity. Each field of the
 * target is filled from the inflated source view by resource id. The back button and the app info
 * block are also handed to the base binding together with the target's onViewClicked handler.
 * Every lookup is required, so the layout must contain every id listed here or binding fails at
 * once.
 */
package com.brivivia.android.ui.activity;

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
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;

/**
 * 游戏视频播放页 ViewBinding 实现类
 */
public class FloatGameVideoActivity_ViewBinding extends ClickViewBinding {

    /**
     * Runs once per activity instance; the target's fields are only usable after this constructor
     * returns.
     */
    public FloatGameVideoActivity_ViewBinding(FloatGameVideoActivity target, View source) {
        // The two ids passed to the base binding are the same back button and app info views bound
        // to fields below; no other view here goes to onViewClicked.
        super(source, target::onViewClicked, R.id.iv_back, R.id.layout_app_info);
        // Butterknife's findRequiredViewAsType throws an exception naming the quoted field if the
        // id is missing or the view has another type.
        target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AlphaImageView.class);
        target.mLayoutAppInfo = Utils.findRequiredViewAsType(source, R.id.layout_app_info, "field 'mLayoutAppInfo'", AlphaRelativeLayout.class);
        target.mLayoutIcon = Utils.findRequiredViewAsType(source, R.id.layout_icon, "field 'mLayoutIcon'", FrameLayout.class);
        target.mIvAppIcon = Utils.findRequiredViewAsType(source, R.id.iv_app_icon, "field 'mIvAppIcon'", ImageView.class);
        target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mLayoutGameName = Utils.findRequiredViewAsType(source, R.id.layout_game_name, "field 'mLayoutGameName'", LinearLayout.class);
        target.mTvGameName = Utils.findRequiredViewAsType(source, R.id.tv_game_name, "field 'mTvGameName'", TextView.class);
        target.mTagInfosLayout = Utils.findRequiredViewAsType(source, R.id.tag_infos_layout, "field 'mTagInfosLayout'", TagInfosLayout.class);
        target.mTvClass = Utils.findRequiredViewAsType(source, R.id.tv_class, "field 'mTvClass'", TextView.class);
        target.mTvFileSize = Utils.findRequiredViewAsType(source, R.id.tv_file_size, "field 'mTvFileSize'", TextView.class);
        target.mTagsLayout = Utils.findRequiredViewAsType(source, R.id.tags_layout, "field 'mTagsLayout'", TagsLayout.class);
        target.mTvWelfareTips = Utils.findRequiredViewAsType(source, R.id.tv_welfare_tips, "field 'mTvWelfareTips'", TextView.class);
        // The download or action button is a custom BigMagicButton, so the layout must declare
        // that class at this id.
        target.mBigMagicBtn = Utils.findRequiredViewAsType(source, R.id.big_magic_btn, "field 'mBigMagicBtn'", BigMagicButton.class);
        // The video surface is bound last; the activity reaches the player only through this
        // field.
        target.mViewVideo = Utils.findRequiredViewAsType(source, R.id.view_video, "field 'mViewVideo'", VideoPlayerView.class);
    }
}

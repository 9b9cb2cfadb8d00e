/*
 * Plays a game's video and shows a card for that game. The video URL and the AppInfo are read from
 * intent extras, and initView then fills the card with the icon, score, name, class, size and
 * rebate tags before starting playback. Whether the player shows its scale control is decided by
 * the islandscape query parameter of the video URL. No presenter is used. Tapping the card opens
 * the app's detail page, and the back icon finishes the activity.
 */
package com.brivivia.android.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.TagInfosLayout;
import com.brivivia.android.ui.widget.TagsLayout;
import com.brivivia.android.ui.widget.button.BigMagicButton;
import com.brivivia.android.ui.widget.player.VideoPlayerView;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseMvpActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ImageInfo;
import com.brivivia.sdk.common.utils.DensityUtils;
import com.brivivia.sdk.ui.widget.button.AlphaImageView;
import com.brivivia.sdk.ui.widget.button.AlphaRelativeLayout;
import com.bumptech.glide.Glide;

import app.main.AppRouter;

import util.ApkUtils;
import helper.AppTagBinder;
import util.StatusBarHelper;

import base.BasePresenter;

/**
 * 游戏视频播放界面
 */
public class FloatGameVideoActivity extends BaseMvpActivity {

    @BindView(R.id.iv_back)
    public AlphaImageView mIvBack;  //返回

    @BindView(R.id.layout_app_info)
    public AlphaRelativeLayout mLayoutAppInfo;
    @BindView(R.id.layout_icon)
    public FrameLayout mLayoutIcon;
    @BindView(R.id.iv_app_icon)
    public ImageView mIvAppIcon;  // 应用图标
    @BindView(R.id.layout_score)
    public LinearLayout mLayoutScore;  // 应用评分的layout
    @BindView(R.id.tv_score)
    public TextView mTvScore;  // 评分
    @BindView(R.id.layout_game_name)
    public LinearLayout mLayoutGameName;
    @BindView(R.id.tv_game_name)
    public TextView mTvGameName;  // 应用名称
    @BindView(R.id.tag_infos_layout)
    public TagInfosLayout mTagInfosLayout;
    @BindView(R.id.tv_class)
    public TextView mTvClass;  //游戏类别
    @BindView(R.id.tv_file_size)
    public TextView mTvFileSize;  //大小
    @BindView(R.id.tags_layout)
    public TagsLayout mTagsLayout;
    @BindView(R.id.tv_welfare_tips)
    public TextView mTvWelfareTips;
    @BindView(R.id.big_magic_btn)
    public BigMagicButton mBigMagicBtn;

    @BindView(R.id.view_video)
    public VideoPlayerView mViewVideo;

    /**
     * initView reads these three fields, so they must already be filled from the intent when
     * onCreate calls it.
     */
    public String videoUrl;
    /**
     * True only when the URL's islandscape query value parses to 1; otherwise it stays false.
     */
    public boolean landscape;
    public AppInfo appInfo;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_app_video;
    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter, so it returns null.
        return null;
    }

    @Override
    public void getIntentData() {
        videoUrl = getIntent().getStringExtra("KEY_VIDEO_URL");
        // Null when the extra is missing, and in that case initView skips the whole card.
        appInfo = getIntent().getParcelableExtra("KEY_APP_INFO");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageName("播放视频");
        StatusBarHelper.setLightStatusBar(this, true);
        initView();
    }

    public final void initView() {
        if (appInfo != null) {
            Glide.with(BaseApplication.getAppContext()).load(appInfo.getIcon()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).placeholder(R.drawable.app_img_default_icon).into(mIvAppIcon);
            AppTagBinder.bindScore(mLayoutScore, mTvScore, appInfo);
            mTvGameName.setText(appInfo.getAppName());
            mTagInfosLayout.setVisibility(View.GONE);
            // The class label is hidden when the name is empty, but its text is still set.
            mTvClass.setVisibility(TextUtils.isEmpty(appInfo.getMargeName()) ? View.GONE : View.VISIBLE);
            mTvClass.setText(appInfo.getMargeName());
            // Sizes below 1 hide the label; for example, 0 hides it, while 2048 shows it formatted
            // by ApkUtils.
            mTvFileSize.setVisibility(appInfo.getSize() >= 1 ? View.VISIBLE : View.GONE);
            mTvFileSize.setText(ApkUtils.formatFileSize(appInfo.getSize()));
            mTagsLayout.setBackgroundColor(getResources().getColor(R.color.ppx_text_light));
            mTagsLayout.setTextColor(getResources().getColor(R.color.ppx_text_white));
            mTagsLayout.setTagList(appInfo.getRebateTag());
            mBigMagicBtn.setTag(appInfo);
            mBigMagicBtn.refreshState();
        }

        // Without a URL the player is left untouched and nothing plays.
        if (!TextUtils.isEmpty(videoUrl)) {
            Uri uri = Uri.parse(videoUrl);
            if (uri != null) {
                try {
                    // For "...?islandscape=1" the result is true, and for "=0" it is false. When
                    // the parameter is absent, parseInt gets null and throws
                    // NumberFormatException, which is caught, so landscape stays false.
                    landscape = Integer.parseInt(uri.getQueryParameter("islandscape")) == 1;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            // The player takes its source as an ImageInfo whose url is the video address.
            ImageInfo imageInfo = new ImageInfo();
            imageInfo.setUrl(videoUrl);

            mViewVideo.setScaleVisibility(landscape);
            // Lifts the playback controls 150dp, converted to pixels, from the bottom.
            mViewVideo.setControllerMarginBottom(DensityUtils.dp2px(150f));
            mViewVideo.setImageInfo(imageInfo);
            mViewVideo.startPlay();
        }
    }

    @OnClick({R.id.iv_back, R.id.layout_app_info})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_app_info: //跳转到游戏详情
                // With no AppInfo the card tap does nothing.
                if (appInfo != null) {
                    AppRouter.openAppDetail(appInfo.getAppId(), appInfo.getAppName(), getPageSource());
                }
                break;
            default:
                break;
        }
    }

}

package com.brivivia.android.ui.activity;

import com.brivivia.android.ui.adapter.VideoListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import app.main.AppRouter;
import list.ListLoader;

/**
 * 游戏视频：逐条播放游戏视频，可点赞、发弹幕、分享和查看游戏
 */
public class GameVideoListActivity extends BaseListActivity<ListLoader<AppInfo>, AppInfo> {
    /** The games with a video, paged, with the user's like in is_like. */
    public static final int CMD_VIDEOS = 90205;

    @Override
    public ListLoader<AppInfo> createPresenter() {
        return new ListLoader<>(this, AppInfo.class, CMD_VIDEOS, false);
    }

    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new VideoListAdapter();
    }

    @Override
    public void initView() {
        setPageTitle("游戏视频");
        super.initView();
    }

    /** A tap on a video plays it full screen with its game. */
    @Override
    public void onItemClick(int position, AppInfo item) {
        AppRouter.openGameVideo(item.getMediaSource(), item);
    }
}

package com.brivivia.framework.download.core;

import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 下载任务：地址、保存路径、状态与进度
 */
public class DownloadFile {
    public static final int STATE_WAITING = 1;
    public static final int STATE_DOWNLOADING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_FINISHED = 5;
    public static final int STATE_FAILED = 6;

    private final String key;
    private final String url;
    private final String filePath;
    /** The game being downloaded; null for other files (a plugin). */
    private final AppInfo appInfo;
    private final Statis statis = new Statis();
    private volatile int state = STATE_WAITING;

    public DownloadFile(String key, String url, String filePath, AppInfo appInfo) {
        this.key = key;
        this.url = url;
        this.filePath = filePath;
        this.appInfo = appInfo;
    }

    /** The task's key in the download store (a game's file hash, or the url). */
    public String getKey() {
        return key;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public Statis getStatis() {
        return statis;
    }

    /** 1 waiting, 3 downloading, 4 paused, 5 finished, 6 failed. */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /** 下载进度统计：字节数与速度 */
    public static class Statis {
        /** Bytes in all, 0 while unknown. */
        public volatile long totalSize;
        public volatile long downloadedSize;
        /** Bytes per second over the last moment; not kept. */
        public transient volatile long speed;

        /** 0-100; 0 while the size is unknown. */
        public int getProgress() {
            return totalSize <= 0 ? 0 : (int) Math.min(100, downloadedSize * 100 / totalSize);
        }
    }
}

package com.brivivia.framework.download.core;

/**
 * 下载任务：地址、保存路径与状态
 */
public class DownloadFile {
    public static final int STATE_WAITING = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_FINISHED = 5;
    public static final int STATE_FAILED = 6;

    private final String url;
    private final String filePath;
    private volatile int state = STATE_WAITING;

    public DownloadFile(String url, String filePath) {
        this.url = url;
        this.filePath = filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    /** 1 waiting, 2 downloading, 5 finished, 6 failed. */
    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}

/*
 * Mutable holder for the analytics app id, key and mode, filled in through its setters.
 */
package track;

/**
 * 数据统计配置
 */
public class TrackConfig {
    private int appId;
    private String appKey;
    private int mode;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}

/*
 * Wraps the loaded must-play module of high-score games in one holder, which is filled through
 * setMustPlayInfo and read back unchanged.
 */
package model;

import com.brivivia.android.common.entity.HighScoreMustPlayInfo;

/**
 * 高分必玩模块的加载结果
 */
public class HighScoreMustPlayResp {
    private HighScoreMustPlayInfo mustPlayInfo;

    public HighScoreMustPlayInfo getMustPlayInfo() {
        return mustPlayInfo;
    }

    public void setMustPlayInfo(HighScoreMustPlayInfo mustPlayInfo) {
        this.mustPlayInfo = mustPlayInfo;
    }
}

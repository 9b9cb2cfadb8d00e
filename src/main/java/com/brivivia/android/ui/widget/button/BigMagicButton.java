package com.brivivia.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.brivivia.sdk.common.entity.AppInfo;

import util.ApkUtils;

/**
 * 游戏按钮：按标签里的游戏是否已安装显示“打开”或“下载”
 */
public class BigMagicButton extends AppCompatTextView {

    public BigMagicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the state of the game held in the tag. */
    public void refreshState() {
        Object tag = getTag();
        if (tag instanceof AppInfo) {
            setText(ApkUtils.isInstalled(((AppInfo) tag).getPackageName()) ? "打开" : "下载");
        }
    }
}

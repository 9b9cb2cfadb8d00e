/*
 * A BaseMagicButton subclass that adds nothing beyond passing its constructor arguments to the
 * parent.
 */
package com.brivivia.android.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 游戏按钮：按标签里的游戏显示并处理“下载”、进度、“继续”、“安装”或“打开”
 */
public class BigMagicButton extends BaseMagicButton {

    public BigMagicButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.brivivia.sdk.ui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Switch;

/**
 * 开关按钮：点按切换并通知监听者，代码中设置状态不通知
 */
public class SwitchButton extends Switch {

    public interface OnToggleChangedListener {
        void onToggleChanged(View v, boolean isOpen);
    }

    private OnToggleChangedListener listener;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnToggleChanged(OnToggleChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (listener != null) {
            listener.onToggleChanged(this, isChecked());
        }
        return handled;
    }

    public void setToggleOff() {
        setChecked(false);
    }
}

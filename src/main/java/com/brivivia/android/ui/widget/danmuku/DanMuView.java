package com.brivivia.android.ui.widget.danmuku;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.ApiResult;
import util.BusRegistry;

/**
 * 弹幕视图：显示加载到的弹幕和自己发出的弹幕（最近几条）
 */
public class DanMuView extends LinearLayout implements BusRegistry.BusListener {
    private static final int MAX_LINES = 5;

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        BusRegistry.register(this, "BUS_DANMU_MSG_LOAD");
        BusRegistry.register(this, "BUS_DANMU_MSG_SUBMIT");
    }

    /** Clears the messages (a new video starts). */
    public void reset() {
        removeAllViews();
    }

    /** A loaded page (List of String), or a sent message (ApiResult, text) once the server took it. */
    @Override
    @SuppressWarnings("unchecked")
    public void onBusCall(String name, Object... args) {
        if ("BUS_DANMU_MSG_LOAD".equals(name)) {
            for (String text : (List<String>) args[0]) {
                add(text);
            }
        } else if (((ApiResult) args[0]).isSuccess()) {
            add((String) args[1]);
        }
    }

    private void add(String text) {
        if (getChildCount() >= MAX_LINES) {
            removeViewAt(0);
        }
        TextView line = new TextView(getContext());
        line.setText(text);
        line.setTextColor(0xFFFFFFFF);
        addView(line);
    }
}

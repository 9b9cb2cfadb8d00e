package com.brivivia.android.ui.widget.danmuku;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.ApiResult;
import util.BusRegistry;

/**
 * 弹幕视图：显示本视频（按游戏 id）加载到的弹幕和自己发出的弹幕（最近几条）
 */
public class DanMuView extends LinearLayout implements BusRegistry.BusListener {
    private static final int MAX_LINES = 5;

    /** The game whose video this view shows; danmu of other games are not shown. */
    private String gameId;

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

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    /**
     * A loaded page (List of String, game id), or a sent message (ApiResult, text, game id) once
     * the server took it; shown only for this view's game.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void onBusCall(String name, Object... args) {
        if (!TextUtils.equals(gameId, (String) args[args.length - 1])) {
            return;
        }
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

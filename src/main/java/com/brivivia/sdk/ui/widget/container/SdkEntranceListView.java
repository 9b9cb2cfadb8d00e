package com.brivivia.sdk.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.entity.ServerEntranceInfo;

import java.util.List;

import helper.Navigator;

/**
 * 入口宫格：按行排列入口，点击打开入口的跳转
 */
public class SdkEntranceListView extends LinearLayout {

    private final int columns;

    public SdkEntranceListView(Context context, AttributeSet attrs) {
        this(context, attrs, 4);
    }

    protected SdkEntranceListView(Context context, AttributeSet attrs, int columns) {
        super(context, attrs);
        this.columns = columns;
        setOrientation(VERTICAL);
    }

    public void setDatas(List<ServerEntranceInfo> list) {
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < list.size(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            final ServerEntranceInfo info = list.get(i);
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setPadding(0, 24, 0, 24);
            item.setText(info == null ? "" : info.getTitle());
            item.setOnClickListener(v -> {
                if (info != null) {
                    Navigator.jump(info.getJumpInfo());
                }
            });
            row.addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        // Pads the last row so its items keep the column width.
        for (int i = list.size(); row != null && i % columns != 0; i++) {
            row.addView(new TextView(getContext()), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }
}

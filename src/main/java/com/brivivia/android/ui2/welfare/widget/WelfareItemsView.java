/*
 * A vertical list of welfare-center entries built as plain inflated rows. A tap opens the entry's
 * sub-entries as a detail list when it has any, or else follows its jump info. setDatas stores the
 * list and refreshView rebuilds every row from it.
 */
package com.brivivia.android.ui2.welfare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;

import java.util.List;

import app.main.AppRouter;

/**
 * 福利中心入口列表，点击打开入口的子项列表或按跳转信息打开
 */
public class WelfareItemsView extends LinearLayout {
    public List<WelfareCenterItem> items;

    public WelfareItemsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setDatas(List<WelfareCenterItem> items) {
        this.items = items;
        refreshView();
    }

    /**
     * Rebuilds the rows from the current items.
     */
    public void refreshView() {
        removeAllViews();
        // A null list leaves the view empty once the old rows are removed.
        if (items == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (WelfareCenterItem item : items) {
            // Null entries are skipped, so row positions may not match list indexes.
            if (item == null) {
                continue;
            }
            View row = inflater.inflate(R.layout.app_item_welfare_entrance, this, false);
            ((TextView) row.findViewById(R.id.tv_title)).setText(item.getTitle());
            ((TextView) row.findViewById(R.id.tv_desc)).setText(item.getDesc());
            row.setOnClickListener(v -> {
                // Sub-entries take priority over a jump, and an entry with neither does nothing
                // when tapped.
                if (item.getSubItems() != null && !item.getSubItems().isEmpty()) {
                    AppRouter.openWelfareDetail(item);
                } else if (item.getJumpInfo() != null) {
                    AppRouter.openJump(item.getJumpInfo());
                }
            });
            addView(row);
        }
    }
}

/*
 * Lists welfare-center entries, each with its title and description, in the entrance row layout;
 * setItems swaps in a whole new list.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.LayoutRowAdapter;
import com.brivivia.android.ui2.welfare.model.WelfareCenterItem;

import java.util.List;

/**
 * 福利入口列表：每行一个入口的标题和说明
 */
public class WelfareCenterEntranceItemAdapter extends LayoutRowAdapter<WelfareCenterItem> {

    public WelfareCenterEntranceItemAdapter() {
        super(R.layout.app_item_welfare_entrance);
    }

    /**
     * This replaces the list rather than appending to it: clearing first keeps the earlier rows
     * from staying above the new ones, and a null list leaves the adapter empty.
     */
    public void setItems(List<WelfareCenterItem> items) {
        clearData();
        addData(items);
    }

    @Override
    protected void bind(View row, WelfareCenterItem item) {
        ((TextView) row.findViewById(R.id.tv_title)).setText(item.getTitle());
        ((TextView) row.findViewById(R.id.tv_desc)).setText(item.getDesc());
    }
}

/*
 * Game rows in app_item_new_game that, in header mode, show a "共N款新游" line above the first row.
 * Header mode and the total are held on the adapter. setTotalCount rebinds all rows; setHeaderMode
 * does not.
 */
package com.brivivia.android.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;

/**
 * 新游列表：在头部模式下第一行上方显示新游总数
 */
public class NewGameListAdapter extends BaseGameInfoListAdapter {
    public static final int NORMAL_MODE = 0;
    public static final int HEADER_MODE = 1;

    public int headerMode = NORMAL_MODE;
    public int totalCount;

    /** Its rows never scroll their intros, so it needs no list. */
    public NewGameListAdapter() {
        super(null, R.layout.app_item_new_game);
    }

    public void setHeaderMode(int headerMode) {
        this.headerMode = headerMode;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TextView header = holder.itemView.findViewById(R.id.tv_header);
        // The header needs header mode, position 0 and a positive total. A total of 12 shows
        // 共12款新游, while a total of 0 hides the header.
        boolean show = headerMode == HEADER_MODE && position == 0 && totalCount > 0;
        header.setVisibility(show ? View.VISIBLE : View.GONE);
        header.setText("共" + totalCount + "款新游");
    }
}

/*
 * Game list adapter using the compact white item layout. Everything but the layout id comes from
 * BaseGameInfoListAdapter.
 */
package com.brivivia.android.ui2.gamehub.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;

/**
 * 游戏大厅游戏列表（旧样式：白底紧凑）
 */
public class GameHubOldListAdapter extends BaseGameInfoListAdapter {

    public GameHubOldListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.app_item_game_hub_old);
    }
}

/*
 * Game list adapter that uses the card-style item layout and inherits all binding and marquee
 * handling from BaseGameInfoListAdapter.
 */
package com.brivivia.android.ui2.gamehub.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;

/**
 * 游戏大厅游戏列表（新样式：卡片）
 */
public class GameHubListAdapter extends BaseGameInfoListAdapter {

    public GameHubListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.app_item_game_hub);
    }
}

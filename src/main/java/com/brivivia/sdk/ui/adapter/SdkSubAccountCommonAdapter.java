/*
 * Binds sub-account rows that show each account's name and game, plus a tip line whose visibility
 * depends on showType. setShowType only stores the value, so rows already bound keep their old tip
 * until they are bound again.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.OpAltAccountInfo;

/**
 * 小号列表：小号名和所属游戏
 */
public class SdkSubAccountCommonAdapter extends BaseRecyclerAdapter<OpAltAccountInfo, SdkSubAccountCommonAdapter.ViewHolder> {

    /** 0: the sub-accounts to sell, each with where it can be sold. */
    private int showType;

    public void setShowType(int showType) {
        this.showType = showType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever the show type; only the tip's visibility
        // differs.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.sdk_item_sub_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        OpAltAccountInfo item = getItem(position);
        holder.tvName.setText(item.getAltName());
        holder.tvGame.setText(item.getAppName());
        // Any value other than 0 hides the tip. The field defaults to 0, so the tip shows unless a
        // caller sets another type.
        holder.tvTip.setVisibility(showType == 0 ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;
        public final TextView tvGame;
        public final TextView tvTip;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_alt_name);
            tvGame = itemView.findViewById(R.id.tv_alt_game);
            // The three views are looked up once per holder and reused when the row is recycled.
            tvTip = itemView.findViewById(R.id.tv_alt_tip);
        }
    }
}

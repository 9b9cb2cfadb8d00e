/*
 * Lists games to choose from by name and puts a check on the one whose value equals the selected
 * value. The selected value is held in the adapter, set at construction or by setSelectedValue,
 * and compared on each bind. A change therefore only shows once rows are rebound.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.IssueSelectInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 选择游戏列表：当前选中的一项带勾
 */
public class IssueSelectGameListAdapter extends BaseRecyclerAdapter<IssueSelectInfo, IssueSelectGameListAdapter.ViewHolder> {
    /**
     * The value of the checked item. TextUtils.equals treats two nulls as equal, so null matches
     * only an item whose value is also null.
     */
    private String selectedValue;

    public IssueSelectGameListAdapter(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    /**
     * Does not notify the list; call a notify method afterwards so bound rows redraw their checks.
     */
    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_issue_select, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        IssueSelectInfo item = getItem(position);
        holder.tvName.setText(item.getName());
        holder.tvCheck.setVisibility(TextUtils.equals(item.getValue(), selectedValue) ? View.VISIBLE : View.GONE);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvName;
        public final TextView tvCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvCheck = itemView.findViewById(R.id.tv_check);
        }
    }
}

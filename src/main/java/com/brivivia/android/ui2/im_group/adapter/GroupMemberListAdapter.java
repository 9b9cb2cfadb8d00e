/*
 * Binds each group member to a row with the nickname and a face image, which Glide loads from the
 * member's face URL while a default head shows in its place. Holder looks up both views once per
 * inflated row, so rebinding a recycled row only sets data.
 */
package com.brivivia.android.ui2.im_group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.im_group.bean.GroupMemberInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;

/**
 * 群成员列表：头像和昵称
 */
public class GroupMemberListAdapter extends BaseRecyclerAdapter<GroupMemberInfo, GroupMemberListAdapter.Holder> {

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_group_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        GroupMemberInfo member = getItem(position);
        holder.name.setText(member.getNickName());
        // Because Glide loads into the ImageView, rebinding a recycled row replaces the earlier
        // request for that view, so a late image cannot appear on another member's row.
        Glide.with(holder.icon).load(member.getFaceUrl()).placeholder(R.drawable.app_ic_head_default).into(holder.icon);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}

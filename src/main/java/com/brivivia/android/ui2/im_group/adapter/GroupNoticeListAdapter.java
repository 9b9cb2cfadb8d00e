/*
 * Binds a group's notices to rows with a pinned mark, title, publish time and an unread dot. A
 * notice counts as read when it was published no later than insertTime, or when GroupNoticeManager
 * reports it read for this group; the dot shows only when neither holds. Publish times are in
 * seconds and insertTime is in milliseconds, so the comparison multiplies the publish time by
 * 1000.
 */
package com.brivivia.android.ui2.im_group.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.im_group.bean.GroupNoticeInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import helper.GroupNoticeManager;

/**
 * 群公告列表：置顶标记、标题、发布时间和未读红点
 */
public class GroupNoticeListAdapter extends BaseRecyclerAdapter<GroupNoticeInfo, GroupNoticeListAdapter.Holder> {
    /**
     * Static, so every adapter instance shares this single formatter.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    private final String groupId;
    /** Milliseconds; notices published up to it count as read. */
    private final long insertTime;

    public GroupNoticeListAdapter(String groupId, long insertTime) {
        this.groupId = groupId;
        this.insertTime = insertTime;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_group_notice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        GroupNoticeInfo notice = getItem(position);
        // Only a top flag of exactly 1 shows the pinned mark; any other value hides it.
        holder.top.setVisibility(notice.getTopFlag() == 1 ? View.VISIBLE : View.GONE);
        holder.title.setText(notice.getTitle());
        holder.time.setText(dateFormat.format(new Date(notice.getPublishTime() * 1000L)));
        // Example: with insertTime 5 000 000 ms, a notice at 4 000 s becomes 4 000 000 ms, so it
        // counts as read without asking the manager; a notice at 6 000 s becomes 6 000 000 ms, so
        // the manager decides.
        boolean read = notice.getPublishTime() * 1000L <= insertTime
                || GroupNoticeManager.getInstance().isRead(groupId, notice.getNoticeId(), notice.getPublishTime());
        holder.unread.setVisibility(read ? View.GONE : View.VISIBLE);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final View top;
        final TextView title;
        final TextView time;
        final View unread;

        Holder(View itemView) {
            super(itemView);
            top = itemView.findViewById(R.id.iv_top);
            title = itemView.findViewById(R.id.tv_title);
            time = itemView.findViewById(R.id.tv_time);
            unread = itemView.findViewById(R.id.view_unread);
        }
    }
}

/*
 * Base for record lists of submitted issues and reports. It inflates app_item_service_record into
 * a holder of five text views. Subclasses call bind from onBindViewHolder with strings derived
 * from their own item type, so all text, status and time included, reaches the row already
 * formatted.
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
import com.brivivia.framework.base.BaseRecyclerAdapter;

/**
 * 提交记录列表（问题、举报）的公共行：标题、内容、状态、处理结果和时间
 */
public abstract class ServiceRecordAdapter<T> extends BaseRecyclerAdapter<T, ServiceRecordAdapter.ViewHolder> {

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.app_item_service_record, parent, false));
    }

    /** The result line is hidden until there is one. */
    public void bind(ViewHolder holder, String title, String content, String status, String result, String time) {
        holder.tvTitle.setText(title);
        holder.tvContent.setText(content);
        holder.tvStatus.setText(status);
        holder.tvResult.setText(result);
        holder.tvResult.setVisibility(TextUtils.isEmpty(result) ? View.GONE : View.VISIBLE);
        holder.tvTime.setText(time);
    }

    /**
     * Public and static so subclasses and bind can share it; each view is looked up once, when the
     * holder is made.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvTitle;
        public final TextView tvContent;
        public final TextView tvStatus;
        public final TextView tvResult;
        public final TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvResult = itemView.findViewById(R.id.tv_result);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}

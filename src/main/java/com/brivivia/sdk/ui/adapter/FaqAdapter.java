/*
 * Binds FAQ entries to rows that show each question with its answer. onCreateViewHolder inflates
 * whatever getItemLayoutId returns, so an override can swap the row layout as long as that layout
 * keeps tv_question and tv_answer.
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
import com.brivivia.sdk.common.entity.FaqInfo;

/**
 * 常见问题列表：问题和解答
 */
public class FaqAdapter extends BaseRecyclerAdapter<FaqInfo, FaqAdapter.ViewHolder> {

    /** The row layout; both layouts have tv_question and tv_answer. */
    public int getItemLayoutId() {
        return R.layout.sdk_item_faq;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false: the RecyclerView adds the row itself, while parent still supplies
        // the layout params.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The base class's binding runs first, then the texts are set from the item at this
        // position.
        super.onBindViewHolder(holder, position);
        FaqInfo item = getItem(position);
        holder.tvQuestion.setText(item.getQuestion());
        holder.tvAnswer.setText(item.getAnswer());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView tvQuestion;
        public final TextView tvAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder and reused each time the row is recycled.
            tvQuestion = itemView.findViewById(R.id.tv_question);
            tvAnswer = itemView.findViewById(R.id.tv_answer);
        }
    }
}

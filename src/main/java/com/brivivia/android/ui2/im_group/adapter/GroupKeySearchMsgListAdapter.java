/*
 * Binds group messages wrapped in IMMessageInfo to rows showing the sender nickname, the formatted
 * time, and either the first image or the text, with each keyword occurrence in the text coloured.
 * setKeyword only stores the word, so rows that are already bound keep their old colouring until
 * they are bound again. Each item's payload must be a V2TIMMessage, because binding casts it.
 */
package com.brivivia.android.ui2.im_group.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.imlib.base.bean.IMMessageInfo;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMTextElem;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 群聊消息列表：发送者、时间，文字（标出关键字）或图片
 */
public class GroupKeySearchMsgListAdapter extends BaseRecyclerAdapter<IMMessageInfo, GroupKeySearchMsgListAdapter.Holder> {
    /**
     * Formats to minute precision using the device's default locale and time zone.
     */
    private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
    private String keyword;

    /** Occurrences of the keyword in the texts are coloured; null or empty colours nothing. */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_group_msg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        V2TIMMessage message = (V2TIMMessage) getItem(position).getMessage();
        holder.name.setText(message.getNickName());
        // The timestamp is in seconds; multiplying by 1000L converts it to the milliseconds Date
        // expects, using long arithmetic.
        holder.time.setText(timeFormat.format(new Date(message.getTimestamp() * 1000L)));
        V2TIMImageElem image = message.getImageElem();
        // Image and text are exclusive: a message with an image shows only the image, whatever
        // text it also carries.
        holder.image.setVisibility(image != null ? View.VISIBLE : View.GONE);
        holder.content.setVisibility(image != null ? View.GONE : View.VISIBLE);
        if (image != null) {
            // Loads the first entry of the image list, with the default image shown until that
            // entry arrives.
            Glide.with(holder.image).load(image.getImageList().get(0).getUrl())
                    .placeholder(R.drawable.ppx_img_default_image).into(holder.image);
        } else {
            V2TIMTextElem text = message.getTextElem();
            // A message with neither an image nor a text element shows an empty line.
            holder.content.setText(highlight(text == null ? "" : text.getText()));
        }
    }

    private CharSequence highlight(String text) {
        // With no keyword the text is returned unchanged, and null text stays null.
        if (TextUtils.isEmpty(keyword) || text == null) {
            return text;
        }
        SpannableString out = new SpannableString(text);
        // Each search resumes at the end of the previous match, so matches never overlap: "aa" in
        // "aaaa" colours 0–2 and 2–4, giving two spans, not three. Matching is case-sensitive.
        for (int at = text.indexOf(keyword); at >= 0; at = text.indexOf(keyword, at + keyword.length())) {
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour to exactly the matched characters.
            out.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7634")), at, at + keyword.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return out;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;
        final TextView content;
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            time = itemView.findViewById(R.id.tv_time);
            content = itemView.findViewById(R.id.tv_content);
            image = itemView.findViewById(R.id.iv_image);
        }
    }
}

/*
 * A vertical stack of tappable text rows, one per RollMsgInfo, that reports each tap by the row's
 * index in the list it was given.
 */
package com.brivivia.android.ui2.welfare.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RollMsgInfo;

import java.util.List;

/**
 * 福利中心顶部banner，每条消息一行
 */
public class WelfareBannerView extends LinearLayout {
    public OnBannerItemClickListener listener;

    public WelfareBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setViewBannerInfos(List<RollMsgInfo> list) {
        // Old rows are removed first, so each call shows only the new list.
        removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < list.size(); i++) {
            TextView row = (TextView) inflater.inflate(R.layout.app_item_welfare_banner, this, false);
            RollMsgInfo info = list.get(i);
            // A null entry still gets a row, with empty text, so row indexes stay aligned with the
            // list.
            row.setText(info == null ? "" : info.getName());
            final int index = i;
            // The listener is looked up at tap time, so a listener set after the rows were built
            // still receives the taps.
            row.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(index);
                }
            });
            addView(row);
        }
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int index);
    }
}

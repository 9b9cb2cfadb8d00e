/*
 * Horizontally scrolling row of money-saving cards, with one inflated entry per card showing its
 * name, price and description.
 */
package com.brivivia.android.ui.widget.container;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.SaveMoneyCardInfo;

import java.util.List;

/**
 * 横排省钱卡列表：每张卡的名称、价格和说明
 */
public class SaveMoneyCardHView extends HorizontalScrollView {
    /**
     * The single child a HorizontalScrollView may hold; every card goes into it.
     */
    private final LinearLayout cards;

    public SaveMoneyCardHView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cards = new LinearLayout(context);
        addView(cards);
    }

    public void setDatas(List<SaveMoneyCardInfo> list) {
        // Old cards are cleared first; null leaves the row empty.
        cards.removeAllViews();
        if (list == null) {
            return;
        }
        for (SaveMoneyCardInfo card : list) {
            // The title is the name plus the price; for example, a card named Week priced 9.9
            // shows "Week ¥9.9".
            View item = LayoutInflater.from(getContext()).inflate(R.layout.app_item_welfare_entrance, cards, false);
            ((TextView) item.findViewById(R.id.tv_title)).setText(card.getName() + " ¥" + card.getPrice());
            ((TextView) item.findViewById(R.id.tv_desc)).setText(card.getDesc());
            cards.addView(item);
        }
    }
}

/*
 * Lists VIP purchase options with name, price and gift text. It keeps a single selected index that
 * starts at 0, so the first option counts as picked before any tap.
 */
package com.brivivia.sdk.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.LayoutRowAdapter;
import com.brivivia.sdk.common.entity.VipOptionInfo;

/**
 * 会员购买选项：名称、价格和赠送说明，点按选中
 */
public class VipOptionsAdapter extends LayoutRowAdapter<VipOptionInfo> {
    private int selected;

    public VipOptionsAdapter() {
        super(R.layout.app_item_welfare_entrance);
    }

    /** The option the user picked (the first until one is tapped), or null with none. */
    public VipOptionInfo getSelectedItem() {
        // The index is never moved back, so after the list shrinks it may point past the end;
        // getItem decides what that returns.
        return getItem(selected);
    }

    @Override
    protected void bind(View row, VipOptionInfo option) {
        // The position is looked up from the item and captured by the click listener below.
        int position = indexOf(option);
        ((TextView) row.findViewById(R.id.tv_title)).setText(option.getName() + " ¥" + option.getPrice());
        ((TextView) row.findViewById(R.id.tv_desc)).setText(option.getGiftDesc());
        row.setSelected(position == selected);
        row.setOnClickListener(v -> {
            // Tapping stores the new index and redraws every row, so the old row loses its
            // selected state.
            selected = position;
            notifyDataSetChanged();
        });
    }
}

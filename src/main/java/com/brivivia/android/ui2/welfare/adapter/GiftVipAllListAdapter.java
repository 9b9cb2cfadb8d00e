/*
 * Lists VIP gifts one game per row: each GiftVipAppEntity's AppInfo is bound into the shared
 * gift-row layout by GiftRows, and gift-button taps go to the stored listener.
 */
package com.brivivia.android.ui2.welfare.adapter;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.LayoutRowAdapter;
import com.brivivia.android.ui2.welfare.model.GiftVipAppEntity;

/**
 * 会员礼包列表：每行一个游戏及其礼包
 */
public class GiftVipAllListAdapter extends LayoutRowAdapter<GiftVipAppEntity> {
    private View.OnClickListener onGiftClickListener;

    public GiftVipAllListAdapter() {
        super(R.layout.app_item_welfare_gift_app);
    }

    /** Told about a tap on a gift's button; the view's tag is the GiftInfo. */
    public void setOnGiftClickListener(View.OnClickListener listener) {
        onGiftClickListener = listener;
    }

    @Override
    protected void bind(View row, GiftVipAppEntity item) {
        // The current listener is passed at each bind, and it is null until setOnGiftClickListener
        // is called.
        GiftRows.bind(row, item.getAppInfo(), false, onGiftClickListener);
    }
}

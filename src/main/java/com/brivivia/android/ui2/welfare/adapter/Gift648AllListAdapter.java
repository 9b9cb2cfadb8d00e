package com.brivivia.android.ui2.welfare.adapter;

import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.LayoutRowAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 648礼包列表：每行一个游戏及其礼包、代金券
 */
public class Gift648AllListAdapter extends LayoutRowAdapter<AppInfo> {
    private View.OnClickListener onGiftClickListener;

    public Gift648AllListAdapter() {
        super(R.layout.app_item_welfare_gift_app);
    }

    /** Told about a tap on a gift's or coupon's button; the view's tag is the GiftInfo or CouponInfo. */
    public void setOnGiftClickListener(View.OnClickListener listener) {
        onGiftClickListener = listener;
    }

    @Override
    protected void bind(View row, AppInfo item) {
        GiftRows.bind(row, item, true, onGiftClickListener);
    }
}

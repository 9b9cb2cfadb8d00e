/*
 * List of games with their gift packs; GiftRows draws each row and sets the gift as the tag of the
 * tapped view. Without a presenter every tap copies the gift code; with one, received gifts are
 * copied and the rest go to presenter.receiveGift. After a gift list changes, updateGifts redraws
 * the row that holds it.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import com.brivivia.android.R;
import com.brivivia.android.ui2.welfare.adapter.GiftRows;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import java.util.List;

import presenter.AppAllGiftListPresenter;
import util.ToastUtils;

/**
 * 游戏礼包列表：每行一个游戏及其礼包；已领取的点按复制礼包码，未领取的交给 presenter 领取
 */
public class AppGiftListAdapter extends LayoutRowAdapter<AppInfo> {
    private final AppAllGiftListPresenter presenter;

    /** The user's own gifts: all received, a tap copies the code. */
    public AppGiftListAdapter() {
        this(null);
    }

    public AppGiftListAdapter(AppAllGiftListPresenter presenter) {
        super(R.layout.app_item_welfare_gift_app);
        this.presenter = presenter;
    }

    /** The row of the game, or -1. */
    public int findPosition(String appId) {
        for (int i = 0; i < getItemCount(); i++) {
            if (TextUtils.equals(appId, getItem(i).getAppId())) {
                return i;
            }
        }
        return -1;
    }

    /** Redraws the row that holds these gifts. */
    public void updateGifts(List<GiftInfo> gifts) {
        for (int i = 0; i < getItemCount(); i++) {
            // Matches by reference, not by content: only a row holding this very list object
            // redraws, so the list changed in place must be passed; a copy matches nothing.
            if (getItem(i).getGiftInfos() == gifts) {
                notifyItemChanged(i);
            }
        }
    }

    @Override
    protected void bind(View row, AppInfo item) {
        GiftRows.bind(row, item, false, v -> {
            GiftInfo gift = (GiftInfo) v.getTag();
            // A null presenter means copy only, so receiving is never tried without one.
            if (gift.getReceiveStatus() == GiftInfo.STATUS_RECEIVED || presenter == null) {
                ActivityUtils.copyToClipboard(gift.getGiftCode());
                ToastUtils.show("已复制");
            } else {
                presenter.receiveGift(gift.getGiftId());
            }
        });
    }
}

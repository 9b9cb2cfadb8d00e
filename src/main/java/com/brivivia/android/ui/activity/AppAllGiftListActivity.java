/*
 * Lists apps with their gift packs and offers a customer-service action in the title. When the
 * presenter reports a received gift, the app's row is found by app id and the matching gift is
 * swapped for the returned one. The gift-code dialog is then shown, and a GET_MINE_INFO broadcast
 * is sent. Tapping a list item does nothing.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import app.main.AppRouter;
import presenter.AppAllGiftListPresenter;
import gift.GiftCodeDialog;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui.adapter.AppGiftListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.List;

import util.BroadcastUtils;

/**
 * Des: 所有游戏礼包
 */
public class AppAllGiftListActivity extends BaseListActivity<AppAllGiftListPresenter, AppInfo>
            implements AppAllGiftListPresenter.Callback {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("礼包");

        addTitleAction(R.id.iv_title_service, new View.OnClickListener() { // 客服
            @Override
            public void onClick(View v) {
                AppRouter.openCustomerService(getPageSource());
            }
        });
    }

    @Override
    public AppAllGiftListPresenter createPresenter() {
        return new AppAllGiftListPresenter(this);
    }

    @Override
    @Nullable
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new AppGiftListAdapter(presenter);
    }

    @Override
    public void onItemClick(int position, AppInfo data) {

    }

    @Override
    public void onGiftReceived(GiftInfo giftInfo) {

        if(giftInfo != null) {
            // The position comes from the app id of the received gift and is used directly to
            // fetch the row.
            int position = ((AppGiftListAdapter) adapter).findPosition(giftInfo.getAppId());
            AppInfo appInfo = adapter.getItem(position);
            replaceGift(appInfo, giftInfo);

            // Shows the code that was just received, together with the app it belongs to.
            new GiftCodeDialog(this, appInfo, giftInfo.getGiftCode(), getPageSource()).show();
            // Tells any GET_MINE_INFO receivers to reload the user's own data after a gift is
            // claimed.
            BroadcastUtils.sendBroadcast(new Intent(Actions.GET_MINE_INFO));
        }
    }

    /**
     * Every entry whose gift id equals the received one is replaced in place. TextUtils.equals
     * treats two null ids as equal. The list is then handed to the adapter, even when the app has
     * no gift list.
     */
    public final void replaceGift (AppInfo appInfo, GiftInfo giftInfo) {
        if(appInfo!= null && giftInfo != null) {
            List<GiftInfo> gifts = appInfo.getGiftInfos();
            if (gifts != null) {
                for (int i = 0; i < gifts.size(); i++) {
                    GiftInfo item = gifts.get(i);
                    if (TextUtils.equals(giftInfo.getGiftId(), item.getGiftId())) {
                        gifts.set(i, giftInfo);
                    }
                }
            }
           ((AppGiftListAdapter)adapter).updateGifts(gifts);
        }
    }

}

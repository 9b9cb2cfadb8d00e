/*
 * Shows one game's gift rows inside a nested scroll view and handles taps on them. The data can
 * arrive before or after the view is built: setGiftData and onCreateView both call show, which
 * binds only once both the row and the app exist. A tap copies the code of a received gift, sends
 * a logged-out user to login, or requests the gift. After a request, the reply's first gift is
 * swapped into the app's list and the rows are bound again.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.brivivia.android.ui2.welfare.adapter.GiftRows;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import java.util.List;

import account.UserSession;
import app.api.GiftLoader;
import app.main.AppRouter;
import net.ApiResult;
import task.AsyncTaskRunner;
import util.ToastUtils;

/**
 * 游戏详情的礼包页：游戏的礼包，领取后显示礼包码
 */
public class GameGiftFragment extends Fragment {
    private AppInfo app;
    /**
     * Null until onCreateView runs, which is why show checks it.
     */
    private View row;

    public static GameGiftFragment newInstance() {
        return new GameGiftFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A nested-scrolling page, so the detail's sticky header scrolls away with it.
        NestedScrollView scroll = new NestedScrollView(inflater.getContext());
        row = GiftRows.inflate(scroll);
        scroll.addView(row);
        show();
        return scroll;
    }

    /** The rows show the game's own gift list (giftList); exclusive gifts, when given, follow in it. */
    public void setGiftData(AppInfo app, List<GiftInfo> giftList, List<GiftInfo> exclusiveList) {
        // Appends the exclusive gifts to the passed list in place; if either list is null, nothing
        // is appended.
        if (exclusiveList != null && giftList != null) {
            giftList.addAll(exclusiveList);
        }
        this.app = app;
        show();
    }

    private void show() {
        if (row != null && app != null) {
            // The click reads the tapped view's tag as the GiftInfo to act on.
            GiftRows.bind(row, app, false, v -> onGiftClick((GiftInfo) v.getTag()));
        }
    }

    /** A claimed gift copies its code; otherwise it is claimed (604) and shows the code handed out. */
    private void onGiftClick(GiftInfo gift) {
        if (gift.getReceiveStatus() == GiftInfo.STATUS_RECEIVED) {
            ActivityUtils.copyToClipboard(gift.getGiftCode());
            ToastUtils.show("已复制");
        } else if (!UserSession.isLogin()) {
            ToastUtils.show("请先登录");
            AppRouter.openLogin();
        } else {
            AsyncTaskRunner.execute(() -> GiftLoader.requestGift(gift.getGiftId(), -1), (ApiResult result) -> {
                // A failed result, or a reply with no gifts, shows the server's message and leaves
                // the rows unchanged.
                GiftLoader.GiftListResp resp = result.isSuccess() ? (GiftLoader.GiftListResp) result.getData() : null;
                if (resp == null || resp.giftList == null || resp.giftList.isEmpty()) {
                    ToastUtils.show(result.getMessage());
                    return;
                }
                List<GiftInfo> gifts = app.getGiftInfos();
                // Replaces the tapped gift in the app's own list with the returned gift, which
                // carries the code handed out.
                gifts.set(gifts.indexOf(gift), resp.giftList.get(0));
                show();
            });
        }
    }
}

/*
 * Game rows for upcoming games, showing the launch time, the reservation count and a reserve
 * button. A click from a signed-out user opens login. Otherwise the item is posted on the bus
 * under SubscribeListPresenter's key, and whatever listens there sends the request.
 */
package com.brivivia.android.ui.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.adapter.BaseGameInfoListAdapter;
import com.brivivia.sdk.common.entity.AppInfo;

import account.UserSession;
import app.main.AppRouter;
import app.presenter.SubscribeListPresenter;
import util.BusRegistry;

/**
 * 新游预约列表：上线时间、预约人数和预约按钮
 */
public class NewUiSubscribeListAdapter extends BaseGameInfoListAdapter {

    public NewUiSubscribeListAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.app_item_subscribe_game);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AppInfo item = getItem(position);
        if (!TextUtils.isEmpty(item.getWarmUpTime())) {
            // Reads, for example, "X 上线 · 120人预约"; an empty warm-up time leaves the base tip as it
            // is.
            holder.tvTip.setText(item.getWarmUpTime() + " 上线 · " + item.getWarmUpCount() + "人预约");
        }
        TextView button = holder.itemView.findViewById(R.id.tv_subscribe);
        // Only state 1 counts as reserved, which disables the button. Enabled is reset on every
        // bind so reused rows pick up the right state.
        boolean subscribed = item.getWarmUpState() == 1;
        button.setText(subscribed ? "已预约" : "预约");
        button.setEnabled(!subscribed);
        // Reserving needs a user; the list's presenter sends it.
        button.setOnClickListener(v -> {
            if (!UserSession.isLogin()) {
                AppRouter.openLogin();
                return;
            }
            BusRegistry.post(SubscribeListPresenter.BUS_SUBSCRIBE_GAME, item);
        });
    }
}

/*
 * Lists alt accounts through a presenter built from the mode and from arguments. Each row shows
 * the account, its game and a coin amount, and its action button hands the item to the presenter.
 * The arguments must be parsed before the presenter is built, because both values feed it.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.android.ui.adapter.GoodsItemAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.presenter.RecycleAltAccountPresenter;

/**
 * 回收小号（mode 1）或赎回小号（mode 2）标签页
 */
public class RecycleOrRedemptionAltAccountFragment extends BaseListFragment<RecycleAltAccountPresenter, RecycleAltAccountInfo> {

    /**
     * 1 means recycling; the row text treats any other value as redemption.
     */
    private int mode;
    private int from;

    public static RecycleOrRedemptionAltAccountFragment newInstance(int mode, int from) {
        RecycleOrRedemptionAltAccountFragment fragment = new RecycleOrRedemptionAltAccountFragment();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        args.putInt("from", from);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void parseArguments() {
        // Both keys fall back to 1 when missing.
        mode = getArguments().getInt("mode", 1);
        from = getArguments().getInt("from", 1);
    }

    @Override
    public RecycleAltAccountPresenter createPresenter() {
        // Reads mode and from as parseArguments set them; a presenter built earlier would get 0
        // for both.
        return new RecycleAltAccountPresenter(this, mode, from);
    }

    @Override
    public BaseRecyclerAdapter<RecycleAltAccountInfo, ?> createAdapter() {
        return new GoodsItemAdapter<RecycleAltAccountInfo>() {
            @Override
            protected void bind(FleaMarketListAdapter.ViewHolder holder, RecycleAltAccountInfo item) {
                holder.tvTitle.setText(item.getAltName());
                holder.tvInfo.setText(item.getAppName());
                // Example: mode 1 with coin 50 gives "可得 50 平台币", and mode 2 gives "需 50 平台币".
                holder.tvPrice.setText((mode == 1 ? "可得 " : "需 ") + item.getCoin() + " 平台币");
                holder.tvAction.setVisibility(View.VISIBLE);
                holder.tvAction.setText(mode == 1 ? "回收" : "赎回");
                holder.tvAction.setOnClickListener(v -> presenter.act(item));
            }
        };
    }
}

package com.brivivia.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.RecycleAltAccountInfo;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.presenter.RecycleAltAccountPresenter;

/**
 * 回收小号（mode 1）或赎回小号（mode 2）标签页
 */
public class RecycleOrRedemptionAltAccountFragment extends BaseListFragment<RecycleAltAccountPresenter, RecycleAltAccountInfo> {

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
        mode = getArguments().getInt("mode", 1);
        from = getArguments().getInt("from", 1);
    }

    @Override
    public RecycleAltAccountPresenter createPresenter() {
        return new RecycleAltAccountPresenter(this, mode, from);
    }

    @Override
    public BaseRecyclerAdapter<RecycleAltAccountInfo, ?> createAdapter() {
        return new BaseRecyclerAdapter<RecycleAltAccountInfo, FleaMarketListAdapter.ViewHolder>() {
            @NonNull
            @Override
            public FleaMarketListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new FleaMarketListAdapter.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.app_item_goods, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull FleaMarketListAdapter.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                RecycleAltAccountInfo item = getItem(position);
                holder.tvTitle.setText(item.getAltName());
                holder.tvInfo.setText(item.getAppName());
                holder.tvPrice.setText((mode == 1 ? "可得 " : "需 ") + item.getCoin() + " 平台币");
                holder.tvAction.setVisibility(View.VISIBLE);
                holder.tvAction.setText(mode == 1 ? "回收" : "赎回");
                holder.tvAction.setOnClickListener(v -> presenter.act(item));
            }
        };
    }
}

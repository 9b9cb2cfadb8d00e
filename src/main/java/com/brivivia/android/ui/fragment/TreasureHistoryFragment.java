/*
 * Shows the past issues of one treasure item in a list. Its presenter is built from the treasureId
 * and openIssue arguments, and the fragment itself serves as that presenter's view.
 */
package com.brivivia.android.ui.fragment;

import android.os.Bundle;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;
import com.brivivia.android.ui.adapter.TreasureTradeListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListFragment;

import app.presenter.SeizeTreasureDetailPresenter;

/**
 * 往期揭晓：一件夺宝商品以前各期的中奖者
 */
public class TreasureHistoryFragment extends BaseListFragment<SeizeTreasureDetailPresenter, SeizeTreasureBaseInfo>
        implements SeizeTreasureDetailPresenter.SeizeTreasureDetailView {

    /**
     * Both values travel in the fragment arguments, so they survive the fragment being recreated.
     */
    public static TreasureHistoryFragment newInstance(int treasureId, int openIssue) {
        TreasureHistoryFragment fragment = new TreasureHistoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("treasureId", treasureId);
        bundle.putInt("openIssue", openIssue);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public SeizeTreasureDetailPresenter createPresenter() {
        // Without arguments an empty Bundle is used, so getInt yields 0 for both values instead of
        // failing on null.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        return new SeizeTreasureDetailPresenter(this, args.getInt("treasureId"), args.getInt("openIssue"));
    }

    /** Each row: the issue's winner, how often they took part, when it was drawn. */
    @Override
    public BaseRecyclerAdapter<SeizeTreasureBaseInfo, ?> createAdapter() {
        return new TreasureTradeListAdapter();
    }
}

/*
 * Searches games with roles on sale and sends the chosen one back to the market page that asked.
 * The search_for_key extra is read into searchFor, given to the presenter and echoed in the result
 * broadcast, so receivers can tell which market asked. The search button sends the trimmed keyword
 * to the presenter; tapping a row broadcasts SEARCH_SALE_APP_SUCCESS with the game's id and name
 * and closes the page.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.core.Actions;
import com.brivivia.android.common.entity.SaleAppInfo;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.android.ui.adapter.GoodsItemAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.bumptech.glide.Glide;

import app.presenter.SaleAppListPresenter;
import util.BroadcastUtils;

/**
 * 搜索在售游戏：选中的游戏广播给交易市场（search_for_key 1）或1折淘号（2）
 */
public class SearchSaleAppActivity extends BaseListActivity<SaleAppListPresenter, SaleAppInfo>
        implements SaleAppListPresenter.SaleAppListView {

    /** Which market asked: 1 the trade market (default), 2 the flea market. */
    private int searchFor;
    public EditText etKeyword;

    @Override
    public void getIntentData() {
        // A missing extra falls back to 1, the trade market.
        searchFor = getIntent().getIntExtra("search_for_key", 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_search_sale_app;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("搜索游戏");
        etKeyword = findViewById(R.id.et_keyword);
        // An empty trimmed keyword is still passed to the presenter.
        findViewById(R.id.tv_search).setOnClickListener(v -> presenter.searchByKeyword(etKeyword.getText().toString().trim()));
    }

    @Override
    public SaleAppListPresenter createPresenter() {
        // The presenter receives a copy of searchFor's value at creation; the final 0 is passed as
        // is.
        return new SaleAppListPresenter(this, searchFor, 0);
    }

    @Override
    public BaseRecyclerAdapter<SaleAppInfo, ?> createAdapter() {
        return new SaleAppAdapter();
    }

    @Override
    public void onItemClick(int position, SaleAppInfo item) {
        // Receivers read the keys search_for_key, appid and appname, so renaming any key breaks
        // the page that listens.
        Intent intent = new Intent(Actions.SEARCH_SALE_APP_SUCCESS);
        intent.putExtra("search_for_key", searchFor);
        intent.putExtra("appid", item.getAppId());
        intent.putExtra("appname", item.getAppName());
        BroadcastUtils.sendBroadcast(intent);
        // Closing right after the broadcast means each search yields at most one pick.
        finish();
    }

    /** A game with the number of its roles on sale. */
    static class SaleAppAdapter extends GoodsItemAdapter<SaleAppInfo> {
        @Override
        protected void bind(FleaMarketListAdapter.ViewHolder holder, SaleAppInfo item) {
            holder.tvTitle.setText(item.getAppName());
            // The count is joined to the suffix, e.g. a goods count of 12 reads 12个角色在售.
            holder.tvInfo.setText(item.getGoodsCount() + "个角色在售");
            // Glide's into cancels any earlier request on the same view, so a recycled row does
            // not keep a stale icon; the default icon shows until the image loads.
            Glide.with(holder.ivIcon).load(item.getIcon()).placeholder(R.drawable.app_img_default_icon).into(holder.ivIcon);
        }
    }
}

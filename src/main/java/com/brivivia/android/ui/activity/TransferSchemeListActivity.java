/*
 * Lets the user pick a transfer scheme for one game and returns it to the caller. The game id from
 * KEY_APP_ID filters the list request. The scheme passed in under KEY_RESULT, the same key the
 * pick is returned under, is marked as current in the list. A tap ends the screen with RESULT_OK
 * and the tapped scheme.
 */
package com.brivivia.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;

import com.brivivia.android.common.entity.TransferSchemeInfo;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.android.ui.adapter.GoodsItemAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;

import list.ListLoader;

/**
 * 选择转游方案：所选方案以 KEY_RESULT 返回
 */
public class TransferSchemeListActivity extends BaseListActivity<ListLoader<TransferSchemeInfo>, TransferSchemeInfo> {
    /** The app's code gives no number for this list; chosen from the free range 90600+. */
    public static final int CMD_TRANSFER_SCHEMES = 90618;

    /**
     * Sent as the appid request parameter; it is null if the caller sent no KEY_APP_ID.
     */
    private String appId;
    /** The scheme chosen before, marked in the list; null on the first pick. */
    private TransferSchemeInfo current;

    @Override
    public void getIntentData() {
        appId = getIntent().getStringExtra("KEY_APP_ID");
        // Reads the same key the result uses, so a caller can pass back the scheme it got last
        // time.
        current = getIntent().getParcelableExtra("KEY_RESULT");
    }

    @Override
    public ListLoader<TransferSchemeInfo> createPresenter() {
        ListLoader<TransferSchemeInfo> loader = new ListLoader<>(this, TransferSchemeInfo.class, CMD_TRANSFER_SCHEMES, false);
        loader.addParam("appid", appId);
        return loader;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("选择转游方案");
    }

    @Override
    public BaseRecyclerAdapter<TransferSchemeInfo, ?> createAdapter() {
        return new GoodsItemAdapter<TransferSchemeInfo>() {
            @Override
            protected void bind(FleaMarketListAdapter.ViewHolder holder, TransferSchemeInfo item) {
                holder.tvTitle.setText(item.getSchemeName());
                holder.tvInfo.setText(item.getDesc());
                // Rows match by scheme id rather than by reference, and TextUtils.equals is
                // null-safe. With a current id of 12, rows 11 and 12 mark only the second.
                boolean chosen = current != null && TextUtils.equals(current.getSchemeId(), item.getSchemeId());
                holder.tvStatus.setVisibility(chosen ? View.VISIBLE : View.GONE);
                // The label text is set on every row, but only the matching row makes it visible.
                // Setting visibility on every bind also resets recycled holders.
                holder.tvStatus.setText("当前方案");
            }
        };
    }

    @Override
    public void onItemClick(int position, TransferSchemeInfo item) {
        // Leaving by back sets no result here; only a tap returns RESULT_OK.
        setResult(Activity.RESULT_OK, new Intent().putExtra("KEY_RESULT", item));
        finish();
    }
}

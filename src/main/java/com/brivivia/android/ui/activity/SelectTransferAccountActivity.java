/*
 * Lists the alt accounts the user has in one game and reports the chosen one by broadcast instead
 * of by result. The game arrives as an AppInfo parcelable under KEY_APP, and its id becomes the
 * appid parameter of the list request. Each row shows only the account's alt name. A tap
 * broadcasts Actions.SELECT_GAME_ROLE_DONE with the game and the account, then closes the screen,
 * so callers must listen for that broadcast rather than use onActivityResult.
 */
package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.brivivia.android.common.core.Actions;
import com.brivivia.android.ui.adapter.FleaMarketListAdapter;
import com.brivivia.android.ui.adapter.GoodsItemAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AccountRoleInfo;
import com.brivivia.sdk.common.entity.AppInfo;

import list.ListLoader;
import util.BroadcastUtils;

/**
 * 选择小号：列出用户在该游戏的小号，选中后广播所选游戏和小号
 */
public class SelectTransferAccountActivity extends BaseListActivity<ListLoader<AccountRoleInfo>, AccountRoleInfo> {
    /** The app's code gives no number for this list; chosen from the free range 90600+. */
    public static final int CMD_ALT_ACCOUNTS = 90615;
    /**
     * Intent key for the AppInfo of the game whose accounts are listed; it is read once in
     * getIntentData.
     */
    public static final String KEY_APP = "KEY_APP";

    private AppInfo app;

    @Override
    public void getIntentData() {
        app = getIntent().getParcelableExtra(KEY_APP);
    }

    @Override
    public ListLoader<AccountRoleInfo> createPresenter() {
        ListLoader<AccountRoleInfo> loader = new ListLoader<>(this, AccountRoleInfo.class, CMD_ALT_ACCOUNTS, false);
        // If the intent carried no game, the request still goes out, with an empty appid.
        loader.addParam("appid", app == null ? "" : app.getAppId());
        return loader;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("选择小号");
    }

    @Override
    public BaseRecyclerAdapter<AccountRoleInfo, ?> createAdapter() {
        return new GoodsItemAdapter<AccountRoleInfo>() {
            @Override
            protected void bind(FleaMarketListAdapter.ViewHolder holder, AccountRoleInfo item) {
                holder.tvTitle.setText(item.getAltName());
            }
        };
    }

    @Override
    public void onItemClick(int position, AccountRoleInfo item) {
        Intent intent = new Intent(Actions.SELECT_GAME_ROLE_DONE);
        // Receivers read the extras appInfo and roleInfo; appInfo is whatever came in the intent
        // and may be null.
        intent.putExtra("appInfo", app);
        intent.putExtra("roleInfo", item);
        BroadcastUtils.sendBroadcast(intent);
        finish();
    }
}

/*
 * Serves two flows from one search screen, chosen by the KEY_TYPE extra: type 0 searches games to
 * transfer into, and any other type lists games for picking an alt account. The type picks the
 * loader's command, the page title and what a tapped row does. The search button stores the
 * trimmed keyword as a loader parameter and refreshes the list.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.TransferGameListAdapter;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import app.main.AppRouter;
import app.presenter.TransferGamePresenter;
import list.ListLoader;

/**
 * 搜索转游游戏：从转游列表进入时搜索可转入的游戏并打开其详情；选择游戏时列出用户有小号的游戏，选中后接着选择小号
 */
public class SearchTransferAppActivity extends BaseListActivity<ListLoader<AppInfo>, AppInfo> {
    /** The app's code gives no number for this list; chosen from the free range 90600+. */
    public static final int CMD_ALT_GAMES = 90614;
    public static final String KEY_TYPE = "KEY_TYPE";

    /** 0: searching the games to transfer into; else what the pick is for (1 a transfer, 2 a sale). */
    private int type;
    public EditText etKeyword;

    @Override
    public void getIntentData() {
        // A missing extra gives 0, the transfer search.
        type = getIntent().getIntExtra(KEY_TYPE, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_search_sale_app;
    }

    @Override
    public ListLoader<AppInfo> createPresenter() {
        // Type 0 uses TransferGamePresenter's command; 1, 2 or any other value shares
        // CMD_ALT_GAMES.
        return new ListLoader<>(this, AppInfo.class, type == 0 ? TransferGamePresenter.CMD_TRANSFER_GAMES : CMD_ALT_GAMES, false);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle(type == 0 ? "搜索游戏" : "选择游戏");
        etKeyword = findViewById(R.id.et_keyword);
        findViewById(R.id.tv_search).setOnClickListener(v -> {
            // The parameter is set before refresh so the reload carries the new keyword; an empty
            // keyword is still set.
            presenter.addParam("keyword", etKeyword.getText().toString().trim());
            presenter.refresh();
        });
    }

    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new TransferGameListAdapter();
    }

    @Override
    public void onItemClick(int position, AppInfo item) {
        if (type == 0) {
            AppRouter.openTransferGame(item.getAppId(), item.getAppName());
        } else {
            // The type is forwarded with the chosen game, so the account step receives the same
            // purpose.
            AppRouter.selectTransferAccount(item, type);
        }
        // Both branches close this screen, so going back from the next page skips the search.
        finish();
    }
}

/*
 * Shows the user's collected games and strategies as a plain column of text rows. onCreate covers
 * the list layout with a loading state and asks the presenter for the collections. The presenter
 * answers through showCollectStrategy or showEmpty; each clears the layout, rebuilds the rows and
 * then reveals the content. Rows built without a click handler act as bold section headers, and
 * rows with one are normal-weight entries that open a detail page.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.android.R;
import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.List;

import app.main.AppRouter;
import app.presenter.CollectStrategyPresenter;
import widget.LoadingStateView;

/**
 * 我的收藏：收藏的游戏和攻略
 */
public class MyCollectActivity extends BaseTitleActivity<CollectStrategyPresenter>
        implements CollectStrategyPresenter.CollectStrategyView {
    public LinearLayout listLayout;
    public LoadingStateView loadingView;

    @Override
    public int getLayoutId() {
        return R.layout.app_activity_my_collect;
    }

    @Override
    public CollectStrategyPresenter createPresenter() {
        return new CollectStrategyPresenter(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("我的收藏");
        listLayout = findViewById(R.id.layout_list);
        // The loading cover wraps listLayout, so it must be created after the layout is found.
        loadingView = new LoadingStateView(listLayout);
        loadingView.showLoading();
        presenter.finishCollectStrategy();
    }

    @Override
    public void showCollectStrategy(List<AppInfo> collectGameList, List<StrategyAppInfo> collectStrategyList) {
        // Clearing first keeps a repeated callback from stacking a second copy of every row.
        listLayout.removeAllViews();
        // Both headers are added whatever the data, so a null or empty list still leaves its
        // section title with nothing under it.
        addRow("游戏", null);
        if (collectGameList != null) {
            for (AppInfo game : collectGameList) {
                // Each lambda captures its own game, so a tap opens the detail of the game on that
                // row, with this page passed as the source.
                addRow(game.getAppName(), v -> AppRouter.openAppDetail(game.getAppId(), game.getAppName(), getPageSource()));
            }
        }
        addRow("攻略", null);
        if (collectStrategyList != null) {
            for (StrategyAppInfo strategy : collectStrategyList) {
                addRow(strategy.getTitle(), v -> AppRouter.openStrategyDetail(strategy.getStrategyId()));
            }
        }
        // Called only after every row is added, so the cover lifts onto a complete list.
        loadingView.showContent();
    }

    @Override
    public void showEmpty() {
        listLayout.removeAllViews();
        // The single placeholder row has no handler, so it is drawn bold like a header.
        addRow("暂无收藏", null);
        loadingView.showContent();
    }

    /** The request is on its way; the cover stays until the collections come. */
    @Override
    public void hideLoading() {
    }

    /**
     * Inflates the row with listLayout as parent but unattached, so its layout params fit that
     * parent, then adds it once; a null handler means a bold header, a handler a normal-weight
     * entry.
     */
    private void addRow(String text, View.OnClickListener onClick) {
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.app_item_collect_row, listLayout, false);
        row.setText(text);
        row.setOnClickListener(onClick);
        row.setTypeface(null, onClick == null ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        listLayout.addView(row);
    }
}

/*
 * Pages strategies through the generic list loader, giving it the view, StrategyInfo as the item
 * type and the strategy command.
 */
package app.presenter;

import com.brivivia.android.common.entity.StrategyInfo;
import com.brivivia.sdk.common.base.list.BaseListPresenter;

import list.ListLoader;

/**
 * 攻略列表 Presenter：分页加载攻略（与 MockStrategyListFragment 同一命令 10901）
 */
public class StrategyListPresenter extends ListLoader<StrategyInfo> {

    public StrategyListPresenter(StrategyView view) {
        super(view, StrategyInfo.class, 10901, false);
    }

    /**
     * Needs nothing beyond the base list view's callbacks.
     */
    public interface StrategyView extends BaseListPresenter.BaseListView<StrategyInfo> {
    }
}

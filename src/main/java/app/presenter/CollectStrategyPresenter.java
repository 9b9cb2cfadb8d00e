/*
 * Loads the user's collected games and strategies and hands them to a CollectStrategyView.
 * finishCollectStrategy hides the loading state and starts the request through CommentSortType.
 * The result comes back on the bus target "BUS_GET_COLLECT_STRATEGY", which the constructor
 * registers, and onBusCall passes either both lists or an empty state to the view.
 */
package app.presenter;

import com.brivivia.android.common.entity.StrategyAppInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;

import java.util.List;

import app.api.CommentSortType;
import base.BaseReceiver;
import result.BusArgs;
import result.BusResult;
import model.CollectStrategyResult;
import util.BusRegistry;

/**
 * 收藏的文档列表
 */

public class CollectStrategyPresenter extends BaseReceiver<CollectStrategyPresenter.CollectStrategyView> {


    public CollectStrategyPresenter(CollectStrategyView view) {
        super(view);
        // This registration routes the request's result into onBusCall; without it the view is
        // never updated.
        BusRegistry.register(this, "BUS_GET_COLLECT_STRATEGY");
    }

    @Override
    public void onBusCall(String busTarget, Object... args) {
        super.onBusCall(busTarget, args);
        if ("BUS_GET_COLLECT_STRATEGY".equals(busTarget)) {
            // Results that arrive after the view's activity has gone are dropped.
            if (!ActivityUtils.isActivityAlive(view)) return;
            BusResult busResult = BusArgs.parse(args);
            if (busResult.isSuccess()) {
                CollectStrategyResult collectStrategyResult = (CollectStrategyResult) busResult.getData();
                view.showCollectStrategy(collectStrategyResult.getGames(), collectStrategyResult.getStrategies());

            } else {
                view.showEmpty();
            }
        }
    }

    public void finishCollectStrategy() {
        // Loading is hidden before the request starts, not when its result comes back.
        view.hideLoading();
        CommentSortType.requestCollectStrategy();
    }

    /**
     * View接口定义
     */
    public interface CollectStrategyView {
        void showCollectStrategy(List<AppInfo> collectGameList, List<StrategyAppInfo> collectStrategyList);

        void showEmpty();

        void hideLoading();
    }
}

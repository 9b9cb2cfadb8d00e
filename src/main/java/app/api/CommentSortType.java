package app.api;

import model.CollectStrategyResult;
import net.ApiResult;
import request.BusDispatcher;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 收藏攻略：收藏一篇攻略，读取收藏的游戏和攻略
 */
public final class CommentSortType {
    /** The user's collected games and strategies, as CollectStrategyResult. */
    public static final int CMD_COLLECTIONS = 90207;
    /** Collects the strategy (id) for the user. */
    public static final int CMD_COLLECT = 90208;

    private CommentSortType() {
    }

    /** Posts the collections (a BusResult) under BUS_GET_COLLECT_STRATEGY. */
    public static void requestCollectStrategy() {
        AsyncTaskRunner.execute(() -> BusDispatcher.dispatchResult(
                new RequestBuilder(CMD_COLLECTIONS, CollectStrategyResult.class).send(), "BUS_GET_COLLECT_STRATEGY"));
    }

    /** Blocks: collects the strategy for the user. */
    public static ApiResult collectStrategy(String strategyId) {
        return new RequestBuilder(CMD_COLLECT).addParam("id", strategyId).send();
    }
}

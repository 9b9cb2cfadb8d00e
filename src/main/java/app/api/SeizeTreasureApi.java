package app.api;

import com.brivivia.android.common.entity.SeizeTreasureBaseInfo;

import request.BusDispatcher;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 夺宝详情
 */
public final class SeizeTreasureApi {
    /** One issue of a treasure (params id, open_issue), as SeizeTreasureBaseInfo. */
    public static final int CMD_DETAIL = 90506;

    private SeizeTreasureApi() {
    }

    /** Posts BUS_LOAD_SEIZE_TREASURE_DETAIL; every load asks the server, so refresh needs nothing more. */
    public static void loadDetail(final int id, final int openIssue, final boolean refresh) {
        AsyncTaskRunner.execute(() -> BusDispatcher.dispatchResult(new RequestBuilder(CMD_DETAIL, SeizeTreasureBaseInfo.class)
                .addParam("id", id).addParam("open_issue", openIssue).send(),
                "BUS_LOAD_SEIZE_TREASURE_DETAIL"));
    }
}

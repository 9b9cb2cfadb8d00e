/*
 * Lists alt accounts available for recycling, and recycles or redeems them. The from argument
 * picks the command pair: 1 uses 12113 for the list and 12114 for the action, and any other value
 * uses 19101 and 19102. Listing posts a page through BusRegistry under the caller's tag, while the
 * action posts an outcome through BusDispatcher under one fixed tag. The request* methods only
 * forward to build*, and the *Async methods run them on AsyncTaskRunner.
 */
package app.api;

import android.text.TextUtils;

import com.brivivia.android.common.entity.RecycleAltAccountInfo;

import bean.RecycleResult;
import task.AsyncTaskRunner;
import request.BusDispatcher;
import request.RequestBuilder;
import util.BusRegistry;
import net.ApiResult;
import paging.PageResult;

public class RecycleRedeemLoader {

    /**
     * lastId is passed to paged(), state is sent as the state and from selects the command (1
     * gives 12113).
     */
    public static void recycleAltAccountAsync(final String tag, final int page, final String lastId, final int state, final int from) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = requestRecycle(state, from, page, lastId);
                // A null result, a failure and a null page all post the tag with no data, so
                // subscribers see each of them as empty.
                if (apiResult != null && apiResult.isSuccess()) {
                    PageResult pageResult = (PageResult) apiResult.getData();
                    if (pageResult != null) {
                        // The page and its list go out as separate arguments.
                        BusRegistry.post(tag, pageResult, pageResult.getList());
                    } else {
                        BusRegistry.post(tag);
                    }
                } else {
                    BusRegistry.post(tag);
                }
            }
        });
    }

    /**
     * mode and state are not sent to the server. They are echoed back in RecycleResult so the subscriber
     * knows which mode and state this outcome belongs to.
     */
    public static void redeemAltAccountAsync(final int mode, final int state, final int redeemState, final int from, final String dataId, final String altId, final String coin, final String smsCode) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // redeemState is the value sent as state. The outer state is only echoed back
                // below.
                ApiResult apiResult = requestRedeem(redeemState, from, dataId, altId, coin, smsCode);
                RecycleResult recycleResult = new RecycleResult();
                recycleResult.setMode(mode);
                recycleResult.setState(state);
                // Posted on both success and failure, with the flag and the server message telling
                // them apart.
                BusDispatcher.postOutcome("RECYCLE_OR_REDEMPTION_ALT", apiResult.isSuccess(), apiResult.getMessage(), recycleResult);
            }
        });
    }

    public static ApiResult buildRecycleRequest(int state, int from, int page, String lastId) {
        int cmd;
        if (from == 1) {
            cmd = 12113;
        } else {
            cmd = 19101;
        }
        // Ten items per page. The same command is given both to the builder, with the
        // RecycleAltAccountInfo page type, and to paged().
        return new RequestBuilder(cmd, PageResult.pageTypeOf(RecycleAltAccountInfo.class)).paged(cmd, page, 10, lastId).addParam("state", state).send();
    }

    public static ApiResult buildRedeemRequest(int state, int from, String dataId, String altId, String coin, String smsCode) {
        int cmd = from == 1 ? 12114 : 19102;
        RequestBuilder builder = new RequestBuilder(cmd).addParam("state", state).addParam("dataid", dataId).addParam("altid", altId).addParam("coin", coin);
        // An empty or null SMS code is not sent.
        if (!TextUtils.isEmpty(smsCode)) {
            builder.addParam("smscode", smsCode);
        }
        return builder.send();
    }

    public static ApiResult requestRecycle(int state, int from, int page, String lastId) {
        return buildRecycleRequest(state, from, page, lastId);
    }

    public static ApiResult requestRedeem(int state, int from, String dataId, String altId, String coin, String smsCode) {
        return buildRedeemRequest(state, from, dataId, altId, coin, smsCode);
    }
}

/*
 * Loads a transfer game's detail, loads one transfer history record and submits a transfer form.
 * Each runs on a background task that posts to its own bus event. The build methods make the
 * blocking calls, and the request methods only forward to them. The game detail goes through
 * BusDispatcher.dispatchResult, the history detail is wrapped in a TransferHistoryDetailResp, and
 * the submit reports only success or the failure message.
 */
package app.api;

import request.BusDispatcher;

import com.brivivia.android.common.entity.TransferHistoryDetailInfo;

import model.GameDetailInfo;

import model.TransferHistoryDetailResp;

import java.util.HashMap;
import java.util.Iterator;

import task.AsyncTaskRunner;

import net.ApiResult;

import request.RequestBuilder;

public class TransferApi {

    public static ApiResult buildGameDetailRequest(String id) {
        // Both detail requests send the id as their only param and register the class that the
        // payload is parsed into.
        return new RequestBuilder(18101, GameDetailInfo.class).addParam("id", id).send();
    }

    public static ApiResult buildTransferDetailRequest(String id) {
        return new RequestBuilder(18103, TransferHistoryDetailInfo.class).addParam("id", id).send();
    }

    public static ApiResult buildSubmitRequest(final HashMap<String, String> params) {
        // No response type is registered, so only the success flag and message of the result are
        // used.
        RequestBuilder builder = new RequestBuilder(18105);
        // A null map still sends the request, just without any added fields.
        if (params != null) {
            Iterator<String> iterator = params.keySet().iterator();
            while (iterator.hasNext()) {
                // Keys are added in the HashMap's iteration order, which follows no fixed order.
                String key = iterator.next();
                builder.addParam(key, params.get(key));
            }
        }
        return builder.send();
    }

    public static ApiResult requestGameDetail(String id) {
        return buildGameDetailRequest(id);
    }

    public static ApiResult requestTransferDetail(String id) {
        return buildTransferDetailRequest(id);
    }

    public static ApiResult requestSubmit(HashMap<String, String> params) {
        return buildSubmitRequest(params);
    }

    public static void loadGameDetail(final String id) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult result = requestGameDetail(id);
                String cmd = "BUS_GET_TRANSFER_GAME_DETAIL";
                BusDispatcher.dispatchResult(result, cmd);
            }
        });
    }

    public static void loadTransferDetail(final String id) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult result = requestTransferDetail(id);
                String cmd = "BUS_GET_TRANSFER_HISTORY_DETAIL";
                if (result.isSuccess()) {
                    // A failing cast or setter is caught here, and then no event at all is posted
                    // for this load.
                    try {
                        TransferHistoryDetailResp resp = new TransferHistoryDetailResp();
                        resp.setDetailInfo((TransferHistoryDetailInfo) result.getData());
                        BusDispatcher.post(cmd, resp);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    BusDispatcher.postFailure(cmd, result.getMessage());
                }
            }
        });
    }

    public static void submitTransferGame(final HashMap<String, String> params) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult result = requestSubmit(params);
                String cmd = "BUS_SUBMIT_TRANSFER_GAME";
                if (result.isSuccess()) {
                    BusDispatcher.postSuccess(cmd);
                } else {
                    BusDispatcher.postFailure(cmd, result.getMessage());
                }
            }
        });
    }
}

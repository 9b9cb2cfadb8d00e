/*
 * Redeems a gift code on a background task and hands the result to BusDispatcher.dispatchResult
 * under a single event name. buildGiftCodeRequest makes the blocking call, and requestGiftCode
 * only forwards to it.
 */
package app.api;

import request.BusDispatcher;

import model.ExchangeCodeResult;

import task.AsyncTaskRunner;

import net.ApiResult;

import request.RequestBuilder;

public class GiftCodeApi {

    /**
     * The code is sent through submit(), and the response is parsed as ExchangeCodeResult.
     */
    public static ApiResult buildGiftCodeRequest(String giftCode) {
        Class<ExchangeCodeResult> type = ExchangeCodeResult.class;
        return new RequestBuilder(603, type).addParam("giftcode", giftCode).submit();
    }

    public static ApiResult requestGiftCode(String giftCode) {
        return buildGiftCodeRequest(giftCode);
    }

    public static void exchangeGiftCode(final String giftCode) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // Runs on the background thread, so the blocking request does not hold up the
                // caller of exchangeGiftCode.
                ApiResult result = requestGiftCode(giftCode);
                String cmd = "BUS_EXCHANGE_CODE_RESULT";
                BusDispatcher.dispatchResult(result, cmd);
            }
        });
    }
}

/*
 * Sends the points requests: claiming an activity reward (11110), exchanging goods (11103), and
 * paging the goods list through ListLoader with command 11102. The build* methods each assemble
 * and send one RequestBuilder call, and the request* methods just forward to them. The *Async
 * methods run those calls on AsyncTaskRunner and report through BusDispatcher tags.
 */
package app.api;

import android.text.TextUtils;

import com.brivivia.android.common.entity.IntegralGoodsInfo;

import entity.ActiveIntegralResult;
import bean.ExchangeResult;
import task.AsyncTaskRunner;
import request.BusDispatcher;
import request.RequestBuilder;
import loader.ListLoader;
import network.ApiError;
import net.ApiResult;

public class IntegralLoader {

    public static ApiResult buildActiveRequest(String id) {
        return new RequestBuilder(11110, ActiveIntegralResult.class)
                .addParam("id", id)
                .send();
    }

    public static ApiResult buildExchangeRequest(int goodsId, String phone) {
        RequestBuilder builder = new RequestBuilder(11103, ExchangeResult.class)
                .addParam("id", goodsId);

        // An empty or null phone is left out of the request.
        if (!TextUtils.isEmpty(phone)) {
            builder.addParam("phone", phone);
        }

        return builder.send();
    }

    // 获取奖励积分
    public static void getActiveIntegralAsync(final String dataId, final int key) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = requestActive(dataId);
                ApiError error = apiResult.getError();
                if (error == null) return;

                if (apiResult.isSuccess()) {
                    ActiveIntegralResult activeIntegralResult = (ActiveIntegralResult) apiResult.getData();
                    // The caller's key is stored on the result as its reward type, so subscribers
                    // can tell which reward the result belongs to.
                    activeIntegralResult.setRewardType(key);
                    // postOutcome receives isSuccess(), which is true in this branch, plus the
                    // error's message and the typed result.
                    BusDispatcher.postOutcome("BUS_GET_ACTIVE_INTEGRAL", apiResult.isSuccess(), error.getMessage(), activeIntegralResult);
                } else {
                    BusDispatcher.postFailure("BUS_GET_ACTIVE_INTEGRAL", error.getMessage());
                }
            }
        });
    }

    // 加载积分商品
    public static void loadIntegralGoods(String target, int page, String cmd, int scene) {
        // Delegates entirely to ListLoader with command 11102, so the target receives whatever
        // ListLoader posts.
        ListLoader.loadList(target, page, cmd, 11102, scene, IntegralGoodsInfo.class, false);
    }

    public static void exchangeGoodsAsync(final int goodsId, final String phone) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = requestExchange(goodsId, phone);
                ApiError error = apiResult.getError();
                if (error == null) return;

                if (apiResult.isSuccess()) {
                    // The cast matches because 11103 was registered with ExchangeResult in
                    // buildExchangeRequest.
                    ExchangeResult result = (ExchangeResult) apiResult.getData();
                    BusDispatcher.postOutcome("BUS_INTEGRAL_EXCHANGE_GOODS", apiResult.isSuccess(), error.getMessage(), result);
                } else {
                    BusDispatcher.postFailure("BUS_INTEGRAL_EXCHANGE_GOODS", error.getMessage());
                }
            }
        });
    }

    public static ApiResult requestActive(String id) {
        return buildActiveRequest(id);
    }

    public static ApiResult requestExchange(int goodsId, String phone) {
        return buildExchangeRequest(goodsId, phone);
    }
}

/*
 * Fetches lottery data and performs draws. buildLotteryInfoRequest batches the user score (10306),
 * the lottery config (10304) and the item list (10301) into one MultiRequestBuilder call.
 * loadLotteryInfoAsync then reads each of them back by the same command to fill an
 * AppLotteryInfoResp. A draw is a single 10302 call whose whole result is handed to
 * BusDispatcher.dispatchResult. The get* methods only forward to build*, and the *Async methods
 * run them on AsyncTaskRunner.
 */
package app.api;

import com.brivivia.android.common.entity.LotteryItemInfo;
import com.brivivia.android.data.bean.AppLotteryInfoResp;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import bean.DrawResult;
import task.AsyncTaskRunner;
import request.BusDispatcher;
import dispatch.MultiRequestBuilder;
import request.RequestBuilder;
import net.ApiResult;

public class LotteryLoader {

    /** 获取抽奖信息 */
    public static ApiResult buildLotteryInfoRequest() {
        return new MultiRequestBuilder()
                .addRequest(10306, AppLotteryInfoResp.UserScoreInfo.class)
                .addRequest(10304, AppLotteryInfoResp.LotteryScoreInfo.class)
                .addRequest(10301, new TypeToken<ArrayList<LotteryItemInfo>>(){}.getType())
                .send();
    }

    /** 抽奖 */
    public static ApiResult buildDrawRequest() {
        return new RequestBuilder(10302, DrawResult.class).send();
    }

    public static ApiResult getLotteryInfoRequest() {
        return buildLotteryInfoRequest();
    }

    public static ApiResult getDrawRequest() {
        return buildDrawRequest();
    }

    public static void loadLotteryInfoAsync() {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = getLotteryInfoRequest();
                // A null result gets an empty post, while a failed result posts its message.
                if (apiResult == null) {
                    BusDispatcher.postEmpty("BUS_GET_LOTTERY_INFO_DATA");
                    return;
                }
                if (apiResult.isSuccess()) {
                    AppLotteryInfoResp infoResp = new AppLotteryInfoResp();
                    infoResp.setUserAccount((AppLotteryInfoResp.UserScoreInfo) apiResult.getDataOf(10306));
                    infoResp.setConfig((AppLotteryInfoResp.LotteryScoreInfo) apiResult.getDataOf(10304));
                    // 10301 was registered as an ArrayList of LotteryItemInfo, so this unchecked
                    // cast matches it.
                    infoResp.setItemList((List<LotteryItemInfo>) apiResult.getDataOf(10301));
                    BusDispatcher.post("BUS_GET_LOTTERY_INFO_DATA", infoResp);
                    return;
                }
                BusDispatcher.postFailure("BUS_GET_LOTTERY_INFO_DATA", apiResult.getMessage());
            }
        });
    }

    public static void drawLotteryAsync() {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = getDrawRequest();
                // Both success and failure handling for the draw are left to dispatchResult under
                // this tag.
                BusDispatcher.dispatchResult(apiResult, "BUS_DRAW_LOTTERY");
            }
        });
    }
}

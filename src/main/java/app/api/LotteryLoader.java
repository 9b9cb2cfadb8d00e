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
        // Batches three commands in one call. loadLotteryInfoAsync reads them back by the same
        // keys 10306, 10304 and 10301.
        return new MultiRequestBuilder()
                .withClass(10306, AppLotteryInfoResp.UserScoreInfo.class)
                .withClass(10304, AppLotteryInfoResp.LotteryScoreInfo.class)
                .withType(10301, new TypeToken<ArrayList<LotteryItemInfo>>(){}.getType())
                .execute();
    }

    /** 抽奖 */
    public static ApiResult buildDrawRequest() {
        // Command 10302 is sent with no parameters.
        return new RequestBuilder(10302, DrawResult.class).execute();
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
                // A null result posts the empty signal, which is distinct from the error post
                // below.
                if (apiResult == null) {
                    BusDispatcher.postEmpty("BUS_GET_LOTTERY_INFO_DATA");
                    return;
                }
                if (apiResult.isSuccess()) {
                    AppLotteryInfoResp infoResp = new AppLotteryInfoResp();
                    infoResp.setUserScoreInfo((AppLotteryInfoResp.UserScoreInfo) apiResult.getValue(10306));
                    infoResp.setLotteryScoreInfo((AppLotteryInfoResp.LotteryScoreInfo) apiResult.getValue(10304));
                    // Each part is read by its own command key.
                    infoResp.setLotteryItemList((List<LotteryItemInfo>) apiResult.getValue(10301));
                    BusDispatcher.post("BUS_GET_LOTTERY_INFO_DATA", infoResp);
                    return;
                }
                BusDispatcher.postError("BUS_GET_LOTTERY_INFO_DATA", apiResult.getMessage());
            }
        });
    }

    public static void drawLotteryAsync() {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiResult apiResult = getDrawRequest();
                // postApiResult posts both the success and the failure outcome under this tag.
                BusDispatcher.postApiResult(apiResult, "BUS_DRAW_LOTTERY");
            }
        });
    }
}

package app.api;

import com.brivivia.android.common.entity.GameRecommendInfo;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import task.AsyncTaskRunner;
import util.BusRegistry;
import gift.GiftCodeQuery;
import network.ApiCall;
import network.ApiRequest;
import net.ApiResult;
import request.RequestFactory;
import account.UserSession;

public class GiftLoader {

    /**
     * Maps the JSON field "giftlist" of command 604.
     */
    public static class GiftListResp {
        @SerializedName("giftlist")
        public List<GiftInfo> giftList;
    }

    /** 获取礼包码列表 */
    public static void loadGiftCode(String str) {
        // Blocks the calling thread. The query is made with 30 and the given id.
        BusRegistry.post("BUS_TAG_LOAD_GIFT_CODE", new GiftCodeQuery().query(30, str));
    }

    /** 按id获取推荐游戏 */
    public static void loadRecommendGame(String str) {
        // Type 2 looks up the recommendation by id.
        BusRegistry.post("BUS_TAG_LOAD_RECOMMEND_GAME", requestRecommend(2, str));
    }

    /** 领取礼包 */
    public static void receiveGift(String str) {
        // -1 is not positive, so no gift_type is sent.
        ApiResult requestGift = requestGift(str, -1);
        if (requestGift.isSuccess()) {
            // Success posts TRUE with the gift list and failure posts FALSE with the message.
            // Subscribers tell the cases apart by the first argument.
            BusRegistry.post("BUS_TAG_RECEIVE_GIFT", Boolean.TRUE, ((GiftListResp) requestGift.getData()).giftList);
        } else {
            BusRegistry.post("BUS_TAG_RECEIVE_GIFT", Boolean.FALSE, requestGift.getMessage());
        }
    }

    /** 获取推荐游戏 */
    public static GameRecommendInfo getRecommendGame() {
        // Type 1 never sends the id, so the empty string is not used.
        ApiResult requestRecommend = requestRecommend(1, "");
        if (requestRecommend.isSuccess()) {
            return (GameRecommendInfo) requestRecommend.getData();
        }
        return null;
    }

    /** 获取推荐游戏，type为2时按id查询 */
    public static ApiResult requestRecommend(int i, String str) {
        ApiRequest.ApiRequestBuilder newBuilder = RequestFactory.newBuilder();
        // Command 13108. The current username is always sent.
        newBuilder.put("cmd", 13108);
        newBuilder.put("username", UserSession.getUserName());
        newBuilder.put("type", i);
        if (i == 2) {
            newBuilder.put("id", str);
        }
        ApiRequest build = newBuilder.build();
        ApiCall.ApiCallBuilder newBuilder2 = new ApiCall.ApiCallBuilder();
        newBuilder2.request(build);
        newBuilder2.withType(13108, GameRecommendInfo.class);
        return newBuilder2.build().execute();
    }

    /** 领取礼包码，失败时每隔2秒重试，最多3次 */
    public static String receiveGiftCodeWithRetry(String str) {
        // At most 3 calls with a 2 s sleep between them, so up to 4 s of waiting. Success returns
        // the server message as the code; the third failure returns "".
        int i = 0;
        while (true) {
            ApiResult requestGift = requestGift(str, 100);
            if (requestGift.isSuccess()) {
                return requestGift.getMessage();
            }
            if (++i >= 3) {
                return "";
            }
            try {
                // An interrupt is printed and swallowed, and the loop goes on to the next attempt.
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /** 领取礼包 */
    public static ApiResult requestGift(String str, int i) {
        // Uses the guest builder, unlike requestRecommend.
        ApiRequest.ApiRequestBuilder newGuestBuilder = RequestFactory.newGuestBuilder();
        newGuestBuilder.put("cmd", 604);
        newGuestBuilder.put("username", UserSession.getUserName());
        newGuestBuilder.put("id", str);
        // gift_type is sent only for positive values. receiveGift passes -1 to leave it out.
        if (i > 0) {
            newGuestBuilder.put("gift_type", i);
        }
        ApiRequest build = newGuestBuilder.build();
        ApiCall.ApiCallBuilder newBuilder = new ApiCall.ApiCallBuilder();
        newBuilder.request(build);
        newBuilder.withType(604, GiftListResp.class);
        return newBuilder.build().execute();
    }

    public static void loadGiftCodeAsync(final String str) {
        AsyncTaskRunner.execute(new Runnable() {
            public void run() {
                loadGiftCode(str);
            }
        });
    }

    public static void loadRecommendGameAsync(final String str) {
        AsyncTaskRunner.execute(new Runnable() {
            public void run() {
                loadRecommendGame(str);
            }
        });
    }

    public static void receiveGiftAsync(final String str) {
        AsyncTaskRunner.execute(new Runnable() {
            public void run() {
                receiveGift(str);
            }
        });
    }
}

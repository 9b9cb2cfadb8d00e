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
     * Response body of command 604. Gson maps the server's giftlist field onto giftList.
     */
    public static class GiftListResp {
        @SerializedName("giftlist")
        public List<GiftInfo> giftList;
    }

    /** 获取礼包码列表 */
    public static void loadGiftCode(String appId) {
        // Blocks until GiftCodeQuery returns, then posts its value unchanged under the gift-code
        // tag.
        BusRegistry.post("BUS_TAG_LOAD_GIFT_CODE", new GiftCodeQuery().query(30, appId));
    }

    /** 按id获取推荐游戏 */
    public static void loadRecommendGame(String id) {
        // Type 2 makes requestRecommend send the id. The raw ApiResult is posted, so subscribers
        // check success themselves.
        BusRegistry.post("BUS_TAG_LOAD_RECOMMEND_GAME", requestRecommend(2, id));
    }

    /** 领取礼包 */
    public static void receiveGift(String giftId) {
        // -1 is not positive, so no gift_type parameter is sent for this claim.
        ApiResult result = requestGift(giftId, -1);
        if (result.isSuccess()) {
            // On success the subscriber gets TRUE plus the gift list, and on failure FALSE plus
            // the server message, so the type of the second argument depends on the first.
            BusRegistry.post("BUS_TAG_RECEIVE_GIFT", Boolean.TRUE, ((GiftListResp) result.getData()).giftList);
        } else {
            BusRegistry.post("BUS_TAG_RECEIVE_GIFT", Boolean.FALSE, result.getMessage());
        }
    }

    /** 获取推荐游戏 */
    public static GameRecommendInfo getRecommendGame() {
        // Type 1 leaves the empty id out of the request, and any failure returns null instead of a
        // result.
        ApiResult result = requestRecommend(1, "");
        if (result.isSuccess()) {
            return (GameRecommendInfo) result.getData();
        }
        return null;
    }

    /** 获取推荐游戏，type为2时按id查询 */
    public static ApiResult requestRecommend(int type, String id) {
        ApiRequest.ApiRequestBuilder newBuilder = RequestFactory.newBuilder();
        newBuilder.put("cmd", 13108);
        newBuilder.put("username", UserSession.getUserName());
        newBuilder.put("type", type);
        // Only type 2 carries an id. For any other type the id argument is ignored.
        if (type == 2) {
            newBuilder.put("id", id);
        }
        ApiRequest build = newBuilder.build();
        ApiCall.ApiCallBuilder callBuilder = new ApiCall.ApiCallBuilder();
        callBuilder.request(build);
        callBuilder.withType(13108, GameRecommendInfo.class);
        return callBuilder.build().execute();
    }

    /** 领取礼包码，失败时每隔2秒重试，最多3次 */
    public static String receiveGiftCodeWithRetry(String giftId) {
        int attempts = 0;
        while (true) {
            // Gift type 100 is positive, so gift_type is sent. On success the server message is
            // returned as the code.
            ApiResult result = requestGift(giftId, 100);
            if (result.isSuccess()) {
                return result.getMessage();
            }
            // attempts counts failures. After the first and second failures the loop sleeps 2
            // seconds, and the third failure returns an empty string, which gives at most three
            // calls and four seconds of sleep.
            if (++attempts >= 3) {
                return "";
            }
            try {
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /** 领取礼包 */
    public static ApiResult requestGift(String giftId, int giftType) {
        ApiRequest.ApiRequestBuilder newGuestBuilder = RequestFactory.newGuestBuilder();
        newGuestBuilder.put("cmd", 604);
        newGuestBuilder.put("username", UserSession.getUserName());
        newGuestBuilder.put("id", giftId);
        // A zero or negative giftType leaves gift_type out entirely.
        if (giftType > 0) {
            newGuestBuilder.put("gift_type", giftType);
        }
        ApiRequest build = newGuestBuilder.build();
        ApiCall.ApiCallBuilder callBuilder = new ApiCall.ApiCallBuilder();
        callBuilder.request(build);
        callBuilder.withType(604, GiftListResp.class);
        return callBuilder.build().execute();
    }

    public static void loadGiftCodeAsync(final String appId) {
        AsyncTaskRunner.execute(new Runnable() {
            public void run() {
                loadGiftCode(appId);
            }
        });
    }

    public static void loadRecommendGameAsync(final String id) {
        AsyncTaskRunner.execute(new Runnable() {
            public void run() {
                loadRecommendGame(id);
            }
        });
    }

    public static void receiveGiftAsync(final String giftId) {
        AsyncTaskRunner.execute(new Runnable() {
            public void run() {
                receiveGift(giftId);
            }
        });
    }
}

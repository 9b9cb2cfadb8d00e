/*
 * Lists gifts and claims one. loadGifts packs the gift kind and state into a parameter map and
 * leaves paging and posting to ListLoader. receiveGift runs GiftLoader.requestGift on a background
 * task and posts on BUS_RECEIVE either the first gift of the answer or the server's message.
 */
package api;

import com.brivivia.sdk.common.entity.GiftInfo;

import java.util.LinkedHashMap;
import java.util.Map;

import app.api.GiftLoader;
import loader.ListLoader;
import net.ApiResult;
import task.AsyncTaskRunner;
import util.BusRegistry;

/**
 * 礼包接口：按类型分页的礼包列表，领取礼包
 */
public final class GiftApi {
    /** Gifts of a kind (param gifttype) in a state (param type: 0 to claim, 1 claimed by the user), paged. */
    public static final int CMD_GIFT_LIST = 90409;
    /** receiveGift's outcome: the claimed GiftInfo, or the server's message. */
    public static final String BUS_RECEIVE = "BUS_GET_GIFT_CODE_MSG_LOAD";

    private GiftApi() {
    }

    public static void loadGifts(String tag, int giftType, int type, int page, String lastId, int pageSize) {
        // LinkedHashMap keeps gifttype before type, in the order the params are added.
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("gifttype", giftType);
        params.put("type", type);
        ListLoader.loadListWithParams(tag, page, lastId, CMD_GIFT_LIST, pageSize, GiftInfo.class, false, params);
    }

    public static void receiveGift(String giftId) {
        AsyncTaskRunner.execute(() -> {
            ApiResult result = GiftLoader.requestGift(giftId, -1);
            GiftLoader.GiftListResp resp = result.isSuccess() ? (GiftLoader.GiftListResp) result.getData() : null;
            // A successful answer with a null or empty gift list is treated like a failure and
            // posts the message instead.
            if (resp != null && resp.giftList != null && !resp.giftList.isEmpty()) {
                BusRegistry.post(BUS_RECEIVE, resp.giftList.get(0));
            } else {
                BusRegistry.post(BUS_RECEIVE, result.getMessage());
            }
        });
    }
}

package app.api;

import com.brivivia.android.data.bean.SaveMoneyCardPageResp;
import com.brivivia.sdk.common.entity.AppInfo;

import java.util.Map;

import loader.ListLoader;
import net.ApiResult;
import request.BusDispatcher;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BusRegistry;

/**
 * 省钱卡接口：页面信息、领取省钱卡代金券、可用省钱卡的游戏
 */
public final class SaveMoneyCardApi {
    /** The user's saving-card page (SaveMoneyCardPageResp). */
    public static final int CMD_CARD_PAGE = 90420;
    /** Claims the card's coupon of the day for the user. */
    public static final int CMD_RECEIVE_COUPON = 90421;
    /** The games the card can be used in, paged. */
    public static final int CMD_CARD_GAMES = 90422;
    private static final String BUS_CARD_PAGE = "BUS_GET_SAVE_MONEY_CARD_INFO";

    private SaveMoneyCardApi() {
    }

    /** Posts the page as a BusResult on BUS_GET_SAVE_MONEY_CARD_INFO; params, when given, go with the request. */
    public static void loadCards(int page, String lastId, int pageSize, Map<String, Object> params) {
        AsyncTaskRunner.execute(() -> {
            RequestBuilder builder = new RequestBuilder(CMD_CARD_PAGE, SaveMoneyCardPageResp.class)
                    .paged(CMD_CARD_PAGE, page, pageSize, lastId);
            if (params != null) {
                params.forEach(builder::addParam);
            }
            BusDispatcher.dispatchResult(builder.send(), BUS_CARD_PAGE);
        });
    }

    /** Posts the outcome as a BusResult on BUS_GET_SAVE_MONEY_CARD_COUPON_INFO. */
    public static void loadCouponInfo() {
        AsyncTaskRunner.execute(() -> {
            ApiResult result = new RequestBuilder(CMD_RECEIVE_COUPON).send();
            BusDispatcher.dispatchResult(result, "BUS_GET_SAVE_MONEY_CARD_COUPON_INFO");
        });
    }

    /** Posts the games' PageResult, or nothing but the name, on BUS_LOAD_PLAYGAME_LIST_INFO. */
    public static void loadPlaygameList() {
        ListLoader.loadList("BUS_LOAD_PLAYGAME_LIST_INFO", 1, "0", CMD_CARD_GAMES, 20, AppInfo.class, false);
    }

    /** Drops a page answer that is queued and not yet delivered. */
    public static void cancel() {
        BusRegistry.cancel(BUS_CARD_PAGE);
    }
}

package app.api;

import android.text.TextUtils;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.entity.GoodsInfo;
import com.brivivia.android.common.entity.PriceRangeInfo;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import model.BuyRoleInfo;
import net.ApiResult;
import paging.PageResult;
import request.BusDispatcher;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BusRegistry;

/**
 * 角色交易服务：1折淘号与交易市场的商品、购买角色、改名和交易操作
 */
public final class GoodsTradeService {
    /** The app's code gives no numbers for these commands; chosen from the free range 90600+. */
    public static final int CMD_FLEA_GOODS = 90600;
    public static final int CMD_FLEA_ROLE = 90601;
    public static final int CMD_MODIFY_ROLE_NAME = 90602;
    public static final int CMD_CANCEL_ORDER = 90603;
    public static final int CMD_ROLE_INFO = 90604;
    public static final int CMD_GOODS_DETAIL = 90605;
    public static final int CMD_CANCEL_TRADE = 90606;
    public static final int CMD_DELETE_TRADE = 90607;
    public static final int CMD_TRADE_HISTORY = 90612;
    public static final int CMD_SOLD_GOODS = 90613;
    /** The trade market's goods list (also the home's goods module). */
    public static final int CMD_GOODS_LIST = 12101;

    /** Rename function of a role bought in the trade market. */
    public static final int ROLE_NAME_TYPE = 1;

    // The flea market's settings, from the first page of its goods list.
    public static String bannerImageUrl;
    public static String ruleContent;
    public static String buyNotice;
    public static String selfBuyNotice;
    public static int modifyNameType;
    public static int selfModifyNameType;

    private GoodsTradeService() {
    }

    /** One page of flea-market goods; keyword (a game name), class, price range and labels filter it. */
    public static void loadFleaGoods(String tag, int page, String lastId, String keyword, int classId,
                                     int priceRangeId, String labelIds) {
        AsyncTaskRunner.execute(() -> {
            ApiResult result = new RequestBuilder(CMD_FLEA_GOODS, PageResult.pageTypeOf(GoodsInfo.class))
                    .paged(CMD_FLEA_GOODS, page, 10, lastId)
                    .addParam("keyword", keyword == null ? "" : keyword)
                    .addParam("classid", classId)
                    .addParam("pricerangeid", priceRangeId)
                    .addParam("labelids", labelIds == null ? "" : labelIds)
                    .send();
            if (result.isSuccess() && result.getData() instanceof PageResult) {
                BusRegistry.post(tag, result.getData());
            } else {
                BusRegistry.post(tag);
            }
        });
    }

    /** Takes the flea market's settings from the JSON of its first goods page; null when absent. */
    public static FleaSettings applyFleaSettings(String json) {
        FleaSettings s = TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, FleaSettings.class);
        if (s != null) {
            bannerImageUrl = s.banner;
            ruleContent = s.rule;
            buyNotice = s.buyNotice;
            selfBuyNotice = s.selfBuyNotice;
            modifyNameType = s.modifyNameType;
            selfModifyNameType = s.selfModifyNameType;
        }
        return s;
    }

    /** The trade market's goods; posts (tag, PageResult) or (tag) on failure. */
    public static void loadGoodsList(String tag, String gameId, String classifyId, int sortType, int minPrice,
                                     int maxPrice, int goodsType, int page, String lastId, int pageSize) {
        AsyncTaskRunner.execute(() -> {
            ApiResult result = new RequestBuilder(CMD_GOODS_LIST, PageResult.pageTypeOf(GoodsInfo.class))
                    .paged(CMD_GOODS_LIST, page, pageSize, lastId)
                    .addParam("gameid", gameId)
                    .addParam("classifyid", classifyId)
                    .addParam("sorttype", sortType)
                    .addParam("minprice", minPrice)
                    .addParam("maxprice", maxPrice)
                    .addParam("goodstype", goodsType)
                    .send();
            if (result.isSuccess() && result.getData() instanceof PageResult) {
                BusRegistry.post(tag, result.getData());
            } else {
                BusRegistry.post(tag);
            }
        });
    }

    /** A flea-market role to buy: BUS_GET_BUY_FLEA_ROLE_INFO with a BuyRoleInfo. */
    public static void loadFleaRole(String goodsId, int goodsType) {
        send(new RequestBuilder(CMD_FLEA_ROLE, BuyRoleInfo.class).addParam("goodsid", goodsId)
                .addParam("goodstype", goodsType), "BUS_GET_BUY_FLEA_ROLE_INFO");
    }

    /** A trade-market role to buy: BUS_GET_BUY_ROLE_INFO with a BuyRoleInfo. */
    public static void queryRoleInfo(String goodsId) {
        send(new RequestBuilder(CMD_ROLE_INFO, BuyRoleInfo.class).addParam("goodsid", goodsId), "BUS_GET_BUY_ROLE_INFO");
    }

    /** Renames the role of goods the user bought: BUS_MODIFY_ROLE_NAME. */
    public static void modifyRoleName(int func, String goodsId, String name) {
        send(new RequestBuilder(CMD_MODIFY_ROLE_NAME).addParam("func", func).addParam("goodsid", goodsId)
                .addParam("rolename", name), "BUS_MODIFY_ROLE_NAME");
    }

    /** Cancels an unpaid order of the goods; the goods go back on sale. No answer is awaited. */
    public static void cancelOrder(String orderId, String goodsId) {
        AsyncTaskRunner.execute(() -> new RequestBuilder(CMD_CANCEL_ORDER).addParam("orderid", orderId)
                .addParam("goodsid", goodsId).send());
    }

    public static void loadGoodsDetail(String goodsId) {
        send(new RequestBuilder(CMD_GOODS_DETAIL, GoodsInfo.class).addParam("goodsid", goodsId), "BUS_GET_GOODS_DETAIL_INFO");
    }

    /** The seller takes the goods off sale. */
    public static void cancelGoodsTrade(String goodsId) {
        send(new RequestBuilder(CMD_CANCEL_TRADE).addParam("goodsid", goodsId), "BUS_CANCLE_GOODS_TRADE");
    }

    /** Removes the trade from the user's records; the data posted is the goods id. */
    public static void deleteGoodsTrade(String goodsId) {
        AsyncTaskRunner.execute(() -> {
            ApiResult result = new RequestBuilder(CMD_DELETE_TRADE).addParam("goodsid", goodsId).send();
            BusDispatcher.postOutcome("BUS_DELETE_GOODS_TRADE", result.isSuccess(), result.getMessage(), goodsId);
        });
    }

    private static void send(RequestBuilder request, String busName) {
        AsyncTaskRunner.execute(() -> BusDispatcher.dispatchResult(request.send(), busName));
    }

    /** 1折淘号设置：横幅、规则、购买须知、改名方式和筛选项 */
    public static class FleaSettings {
        @SerializedName("banner")
        private String banner;
        @SerializedName("rule")
        private String rule;
        @SerializedName("buynotice")
        private String buyNotice;
        @SerializedName("selfbuynotice")
        private String selfBuyNotice;
        @SerializedName("modifynametype")
        private int modifyNameType;
        @SerializedName("selfmodifynametype")
        private int selfModifyNameType;
        @SerializedName("classlist")
        private List<ClassInfo> classList;
        @SerializedName("pricelist")
        private List<PriceRangeInfo> priceList;

        public List<ClassInfo> getClassList() {
            return classList;
        }

        public List<PriceRangeInfo> getPriceList() {
            return priceList;
        }
    }
}

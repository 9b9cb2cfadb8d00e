package app.api;

import com.brivivia.android.common.entity.GoodsInfo;

import java.util.List;

import model.PointResult;
import net.ApiResult;
import request.BusDispatcher;
import request.RequestBuilder;
import task.AsyncTaskRunner;

/**
 * 出售角色服务：发布、修改、下架和可提现金额
 */
public final class GoodsService {
    /** The app's code gives no numbers for these commands; chosen from the free range 90600+. */
    public static final int CMD_SUBMIT_SALE = 90609;
    public static final int CMD_SALE_INFO = 90610;
    public static final int CMD_SALE_POINT = 90611;

    private GoodsService() {
    }

    /** The user's goods to edit: BUS_EDIT_SALE_INFO with a GoodsInfo. */
    public static void loadSaleInfo(String goodsId) {
        AsyncTaskRunner.execute(() -> BusDispatcher.dispatchResult(new RequestBuilder(CMD_SALE_INFO, GoodsInfo.class)
                .addParam("goodsid", goodsId).send(), "BUS_EDIT_SALE_INFO"));
    }

    /** Puts the sub-account's role on sale, or changes the goods (goodsId non-empty): BUS_SUBMIT_EDIT_INFO. */
    public static void submitSaleInfo(String goodsId, String appId, String appName, String serverId, String serverName,
                                      String roleCode, String title, String content, String price, List<String> imgList) {
        RequestBuilder request = new RequestBuilder(CMD_SUBMIT_SALE).addParam("goodsid", goodsId == null ? "" : goodsId)
                .addParam("appid", appId).addParam("appname", appName).addParam("serverid", serverId)
                .addParam("servername", serverName).addParam("rolecode", roleCode).addParam("title", title)
                .addParam("content", content).addParam("price", price)
                .addParam("imgs", imgList == null ? "" : String.join(",", imgList));
        AsyncTaskRunner.execute(() -> BusDispatcher.dispatchResult(request.send(), "BUS_SUBMIT_EDIT_INFO"));
    }

    /** Takes the goods off sale: BUS_SUBMIT_EDIT_INFO. */
    public static void removeSaleInfo(String goodsId) {
        AsyncTaskRunner.execute(() -> BusDispatcher.dispatchResult(new RequestBuilder(GoodsTradeService.CMD_CANCEL_TRADE)
                .addParam("goodsid", goodsId).send(), "BUS_SUBMIT_EDIT_INFO"));
    }

    /**
     * What the seller keeps of the price: BUS_POINT_RESULT with a PointResult. A price the server refuses
     * fails, and carries the PointResult (whose error is then shown) only when forceShowError.
     */
    public static void updatePoint(int price, boolean forceShowError) {
        AsyncTaskRunner.execute(() -> {
            ApiResult result = new RequestBuilder(CMD_SALE_POINT, PointResult.class).addParam("price", price).send();
            PointResult point = (PointResult) result.getData();
            boolean ok = result.isSuccess() && point != null && !point.isShowError();
            BusDispatcher.postOutcome("BUS_POINT_RESULT", ok, result.getMessage(), ok || forceShowError ? point : null);
        });
    }
}

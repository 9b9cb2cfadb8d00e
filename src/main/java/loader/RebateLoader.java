package loader;

import com.brivivia.sdk.common.entity.RebateInfo;
import com.google.gson.reflect.TypeToken;

import net.ApiResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BusRegistry;

/**
 * 我的返利：可申请返利的充值列表、列表说明、一笔返利的最新详情
 */
public final class RebateLoader {
    /** The user's recharges that can be applied for a rebate, paged. */
    public static final int CMD_REBATE_LIST = 90410;
    /** The texts above the list (List<String>). */
    public static final int CMD_REBATE_HEADER = 90411;
    /** The latest details of one rebate (params id, extend), as RebateInfo. */
    public static final int CMD_COMBINE_REBATE = 90412;

    private RebateLoader() {
    }

    public static void loadPage(String tag, int page, String lastId, int pageSize) {
        ListLoader.loadList(tag, page, lastId, CMD_REBATE_LIST, pageSize, RebateInfo.class, false);
    }

    /** Posts BUS_GET_REBATE_HEADER with the texts, or with the server's message. */
    public static void refresh() {
        AsyncTaskRunner.execute(() -> {
            ApiResult result = new RequestBuilder(CMD_REBATE_HEADER, new TypeToken<java.util.List<String>>() {
            }.getType()).send();
            BusRegistry.post("BUS_GET_REBATE_HEADER", result.isSuccess() ? result.getData() : result.getMessage());
        });
    }

    /** Posts BUS_GET_COMBINE_REBATE with (RebateInfo, 0), or with the server's message. */
    public static void requestCombine(String id, String extend) {
        AsyncTaskRunner.execute(() -> {
            ApiResult result = new RequestBuilder(CMD_COMBINE_REBATE, RebateInfo.class)
                    .addParam("id", id).addParam("extend", extend).send();
            if (result.isSuccess() && result.getData() != null) {
                BusRegistry.post("BUS_GET_COMBINE_REBATE", result.getData(), 0);
            } else {
                BusRegistry.post("BUS_GET_COMBINE_REBATE", result.getMessage());
            }
        });
    }
}

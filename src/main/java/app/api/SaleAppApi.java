package app.api;

import com.brivivia.android.common.entity.SaleAppInfo;

import loader.ListLoader;

import java.util.HashMap;
import java.util.Map;

/**
 * 在售游戏列表请求
 */
public final class SaleAppApi {
    /** The app's code gives no number for this command; chosen from the free range 90600+. */
    public static final int CMD_SALE_APPS = 90608;

    private SaleAppApi() {
    }

    /**
     * One page of the games with roles on sale; category 2 is the flea market, else the trade
     * market. A non-empty keyword narrows them by name. Posts (tag, PageResult) or (tag).
     */
    public static void loadSaleApps(String tag, int category, String keyword, int page, String lastId, int pageSize,
                                    int sortType) {
        Map<String, Object> params = new HashMap<>();
        params.put("category", category);
        params.put("keyword", keyword == null ? "" : keyword);
        params.put("sorttype", sortType);
        ListLoader.loadListWithParams(tag, page, lastId, CMD_SALE_APPS, pageSize, SaleAppInfo.class, false, params);
    }
}

package app.api;

import android.util.ArrayMap;

import com.brivivia.sdk.common.entity.AppInfo;

import org.json.JSONObject;

import net.ApiResult;
import paging.PageResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BusRegistry;

/**
 * 开服表（传奇游戏）列表：游戏或开服列表，附带时间、背景图和横幅
 */
public final class GameListService {
    /** A page of the table; its JSON also carries starttime, endtime, sortkey (background) and selecttag (banner). */
    public static final int CMD = 90204;

    private GameListService() {
    }

    /**
     * Posts (PageResult, startTime, endTime, sortKey, selectTag) under tag, or nothing but the tag on failure.
     * typeId filters the servers (0 all); listMode 1 lists servers, 2 games; extra goes as it is.
     */
    public static void loadList(String tag, int page, String lastId, int typeId, int listMode, String extra) {
        AsyncTaskRunner.execute(() -> {
            ArrayMap<String, Object> params = new ArrayMap<>();
            params.put("typeid", typeId);
            params.put("listmode", listMode);
            params.put("extra", extra);
            RequestBuilder builder = new RequestBuilder(CMD, PageResult.pageTypeOf(AppInfo.class)).paged(CMD, page, 10, lastId);
            for (String key : params.keySet()) {
                builder.addParam(key, params.get(key));
            }
            ApiResult result = builder.send();
            if (!result.isSuccess() || !(result.getData() instanceof PageResult)) {
                BusRegistry.post(tag);
                return;
            }
            PageResult<?> pageResult = (PageResult<?>) result.getData();
            JSONObject json = new JSONObject();
            try {
                json = new JSONObject(pageResult.getJson());
            } catch (Exception e) {
                // no extras: the page alone
            }
            BusRegistry.post(tag, pageResult, json.optString("starttime"), json.optString("endtime"),
                    json.optString("sortkey"), json.optString("selecttag"));
        });
    }
}

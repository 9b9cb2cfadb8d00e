/*
 * Loads paged danmu messages for an id and submits new ones, reporting outcomes through named bus
 * events rather than return values. loadDanmuIfEnabled checks the config and runs loadDanmuList on
 * a background task. That loop fetches pages in order through requestDanmuPage and posts each
 * non-empty page. submitDanmuAsync rejects empty text and runs submitDanmu, which posts the raw
 * result together with the content and id.
 */
package app.api;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.DanmuConfig;

import java.util.List;

import paging.PageResult;

import network.ApiCall;
import network.ApiRequest;
import net.ApiResult;

import task.AsyncTaskRunner;

import request.RequestFactory;

import util.BusRegistry;

public class DanmuApi {
    /**
     * Blocks on the calling thread. The response is registered as a page of strings, so callers
     * can cast getData() to PageResult; loadDanmuList passes page numbers starting at 1.
     */
    public static ApiResult requestDanmuPage(int currPage, int pageSize, String id) {
        RequestFactory.RequestFactoryBuilder builder = RequestFactory.newBuilder();
        builder.request().paged(10918, currPage, pageSize, "").put("id", id).put("type", 2);
        ApiRequest request = builder.build();

        ApiCall.ApiCallBuilder byId = new ApiCall.ApiCallBuilder();
        byId.request(request);
        byId.withType(10918, PageResult.pageTypeOf(String.class));
        ApiCall call = byId.build();

        return call.execute();
    }

    /**
     * Blocks for every network call and retry pause, which is why loadDanmuIfEnabled runs it on a
     * background task.
     */
    public static void loadDanmuList(DanmuConfig danmuConfig, String id) {
        // 页数
        final int pageIndex = danmuConfig.getPageCount();
        // 每页条数
        final int pageSize = danmuConfig.getPageSize();
        int failCount = 0;

        for (int i = 0; i < pageIndex; i++) {
            ApiResult apiResult = requestDanmuPage(i + 1, pageSize, id);
            if (apiResult.isSuccess()) {
                PageResult pageResult = (PageResult) apiResult.getData();
                List<String> dataList = pageResult.getList();
                // A null or empty page ends the whole load, so later pages are never requested.
                if (dataList != null && dataList.size() > 0) {
                    BusRegistry.post("BUS_DANMU_MSG_LOAD", dataList, id);
                } else {
                    return;
                }
                // Resetting here makes the three-failure limit count only consecutive failures.
                failCount = 0;
            } else {
                // Decrementing i retries the same page. For example, if page 2 keeps failing, it
                // is requested three times with a one-second pause after each of the first two
                // failures, and then the method returns without trying page 3.
                i--;
                failCount++;
                if (failCount >= 3) {
                    return;
                }
                try {
                    Thread.sleep(1 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The ApiResult is posted whatever its outcome, along with the content and id, so listeners
     * check success themselves.
     */
    public static void submitDanmu(String id, String content) {
        ApiRequest.ApiRequestBuilder builder = RequestFactory.newBuilder();
        builder.put("cmd", 10920);
        builder.put("id", id);
        builder.put("content", content);
        ApiRequest request = builder.build();

        ApiCall.ApiCallBuilder byId = new ApiCall.ApiCallBuilder();
        byId.request(request);
        ApiCall call = byId.build();
        ApiResult result = call.execute();
        BusRegistry.post("BUS_DANMU_MSG_SUBMIT", result, content, id);
    }

    public static void loadDanmuIfEnabled(final DanmuConfig danmuConfig, String id) {
        if (danmuConfig == null) {
            return;
        }
        if (danmuConfig.getOpenState() != 1) {
            return;
        }
        // A load starts only for open state 1 with a positive page count and page size; otherwise
        // no background task is started.
        if (danmuConfig.getPageCount() <= 0 || danmuConfig.getPageSize() <= 0) {
            return;
        }
        AsyncTaskRunner.execute(() -> loadDanmuList(danmuConfig, id));
    }

    public static void submitDanmuAsync(String danmuMsg, String id) {
        if (TextUtils.isEmpty(danmuMsg)) {
            return;
        }
        AsyncTaskRunner.execute(() -> submitDanmu(id, danmuMsg));
    }
}

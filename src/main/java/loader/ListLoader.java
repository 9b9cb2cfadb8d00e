/*
 * Fetches one page of a list off the calling thread and delivers it through BusRegistry under the
 * caller's tag. loadList is loadListWithParams without extra parameters. That method builds a
 * paged request, sends it by one of two paths, and posts either the PageResult or the bare tag, so
 * listeners can tell success from failure.
 */
package loader;

import java.util.LinkedHashMap;
import java.util.Map;

import net.ApiResult;
import paging.PageResult;
import request.RequestBuilder;
import task.AsyncTaskRunner;
import util.BusRegistry;

/**
 * 通用分页列表加载：在后台取一页，按 tag 投递 PageResult
 */
public final class ListLoader {

    private ListLoader() {
    }

    public static void loadList(String tag, int page, String lastId, int cmd, int pageSize, Class<?> item, boolean sdk) {
        loadListWithParams(tag, page, lastId, cmd, pageSize, item, sdk, null);
    }

    /**
     * Posts (tag, PageResult) when the page arrives and (tag) alone when it does not. sdk selects
     * the SDK (user-centre) command family.
     */
    public static void loadListWithParams(final String tag, final int page, final String lastId, final int cmd,
                                          final int pageSize, final Class<?> item, final boolean sdk,
                                          final Map<String, ?> params) {
        // The parameters are copied now, in insertion order, so the caller's later changes to its
        // map don't reach the background request.
        final Map<String, ?> paramsCopy = params != null ? new LinkedHashMap<String, Object>(params) : null;
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                RequestBuilder builder = new RequestBuilder(cmd, PageResult.pageTypeOf(item))
                        .paged(cmd, page, pageSize, lastId);
                if (paramsCopy != null) {
                    for (Map.Entry<String, ?> e : paramsCopy.entrySet()) {
                        builder.addParam(e.getKey(), e.getValue());
                    }
                }
                // submit serves the SDK command family, and send serves the rest.
                ApiResult result = sdk ? builder.submit() : builder.send();
                Object pageResult = result.isSuccess() ? result.getData() : null;
                // A failed call and data that isn't a PageResult both post the tag alone.
                if (pageResult instanceof PageResult) {
                    BusRegistry.post(tag, pageResult);
                } else {
                    BusRegistry.post(tag);
                }
            }
        });
    }
}

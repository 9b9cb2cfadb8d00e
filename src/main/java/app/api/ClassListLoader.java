package app.api;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.sdk.common.entity.AppInfo;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import task.AsyncTaskRunner;
import util.BusRegistry;
import network.ApiCall;
import network.ApiRequest;
import net.ApiResult;
import paging.PageResult;
import request.RequestFactory;

public class ClassListLoader {
    /**
     * Runs on a worker thread and posts (page, class list, first-page head items) under `tag`.
     * Command 10115 requests page `page` with 10 items per page.
     */
    public static void loadClassList(final String tag, final int page, final String lastId, final int rankClass, final String classId, final boolean withClasses) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                RequestFactory.RequestFactoryBuilder newBuilder = RequestFactory.newBuilder();
                newBuilder.request().paged(10115, page, 10, lastId).put("rankclass", rankClass).put("classid", classId);
                // Only when withClasses is set is command 10214 batched into the same call for the class
                // list.
                if (withClasses) {
                    newBuilder.addParam(10214, "ptype", 1);
                }
                ApiRequest build = newBuilder.build();
                ApiCall.ApiCallBuilder callBuilder = new ApiCall.ApiCallBuilder();
                callBuilder.request(build);
                callBuilder.withType(10115, PageResult.pageTypeOf(AppInfo.class));
                callBuilder.withType(10214, new TypeToken<ArrayList<ClassInfo>>() {
                }.getType());
                ApiResult execute = callBuilder.build().execute();
                PageResult pageResult = null;
                // Starts empty, so subscribers get an empty list, not null, when withClasses is false or the
                // call fails.
                List arrayList = new ArrayList();
                ArrayList arrayList2 = null;
                if (execute.isSuccess()) {
                    pageResult = (PageResult) execute.getDataOf(10115);
                    if (withClasses) {
                        arrayList = (List) execute.getDataOf(10214);
                    }
                    // Only page 1 splits off up to 3 leading items. For example, 10 items give 3
                    // head items and 7 left in the page. On other pages or on failure, arrayList2
                    // stays null.
                    if (page == 1 && pageResult != null) {
                        // 第一页的前3项单独取出
                        arrayList2 = new ArrayList();
                        List items = pageResult.getList();
                        if (items != null && items.size() > 0) {
                            int min = Math.min(items.size(), 3);
                            arrayList2.addAll(items.subList(0, min));
                            pageResult.setList(items.subList(min, items.size()));
                        }
                    }
                }
                BusRegistry.post(tag, pageResult, arrayList, arrayList2);
            }
        });
    }
}

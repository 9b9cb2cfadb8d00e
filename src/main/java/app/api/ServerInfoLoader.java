/*
 * Loads paged app and server lists and deletes game subscriptions. loadAppInfo hands the app list
 * to ListLoader. loadServerInfoAsync runs its own paged 10913 call and also parses an app object
 * from the response body. deleteSubscribeGameMsgAsync sends 13104 and reports on a fixed tag. The
 * request* methods only forward to the methods that build and run the calls, and the *Async
 * methods run on AsyncTaskRunner.
 */
package app.api;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.brivivia.sdk.common.entity.AppInfo;
import com.brivivia.sdk.common.entity.ServerInfo;

import org.json.JSONObject;

import task.AsyncTaskRunner;
import util.BusRegistry;
import loader.ListLoader;
import network.ApiCall;
import network.ApiError;
import network.ApiRequest;
import net.ApiResult;
import paging.PageResult;
import request.RequestFactory;

public class ServerInfoLoader {

    public static void loadAppInfo(String tag, String userId, int page, String lastId, int pageSize) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        // ouserid is added only for a non-empty userId; otherwise the map goes out empty.
        if (!TextUtils.isEmpty(userId)) {
            arrayMap.put("ouserid", userId);
        }
        // false and the map are passed on unchanged, and ListLoader does the posting under tag.
        ListLoader.loadListWithParams(tag, page, lastId, 13103, pageSize, AppInfo.class, false, arrayMap);
    }

    public static void loadServerInfoAsync(final String tag, final int page, final int pageSize, final String lastId, final String id) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // page, pageSize and lastId are passed to paged() and id is sent as the id.
                ApiResult apiResult = requestServer(10913, page, pageSize, lastId, id);
                PageResult pageResult = null;
                if (apiResult.isSuccess()) {
                    // Left null on failure, so subscribers can receive a null page.
                    pageResult = (PageResult) apiResult.getDataOf(10913);
                }
                AppInfo appInfo = null;
                try {
                    // The app object is parsed from the body held by getError(). Any exception
                    // here is caught and leaves appInfo null, so the page is still posted.
                    JSONObject jSONObject = new JSONObject(apiResult.getError().getBody());
                    // A missing app key or a JSON null leaves appInfo null.
                    if (!jSONObject.isNull("app")) {
                        appInfo = AppInfo.fromJson2(jSONObject.optString("app"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                BusRegistry.post(tag, pageResult, appInfo);
            }
        });
    }

    public static void deleteSubscribeGameMsgAsync(final String appId) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiError error = requestSubscribe(appId).getError();
                // An empty response and a null error both post the app id alone. Any other error
                // adds its message as a second argument.
                if (error != null && error.isEmptyResponse()) {
                    BusRegistry.post("BUS_DELETE_SUBSCRIBE_GAME_MSG", appId);
                } else if (error != null) {
                    BusRegistry.post("BUS_DELETE_SUBSCRIBE_GAME_MSG", appId, error.getMessage());
                } else {
                    BusRegistry.post("BUS_DELETE_SUBSCRIBE_GAME_MSG", appId);
                }
            }
        });
    }

    public static ApiResult buildServerRequest(int cmd, int page, int pageSize, String lastId, String id) {
        RequestFactory.RequestFactoryBuilder newBuilder = RequestFactory.newBuilder();
        // String concatenation turns a null id into the text null.
        newBuilder.request().paged(cmd, page, pageSize, lastId).put("id", "" + id);
        ApiRequest build = newBuilder.build();
        ApiCall.ApiCallBuilder callBuilder = new ApiCall.ApiCallBuilder();
        callBuilder.request(build);
        // The page type is registered under whichever cmd is passed, so that command's data is
        // decoded as pages of ServerInfo.
        callBuilder.withType(cmd, PageResult.pageTypeOf(ServerInfo.class));
        return callBuilder.build().execute();
    }

    public static ApiResult requestServer(int cmd, int page, int pageSize, String lastId, String id) {
        return buildServerRequest(cmd, page, pageSize, lastId, id);
    }

    public static ApiResult requestSubscribe(String appId) {
        return requestSubscribeStatus(appId);
    }

    public static ApiResult requestSubscribeStatus(String appId) {
        RequestFactory.RequestFactoryBuilder newBuilder = RequestFactory.newBuilder();
        // The command goes in as a plain cmd parameter and no response type is registered, so
        // callers look only at success and error.
        newBuilder.request().put("cmd", 13104).put("dataid", appId);
        ApiRequest build = newBuilder.build();
        ApiCall.ApiCallBuilder callBuilder = new ApiCall.ApiCallBuilder();
        callBuilder.request(build);
        return callBuilder.build().execute();
    }
}

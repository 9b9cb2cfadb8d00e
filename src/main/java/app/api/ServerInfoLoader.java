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

    /**
     * ouserid is sent only when non-empty. The page is loaded from command 13103 into AppInfo.
     */
    public static void loadAppInfo(String str, String str2, int i, String str3, int i2) {
        ArrayMap<String, Object> arrayMap = new ArrayMap<>();
        if (!TextUtils.isEmpty(str2)) {
            arrayMap.put("ouserid", str2);
        }
        ListLoader.loadListWithParams(str, i, str3, 13103, i2, AppInfo.class, false, arrayMap);
    }

    public static void loadServerInfoAsync(final String str, final int i, final int i2, final String str2, final String str3) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                // i is the page, i2 the page size, str2 is passed to paged() and str3 is the id.
                ApiResult apiResult = requestServer(10913, i, i2, str2, str3);
                PageResult pageResult = null;
                if (apiResult.isSuccess()) {
                    pageResult = (PageResult) apiResult.getDataOf(10913);
                }
                AppInfo appInfo = null;
                try {
                    // The app block is read from the raw body held by the error object. A null
                    // error or malformed JSON is caught and leaves appInfo null.
                    JSONObject jSONObject = new JSONObject(apiResult.getError().getBody());
                    if (!jSONObject.isNull("app")) {
                        appInfo = AppInfo.fromJson2(jSONObject.optString("app"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Always posts, with pageResult null when the call failed.
                BusRegistry.post(str, pageResult, appInfo);
            }
        });
    }

    public static void deleteSubscribeGameMsgAsync(final String str) {
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ApiError error = requestSubscribe(str).getError();
                // An empty response and a missing error both post only the id. Other errors post
                // the id plus the message, so subscribers tell them apart by argument count.
                if (error != null && error.isEmptyResponse()) {
                    BusRegistry.post("BUS_DELETE_SUBSCRIBE_GAME_MSG", str);
                } else if (error != null) {
                    BusRegistry.post("BUS_DELETE_SUBSCRIBE_GAME_MSG", str, error.getMessage());
                } else {
                    BusRegistry.post("BUS_DELETE_SUBSCRIBE_GAME_MSG", str);
                }
            }
        });
    }

    public static ApiResult buildServerRequest(int i, int i2, int i3, String str, String str2) {
        RequestFactory.RequestFactoryBuilder newBuilder = RequestFactory.newBuilder();
        // Concatenation turns a null id into the text "null" rather than leaving the parameter
        // out.
        newBuilder.request().paged(i, i2, i3, str).put("id", "" + str2);
        ApiRequest build = newBuilder.build();
        ApiCall.ApiCallBuilder newBuilder2 = new ApiCall.ApiCallBuilder();
        newBuilder2.request(build);
        newBuilder2.withType(i, PageResult.pageTypeOf(ServerInfo.class));
        return newBuilder2.build().execute();
    }

    public static ApiResult requestServer(int i, int i2, int i3, String str, String str2) {
        return buildServerRequest(i, i2, i3, str, str2);
    }

    public static ApiResult requestSubscribe(String str) {
        return requestSubscribeStatus(str);
    }

    public static ApiResult requestSubscribeStatus(String str) {
        RequestFactory.RequestFactoryBuilder newBuilder = RequestFactory.newBuilder();
        // Command 13104 with dataid. No response type is registered, so only the error and status
        // are used.
        newBuilder.request().put("cmd", 13104).put("dataid", str);
        ApiRequest build = newBuilder.build();
        ApiCall.ApiCallBuilder newBuilder2 = new ApiCall.ApiCallBuilder();
        newBuilder2.request(build);
        return newBuilder2.build().execute();
    }
}

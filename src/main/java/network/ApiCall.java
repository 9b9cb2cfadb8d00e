/*
 * Sends one ApiRequest synchronously through a shared OkHttp client and turns the reply into an
 * ApiResult, parsing each command's data into the type registered for it. The request JSON is sent
 * either as the whole body or as the "req" part beside the caller's multipart parts. A bad server
 * address, an HTTP error status and an I/O error each return an ApiResult with code -1 instead of
 * throwing.
 */
package network;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import device.DeviceInfo;
import log.Logger;
import net.ApiResult;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 接口调用：发送请求（阻塞当前线程）并按命令登记的类型解析结果
 */
public class ApiCall {
    private static final String TAG = "ApiCall";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One client serves all calls, so OkHttp can reuse its connections. A call may wait up to 15
     * seconds to connect and 30 seconds to read or write.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    private final ApiRequest request;
    private final Map<Integer, Type> types;

    ApiCall(ApiCallBuilder builder) {
        this.request = builder.request;
        // Copies the type map, so later withType calls on the builder do not change an ApiCall
        // that is already built.
        this.types = new HashMap<>(builder.types);
    }

    /** Sends POST {server}/api and waits for the answer; a transport failure gives code -1. */
    public ApiResult execute() {
        String json = request.toJson();
        RequestBody body;
        if (request.multipart) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            if (request.body != null) {
                for (MultipartBody.Part part : request.body.parts()) {
                    multipart.addPart(part);
                }
            }
            body = multipart.addFormDataPart("req", json).build();
        } else {
            body = RequestBody.create(json, JSON);
        }
        // Removes every "/?" and any trailing slashes before "/api" is added, so a base of "x/",
        // "x/?" or "x" becomes "x/api" in each case.
        String base = DeviceInfo.getServerUrl().replace("/?", "");
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        Request httpRequest;
        try {
            httpRequest = new Request.Builder().url(base + "/api").post(body).build();
        } catch (IllegalArgumentException e) {
            Logger.info(TAG, "bad server url: " + base);
            return ApiResult.failure("服务器地址无效");
        }
        try (Response response = CLIENT.newCall(httpRequest).execute()) {
            // The body is read before the status check. For an HTTP error the body is dropped, and
            // only the status code appears in the message.
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                return ApiResult.failure("网络异常(" + response.code() + ")");
            }
            return ApiResult.parse(text, request.firstCmd(), types);
        } catch (IOException e) {
            Logger.info(TAG, "request failed: " + e);
            return ApiResult.failure("网络连接失败，请稍后重试");
        }
    }

    public static class ApiCallBuilder {
        private ApiRequest request;
        private final Map<Integer, Type> types = new HashMap<>();

        public ApiCallBuilder request(ApiRequest request) {
            this.request = request;
            return this;
        }

        /** Registers the type (a Class or a generic Type) the data of cmd is parsed into. */
        public ApiCallBuilder withType(int cmd, Type type) {
            types.put(cmd, type);
            return this;
        }

        public ApiCall build() {
            return new ApiCall(this);
        }
    }
}

package network;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 接口请求：公共参数加上一个或多个命令
 */
public class ApiRequest {
    private static final Gson GSON = new Gson();

    final Map<String, Object> common;
    final List<Map<String, Object>> reqs;
    final boolean multipart;
    final MultipartBody body;

    ApiRequest(ApiRequestBuilder builder) {
        this.common = new LinkedHashMap<>(builder.common);
        this.reqs = new ArrayList<>(builder.reqs);
        this.multipart = builder.multipart;
        this.body = builder.body;
    }

    /** The first command of the batch, or 0 when there is none. */
    int firstCmd() {
        return reqs.isEmpty() ? 0 : ((Number) reqs.get(0).get("cmd")).intValue();
    }

    /** The wire form: {"common":{...},"reqs":[{"cmd":N,...},...]}. */
    String toJson() {
        JsonObject root = new JsonObject();
        root.add("common", GSON.toJsonTree(common));
        JsonArray array = new JsonArray();
        for (Map<String, Object> req : reqs) {
            array.add(GSON.toJsonTree(req));
        }
        root.add("reqs", array);
        return root.toString();
    }

    public static class ApiRequestBuilder {
        private final Map<String, Object> common = new LinkedHashMap<>();
        private final List<Map<String, Object>> reqs = new ArrayList<>();
        private boolean multipart;
        private MultipartBody body;

        /** Sends the request as a JSON body (the default). */
        public ApiRequestBuilder request() {
            multipart = false;
            return this;
        }

        /** Sends the request as multipart form data; the JSON goes in the text part "req". */
        public ApiRequestBuilder useMultipart() {
            multipart = true;
            return this;
        }

        /** Opens a new command; later put calls fill its parameters. */
        public ApiRequestBuilder command(int cmd) {
            Map<String, Object> req = new LinkedHashMap<>();
            req.put("cmd", cmd);
            reqs.add(req);
            return this;
        }

        /** Opens a paged command: page is 1-based, lastId is the cursor ("0" on the first page). */
        public ApiRequestBuilder paged(int cmd, int page, int pageSize, String lastId) {
            return command(cmd).put("page", page).put("pagesize", pageSize).put("lastid", lastId);
        }

        /** Puts a parameter into the current command; the key "cmd" opens a new command. */
        public ApiRequestBuilder put(String key, Object value) {
            if ("cmd".equals(key)) {
                return command(Integer.parseInt(String.valueOf(value).trim()));
            }
            if (reqs.isEmpty()) {
                throw new IllegalStateException("no command for parameter " + key);
            }
            reqs.get(reqs.size() - 1).put(key, value);
            return this;
        }

        /** Puts a parameter into the command cmd, adding that command when the batch lacks it. */
        public ApiRequestBuilder addParam(int cmd, String key, Object value) {
            for (int i = reqs.size() - 1; i >= 0; i--) {
                Map<String, Object> req = reqs.get(i);
                if (((Number) req.get("cmd")).intValue() == cmd) {
                    req.put(key, value);
                    return this;
                }
            }
            return command(cmd).put(key, value);
        }

        /** The caller's multipart parts (files, form fields), sent along with the "req" part. */
        public ApiRequestBuilder setBody(MultipartBody body) {
            this.multipart = true;
            this.body = body;
            return this;
        }

        /** Sets one of the common values (identity, channel, version) sent with every command. */
        protected void common(String key, Object value) {
            common.put(key, value);
        }

        public ApiRequest build() {
            return new ApiRequest(this);
        }
    }
}

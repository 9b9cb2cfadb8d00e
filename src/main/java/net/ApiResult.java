package net;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import log.Logger;
import network.ApiError;
import paging.PageResult;

/**
 * 接口调用结果：{"code":0,"msg":..,"data":{"<cmd>":...}}，按命令取值
 */
public class ApiResult {
    private static final Gson GSON = new Gson();

    private final int code;
    private final String msg;
    private final JsonObject data;
    private final int firstCmd;
    private final Map<Integer, Type> types;
    private final Map<Integer, Object> parsed = new HashMap<>();

    private ApiResult(int code, String msg, JsonObject data, int firstCmd, Map<Integer, Type> types) {
        this.code = code;
        this.msg = msg == null ? "" : msg;
        this.data = data;
        this.firstCmd = firstCmd;
        this.types = types;
    }

    /** Reads a response body; a body that is not the expected JSON counts as a failure. */
    public static ApiResult parse(String text, int firstCmd, Map<Integer, Type> types) {
        try {
            JsonObject root = JsonParser.parseString(text).getAsJsonObject();
            int code = root.has("code") ? root.get("code").getAsInt() : -1;
            String msg = root.has("msg") && !root.get("msg").isJsonNull() ? root.get("msg").getAsString() : "";
            JsonObject data = root.has("data") && root.get("data").isJsonObject() ? root.getAsJsonObject("data") : null;
            return new ApiResult(code, msg, data, firstCmd, types);
        } catch (RuntimeException e) {
            Logger.info("ApiResult", "bad response: " + e);
            return failure("数据解析失败");
        }
    }

    /** A call that got no usable answer (code -1). */
    public static ApiResult failure(String msg) {
        return new ApiResult(-1, msg, null, 0, Collections.<Integer, Type>emptyMap());
    }

    public boolean isSuccess() {
        return code == 0;
    }

    /** The server's msg, on success as well as on failure. */
    public String getMessage() {
        return msg;
    }

    /** The value of the first command of the request. */
    public Object getData() {
        return getDataOf(firstCmd);
    }

    /**
     * The value of cmd parsed into its registered type; the raw JSON text when none is registered.
     * It is parsed once: later calls return the same object, so a caller's changes to it stay.
     */
    public synchronized Object getDataOf(int cmd) {
        JsonElement element = element(cmd);
        if (element == null) {
            return null;
        }
        Type type = types.get(cmd);
        if (type == null) {
            return raw(element);
        }
        if (parsed.containsKey(cmd)) {
            return parsed.get(cmd);
        }
        try {
            Object value = GSON.fromJson(element, type);
            if (value instanceof PageResult) {
                // Pages keep their JSON for extra fields next to the list.
                ((PageResult<?>) value).setJson(element.toString());
            }
            parsed.put(cmd, value);
            return value;
        } catch (JsonParseException e) {
            Logger.info("ApiResult", "cmd " + cmd + " does not fit " + type + ": " + e);
            return null;
        }
    }

    public boolean hasValue(int cmd) {
        return element(cmd) != null;
    }

    /** The status of cmd with its raw data. */
    public ApiError getResponse(int cmd) {
        JsonElement element = element(cmd);
        return new ApiError(code, msg, element == null ? null : raw(element));
    }

    /** The status of the first command; never null. */
    public ApiError getError() {
        return getResponse(firstCmd);
    }

    private JsonElement element(int cmd) {
        if (data == null) {
            return null;
        }
        JsonElement element = data.get(String.valueOf(cmd));
        return element == null || element.isJsonNull() ? null : element;
    }

    private static String raw(JsonElement element) {
        return element.isJsonPrimitive() ? element.getAsString() : element.toString();
    }
}

package request;

import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.Map;

import network.ApiCall;
import net.ApiResult;

/**
 * 单命令请求：设参数后发送，结果按给定类型解析
 */
public class RequestBuilder {
    private int cmd;
    private final Type type;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public RequestBuilder(int cmd) {
        this(cmd, null);
    }

    /** type is a Class or a generic Type; the command's data is parsed into it. */
    public RequestBuilder(int cmd, Type type) {
        this.cmd = cmd;
        this.type = type;
    }

    public RequestBuilder addParam(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** Makes the command a paged one: page is 1-based, lastId is the cursor. */
    public RequestBuilder paged(int cmd, int page, int pageSize, String lastId) {
        this.cmd = cmd;
        params.put("page", page);
        params.put("pagesize", pageSize);
        params.put("lastid", lastId);
        return this;
    }

    /** Sends an app command (blocking). */
    public ApiResult send() {
        return execute(RequestFactory.newBuilder());
    }

    /** Sends an SDK (user-centre) command (blocking). */
    public ApiResult submit() {
        return execute(RequestFactory.newBaseBuilder());
    }

    private ApiResult execute(RequestFactory.RequestFactoryBuilder builder) {
        builder.command(cmd);
        for (Map.Entry<String, Object> e : params.entrySet()) {
            builder.put(e.getKey(), e.getValue());
        }
        ApiCall.ApiCallBuilder call = new ApiCall.ApiCallBuilder().request(builder.build());
        if (type != null) {
            call.withType(cmd, type);
        }
        return call.build().execute();
    }
}

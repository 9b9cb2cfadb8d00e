package dispatch;

import java.lang.reflect.Type;

import network.ApiCall;
import net.ApiResult;
import request.RequestFactory;

/**
 * 多命令合并请求：一次调用发送多个命令，结果按命令取
 */
public class MultiRequestBuilder {
    private final RequestFactory.RequestFactoryBuilder request = RequestFactory.newBuilder();
    private final ApiCall.ApiCallBuilder call = new ApiCall.ApiCallBuilder();

    /** Adds cmd to the batch; its data is parsed into type (a Class or a generic Type). */
    public MultiRequestBuilder addRequest(int cmd, Type type) {
        request.command(cmd);
        call.withType(cmd, type);
        return this;
    }

    public MultiRequestBuilder addParam(int cmd, String key, Object value) {
        request.addParam(cmd, key, value);
        return this;
    }

    /** Sends the batch (blocking). */
    public ApiResult send() {
        return call.request(request.build()).build().execute();
    }
}

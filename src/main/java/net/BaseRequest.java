package net;

/**
 * 自发送请求的基类：子类发送命令后把结果存入 result
 */
public class BaseRequest<T> {
    /** Set by the subclass's sending method, e.g. result = new RequestBuilder(cmd, type).send(). */
    protected ApiResult result;
    private ApiResult parsedFrom;
    private T data;

    public boolean isSuccess() {
        return result != null && result.isSuccess();
    }

    public String getMessage() {
        return result == null ? "" : result.getMessage();
    }

    /** The parsed data of the sent command; parsed once per result, so changes to it are kept. */
    @SuppressWarnings("unchecked")
    public T getData() {
        if (parsedFrom != result) {
            parsedFrom = result;
            data = result == null ? null : (T) result.getData();
        }
        return data;
    }
}

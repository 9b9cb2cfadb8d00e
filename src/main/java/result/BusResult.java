package result;

/**
 * 总线结果：成功标志、数据和消息
 */
public class BusResult {
    private final boolean success;
    private final Object data;
    private final String message;

    public BusResult(boolean success, Object data, String message) {
        this.success = success;
        this.data = data;
        this.message = message == null ? "" : message;
    }

    public boolean isSuccess() {
        return success;
    }

    public Object getData() {
        return data;
    }

    /** The server's or the poster's text; set on success too where the poster gave one. */
    public String getMessage() {
        return message;
    }
}

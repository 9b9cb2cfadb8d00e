package network;

import android.text.TextUtils;

/**
 * 单个命令的应答状态：code、msg 和原始数据
 */
public class ApiError {
    private final int code;
    private final String message;
    private final String body;

    public ApiError(int code, String message, String body) {
        this.code = code;
        this.message = message;
        this.body = body;
    }

    /** The envelope code: 0 success, -1 no usable answer, else the server's failure code. */
    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /** The raw JSON of the command's data, or null when there is none. */
    public String getBody() {
        return body;
    }

    /** True when the server answered success with no data for the command. */
    public boolean isEmptyResponse() {
        return code == 0 && (TextUtils.isEmpty(body) || "{}".equals(body) || "[]".equals(body));
    }
}

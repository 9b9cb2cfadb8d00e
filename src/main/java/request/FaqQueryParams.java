package request;

/**
 * 常见问题列表（命令 806）的查询参数
 */
public final class FaqQueryParams {
    /** The FAQ category asked for: 1 is the customer-service questions. */
    public static int optype = 1;

    private FaqQueryParams() {
    }
}

package result;

/**
 * 总线参数解析
 */
public final class BusArgs {

    private BusArgs() {
    }

    /**
     * A BusResult posted by BusDispatcher comes back as it is; no arguments mean a failure; any
     * other first argument is taken as the data of a success.
     */
    public static BusResult parse(Object[] args) {
        if (args == null || args.length == 0) {
            return new BusResult(false, null, "");
        }
        if (args[0] instanceof BusResult) {
            return (BusResult) args[0];
        }
        return new BusResult(true, args[0], "");
    }

    /** A count carried by the post (a number, or the number data of a result); 0 when absent. */
    public static int getCount(Object[] args) {
        if (args == null || args.length == 0) {
            return 0;
        }
        Object value = args[0] instanceof BusResult ? ((BusResult) args[0]).getData() : args[0];
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}

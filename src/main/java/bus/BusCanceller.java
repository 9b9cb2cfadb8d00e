package bus;

import util.BusRegistry;

/**
 * 取消总线上尚未投递的结果
 */
public final class BusCanceller {

    private BusCanceller() {
    }

    /** Results of name already queued for delivery are dropped; registrations stay. */
    public static void cancel(String name) {
        BusRegistry.cancel(name);
    }
}

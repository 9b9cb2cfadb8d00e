package loader;

import com.smartchen.emuclicklib.bean.Plan;

/**
 * 连点方案：当前用户保存的方案，一次取回
 */
public final class PlanLoader {
    /** The app's code gives no number for this command; chosen from the free range 91000+. */
    public static final int CMD = 91002;
    /** All of a user's plans fit in one page. */
    private static final int MAX_PLANS = 100;

    private PlanLoader() {
    }

    /** Posts (tag, PageResult of Plan) when the plans arrive and (tag) alone when they do not. */
    public static void load(String tag) {
        ListLoader.loadList(tag, 1, "0", CMD, MAX_PLANS, Plan.class, true);
    }
}

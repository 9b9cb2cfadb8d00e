package com.brivivia.android.common.core;

/**
 * 盒子内广播 Action 名称
 */
public final class Actions {

    /** Asks for the app's global config (10608) to be fetched again. */
    public static final String REFRESH_APP_GLOBAL_CONFIG = "com.brivivia.android.action.REFRESH_APP_GLOBAL_CONFIG";

    /** Asks the mine page to reload its config (after an exchange, a gift, a card purchase). */
    public static final String GET_MINE_INFO = "com.brivivia.android.action.GET_MINE_INFO";

    /** Sent after the mine page's config has been reloaded and shown. */
    public static final String MINE_INFO_CHANGED = "com.brivivia.android.action.MINE_INFO_CHANGED";

    private Actions() {
    }
}

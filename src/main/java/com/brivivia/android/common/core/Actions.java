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

    /** A role was bought; extra "goodsId". */
    public static final String BUY_ROLE_SUCCESS = "com.brivivia.android.action.BUY_ROLE_SUCCESS";

    /** A bought role was renamed; extra "goodsId". */
    public static final String MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY = "com.brivivia.android.action.MODIFY_ROLE_NAME_SUCCESS_AFTER_BUY";

    /** A trade record was deleted; extra "goods_id". */
    public static final String DELETE_GOODS_TRADE_SUCCESS = "com.brivivia.android.action.DELETE_GOODS_TRADE_SUCCESS";

    /** A game was picked on the sale search; extras "search_for_key" (1 trade market, 2 flea market), "appid", "appname". */
    public static final String SEARCH_SALE_APP_SUCCESS = "com.brivivia.android.action.SEARCH_SALE_APP_SUCCESS";

    /** The trade market is asked to show one game's goods; extra "appInfo". */
    public static final String MARKET_SEARCH_THIS_APP = "com.brivivia.android.action.MARKET_SEARCH_THIS_APP";

    /** A game role was picked for a transfer or a sale; extras "appInfo", "roleInfo". */
    public static final String SELECT_GAME_ROLE_DONE = "com.brivivia.android.action.SELECT_GAME_ROLE_DONE";

    /** Sent after the user liked or unliked a game video. */
    public static final String REFRESH_PRAISED_GAME_VIDEO = "com.brivivia.android.action.REFRESH_PRAISED_GAME_VIDEO";

    /** A question or an answer was sent on a game's Q&A. */
    public static final String SUBMIT_QA_SUCCESS = "com.brivivia.android.action.SUBMIT_QA_SUCCESS";

    /** A comment or a reply was sent. */
    public static final String SEND_COMMENT_SUCCESS = "com.brivivia.android.action.SEND_COMMENT_SUCCESS";

    /** A comment was praised; extra "commentInfo". */
    public static final String PRAISE_COMMENT_SUCCESS = "com.brivivia.android.action.PRAISE_COMMENT_SUCCESS";

    /** A comment was deleted; extra "commentInfo". */
    public static final String DELETE_COMMENT_SUCCESS = "com.brivivia.android.action.DELETE_COMMENT_SUCCESS";

    private Actions() {
    }

    /** A treasure code was bought; the treasure pages reload. */
    public static final String BUY_TREASURE_CODE_SUCCESS = "com.brivivia.android.action.BUY_TREASURE_CODE_SUCCESS";

    /** A game was installed, replaced or removed (AppStateReceiver); extra "packageName". */
    public static final String APP_INSTALL = "com.brivivia.android.action.APP_INSTALL";
    public static final String APP_REPLACE = "com.brivivia.android.action.APP_REPLACE";
    public static final String APP_REMOVE = "com.brivivia.android.action.APP_REMOVE";

    /** An install's state; extras "packageName" and "state" (2 installed). */
    public static final String INSTALL_STATE_CHANGED = "com.brivivia.android.action.INSTALL_STATE_CHANGED";
}

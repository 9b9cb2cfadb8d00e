/*
 * Gathers the resource ids that SDK screens use under fixed Java names, each field copied from the
 * generated R class of com.brivivia.android. Nested classes split the ids by resource type just as
 * R does: layouts, view ids, strings, drawables and colors. Each field takes R's value when this
 * class is initialized. When a resource is renamed, code that reads it through these names needs
 * only its line here changed.
 */
package com.brivivia.sdk.common.utils;

import com.brivivia.android.R;

/**
 * SDK 界面使用的资源 id，指向 R
 */
public final class ResourceIds {

    /**
     * No instances: the class only carries static constants.
     */
    private ResourceIds() {
    }

    /**
     * Layout ids. The Java names drop the sdk_ prefix and some differ from the resource name; for
     * example, userCenterDialog points at sdk_dialog_user_center.
     */
    public static final class Layout {
        public static final int userCenterDialog = R.layout.sdk_dialog_user_center;
        public static final int activity_service_center = R.layout.sdk_activity_service_center;
        public static final int activity_service_faq = R.layout.sdk_activity_service_faq;
        public static final int footer_no_more = R.layout.sdk_view_footer_no_more;
        public static final int footer_sell_sub_account = R.layout.sdk_view_footer_sell_sub_account;
        /**
         * The simple FAQ row layout. ActivityUtils.useDefaultFaqLayout is true only inside the
         * box.
         */
        public static final int item_faq_simple = R.layout.sdk_item_faq_simple;
    }

    /**
     * View ids looked up in SDK layouts. titleRightButton and btn_title_right are two separate ids
     * (title_right_button and btn_title_right), so use the one the layout actually declares.
     */
    public static final class Id {
        public static final int titleRightButton = R.id.title_right_button;
        public static final int tv_jump_app_rule = R.id.tv_jump_app_rule;
        public static final int accountRow = R.id.accountRow;
        public static final int appEntranceLayout = R.id.appEntranceLayout;
        public static final int appEntranceList = R.id.appEntranceList;
        public static final int avatarImage = R.id.avatarImage;
        public static final int avatarLayout = R.id.avatarLayout;
        public static final int backgroundImage = R.id.backgroundImage;
        public static final int bannerLayout = R.id.bannerLayout;
        public static final int bottomGroup = R.id.bottomGroup;
        public static final int coinDivider = R.id.coinDivider;
        public static final int contentLayout = R.id.contentLayout;
        public static final int contentRoot = R.id.contentRoot;
        public static final int copyIcon = R.id.copyIcon;
        public static final int gameBoxList = R.id.gameBoxList;
        public static final int gameBoxTitle = R.id.gameBoxTitle;
        public static final int gameBoxWrapper = R.id.gameBoxWrapper;
        public static final int giftIcon = R.id.giftIcon;
        /**
         * goCoinCount and goCoinCountMirror are distinct ids: a view found through one is not the
         * view found through the other.
         */
        public static final int goCoinCount = R.id.goCoinCount;
        public static final int goCoinCountMirror = R.id.goCoinCountMirror;
        public static final int goCoinEntry = R.id.goCoinEntry;
        public static final int goCoinLabel = R.id.goCoinLabel;
        public static final int goCoinLayout = R.id.goCoinLayout;
        public static final int gradientBackground = R.id.gradientBackground;
        public static final int helpLayout = R.id.helpLayout;
        public static final int infoText = R.id.infoText;
        public static final int levelIcon = R.id.levelIcon;
        public static final int levelText = R.id.levelText;
        public static final int messageBar = R.id.messageBar;
        public static final int msgBadge = R.id.msgBadge;
        public static final int msgLayout = R.id.msgLayout;
        public static final int multiEntranceList = R.id.multiEntranceList;
        public static final int nameText = R.id.nameText;
        public static final int noticeSwitcher = R.id.noticeSwitcher;
        public static final int scrollView = R.id.scrollView;
        public static final int serverEntranceGroup = R.id.serverEntranceGroup;
        public static final int serverEntranceList = R.id.serverEntranceList;
        public static final int shareIcon = R.id.shareIcon;
        public static final int shopLayout = R.id.shopLayout;
        public static final int tagLayout = R.id.tagLayout;
        /**
         * As with the coin counts, ticketCount and ticketCountMirror are separate ids and must
         * each be set.
         */
        public static final int ticketCount = R.id.ticketCount;
        public static final int ticketCountMirror = R.id.ticketCountMirror;
        public static final int ticketDivider = R.id.ticketDivider;
        public static final int ticketLayout = R.id.ticketLayout;
        public static final int titleLabel = R.id.titleLabel;
        public static final int titleText = R.id.titleText;
        public static final int topGroup = R.id.topGroup;
        public static final int uidText = R.id.uidText;
        public static final int vipAvatar = R.id.vipAvatar;
        public static final int vipBadge = R.id.vipBadge;
        public static final int vipLabel = R.id.vipLabel;
        public static final int vipLayout = R.id.vipLayout;
        public static final int vipMessage = R.id.vipMessage;
        public static final int vipRow = R.id.vipRow;
        public static final int vipSection = R.id.vipSection;
        public static final int vipSparkle = R.id.vipSparkle;
        public static final int welfareCoinEntry = R.id.welfareCoinEntry;
        public static final int welfareCoinLabel = R.id.welfareCoinLabel;
        public static final int welfareLayout = R.id.welfareLayout;
        /**
         * From here on the Java names keep R's snake_case spelling, except ivEmpty, which points
         * at iv_empty.
         */
        public static final int layout_root = R.id.layout_root;
        public static final int ivEmpty = R.id.iv_empty;
        public static final int layout_contact = R.id.layout_contact;
        public static final int tv_wechat = R.id.tv_wechat;
        public static final int tv_wechat_hint = R.id.tv_wechat_hint;
        public static final int tv_service_hours = R.id.tv_service_hours;
        public static final int tv_hotline = R.id.tv_hotline;
        public static final int tv_email = R.id.tv_email;
        public static final int tv_mobile = R.id.tv_mobile;
        public static final int tv_website = R.id.tv_website;
        public static final int tv_weibo = R.id.tv_weibo;
        public static final int layout_qq_group = R.id.layout_qq_group;
        public static final int layout_hotline = R.id.layout_hotline;
        public static final int layout_mobile = R.id.layout_mobile;
        public static final int layout_weibo = R.id.layout_weibo;
        public static final int tv_online_count = R.id.tv_online_count;
        public static final int tv_qq_group = R.id.tv_qq_group;
        public static final int layout_online_help = R.id.layout_online_help;
        public static final int layout_notice = R.id.layout_notice;
        public static final int tv_notice = R.id.tv_notice;
        public static final int layout_human_service = R.id.layout_human_service;
        public static final int tv_human_service = R.id.tv_human_service;
        public static final int tv_work_time = R.id.tv_work_time;
        public static final int layout_info = R.id.layout_info;
        /**
         * banner_layout is a different id from bannerLayout above; each matches only the layout
         * that declares it.
         */
        public static final int banner_layout = R.id.banner_layout;
        public static final int btn_title_right = R.id.btn_title_right;
    }

    /**
     * String ids drawn from R entries with three prefixes (ppx_, app_, sdk_). SDK code uses the
     * Java name whatever the prefix.
     */
    public static final class Strings {
        public static final int goCoinName = R.string.ppx_go_coin;
        public static final int welfareCoinName = R.string.app_welfare_coin;
        public static final int faq_title = R.string.sdk_faq_title;
    }

    /**
     * The avatar shown by default, an app_ drawable rather than an sdk_ one.
     */
    public static final class Drawable {
        public static final int defaultAvatar = R.drawable.app_ic_head_default;
    }

    /**
     * These are color resource ids, not color values: resolve them through Resources or
     * ContextCompat before passing them to a view.
     */
    public static final class Color {
        public static final int titleText = R.color.ppx_text_title;
        public static final int divider = R.color.ppx_view_line_app;
        public static final int faq_background = R.color.sdk_faq_background;
        public static final int gradient_start = R.color.sdk_gradient_start;
        public static final int gradient_end = R.color.sdk_gradient_end;
    }
}

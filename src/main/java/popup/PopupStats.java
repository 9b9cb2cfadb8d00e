package popup;

import app.main.HomePopDialogHelper;

/**
 * 首页弹窗状态：新的首页开始时，还没有弹窗显示过
 */
public final class PopupStats {

    private PopupStats() {
    }

    /**
     * The pop-up helper is a process singleton; its "a pop-up has been shown" mark belongs to the
     * previous home page. A helper not created yet is left alone (creating it builds its tasks).
     */
    public static void reset() {
        HomePopDialogHelper helper = HomePopDialogHelper.instance;
        if (helper != null) {
            helper.dialogShown = false;
        }
    }
}

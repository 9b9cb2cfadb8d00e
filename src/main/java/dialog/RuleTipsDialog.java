package dialog;

import android.content.Context;

/**
 * 规则说明弹窗
 */
public class RuleTipsDialog extends CommonDialog {

    public RuleTipsDialog(Context context, String rules) {
        super(context, rules);
        setDialogTitle("规则说明");
    }

    /** The color of the page's theme, for the button. */
    public void setThemeColor(int color) {
        confirmView.setTextColor(color);
    }
}

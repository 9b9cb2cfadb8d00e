/*
 * A CommonDialog showing the given benefit rules text; setSingleButton hides or shows its cancel
 * button.
 */
package app.usercenter;

import android.content.Context;
import android.view.View;

import dialog.CommonDialog;

/**
 * 福利规则说明弹窗
 */
public class BenefitRuleDialog extends CommonDialog {

    public BenefitRuleDialog(Context context, String message) {
        super(context, message);
    }

    /** With a single button only confirm shows. */
    public void setSingleButton(boolean single) {
        // GONE also frees the button's space in the layout.
        cancelView.setVisibility(single ? View.GONE : View.VISIBLE);
    }
}

/*
 * Shows usage instructions as start-aligned text under a fixed title. Its single button has no
 * action, so it only closes the dialog.
 */
package dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

/**
 * 使用说明弹窗：标题、说明文字和一个知道了按钮
 */
public class InstructionDialog extends CommonDialog {

    public InstructionDialog(Context context) {
        super(context, null);
        setDialogTitle("使用说明");
        setMessageGravity(Gravity.START);
        setConfirm("知道了", null);
    }

    public void setMessage(String message) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(message);
    }
}

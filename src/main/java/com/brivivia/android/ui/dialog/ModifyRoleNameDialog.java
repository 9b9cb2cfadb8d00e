/*
 * Shows a purchase-success message with a single-line name field inserted right under it,
 * prefilled with the role's current name. Confirm trims the text and shows a toast when nothing is
 * left. Otherwise it passes the name to the listener.
 */
package com.brivivia.android.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.brivivia.android.R;

import dialog.CommonDialog;
import util.ToastUtils;

/**
 * 角色改名弹窗：输入新角色名后确认
 */
public class ModifyRoleNameDialog extends CommonDialog {

    /** Receives the name typed in when the user confirms. */
    public interface OnEditConfirmListener {
        void onConfirm(String name);
    }

    public final EditText editName;
    private OnEditConfirmListener listener;

    /** roleName: the role's current name, shown as the starting text. */
    public ModifyRoleNameDialog(Context context, String roleName) {
        super(context, "购买成功，可为角色设置新的名称");
        editName = new EditText(context);
        // A fixed id lets the framework save and restore the field's state, such as the typed
        // text.
        editName.setId(R.id.et_role_name);
        editName.setSingleLine(true);
        editName.setHint("请输入角色名");
        editName.setText(roleName);
        // Below the message, above the buttons.
        ViewGroup content = (ViewGroup) messageView.getParent();
        // Inserting at the index after messageView puts the field below the message and before any
        // later children of the same parent.
        content.addView(editName, content.indexOfChild(messageView) + 1,
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setConfirm("确定", this::confirm);
    }

    public void setOnEditConfirmListener(OnEditConfirmListener listener) {
        this.listener = listener;
    }

    private void confirm() {
        // Whitespace-only input counts as empty, and " ab " is passed on as "ab".
        String name = editName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入角色名");
        } else if (listener != null) {
            listener.onConfirm(name);
        }
    }
}

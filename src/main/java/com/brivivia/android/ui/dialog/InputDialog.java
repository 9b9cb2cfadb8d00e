/*
 * A one-line text input dialog using the AppDialog style. The constructor inflates the layout and
 * caches the title and input views, so the setters can be called right after construction. Cancel
 * dismisses. Confirm hands the current text to the listener and leaves the dialog open, so closing
 * it is up to the listener or the caller.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * 单行输入弹窗（如话费充值的手机号）
 */
public class InputDialog extends Dialog {

    /** Told the text when the user confirms; the dialog stays open until dismissed. */
    public interface OnInputConfirmListener {
        void onInputConfirm(String inputContent);
    }

    private final TextView titleView;
    private final EditText inputView;
    private OnInputConfirmListener listener;

    public InputDialog(Activity activity) {
        super(activity, R.style.AppDialog);
        setContentView(R.layout.app_dialog_input);
        titleView = findViewById(R.id.tv_dialog_title);
        inputView = findViewById(R.id.et_input);
        findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_dialog_confirm).setOnClickListener(v -> {
            // With no listener set, the confirm button does nothing.
            if (listener != null) {
                listener.onInputConfirm(getText());
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides Dialog's window title so the text goes into the layout's own title view.
        titleView.setText(title);
    }

    public void setText(String text) {
        inputView.setText(text);
    }

    public String getText() {
        // Returns the text as typed, not trimmed; it is empty when nothing was entered.
        return inputView.getText().toString();
    }

    public void setHint(String hint) {
        inputView.setHint(hint);
    }

    public void setInputType(int type) {
        // Takes the same InputType flags as EditText, for example a phone-number type.
        inputView.setInputType(type);
    }

    public void setOnInputConfirmListener(OnInputConfirmListener listener) {
        this.listener = listener;
    }
}

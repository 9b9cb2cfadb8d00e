/*
 * A Dialog in the app dialog style showing the loading layout; setMessage changes the text of the
 * view found in it.
 */
package com.brivivia.sdk.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * 加载中弹窗：转圈和一行提示
 */
public class LoadingDialog extends Dialog {
    private final TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.app_dialog_loading);
        // Looked up only after setContentView, because before it the dialog has no views to
        // search.
        messageView = findViewById(R.id.tv_loading_message);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }
}

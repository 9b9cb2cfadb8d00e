/*
 * Full-screen loading dialog built from the app_dialog_loading layout: a spinner and an optional
 * line of text. Callers get one from create, chain the setters, then call show and later dismiss.
 * The setters act on the dialog at once and can run before or after show. Subclasses choose
 * whether the page behind is dimmed.
 */
package com.brivivia.android.ui.widget.progressdialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.brivivia.android.R;

/**
 * 全屏加载进度框：转圈加一行文字，盖住整个页面
 */
public class ProgressDialogHud {

    /** The only style: an endless spinner. */
    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final TextView messageView;

    /**
     * Dimming is the theme default, so it is only changed when dimBehind is false; the window
     * check avoids a crash if the dialog has no window.
     */
    protected ProgressDialogHud(Context context, boolean dimBehind) {
        dialog = new Dialog(context, R.style.AppDialog);
        dialog.setContentView(R.layout.app_dialog_loading);
        messageView = dialog.findViewById(R.id.tv_loading_message);
        if (!dimBehind && dialog.getWindow() != null) {
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
    }

    public static ProgressDialogHud create(Context context) {
        return new ProgressDialogHud(context, true);
    }

    /**
     * There is one style, so the value is ignored and only the chain continues.
     */
    public ProgressDialogHud setStyle(Style style) {
        return this;
    }

    /** An empty text shows the spinner alone. */
    public ProgressDialogHud setMessage(String text) {
        messageView.setText(text);
        // For example, "" or null hides the text line, and "加载中" shows it.
        messageView.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
        return this;
    }

    public ProgressDialogHud setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public void show() {
        dialog.show();
    }

    /**
     * The isShowing check makes dismiss a no-op before show or after an earlier dismiss.
     */
    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}

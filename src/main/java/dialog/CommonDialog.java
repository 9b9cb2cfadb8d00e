/*
 * Base dialog built from one shared layout holding a title, message, image, close icon, list and
 * two buttons. Subclasses and callers reveal the parts they need and attach button actions. Both
 * buttons go through one click handler, which runs the stored action and then decides whether to
 * close. The message shows only when non-empty text is given; other parts keep the layout's own
 * visibility until a setter changes them.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.android.R;

/**
 * 通用提示弹窗：标题、图片、内容、列表和两个按钮，子类按需显示
 */
public class CommonDialog extends Dialog {
    public final TextView titleView;
    public final TextView messageView;
    public final ImageView imageView;
    public final ImageView closeView;
    public final RecyclerView listView;
    public final TextView cancelView;
    public final TextView confirmView;
    /**
     * The actions are read when a button is clicked, so setting one after construction still
     * applies to the next tap.
     */
    public Runnable confirmAction;
    public Runnable cancelAction;
    public boolean autoDismiss;

    public CommonDialog(Context context, String message) {
        super(context, R.style.AppDialog);
        setContentView(R.layout.app_dialog_common);
        titleView = findViewById(R.id.tv_dialog_title);
        messageView = findViewById(R.id.tv_dialog_message);
        imageView = findViewById(R.id.iv_dialog_image);
        closeView = findViewById(R.id.iv_dialog_close);
        listView = findViewById(R.id.rv_dialog_list);
        cancelView = findViewById(R.id.tv_dialog_cancel);
        confirmView = findViewById(R.id.tv_dialog_confirm);
        // With a null or empty message, the message view keeps the visibility the layout gives it.
        if (!TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
        }
        confirmView.setOnClickListener(v -> onButtonClick(confirmAction));
        cancelView.setOnClickListener(v -> onButtonClick(cancelAction));
        // The close icon dismisses without running either action.
        closeView.setOnClickListener(v -> dismiss());
    }

    /**
     * With auto dismiss on, either button closes the dialog after its action. A button without
     * an action always closes it.
     */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setDialogTitle(String title) {
        // An empty or null title hides the title row.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        titleView.setText(title);
    }

    public void setMessageGravity(int gravity) {
        messageView.setGravity(gravity);
    }

    /** The message's text size in sp. */
    public void setMessageSize(int sp) {
        // TextView.setTextSize with one argument takes its value in sp.
        messageView.setTextSize(sp);
    }

    public void setShowCloseButton(boolean show) {
        closeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Sizes the dialog to these fractions of the screen's width and height; call after it is created. */
    public void setSizeRatio(double width, double height) {
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        if (getWindow() != null) {
            // For example, a 1080×1920 screen with 0.8 and 0.5 gives 864×960 px, with the casts
            // dropping any fraction.
            getWindow().setLayout((int) (metrics.widthPixels * width), (int) (metrics.heightPixels * height));
        }
    }

    public void setConfirm(String text, Runnable action) {
        confirmView.setText(text);
        confirmAction = action;
    }

    /** The confirm button's text, and its click (the dialog is given as the view when no listener is set). */
    public void setConfirmButton(String text, View.OnClickListener listener) {
        // A null listener leaves the button without an action, so a tap only closes the dialog.
        // Otherwise the listener receives the confirm button as its view.
        setConfirm(text, listener == null ? null : () -> listener.onClick(confirmView));
    }

    public void setCancelText(String text) {
        setCancel(text, null);
    }

    public void setCancel(String text, Runnable action) {
        // A null text hides the cancel button, while an empty string keeps it visible with no
        // text.
        cancelView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        cancelView.setText(text);
        cancelAction = action;
    }

    private void onButtonClick(Runnable action) {
        if (action != null) {
            action.run();
        }
        // A button with no action always closes the dialog. A button with an action closes it only
        // when auto dismiss is on; otherwise the caller must dismiss it.
        if (autoDismiss || action == null) {
            dismiss();
        }
    }
}

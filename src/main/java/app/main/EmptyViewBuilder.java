package app.main;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivivia.android.R;

/**
 * 空页面视图：居中的提示文字
 */
public final class EmptyViewBuilder {

    private EmptyViewBuilder() {
    }

    /** A detached view for the page of parent, showing text on the given background colour. */
    public static View create(View parent, String text, int backgroundColor) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        view.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.ppx_text_light));
        view.setBackgroundColor(backgroundColor);
        return view;
    }
}

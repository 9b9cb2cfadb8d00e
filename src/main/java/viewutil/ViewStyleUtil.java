package viewutil;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;

/**
 * 登录态相关的视图样式
 */
public final class ViewStyleUtil {

    private ViewStyleUtil() {
    }

    /** Logged-in look: the view and its children take their selected state (state-list drawables). */
    public static void applyLoginStyle(View view) {
        if (view != null) {
            view.setSelected(true);
        }
    }

    public static void applyLogoutStyle(View view) {
        if (view != null) {
            view.setSelected(false);
        }
    }

    /** Tints the image with the colour. */
    public static void applyColor(ImageView view, int color) {
        if (view != null) {
            view.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }
}

package viewutil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 布局填充工具
 */
public final class ViewInflater {

    private ViewInflater() {
    }

    /** Inflates the layout with the parent's layout parameters, not attached to it. */
    public static View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }
}

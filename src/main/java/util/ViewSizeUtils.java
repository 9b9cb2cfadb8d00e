package util;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 按图片宽高比设置视图尺寸
 */
public final class ViewSizeUtils {

    private ViewSizeUtils() {
    }

    /** Keeps the view's width and gives it the height that the picture's proportions ask for. */
    public static void setImageSize(ImageView view, int imageWidth, int imageHeight) {
        int width = view.getWidth() > 0 ? view.getWidth() : view.getResources().getDisplayMetrics().widthPixels;
        if (imageWidth <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = width * imageHeight / imageWidth;
        view.setLayoutParams(params);
    }
}

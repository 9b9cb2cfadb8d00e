/*
 * Shows or hides the home page's bottom promotion bar. bindFloatViews shows it only when promotion
 * type 13 has a non-null first banner and the bar has not been closed. hideView sets the
 * visibility directly and can set the closed flag.
 */
package floating;

import android.view.View;

import com.brivivia.android.databinding.AppActivityMainBinding;
import com.brivivia.sdk.common.entity.PromotionConfigItem;

import app.sdk.util.PromotionManager;

/**
 * 首页底部推广条：有推广（类型 13）且本次未被关闭时显示
 */
public final class FloatHelper {
    private static final int BOTTOM_PROMOTION_TYPE = 13;
    /**
     * This is static and is only ever set to true, so once closed no later bindFloatViews call in
     * the same process shows the bar again.
     */
    private static boolean closed;

    private FloatHelper() {
    }

    public static void bindFloatViews(AppActivityMainBinding binding) {
        PromotionConfigItem promotion = PromotionManager.getPromotion(BOTTOM_PROMOTION_TYPE);
        boolean show = !closed && promotion != null && promotion.getBanners() != null
                && !promotion.getBanners().isEmpty() && promotion.getBanners().get(0) != null;
        binding.layoutBottomPromotion.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /** Sets the bar's visibility; with close true it stays hidden for the rest of the process. */
    public static void hideView(AppActivityMainBinding binding, int visibility, boolean close) {
        if (close) {
            closed = true;
        }
        binding.layoutBottomPromotion.getRoot().setVisibility(visibility);
    }
}

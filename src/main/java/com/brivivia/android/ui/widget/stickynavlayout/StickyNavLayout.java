/*
 * Vertical layout with three children: header, nav bar and content. The content is measured to
 * fill the height below the nav bar, and the layout itself is made taller by the header's height.
 * As a nested-scrolling parent it takes a child's vertical drag first: scrolling up hides the
 * header, and scrolling down shows it again once the child is back at its top. scrollTo clamps
 * every move, reports the offset and tells the listener when the nav bar starts or stops sticking.
 */
package com.brivivia.android.ui.widget.stickynavlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent;
import androidx.core.view.ViewCompat;

/**
 * 吸顶布局：纵向排列的头部、导航条和内容；内容上滑时先把头部滚出，导航条吸在顶部
 */
public class StickyNavLayout extends LinearLayout implements NestedScrollingParent {

    /** Told when the nav bar starts or stops sticking and how far the header has scrolled away. */
    public interface OnStickyNavLayoutListener {
        void onStickChanged(boolean isStick);

        void onScrollYChanged(int totalScrollY);
    }

    /**
     * Optional; without it, stick changes are not tracked at all.
     */
    private OnStickyNavLayoutListener listener;
    /**
     * When true, onStartNestedScroll declines every nested scroll, so the header stays where it
     * is.
     */
    private boolean disableScroll;
    private boolean hasSpecifyChild;
    private View specifyChild;
    /**
     * Last stick state sent to the listener, so onStickChanged fires only when the state changes.
     */
    private boolean stuck;
    /**
     * Pixels of the header that stay visible, taken off the scroll range in headerHeight.
     */
    private int keepVisible;

    public StickyNavLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnStickyNavLayoutListener(OnStickyNavLayoutListener listener) {
        this.listener = listener;
    }

    public void setDisableScoll(boolean disable) {
        this.disableScroll = disable;
    }

    /** true: only the child given to setSpecifyNestedScrollingChildView drives the header. */
    public void setHasSpecifyNestedScrollingChildView(boolean has) {
        this.hasSpecifyChild = has;
    }

    public void setSpecifyNestedScrollingChildView(View child) {
        this.specifyChild = child;
    }

    /** The content (last child) gets the height left under the nav bar once the header is gone. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With fewer than two children there is no nav bar to measure against.
        if (getChildCount() < 2) {
            return;
        }
        // For example, a spec of 1000, a nav bar of 100 and a header of 300 give content an exact
        // height of 900 and the layout a height of 1300. Scrolling by 300 then brings the nav bar
        // to the top with the content filling the rest.
        View content = getChildAt(getChildCount() - 1);
        int height = MeasureSpec.getSize(heightMeasureSpec) - getChildAt(getChildCount() - 2).getMeasuredHeight();
        // If the nav bar is as tall as the spec or taller, the default measure from super is kept.
        if (height > 0) {
            content.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), getChildAt(0).getMeasuredHeight() + MeasureSpec.getSize(heightMeasureSpec));
        }
    }

    /** The header keeps this many pixels in sight when scrolled away (e.g. under a title bar drawn over it). */
    public void setDonotToScrollDistance(int distance) {
        this.keepVisible = distance;
    }

    /**
     * The scroll range is 0 unless there are more than two children. For example, a header of 300
     * with keepVisible 80 gives 220. The floor at 0 covers a keepVisible larger than the header.
     */
    private int headerHeight() {
        return getChildCount() > 2 ? Math.max(0, getChildAt(0).getMeasuredHeight() - keepVisible) : 0;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        // Accepts only vertical scrolls. When a specific child is required and set, the scrolling
        // target must be that view or sit inside it.
        return !disableScroll && (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0
                && (!hasSpecifyChild || specifyChild == null || isInside(target, specifyChild));
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        // dy > 0 means the content is being pushed up: the header is hidden first, until the
        // scroll reaches headerHeight.
        boolean hide = dy > 0 && getScrollY() < headerHeight();
        // The header comes back only after the child can no longer scroll toward its own top.
        boolean show = dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1);
        if (hide || show) {
            // scrollBy goes through the scrollTo override below, so clamping and listener calls
            // apply here too.
            scrollBy(0, dy);
            // All of dy is marked as consumed, so the child does not move during this step.
            consumed[1] = dy;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Clamps to the range 0 to headerHeight. For example, with a range of 220, a request for
        // 250 becomes 220 and a request for -10 becomes 0.
        y = Math.max(0, Math.min(y, headerHeight()));
        super.scrollTo(x, y);
        if (listener != null) {
            listener.onScrollYChanged(y);
            // Sticking requires a positive range, so a layout without a header never reports
            // itself as stuck.
            boolean nowStuck = y >= headerHeight() && headerHeight() > 0;
            if (nowStuck != stuck) {
                stuck = nowStuck;
                listener.onStickChanged(stuck);
            }
        }
    }

    /**
     * Walks up the parent chain from view and stops when a parent is not a View.
     */
    private static boolean isInside(View view, View ancestor) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == ancestor) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Builds RecyclerView layout managers: a grid whose full-width rows are chosen by the adapter, and
 * a linear list on the application context.
 */
package views;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivivia.framework.base.BaseApplication;

import list.BaseHeaderListAdapter;

/**
 * 列表布局工具
 */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    /** A grid of spanCount columns whose header, state and footer rows take the whole width. */
    public static GridLayoutManager gridLayoutManager(final RecyclerView recyclerView, final int spanCount) {
        GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), spanCount);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The adapter is read on each lookup, so one set or swapped after this call is
                // followed; an adapter that is not a BaseHeaderListAdapter puts every item in a
                // single column.
                RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
                return adapter instanceof BaseHeaderListAdapter && ((BaseHeaderListAdapter<?>) adapter).isFullRow(position)
                        ? spanCount : 1;
            }
        });
        return manager;
    }

    /** A vertical (true) or horizontal list layout. */
    public static LinearLayoutManager createLinearLayoutManager(boolean vertical) {
        // The false argument keeps items in normal order, not reversed.
        return new LinearLayoutManager(BaseApplication.getAppContext(),
                vertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false);
    }
}

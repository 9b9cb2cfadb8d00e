package list;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListHelper;

import java.util.List;

/**
 * 列表包装适配器：在数据行外显示加载、空、错误状态和底部加载更多
 */
public class BaseHeaderListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ListHelper.ListViewAdapter {

    private static final int TYPE_STATE = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;
    private static final int TYPE_HEADER = Integer.MIN_VALUE + 3;
    private static final int TYPE_EMPTY = Integer.MIN_VALUE + 4;
    private static final int TYPE_NO_MORE = Integer.MIN_VALUE + 5;
    private static final int TYPE_ERROR = Integer.MIN_VALUE + 6;

    private final RecyclerView recyclerView;
    private final ListHelper<T> listHelper;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> inner;
    private View header;
    private View emptyView;
    private View errorView;
    private int stateBackground;
    private View noMoreView;
    private int state = ListHelper.STATE_CONTENT;
    private boolean hasMore;
    private boolean loadMoreEnabled = true;
    private boolean userVisible = true;
    private String emptyText = "暂无数据";
    private String noMoreText = "没有更多了";
    private boolean showNoMore = true;

    public BaseHeaderListAdapter(RecyclerView recyclerView, ListHelper<T> listHelper) {
        this.recyclerView = recyclerView;
        this.listHelper = listHelper;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    /** The footer text below the last page. */
    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }

    /** false: the footer below the last page stays blank. */
    public void setShowNoMore(boolean show) {
        this.showNoMore = show;
    }

    /** false: only the first page is shown, with the no-more footer below it. */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /** Turns pulling the list's refresh layout (its parent, when it has one) on or off. */
    public void setPullRefreshEnabled(boolean enabled) {
        if (recyclerView.getParent() instanceof SwipeRefreshLayout) {
            ((SwipeRefreshLayout) recyclerView.getParent()).setEnabled(enabled);
        }
    }

    /** false: bind does not load the first page; the page loads it once it is shown. */
    public void setUserVisible(boolean visible) {
        this.userVisible = visible;
    }

    /** A view to show below the rows instead of the built-in footer; null keeps the built-in one. */
    public View createFooterView() {
        return null;
    }

    public Context getContext() {
        return recyclerView.getContext();
    }

    /** The list, as the parent to inflate header, empty and footer views against. */
    public ViewGroup getParentView() {
        return recyclerView;
    }

    /** A view to show when the list is empty instead of the empty text, made once; null for none. */
    public View createEmptyView() {
        return null;
    }

    /** A view to show when the first page failed instead of the retry text, made once; null for none. */
    public View createErrorView() {
        return null;
    }

    public String getErrorText() {
        return "加载失败，点击重试";
    }

    public String getEmptyMessage() {
        return emptyText;
    }

    /** The background of the loading, empty and failed rows (0: none). */
    public void setEmptyBackgroundColor(int color) {
        stateBackground = color;
    }

    /** A view to show below the last page instead of the no-more text, made once; null for none. */
    public View createNoMoreDataView() {
        return null;
    }

    /** The list's layout manager, when the list has none yet: a vertical list. */
    public RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(recyclerView.getContext());
    }

    /** A view shown above the rows and states, made once when bound; null for none. */
    public View createHeaderView() {
        return null;
    }

    /** Wraps the adapter into the list and, when visible, loads the first page. */
    @Override
    @SuppressWarnings("unchecked")
    public void bind(BaseRecyclerAdapter<?, ?> adapter) {
        inner = (RecyclerView.Adapter<RecyclerView.ViewHolder>) (RecyclerView.Adapter<?>) adapter;
        // First: the views made below may be inflated with the list as their parent.
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(createLayoutManager());
        }
        emptyView = createEmptyView();
        errorView = createErrorView();
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart + headerCount(), itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyDataSetChanged();
            }
        });
        // After the layout manager: a header or footer may be inflated with the list as its parent.
        header = createHeaderView();
        noMoreView = createNoMoreDataView();
        recyclerView.setAdapter(this);
        if (userVisible) {
            listHelper.loadData();
        }
    }

    @Override
    public void showState(int state, boolean hasMore) {
        this.state = state;
        this.hasMore = hasMore;
        notifyDataSetChanged();
    }

    private int headerCount() {
        return header == null ? 0 : 1;
    }

    /** The header, then with no rows one state row (unless plain content), else the rows and a footer. */
    @Override
    public int getItemCount() {
        int rows = inner.getItemCount();
        if (rows == 0) {
            return headerCount() + (state == ListHelper.STATE_CONTENT ? 0 : 1);
        }
        return headerCount() + rows + 1;
    }

    /** Whether the row is the header, a state row or the footer (not one of the adapter's rows). */
    public boolean isFullRow(int position) {
        return position < headerCount() || position - headerCount() >= inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        position -= headerCount();
        int rows = inner.getItemCount();
        if (rows == 0) {
            if (state == ListHelper.STATE_ERROR && errorView != null) {
                return TYPE_ERROR;
            }
            return state == ListHelper.STATE_EMPTY && emptyView != null ? TYPE_EMPTY : TYPE_STATE;
        }
        if (position == rows) {
            boolean noMore = showNoMore && noMoreView != null && state == ListHelper.STATE_CONTENT && !(loadMoreEnabled && hasMore);
            return noMore ? TYPE_NO_MORE : TYPE_FOOTER;
        }
        return inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            header.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(header) {
            };
        }
        if (viewType == TYPE_NO_MORE) {
            return new CustomHolder(noMoreView);
        }
        if (viewType == TYPE_EMPTY || viewType == TYPE_ERROR) {
            View view = viewType == TYPE_EMPTY ? emptyView : errorView;
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new CustomHolder(view);
        }
        if (viewType != TYPE_STATE && viewType != TYPE_FOOTER) {
            return inner.onCreateViewHolder(parent, viewType);
        }
        View custom = viewType == TYPE_FOOTER ? createFooterView() : null;
        if (custom != null) {
            return new CustomHolder(custom);
        }
        Context context = parent.getContext();
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        layout.addView(text);
        // The state row fills the list; the footer is one line high.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                viewType == TYPE_STATE ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(layout) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int type = holder.getItemViewType();
        if (type == TYPE_STATE) {
            bindStateRow((LinearLayout) holder.itemView);
        } else if (type == TYPE_FOOTER) {
            if (!(holder instanceof CustomHolder)) {
                bindFooter((LinearLayout) holder.itemView);
            } else if (loadMoreEnabled && hasMore && state != ListHelper.STATE_LOADING_MORE
                    && state != ListHelper.STATE_LOAD_MORE_FAILED) {
                // Not during binding: loadMore changes the rows.
                recyclerView.post(listHelper::loadMore);
            }
        } else if (type != TYPE_HEADER && type != TYPE_EMPTY && type != TYPE_NO_MORE && type != TYPE_ERROR) {
            inner.onBindViewHolder(holder, position - headerCount());
        }
    }

    /** Rows get the payloads of a partial change (e.g. a ticking countdown). */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int type = holder.getItemViewType();
        if (payloads.isEmpty() || type == TYPE_STATE || type == TYPE_FOOTER || type == TYPE_HEADER || type == TYPE_EMPTY
                || type == TYPE_NO_MORE || type == TYPE_ERROR) {
            onBindViewHolder(holder, position);
        } else {
            inner.onBindViewHolder(holder, position - headerCount(), payloads);
        }
    }

    private void bindStateRow(LinearLayout row) {
        row.setBackgroundColor(stateBackground);
        boolean loading = state == ListHelper.STATE_LOADING;
        boolean error = state == ListHelper.STATE_ERROR;
        setRow(row, loading, loading ? "加载中..." : error ? getErrorText() : emptyText,
                error ? v -> listHelper.loadData() : null);
    }

    /**
     * Footer: retry after a failed next page, "loading" while a next page is due (binding it asks
     * for that page, so reaching the end of the list loads more), else the no-more text.
     */
    private void bindFooter(LinearLayout row) {
        if (state == ListHelper.STATE_LOAD_MORE_FAILED) {
            setRow(row, false, "加载失败，点击重试", v -> listHelper.loadMore());
        } else if (loadMoreEnabled && (hasMore || state == ListHelper.STATE_LOADING_MORE)) {
            setRow(row, true, "正在加载...", null);
            if (state != ListHelper.STATE_LOADING_MORE) {
                // Not during binding: loadMore changes the rows.
                recyclerView.post(listHelper::loadMore);
            }
        } else {
            setRow(row, false, showNoMore ? noMoreText : "", null);
        }
    }

    private static void setRow(LinearLayout row, boolean progress, String text, View.OnClickListener onClick) {
        row.getChildAt(0).setVisibility(progress ? View.VISIBLE : View.GONE);
        ((TextView) row.getChildAt(1)).setText(text);
        row.setOnClickListener(onClick);
        row.setClickable(onClick != null);
    }

    /** A row the screen made itself: shown as it is. */
    private static final class CustomHolder extends RecyclerView.ViewHolder {
        CustomHolder(View view) {
            super(view);
        }
    }
}

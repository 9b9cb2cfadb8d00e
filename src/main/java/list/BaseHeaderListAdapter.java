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

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.ListHelper;

/**
 * 列表包装适配器：在数据行外显示加载、空、错误状态和底部加载更多
 */
public class BaseHeaderListAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ListHelper.ListViewAdapter {

    private static final int TYPE_STATE = Integer.MIN_VALUE + 1;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 2;

    private final RecyclerView recyclerView;
    private final ListHelper<T> listHelper;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> inner;
    private int state = ListHelper.STATE_CONTENT;
    private boolean hasMore;
    private boolean loadMoreEnabled = true;
    private boolean userVisible = true;
    private String emptyText = "暂无数据";
    private String noMoreText = "没有更多了";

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

    /** false: only the first page is shown, with the no-more footer below it. */
    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    /** false: bind does not load the first page; the page loads it once it is shown. */
    public void setUserVisible(boolean visible) {
        this.userVisible = visible;
    }

    /** Wraps the adapter into the list and, when visible, loads the first page. */
    @Override
    @SuppressWarnings("unchecked")
    public void bind(BaseRecyclerAdapter<?, ?> adapter) {
        inner = (RecyclerView.Adapter<RecyclerView.ViewHolder>) (RecyclerView.Adapter<?>) adapter;
        inner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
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
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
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

    /** With no rows: one state row (unless plain content). With rows: the rows and a footer. */
    @Override
    public int getItemCount() {
        int rows = inner.getItemCount();
        if (rows == 0) {
            return state == ListHelper.STATE_CONTENT ? 0 : 1;
        }
        return rows + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int rows = inner.getItemCount();
        if (rows == 0) {
            return TYPE_STATE;
        }
        return position == rows ? TYPE_FOOTER : inner.getItemViewType(position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType != TYPE_STATE && viewType != TYPE_FOOTER) {
            return inner.onCreateViewHolder(parent, viewType);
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
            bindFooter((LinearLayout) holder.itemView);
        } else {
            inner.onBindViewHolder(holder, position);
        }
    }

    private void bindStateRow(LinearLayout row) {
        boolean loading = state == ListHelper.STATE_LOADING;
        boolean error = state == ListHelper.STATE_ERROR;
        setRow(row, loading, loading ? "加载中..." : error ? "加载失败，点击重试" : emptyText,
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
            setRow(row, false, noMoreText, null);
        }
    }

    private static void setRow(LinearLayout row, boolean progress, String text, View.OnClickListener onClick) {
        row.getChildAt(0).setVisibility(progress ? View.VISIBLE : View.GONE);
        ((TextView) row.getChildAt(1)).setText(text);
        row.setOnClickListener(onClick);
        row.setClickable(onClick != null);
    }
}

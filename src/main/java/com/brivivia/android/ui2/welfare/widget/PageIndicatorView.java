/*
 * A text view that shows which page of a horizontal list is in view and how many pages there are,
 * updated on each scroll of the list it follows.
 */
package com.brivivia.android.ui2.welfare.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 分页指示：当前页/总页数，跟随横向分页列表
 */
public class PageIndicatorView extends AppCompatTextView {

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Follows the list: shows the page in view and the number of pages. */
    public void setPageGameRecycleView(RecyclerView list) {
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                show(recyclerView);
            }
        });
        // Shows the text once at attach time, because no scroll event arrives until the user
        // swipes.
        show(list);
    }

    private void show(RecyclerView list) {
        int count = list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
        int page = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        // With no visible item the position is -1 and is clamped to 0, so an empty list shows
        // "1/0"; the first of five pages shows "1/5".
        setText(Math.max(page, 0) + 1 + "/" + count);
    }
}

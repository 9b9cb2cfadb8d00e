/*
 * Horizontal bar that builds one equal-width item for each entry of the shared
 * AppCache.bottomBarInfos list and reports clicks through a single listener. bindActivity must run
 * first, because it numbers the entries, and selectTab and setBadge depend on those numbers
 * matching child indexes. A rebind clears and rebuilds every item, so selection and badges must be
 * set again afterwards.
 */
package com.brivivia.android.ui2.home.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.bean.HomeBottomBarInfo;

import java.util.List;

import home.AppCache;

/**
 * 首页底部导航栏
 */
public class AppBottomBar extends LinearLayout {
    /**
     * Read when a click happens, not when the items are built, so a listener set after
     * bindActivity still receives clicks.
     */
    public OnItemClickListener listener;

    public AppBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds one item per entry of AppCache.bottomBarInfos and stores each item's index in its
     * info, which the click listener reports back.
     */
    public void bindActivity(Activity activity) {
        // Clears the old items so a repeated bind does not add a second set beside the first.
        removeAllViews();
        List<HomeBottomBarInfo> infos = AppCache.bottomBarInfos;
        // With no cached entries the bar stays empty, and selectTab and setBadge then have no
        // children to act on.
        if (infos == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < infos.size(); i++) {
            HomeBottomBarInfo info = infos.get(i);
            info.setPosition(i);
            View item = inflater.inflate(R.layout.app_item_bottom_bar, this, false);
            ((TextView) item.findViewById(R.id.tv_tab_name)).setText(info.getName());
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(info);
                }
            });
            // Width 0 with weight 1 splits the bar evenly; with four entries each item takes a
            // quarter.
            addView(item, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public void selectTab(HomeBottomBarInfo info) {
        for (int i = 0; i < getChildCount(); i++) {
            // Selects only the child whose index equals the entry's stored position and deselects
            // all the others.
            getChildAt(i).setSelected(i == info.getPosition());
        }
    }

    /**
     * Shows count on the item at position, "99+" above 99; 0 or less hides the badge.
     */
    public void setBadge(int position, int count) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        TextView badge = getChildAt(position).findViewById(R.id.tv_tab_badge);
        badge.setVisibility(count > 0 ? VISIBLE : GONE);
        // The text is set even when the badge is hidden; 150 shows "99+" and 7 shows "7".
        badge.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    public void setBarVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(HomeBottomBarInfo info);
    }
}

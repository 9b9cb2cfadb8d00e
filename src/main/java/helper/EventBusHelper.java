/*
 * Logs which positions of a fragment's RecyclerView have been on screen, each once per page title.
 * register attaches a Page scroll listener and maps the fragment to it. bindPage names the content
 * and resets what was seen. notifyLoaded and every stop of scrolling log the positions that are
 * newly visible.
 */
package helper;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import log.Logger;

/**
 * 列表曝光事件：记录页面列表中展示过的条目（每页每条只记一次）
 */
public final class EventBusHelper {

    private static final String TAG = "Exposure";
    /**
     * Keys are held weakly, so a fragment that is never unregistered can still be collected, and
     * its entry then drops out of the map.
     */
    private static final Map<Fragment, Page> PAGES = new WeakHashMap<>();

    private EventBusHelper() {
    }

    /** Starts watching the page's list: items that come into view when scrolling stops are recorded. */
    public static void register(Fragment fragment, RecyclerView list) {
        if (fragment == null || list == null) {
            return;
        }
        // Removing any earlier listener first keeps two listeners from logging the same list.
        unregister(fragment);
        Page page = new Page(list);
        list.addOnScrollListener(page);
        PAGES.put(fragment, page);
    }

    /** Names the content now shown (e.g. "游戏大厅》角色扮演"); a new name starts a new exposure count. */
    public static void bindPage(Fragment fragment, RecyclerView list, String title) {
        Page page = PAGES.get(fragment);
        // A page bound to a different RecyclerView, for example after the fragment rebuilt its
        // views, is registered again on the given list.
        if (page == null || page.list.get() != list) {
            register(fragment, list);
            page = PAGES.get(fragment);
        }
        if (page != null) {
            page.title = title;
            // Clearing seen lets the same positions log again under the new title. For example,
            // position 0 logs as "A#0", then as "B#0" after bindPage names the content "B".
            page.seen.clear();
        }
    }

    /** New data is on screen: records the visible items once the layout has run. */
    public static void notifyLoaded(Fragment fragment) {
        Page page = PAGES.get(fragment);
        RecyclerView list = page == null ? null : page.list.get();
        if (list != null) {
            list.post(page::recordVisible);
        }
    }

    public static void unregister(Fragment fragment) {
        Page page = PAGES.remove(fragment);
        RecyclerView list = page == null ? null : page.list.get();
        if (list != null) {
            list.removeOnScrollListener(page);
        }
    }

    private static final class Page extends RecyclerView.OnScrollListener {
        // Weak, so the map entry does not keep the fragment's views (and the fragment) alive.
        final WeakReference<RecyclerView> list;
        final Set<Integer> seen = new HashSet<>();
        String title;

        Page(RecyclerView list) {
            this.list = new WeakReference<>(list);
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                recordVisible();
            }
        }

        void recordVisible() {
            RecyclerView view = list.get();
            if (view == null || !(view.getLayoutManager() instanceof LinearLayoutManager)) {
                return;
            }
            LinearLayoutManager lm = (LinearLayoutManager) view.getLayoutManager();
            int first = lm.findFirstVisibleItemPosition();
            int last = lm.findLastVisibleItemPosition();
            // findFirstVisibleItemPosition returns -1 when no item is shown, such as in an empty
            // list, and nothing is logged.
            if (first < 0) {
                return;
            }
            for (int i = first; i <= last; i++) {
                // add returns false for a position already in seen, so scrolling back over items
                // logs nothing new. Positions are indices, so they still count as seen after the
                // data changes, until bindPage clears them.
                if (seen.add(i)) {
                    Logger.debug(TAG, title + "#" + i);
                }
            }
        }
    }
}

package exposure;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;

import analytics.Analytics;

/**
 * 曝光埋点。静态部分：首页当前页面与浮标的曝光（每个页面每个浮标只记一次，触摸结束后复查）；
 * 实例部分：列表页每次用户拖动后停下算一屏曝光
 */
public class ExposureTracker {
    private static boolean started;
    private static String pageName;
    private static String pageId;
    private static final Set<String> EXPOSED = new HashSet<>();
    private static WeakReference<View> watchedContainer;
    private static WeakReference<View> watchedView;

    private ExposureListener listener;
    private final String tag;
    private boolean dragged;
    private boolean scrolling;
    private int pageIndex;

    public ExposureTracker(ExposureListener listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }

    /** Clears what the previous home page recorded. */
    public static synchronized void init() {
        started = false;
        pageName = null;
        pageId = null;
        EXPOSED.clear();
        watchedContainer = null;
        watchedView = null;
    }

    public static synchronized void start() {
        started = true;
    }

    public static synchronized void stop() {
        started = false;
    }

    public static synchronized void trackPage(String name, String id) {
        pageName = name;
        pageId = id;
        if (started) {
            Analytics.record("exposure_page", name, id);
        }
    }

    /** Records view once per page when it shows inside container; re-checked after each touch. */
    public static synchronized void trackExposure(View container, View view) {
        watchedContainer = new WeakReference<>(container);
        watchedView = new WeakReference<>(view);
        checkWatched();
    }

    public static synchronized void onTouch(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            checkWatched();
        }
    }

    private static void checkWatched() {
        View container = watchedContainer == null ? null : watchedContainer.get();
        View view = watchedView == null ? null : watchedView.get();
        if (!started || container == null || view == null || !view.isShown()) {
            return;
        }
        Rect rect = new Rect();
        if (!view.getGlobalVisibleRect(rect) || !container.getGlobalVisibleRect(new Rect()) || rect.isEmpty()) {
            return;
        }
        if (EXPOSED.add(pageId + "#" + view.getId())) {
            Analytics.record("exposure_view", pageName, pageId, view.getId());
        }
    }

    public void markScrollStart() {
        scrolling = true;
    }

    /** A drag stops the listener's scrolling texts; they start again when the list rests. */
    public void markDragging() {
        dragged = true;
        if (listener != null) {
            listener.stopScrollText();
            listener.onExposureEnd();
        }
    }

    public void markScrollIdle() {
        scrolling = false;
        if (listener != null) {
            listener.startScrollText();
            listener.onExposureStart();
        }
    }

    /** A list that came to rest after a user drag shows a new screen of items. */
    public void checkVisibleItems() {
        if (listener == null || scrolling || !dragged) {
            return;
        }
        dragged = false;
        pageIndex++;
        Analytics.record("exposure_list", tag, pageIndex);
        listener.onPageChanged(pageIndex);
    }

    public void release() {
        listener = null;
    }

    /** 列表曝光回调 */
    public interface ExposureListener {
        /** pageIndex counts the screens seen since the tracker was made, from 1. */
        default void onPageChanged(int pageIndex) {
        }

        /** Starts the scrolling texts of the list items. */
        default void startScrollText() {
        }

        default void stopScrollText() {
        }

        /** The list rests: what shows now counts as seen. */
        default void onExposureStart() {
        }

        /** The list is dragged: exposure counting pauses. */
        default void onExposureEnd() {
        }
    }
}

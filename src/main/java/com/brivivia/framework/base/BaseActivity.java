package com.brivivia.framework.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import analytics.Analytics;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import listener.LogListener;
import util.ToastUtils;

/**
 * Activity 基类：内容视图、页面名称和生命周期日志
 */
public class BaseActivity extends AppCompatActivity {

    private static LogListener.Callback logCallback;

    private String pageName = "";
    private final PageHelper pageHelper = new PageHelper();
    private Unbinder unbinder;
    /** Milliseconds the page has spent in front so far. */
    public long pageDuration;
    private long resumedAt;

    /** Receives one line per lifecycle step of every activity. */
    public static void setLogCallback(LogListener.Callback callback) {
        logCallback = callback;
    }

    /**
     * Reads the intent, then shows createContentView() or, when that is null, getLayoutId(), and
     * binds the ButterKnife views of this class.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log("onCreate");
        getIntentData();
        View content = createContentView();
        if (content != null) {
            setContentView(content);
        } else if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        unbinder = ButterKnife.bind(this);
    }

    /** Reads the launch extras; runs before the content and the presenter are created. */
    public void getIntentData() {
    }

    /** The content as a view (e.g. a view binding's root); null to use getLayoutId(). */
    public View createContentView() {
        return null;
    }

    public int getLayoutId() {
        return 0;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName == null ? "" : pageName;
    }

    public String getPageName() {
        return pageName;
    }

    /** Where a tap on this page comes from, for the pages it opens: its name. */
    public String getPageSource() {
        return getPageName();
    }

    /** The source the opener gave (extra "key_source"), or "". */
    public String getPageFrom() {
        String from = getIntent().getStringExtra("key_source");
        return from == null ? "" : from;
    }

    /** The opener's source (getPageFrom()), passed on as the path of the page's own lists. */
    public String getPageSourceExtra() {
        return getPageFrom();
    }

    /** Stable id of the page for tracking: the class name. */
    public String getPageId() {
        return getClass().getSimpleName();
    }

    /** The page's tracking of its own tabs. */
    public PageHelper getPageHelper() {
        return pageHelper;
    }

    /** The page is leaving for good; pageDuration holds its time in front (e.g. for a stay report). */
    public void onPageExit() {
    }

    /** Hides the soft keyboard of the activity's focused view. */
    public void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        log("onResume");
        resumedAt = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        log("onPause");
        pageDuration += SystemClock.elapsedRealtime() - resumedAt;
        if (isFinishing()) {
            onPageExit();
        }
    }

    @Override
    protected void onDestroy() {
        log("onDestroy");
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * 页面埋点：页面内的标签页
     */
    public class PageHelper {
        /** Each tab the pager switches to is recorded ("page_tab", the page's id and the tab's position). */
        public void attachViewPager(ViewPager pager) {
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    Analytics.record("page_tab", getPageId(), position);
                }
            });
        }
    }

    private void log(String step) {
        if (logCallback != null) {
            logCallback.log(getClass().getSimpleName(), step);
        }
    }
}

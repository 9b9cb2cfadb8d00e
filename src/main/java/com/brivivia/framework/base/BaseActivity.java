package com.brivivia.framework.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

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
    private Unbinder unbinder;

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

    /** Stable id of the page for tracking: the class name. */
    public String getPageId() {
        return getClass().getSimpleName();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        log("onResume");
    }

    @Override
    protected void onPause() {
        super.onPause();
        log("onPause");
    }

    @Override
    protected void onDestroy() {
        log("onDestroy");
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    private void log(String step) {
        if (logCallback != null) {
            logCallback.log(getClass().getSimpleName(), step);
        }
    }
}

package com.brivivia.framework.base;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import listener.LogListener;
import util.ToastUtils;

/**
 * Fragment 基类：内容视图、页面信息、可见性回调和生命周期日志
 */
public class BaseLifeCycleFragment extends Fragment {

    private static final String KEY_PAGE_NAME = "page_name";
    private static final String KEY_PAGE_PATH = "page_path";

    private static LogListener.Callback logCallback;

    private String pageName = "";
    private String pagePath = "";
    private Unbinder unbinder;
    private boolean resumed;
    private boolean userVisible;

    /** Receives one line per lifecycle step of every fragment. */
    public static void setLogCallback(LogListener.Callback callback) {
        logCallback = callback;
    }

    /**
     * Stores the page name and the path of the page that hosts it in the arguments, which are set
     * on this fragment and returned so callers can add their own keys.
     */
    public Bundle initPageArguments(String pageName, String pagePath) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        args.putString(KEY_PAGE_NAME, pageName);
        args.putString(KEY_PAGE_PATH, pagePath);
        setArguments(args);
        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        log("onCreate");
        Bundle args = getArguments();
        if (args != null && args.containsKey(KEY_PAGE_NAME)) {
            setPageName(args.getString(KEY_PAGE_NAME));
            String path = args.getString(KEY_PAGE_PATH);
            pagePath = path == null ? "" : path;
        }
        parseArguments();
    }

    /** Reads the fragment's own arguments; runs in onCreate, before the presenter is created. */
    public void parseArguments() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = createContentView();
        if (view == null) {
            view = inflater.inflate(getLayoutId(), container, false);
        }
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /** The content as a view (e.g. a view binding's root); null to inflate getLayoutId(). */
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

    /** The path of the page that hosts this one, e.g. "游戏大厅". */
    public String getPagePath() {
        return pagePath;
    }

    /** Where a tap on this page comes from: path and name joined by "》", empty parts left out. */
    public String getPageSource() {
        String path = getPagePath();
        String name = getPageName();
        if (TextUtils.isEmpty(path)) {
            return name;
        }
        return TextUtils.isEmpty(name) ? path : path + "》" + name;
    }

    /** Stable id of the page for tracking: the class name. */
    public String getPageId() {
        return getClass().getSimpleName();
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    /** The page has become visible to the user: resumed, selected in its pager and not hidden. */
    public void onUserVisible() {
    }

    /** The page is no longer visible to the user. */
    public void onUserInvisible() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        updateUserVisible();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        updateUserVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        log("onResume");
        resumed = true;
        updateUserVisible();
    }

    @Override
    public void onPause() {
        super.onPause();
        log("onPause");
        resumed = false;
        updateUserVisible();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        log("onDestroy");
        super.onDestroy();
    }

    private void updateUserVisible() {
        boolean visible = resumed && getUserVisibleHint() && !isHidden();
        if (visible != userVisible) {
            userVisible = visible;
            if (visible) {
                onUserVisible();
            } else {
                onUserInvisible();
            }
        }
    }

    private void log(String step) {
        if (logCallback != null) {
            logCallback.log(getClass().getSimpleName(), step);
        }
    }
}

package com.brivivia.framework.base;

/**
 * 无 presenter 的 Fragment 基类：可见性变化回调
 */
public class BaseFragment extends BaseLifeCycleFragment {

    /** The page became visible or hidden; isViewCreated tells whether its views exist yet. */
    public void onVisibleChanged(boolean isViewCreated, boolean isVisibleToUser) {
    }

    @Override
    public void onUserVisible() {
        super.onUserVisible();
        onVisibleChanged(getView() != null, true);
    }

    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        onVisibleChanged(getView() != null, false);
    }
}

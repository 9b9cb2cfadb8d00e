package com.brivivia.framework.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import base.BasePresenter;

/**
 * MVP Fragment 基类：创建并释放 presenter
 */
public abstract class BaseMvpFragment<P extends BasePresenter<?>> extends BaseLifeCycleFragment {

    public P presenter;

    /** The page's presenter, or null when it has none. */
    public abstract P createPresenter();

    /** The presenter is created after the arguments are read and before the views. */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.onRelease();
        }
        super.onDestroy();
    }
}

package com.brivivia.framework.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

import base.BasePresenter;

/**
 * MVP Activity 基类：创建并释放 presenter
 */
public abstract class BaseMvpActivity<P extends BasePresenter<?>> extends BaseActivity {

    public P presenter;

    /** The screen's presenter, or null when it has none. */
    public P createPresenter() {
        return null;
    }

    /** The presenter is created after the intent data and the content. */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onRelease();
        }
        super.onDestroy();
    }
}

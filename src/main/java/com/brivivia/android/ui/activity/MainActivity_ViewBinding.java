package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 首页 ViewBinding 实现类
 */
public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public View viewConfirmButton;
    public View viewCountDown;

    /**
     * Wires the splash ad and its skip label to target.onViewClicked.
     */
    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm_button, "method 'onViewClicked'");
        viewConfirmButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_count_down, "method 'onViewClicked'");
        viewCountDown = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        viewConfirmButton.setOnClickListener(null);
        viewConfirmButton = null;
        viewCountDown.setOnClickListener(null);
        viewCountDown = null;
    }
}

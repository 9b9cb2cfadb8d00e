/*
 * Finds each listed view under the source view and sends its clicks, debounced, to the one
 * listener given. The views are kept so that unbind can clear their listeners later. unbind may
 * run only once: it sets the array to null, and a second call then throws.
 */
package com.brivivia.framework.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 手写 ButterKnife 绑定的公共部分：把一组视图的点击交给页面的 onClick
 */
public class ClickViewBinding implements Unbinder {
    private View[] views;

    /** Each id must be in source; a missing one throws, naming the page's onClick. */
    protected ClickViewBinding(View source, View.OnClickListener target, int... ids) {
        // One slot for each id, in the order given. With no ids the array is empty and nothing is
        // bound.
        views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = Utils.findRequiredView(source, ids[i], "method 'onClick'");
            // ButterKnife's debouncing listener ignores clicks that come too close after one it
            // has just handled.
            views[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onClick(v);
                }
            });
        }
    }

    @Override
    public void unbind() {
        if (views == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        for (View view : views) {
            view.setOnClickListener(null);
        }
        // Null marks the binding as cleared, which is why a second unbind throws.
        views = null;
    }
}

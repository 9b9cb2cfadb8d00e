package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.UiThread;

import com.brivivia.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 转游游戏列表 ViewBinding 实现类：搜索入口的点击交给 onClick
 */
public class TransferGameFragment_ViewBinding implements Unbinder {
    private TransferGameFragment target;
    private View viewSearch;

    @UiThread
    public TransferGameFragment_ViewBinding(TransferGameFragment target, View source) {
        this.target = target;
        viewSearch = Utils.findRequiredView(source, R.id.layout_search, "method 'onClick'");
        viewSearch.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        viewSearch.setOnClickListener(null);
    }
}

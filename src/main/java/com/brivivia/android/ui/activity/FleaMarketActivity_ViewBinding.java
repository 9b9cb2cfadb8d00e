package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import com.brivivia.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 1折淘号页 ViewBinding 实现类：把搜索、筛选、清除、记录和规则的点击交给 onClick
 */
public class FleaMarketActivity_ViewBinding implements Unbinder {
    private static final int[] CLICK_IDS = {R.id.layout_search, R.id.layout_class_type, R.id.iv_delete,
            R.id.iv_title_apply_record, R.id.iv_title_share};

    private FleaMarketActivity target;
    private final View[] views = new View[CLICK_IDS.length];

    @UiThread
    public FleaMarketActivity_ViewBinding(FleaMarketActivity target, View source) {
        this.target = target;
        for (int i = 0; i < CLICK_IDS.length; i++) {
            views[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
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
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        for (View view : views) {
            view.setOnClickListener(null);
        }
    }
}

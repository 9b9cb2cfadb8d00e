package com.brivivia.android.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;

import com.brivivia.android.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 填写转游信息页 ViewBinding 实现类：提交、转出小号、转出游戏和方案的点击交给 onViewClicked
 */
public class SubmitTransferGameActivity_ViewBinding implements Unbinder {
    private static final int[] CLICK_IDS = {R.id.btn_submit, R.id.layout_exit_chl_account, R.id.layout_exit_game,
            R.id.layout_scheme};

    private SubmitTransferGameActivity target;
    private final View[] views = new View[CLICK_IDS.length];

    @UiThread
    public SubmitTransferGameActivity_ViewBinding(SubmitTransferGameActivity target, View source) {
        this.target = target;
        for (int i = 0; i < CLICK_IDS.length; i++) {
            views[i] = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onViewClicked'");
            views[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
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

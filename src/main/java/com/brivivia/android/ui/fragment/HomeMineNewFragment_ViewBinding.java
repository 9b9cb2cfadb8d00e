package com.brivivia.android.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * "我的"页 ViewBinding 实现类
 */
public class HomeMineNewFragment_ViewBinding implements Unbinder {
    /** The ids of HomeMineNewFragment.onClick's @OnClick, in its order. */
    private static final int[] CLICK_IDS = {R.id.iv_setting, R.id.tv_edit, R.id.tv_nickname, R.id.iv_msg,
            R.id.iv_head, R.id.alpha_button_login, R.id.tv_account, R.id.iv_copy_user_id, R.id.ll_charge,
            R.id.ll_welfare_coin, R.id.ll_ticket, R.id.ll_integral, R.id.layout_my_medal_wall};

    public HomeMineNewFragment target;

    /** Kept only so unbind can detach their listeners. */
    public View[] clickViews = new View[CLICK_IDS.length];

    /** Wires each id to target.onClick; a repeated tap right after an accepted one is dropped. */
    @UiThread
    public HomeMineNewFragment_ViewBinding(HomeMineNewFragment target, View source) {
        this.target = target;
        for (int i = 0; i < CLICK_IDS.length; i++) {
            View view = Utils.findRequiredView(source, CLICK_IDS[i], "method 'onClick'");
            clickViews[i] = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;
        for (int i = 0; i < clickViews.length; i++) {
            clickViews[i].setOnClickListener(null);
            clickViews[i] = null;
        }
    }
}

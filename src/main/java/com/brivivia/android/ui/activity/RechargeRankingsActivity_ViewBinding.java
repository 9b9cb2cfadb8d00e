package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 充值排行榜 ViewBinding 实现类
 */
public class RechargeRankingsActivity_ViewBinding implements Unbinder {
    public RechargeRankingsActivity target;
    public View viewBtnShowName;

    @UiThread
    public RechargeRankingsActivity_ViewBinding(RechargeRankingsActivity target, View source) {
        this.target = target;

        View view;
        target.mBtnShowName = Utils.findRequiredViewAsType(source, R.id.btn_show_name, "field 'mBtnShowName'", Button.class);
        target.mTvTxtVipGrade = Utils.findRequiredViewAsType(source, R.id.tv_txt_vip_grade, "field 'mTvTxtVipGrade'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_show_name, "method 'onClick'");
        viewBtnShowName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeRankingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mBtnShowName = null;
        target.mTvTxtVipGrade = null;
        viewBtnShowName.setOnClickListener(null);
        viewBtnShowName = null;
    }
}

package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 邀请排行榜 ViewBinding 实现类
 */
public class InviteRankingsActivity_ViewBinding implements Unbinder {
    public InviteRankingsActivity target;
    public View viewIvTitleRight;
    public View viewBtnShowName;

    @UiThread
    public InviteRankingsActivity_ViewBinding(InviteRankingsActivity target, View source) {
        this.target = target;

        View view;
        target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
        target.mTvGetGoCoin = Utils.findRequiredViewAsType(source, R.id.tv_get_go_coin, "field 'mTvGetGoCoin'", TextView.class);
        target.mBtnShowName = Utils.findRequiredViewAsType(source, R.id.btn_show_name, "field 'mBtnShowName'", Button.class);
        view = Utils.findRequiredView(source, R.id.iv_title_right, "method 'onClick'");
        viewIvTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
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
        InviteRankingsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvTitleRight = null;
        target.mTvGetGoCoin = null;
        target.mBtnShowName = null;
        viewIvTitleRight.setOnClickListener(null);
        viewIvTitleRight = null;
        viewBtnShowName.setOnClickListener(null);
        viewBtnShowName = null;
    }
}

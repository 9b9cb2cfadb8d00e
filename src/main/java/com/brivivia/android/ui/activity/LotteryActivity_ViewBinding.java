package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.brivivia.android.ui.widget.lottery.LotteryPanelView;
import com.brivivia.android.ui2.individuation.widget.IndividuationUserImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.brivivia.android.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * 抽奖 ViewBinding 实现类
 */
public class LotteryActivity_ViewBinding implements Unbinder {
    public LotteryActivity target;
    public View viewIvSignRule;

    @UiThread
    public LotteryActivity_ViewBinding(LotteryActivity target, View source) {
        this.target = target;

        View view;
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", IndividuationUserImageView.class);
        target.mLayoutScrollview = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'mLayoutScrollview'", ScrollView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        target.mLotteryPanel = Utils.findRequiredViewAsType(source, R.id.lottery_panel, "field 'mLotteryPanel'", LotteryPanelView.class);
        target.mTvLotteryRule = Utils.findRequiredViewAsType(source, R.id.tv_lottery_rule, "field 'mTvLotteryRule'", TextView.class);
        target.mIvSignRule = Utils.findRequiredViewAsType(source, R.id.iv_sign_rule, "field 'mIvSignRule'", ImageView.class);
        target.mIvGradeCrown = Utils.findRequiredViewAsType(source, R.id.iv_grade_crown, "field 'mIvGradeCrown'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_sign_rule, "method 'onViewClicked'");
        viewIvSignRule = view;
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
        LotteryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mIvHead = null;
        target.mLayoutScrollview = null;
        target.mTvScore = null;
        target.mLotteryPanel = null;
        target.mTvLotteryRule = null;
        target.mIvSignRule = null;
        target.mIvGradeCrown = null;
        viewIvSignRule.setOnClickListener(null);
        viewIvSignRule = null;
    }
}

/*
 * Binds the lottery page's avatar, scroll view, score, prize panel, rule text, rule icon and crown
 * icon onto the target. Only the sign rule icon also has its clicks sent to target.onViewClicked.
 * Every lookup is required, so a missing id or wrong view type fails binding.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.brivivia.android.ui.widget.lottery.LotteryPanelView;
import com.brivivia.android.ui2.individuation.widget.IndividuationUserImageView;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

import butterknife.internal.Utils;

/**
 * 抽奖 ViewBinding 实现类
 */
public class LotteryActivity_ViewBinding extends ClickViewBinding {

    public LotteryActivity_ViewBinding(LotteryActivity target, View source) {
        // iv_sign_rule is the sole clickable id and is also bound to a field below.
        super(source, target::onViewClicked, R.id.iv_sign_rule);
        // The avatar is a custom IndividuationUserImageView, so the layout must declare that class
        // at this id.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", IndividuationUserImageView.class);
        target.mLayoutScrollview = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'mLayoutScrollview'", ScrollView.class);
        target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'mTvScore'", TextView.class);
        // The prize panel is a custom LotteryPanelView, so the layout must declare that class here
        // too.
        target.mLotteryPanel = Utils.findRequiredViewAsType(source, R.id.lottery_panel, "field 'mLotteryPanel'", LotteryPanelView.class);
        target.mTvLotteryRule = Utils.findRequiredViewAsType(source, R.id.tv_lottery_rule, "field 'mTvLotteryRule'", TextView.class);
        target.mIvSignRule = Utils.findRequiredViewAsType(source, R.id.iv_sign_rule, "field 'mIvSignRule'", ImageView.class);
        target.mIvGradeCrown = Utils.findRequiredViewAsType(source, R.id.iv_grade_crown, "field 'mIvGradeCrown'", ImageView.class);
    }
}

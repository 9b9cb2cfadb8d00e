/*
 * Binds the recharge ranking page: ClickViewBinding receives target's onClick for the show-name
 * button, and that button and the VIP grade text are stored in the activity's fields.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

import butterknife.internal.Utils;

/**
 * 充值排行榜 ViewBinding 实现类
 */
public class RechargeRankingsActivity_ViewBinding extends ClickViewBinding {

    public RechargeRankingsActivity_ViewBinding(RechargeRankingsActivity target, View source) {
        super(source, target::onClick, R.id.btn_show_name);
        // The same btn_show_name view is both a click id above and the stored mBtnShowName.
        target.mBtnShowName = Utils.findRequiredViewAsType(source, R.id.btn_show_name, "field 'mBtnShowName'", Button.class);
        target.mTvTxtVipGrade = Utils.findRequiredViewAsType(source, R.id.tv_txt_vip_grade, "field 'mTvTxtVipGrade'", TextView.class);
    }
}

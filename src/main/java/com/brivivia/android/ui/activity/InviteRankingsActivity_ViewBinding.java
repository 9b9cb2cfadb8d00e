/*
 * Binds the invite ranking page's title icon, coin text and show-name button onto the target. The
 * title icon and the button also route their clicks to target.onClick.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;

import butterknife.internal.Utils;

/**
 * 邀请排行榜 ViewBinding 实现类
 */
public class InviteRankingsActivity_ViewBinding extends ClickViewBinding {

    public InviteRankingsActivity_ViewBinding(InviteRankingsActivity target, View source) {
        // Only iv_title_right and btn_show_name are clickable; tv_get_go_coin is bound for display
        // only.
        super(source, target::onClick, R.id.iv_title_right, R.id.btn_show_name);
        target.mIvTitleRight = Utils.findRequiredViewAsType(source, R.id.iv_title_right, "field 'mIvTitleRight'", ImageView.class);
        target.mTvGetGoCoin = Utils.findRequiredViewAsType(source, R.id.tv_get_go_coin, "field 'mTvGetGoCoin'", TextView.class);
        target.mBtnShowName = Utils.findRequiredViewAsType(source, R.id.btn_show_name, "field 'mBtnShowName'", Button.class);
    }
}

/*
 * Binds the save-money card page: status and scroll containers, the user header with avatar,
 * grade, nickname and account, the state, remaining-time and tip texts, the card strip, the buy
 * and get buttons, the rule text, and the header, title and content layouts. target.onClick goes
 * to ClickViewBinding for the buy and get buttons, which are also stored as fields.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import com.brivivia.android.ui.widget.container.SaveMoneyCardHView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.roundimageview.RoundedImageView;

/**
 * 省钱卡页 ViewBinding 实现类
 */
public class SaveMoneyCardActivity_ViewBinding extends ClickViewBinding {

    public SaveMoneyCardActivity_ViewBinding(SaveMoneyCardActivity target, View source) {
        // Only btn_buy and btn_get are routed to onClick; the other views here, tv_rule included,
        // get no click from this binding.
        super(source, target::onClick, R.id.btn_buy, R.id.btn_get);
        // mViewStatus is cast only to View, so any view type works under view_status.
        target.mViewStatus = Utils.findRequiredViewAsType(source, R.id.view_status, "field 'mViewStatus'", View.class);
        // The cast needs androidx NestedScrollView; a framework ScrollView under this id would
        // fail, as it is not a subclass.
        target.mViewScroll = Utils.findRequiredViewAsType(source, R.id.view_scroll, "field 'mViewScroll'", NestedScrollView.class);
        target.mLayoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layout_user_info, "field 'mLayoutUserInfo'", RelativeLayout.class);
        // The avatar must be the SDK's RoundedImageView, while iv_grade accepts any ImageView.
        target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", RoundedImageView.class);
        target.mIvGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'mIvGrade'", ImageView.class);
        target.mTvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'mTvNickname'", TextView.class);
        target.mTvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'mTvAccount'", TextView.class);
        target.mTvStateTips = Utils.findRequiredViewAsType(source, R.id.tv_state_tips, "field 'mTvStateTips'", TextView.class);
        target.mTvRemainTime = Utils.findRequiredViewAsType(source, R.id.tv_remain_time, "field 'mTvRemainTime'", TextView.class);
        target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'mTvTips'", TextView.class);
        target.mTvTipsTag = Utils.findRequiredViewAsType(source, R.id.tv_tips_tag, "field 'mTvTipsTag'", TextView.class);
        // The card strip must be the app's own SaveMoneyCardHView container.
        target.mViewCollectionCardList = Utils.findRequiredViewAsType(source, R.id.view_collection_card_list, "field 'mViewCollectionCardList'", SaveMoneyCardHView.class);
        target.mBtnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'mBtnBuy'", AlphaButton.class);
        target.mBtnGet = Utils.findRequiredViewAsType(source, R.id.btn_get, "field 'mBtnGet'", AlphaButton.class);
        target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'mTvRule'", TextView.class);
        target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", LinearLayout.class);
        target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layout_title, "field 'mLayoutTitle'", LinearLayout.class);
        // All eighteen lookups are required, so the layout must contain every one of these ids.
        target.mViewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'mViewContent'", LinearLayout.class);
    }
}

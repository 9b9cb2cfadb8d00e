/*
 * Wires the customer service page. Ten view ids are handed with onViewClicked to ClickViewBinding,
 * and twenty-three views are looked up and stored on the fragment's fields. Several views are both
 * click targets and stored fields: the list button, the eight menu layouts and the human service
 * entry.
 */
package com.brivivia.android.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brivivia.android.R;
import com.brivivia.framework.base.ClickViewBinding;
import com.brivivia.android.ui2.welfare.widget.WelfareBannerView;
import com.brivivia.sdk.ui.widget.button.AlphaButton;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

/**
 * 客服中心 ViewBinding 实现类
 */
public class HomeServiceFragment_ViewBinding extends ClickViewBinding {

    public HomeServiceFragment_ViewBinding(HomeServiceFragment target, View source) {
        // onViewClicked receives all ten ids and must branch on them. The back image is not among
        // them.
        super(source, target::onViewClicked, R.id.btn_my_list, R.id.layout1, R.id.layout2, R.id.layout3, R.id.layout4,
                R.id.layout5, R.id.layout6, R.id.layout7, R.id.layout8, R.id.layout_human_service);
        // The back image is found here but given no click handler by this class.
        target.mBtBack = Utils.findRequiredViewAsType(source, R.id.im_service_back, "field 'mBtBack'", ImageView.class);
        target.mTvTitlebarName = Utils.findRequiredViewAsType(source, R.id.tv_titlebar_name, "field 'mTvTitlebarName'", TextView.class);
        // Also one of the click ids above, so this view has both a field and click handling.
        target.mBtnMyList = Utils.findRequiredViewAsType(source, R.id.btn_my_list, "field 'mBtnMyList'", AlphaButton.class);
        target.mTvOnlineTime = Utils.findRequiredViewAsType(source, R.id.tv_online_time, "field 'mTvOnlineTime'", TextView.class);
        // Typed lookups throw if the view is missing or of another class, so the layout must use
        // this widget for these ids.
        target.mLayoutHumanService = Utils.findRequiredViewAsType(source, R.id.layout_human_service, "field 'mLayoutHumanService'", AlphaLinearLaoyut.class);
        target.mLayout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'mLayout1'", AlphaLinearLaoyut.class);
        target.mLayout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'mLayout2'", AlphaLinearLaoyut.class);
        target.mLayout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'mLayout3'", AlphaLinearLaoyut.class);
        target.mLayout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'mLayout4'", AlphaLinearLaoyut.class);
        target.mLayout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'mLayout5'", AlphaLinearLaoyut.class);
        target.mLayout6 = Utils.findRequiredViewAsType(source, R.id.layout6, "field 'mLayout6'", AlphaLinearLaoyut.class);
        target.mLayout7 = Utils.findRequiredViewAsType(source, R.id.layout7, "field 'mLayout7'", AlphaLinearLaoyut.class);
        target.mLayout8 = Utils.findRequiredViewAsType(source, R.id.layout8, "field 'mLayout8'", AlphaLinearLaoyut.class);
        target.mLlMenu = Utils.findRequiredViewAsType(source, R.id.ll_menu, "field 'mLlMenu'", LinearLayout.class);
        target.mLlQqServiceMenu = Utils.findRequiredViewAsType(source, R.id.ll_qq_service_menu, "field 'mLlQqServiceMenu'", LinearLayout.class);
        target.mIvServiceBanner = Utils.findRequiredViewAsType(source, R.id.iv_service_banner, "field 'mIvServiceBanner'", ImageView.class);
        target.mTvServiceBannerTime = Utils.findRequiredViewAsType(source, R.id.tv_service_banner_time, "field 'mTvServiceBannerTime'", TextView.class);
        target.mRlServiceBanner = Utils.findRequiredViewAsType(source, R.id.rl_service_banner, "field 'mRlServiceBanner'", RelativeLayout.class);
        // The sslAdBanner id fills mAdBannerLayout, typed as a WelfareBannerView.
        target.mAdBannerLayout = Utils.findRequiredViewAsType(source, R.id.sslAdBanner, "field 'mAdBannerLayout'", WelfareBannerView.class);
        // Kept as a plain View, like the red point below, so any view class under this id is
        // accepted.
        target.mLayoutVipCustomer = Utils.findRequiredView(source, R.id.layout_vip_customer, "field 'mLayoutVipCustomer'");
        target.mTvVipCustomerName = Utils.findRequiredViewAsType(source, R.id.tv_vip_customer_name, "field 'mTvVipCustomerName'", TextView.class);
        target.mIvVipCustomerIcon = Utils.findRequiredViewAsType(source, R.id.iv_vip_customer_icon, "field 'mIvVipCustomerIcon'", ImageView.class);
        target.mVipCustomerRedPoint = Utils.findRequiredView(source, R.id.view_vip_red_point, "field 'mVipCustomerRedPoint'");
    }
}

/*
 * Shows the customer service page: contact channels, a notice, the human service button and
 * promotion banners, all read from SdkGlobalConfig. initView binds views and listeners, then binds
 * the cached ServiceInfo or, if none is cached, calls presenter.onAuthChanged. onRequestStart and
 * onLoggedIn, this class's LoginStateView callbacks, show the loading state and then bind the
 * now-cached info, or show an error whose retry calls onAuthChanged again. A package broadcast
 * receiver, registered in onCreate and unregistered in onDestroy, relabels the human service
 * button. onClick dispatches on view identity and rereads ServiceInfo from the config on each tap.
 */
package com.brivivia.sdk.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivivia.sdk.common.base.BaseSideTitleActivity;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.BannerMsgInfo;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OtherConfigInfo;
import com.brivivia.sdk.common.entity.PromotionConfigItem;
import com.brivivia.sdk.common.entity.ServiceInfo;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.common.utils.DensityUtils;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.widget.SdkSmallBannerLayout;
import com.brivivia.sdk.ui.widget.button.AlphaLinearLaoyut;

import app.mine.LoginStatePresenter;
import app.sdk.util.PromotionManager;

import analytics.Analytics;

import java.util.List;

import util.ApkUtils;
import util.BroadcastUtils;
import util.ToastUtils;

import widget.LoadingStateView;
import helper.Navigator;
import helper.UserState;

public class SdkServiceCenterActivity extends BaseSideTitleActivity<LoginStatePresenter> implements View.OnClickListener, LoginStatePresenter.LoginStateView {

    /**
     * Root view that LoadingStateView wraps to switch between loading, error and content states.
     */
    public View rootView;

    public AlphaLinearLaoyut contactLayout;
    public TextView wechatText;
    public TextView wechatHintText;
    public TextView serviceHoursText;
    public TextView hotlineText;
    public TextView emailText;

    public TextView mobileText;

    public TextView websiteText;

    public TextView weiboText;

    public LinearLayout qqGroupLayout;
    public View hotlineLayout;

    public View mobileLayout;
    public View weiboLayout;
    public TextView onlineCountText;

    public TextView qqGroupText;

    public AlphaLinearLaoyut onlineHelpLayout;

    public LoadingStateView statusView;

    public AlphaLinearLaoyut humanServiceLayout;

    public TextView humanServiceButtonText;

    public TextView workTimeText;

    public View noticeContainer;

    public TextView noticeText;

    public LinearLayout infoContainer;

    public SdkSmallBannerLayout bannerLayout;

    @Override
    public int getLayoutId() {
        return ResourceIds.Layout.activity_service_center;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setPageTitle("联系客服");
        setBackVisible(false);
        // initView runs before the receiver is registered, so humanServiceButtonText exists by the
        // time onReceive calls refreshHumanServiceButton.
        initView();

        registerPackageReceiver();
    }

    @Override
    public LoginStatePresenter createPresenter() {
        return new LoginStatePresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerPackageReceiver in onCreate; the receiver stays registered for the
        // activity's whole lifetime.
        BroadcastUtils.unregister(packageReceiver);
    }

    // Installed apps decide the human service button text, so refresh it on package changes
    public BroadcastReceiver packageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshHumanServiceButton();
        }
    };


    public final void registerPackageReceiver(){
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
        intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
        // Package broadcasts carry a package: data URI, so without this data scheme the filter
        // would match none of the three actions.
        intentFilter.addDataScheme("package");
        BroadcastUtils.register(packageReceiver, intentFilter);
    }


    public final void initView() {
        rootView = findViewById(ResourceIds.Id.layout_root);
        statusView = new LoadingStateView(rootView);
        contactLayout = findViewById(ResourceIds.Id.layout_contact);
        wechatText = findViewById(ResourceIds.Id.tv_wechat);
        wechatHintText =findViewById(ResourceIds.Id.tv_wechat_hint);
        serviceHoursText = findViewById(ResourceIds.Id.tv_service_hours);
        hotlineText = findViewById(ResourceIds.Id.tv_hotline);
        emailText = findViewById(ResourceIds.Id.tv_email);
        mobileText = findViewById(ResourceIds.Id.tv_mobile);
        websiteText = findViewById(ResourceIds.Id.tv_website);
        weiboText = findViewById(ResourceIds.Id.tv_weibo);
        qqGroupLayout = findViewById(ResourceIds.Id.layout_qq_group);
        hotlineLayout = findViewById(ResourceIds.Id.layout_hotline);
        mobileLayout = findViewById(ResourceIds.Id.layout_mobile);
        weiboLayout = findViewById(ResourceIds.Id.layout_weibo);
        onlineCountText = findViewById(ResourceIds.Id.tv_online_count);
        qqGroupText = findViewById(ResourceIds.Id.tv_qq_group);
        onlineHelpLayout = findViewById(ResourceIds.Id.layout_online_help);
        noticeContainer = findViewById(ResourceIds.Id.layout_notice);
        noticeText = findViewById(ResourceIds.Id.tv_notice);
        humanServiceLayout = findViewById(ResourceIds.Id.layout_human_service);
        humanServiceButtonText = findViewById(ResourceIds.Id.tv_human_service);
        workTimeText = findViewById(ResourceIds.Id.tv_work_time);
        infoContainer = findViewById(ResourceIds.Id.layout_info);
        bannerLayout = findViewById(ResourceIds.Id.banner_layout);

        contactLayout.setOnClickListener(this);
        hotlineLayout.setOnClickListener(this);
        mobileLayout.setOnClickListener(this);
        onlineHelpLayout.setOnClickListener(this);
        weiboLayout.setOnClickListener(this);
        qqGroupLayout.setOnClickListener(this);
        humanServiceLayout.setOnClickListener(this);
        // Gradient style or box cloud game gets a rounded background with a two-color gradient
        // from gradient_start to gradient_end; every other case gets the plain rounded background,
        // both built with radius 20.
        if (UserState.useGradientStyle()|| UserState.isBoxCloudGame()){
            humanServiceLayout.setBackground(createGradientRoundBackground(20, new int[]{getResources().getColor(ResourceIds.Color.gradient_start), getResources().getColor(ResourceIds.Color.gradient_end)}));
        }else {
            humanServiceLayout.setBackground(createRoundBackground(20));
        }

        infoContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        infoContainer.setDividerPadding(DensityUtils.dp2px(12));
        // A ColorDrawable has no intrinsic height of its own, so overriding getIntrinsicHeight
        // gives the middle dividers their 0.5dp thickness; setDividerPadding insets them by 12dp.
        infoContainer.setDividerDrawable(new ColorDrawable(getResources().getColor(ResourceIds.Color.divider)) {
            @Override
            public int getIntrinsicHeight() {
                return DensityUtils.dp2px(0.5f);
            }
        });

        // Cached info is bound at once; with none cached, onAuthChanged asks the presenter to load
        // it, and the page then relies on onRequestStart and onLoggedIn to show loading and bind
        // the result.
        ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
        if (serviceInfo != null) {
            bindServiceInfo(serviceInfo);
        }else {
            presenter.onAuthChanged();
        }
        // The shield flag hides the human service entry even after bindServiceInfo above may have
        // shown it.
        if(SdkGlobalConfig.getInstance().getSpecialShieldService() == 1 ){
            humanServiceLayout.setVisibility(View.GONE);
        }

        loadBanners();
    }


    @Override
    public void onRequestStart() {
        // Covers the page with the loading state until onLoggedIn switches to content or error.
        statusView.showLoading();
    }

    @Override
    public void onLoggedIn() {
        ServiceInfo serviceInfo = SdkGlobalConfig.getInstance().getServiceInfo();
        // onLoggedIn reads the config again rather than taking data from the presenter; a
        // still-missing ServiceInfo shows the error view, whose tap retries through onAuthChanged.
        if (serviceInfo == null) {
            statusView.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onAuthChanged();
                }
            });
        } else {
            statusView.showContent();
            bindServiceInfo(serviceInfo);
        }
    }


    /**
     * Fills every section from serviceInfo plus OtherConfigInfo and relabels the human service
     * button; with a null serviceInfo all channel rows, the work time and the human service entry
     * are hidden instead.
     */
    public final void bindServiceInfo(ServiceInfo serviceInfo) {

        OtherConfigInfo otherConfigInfo = SdkGlobalConfig.getInstance().getOtherScatteredConfigInfo();
        // The notice shows only when OtherConfigInfo exists and its notice is non-empty, and its
        // text is parsed as HTML.
        boolean hasNotice = otherConfigInfo != null && !TextUtils.isEmpty(otherConfigInfo.getServiceNotice());
        noticeContainer.setVisibility(hasNotice ? View.VISIBLE : View.GONE);
        if (hasNotice) {
            noticeText.setText(Html.fromHtml("" + otherConfigInfo.getServiceNotice()));
        }


        refreshHumanServiceButton();

        if (serviceInfo != null) {
            // The contact row shows when either a WeChat ID or a service URL is set; if both are
            // empty it is hidden.
            if(!TextUtils.isEmpty(serviceInfo.getWechat())){
                contactLayout.setVisibility(View.VISIBLE);
                wechatText.setText(serviceInfo.getWechat());
                wechatHintText.setText(serviceInfo.getWechatHint());
            }else if (!TextUtils.isEmpty(serviceInfo.getServiceUrl())){
                contactLayout.setVisibility(View.VISIBLE);
                wechatText.setText(null);
                wechatHintText.setText(serviceInfo.getWechatHint());
            }else {
                contactLayout.setVisibility(View.GONE);
            }
            wechatText.setText(serviceInfo.getWechat());
            serviceHoursText.setText(serviceInfo.getServiceHours());
            hotlineText.setText(serviceInfo.getHotline());
            emailText.setText(serviceInfo.getEmail());
            mobileText.setText(serviceInfo.getMobile());
            workTimeText.setText(serviceInfo.getWorkTime());
            websiteText.setText(serviceInfo.getWebsite());
            weiboText.setText(serviceInfo.getWeibo());
            onlineCountText.setText("" + serviceInfo.getOnlineCount());
            qqGroupText.setText("" + serviceInfo.getQqGroup());


            // Each channel row is hidden when its value is empty; TextUtils.isEmpty treats null
            // and an empty string alike.
            hotlineLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getHotline()) ? View.GONE : View.VISIBLE);
            mobileLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getMobile()) ? View.GONE : View.VISIBLE);
            weiboLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getWeibo()) ? View.GONE : View.VISIBLE);
            qqGroupLayout.setVisibility(TextUtils.isEmpty(serviceInfo.getQqGroup()) ? View.GONE : View.VISIBLE);

            workTimeText.setVisibility(TextUtils.isEmpty(serviceInfo.getWorkTime()) ? View.GONE : View.VISIBLE);

           // Human service shows only when its status is 1 and the shield flag is not 1. Example:
           // status 1, shield 0, cloud game and an empty cloud service link end with flag false,
           // so the entry is hidden.
           boolean flag = serviceInfo.getHumanServiceStatus() == 1 && SdkGlobalConfig.getInstance().getSpecialShieldService() != 1;
            // In cloud game mode the human service entry needs its own link
            if(isCloudGame() && flag){
                flag = !TextUtils.isEmpty(serviceInfo.getCloudServiceLink());
            }
            humanServiceLayout.setVisibility(flag ? View.VISIBLE : View.GONE);

            // The info block hides only when all four of hotline, mobile, QQ group and weibo are
            // empty; for example, with only an email set it is still hidden, since email and
            // website do not count toward this test.
            if (TextUtils.isEmpty(serviceInfo.getHotline()) &&
                    TextUtils.isEmpty(serviceInfo.getMobile()) &&
                    TextUtils.isEmpty(serviceInfo.getQqGroup()) &&
                    TextUtils.isEmpty(serviceInfo.getWeibo())) {
                infoContainer.setVisibility(View.GONE);
            } else {
                infoContainer.setVisibility(View.VISIBLE);
            }

        } else {
            qqGroupLayout.setVisibility(View.GONE);
            contactLayout.setVisibility(View.GONE);
            hotlineLayout.setVisibility(View.GONE);
            mobileLayout.setVisibility(View.GONE);
            weiboLayout.setVisibility(View.GONE);
            workTimeText.setVisibility(View.GONE);
            humanServiceLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the direct service label if either the target package or the backup box package is
     * installed, otherwise the download-the-box label; called from bindServiceInfo and on every
     * package broadcast.
     */
    public final void refreshHumanServiceButton(){
        if (ApkUtils.isInstalled(ActivityUtils.getTargetPackageName()) || ApkUtils.isInstalled(ActivityUtils.getBackupBoxPackageName())){
            humanServiceButtonText.setText("人工客服");
        }else {
            humanServiceButtonText.setText("下载盒子联系客服");
        }
    }

    @Override
    public void onClick(View v) {

        // ServiceInfo is read fresh on each tap, so a config change after binding is what the
        // click uses.
        ServiceInfo info = SdkGlobalConfig.getInstance().getServiceInfo();
        if (v == contactLayout) {
            if (info != null) {

                // Cloud game users only get a toast here; this check uses isCloudGameUser and
                // isBoxCloudGame but not the remote game flag that isCloudGame also includes.
                if (UserState.isCloudGameUser() || UserState.isBoxCloudGame()) {
                    ToastUtils.show("云游戏请回到盒子联系客服");
                    return;
                }

                // A service URL takes precedence over the WeChat ID when both are set.
                if (!TextUtils.isEmpty(info.getServiceUrl())) {
                    String url = info.getServiceUrl();

                    // Links without a scheme are opened over https
                    if (!info.getServiceUrl().contains("http")) {
                        url = "https://" + info.getServiceUrl();
                    }

                    // Type 2 opens the URL inside the app, with a waiting tip when
                    // ActivityUtils.isWechatUrl matches; any other type passes it to
                    // ActivityUtils.openBrowser.
                    if (info.getServiceUrlType() == 2) {
                        if (ActivityUtils.isWechatUrl(url)) {
                            Navigator.openWithTip(url, "正在为您拉起微信，请稍后");
                        } else {
                            Navigator.openUrl(url);
                        }
                    } else {
                        ActivityUtils.openBrowser(url);
                    }

                } else if (!TextUtils.isEmpty(info.getWechat())) {
                    // Copies the ID, tells the user, then launches the app by its package name.
                    ActivityUtils.copyToClipboard(info.getWechat());
                    ToastUtils.show("已复制微信号，请进入微信联系客服");
                    ActivityUtils.launchApp(this, "com.tencent.mm");
                }
            }
        } else if (v == hotlineLayout) {
            if (info != null) {
                ActivityUtils.dial(info.getHotline(), info.getPhoneTip());
            }
        } else if (v == mobileLayout) {
            if (info != null) {
                ActivityUtils.dial(info.getMobile(), info.getPhoneTip());
            }
        } else if (v == weiboLayout) {
            if (info != null) {
                ActivityUtils.openWeibo(info.getWeibo());
            }
        } else if (v == qqGroupLayout) {
            if (info != null) {
                // Without a group key only the group number is copied; with one, joinQqGroup gets
                // both the key and the number.
                if (TextUtils.isEmpty(info.getQqGroupKey())) {
                    ActivityUtils.copyToClipboard(info.getQqGroup());
                    showToast("已复制QQ群号");
                } else {
                    ActivityUtils.joinQqGroup(info.getQqGroupKey(), info.getQqGroup());
                }
            }
        } else if (v == onlineHelpLayout) {
            // Online help needs no ServiceInfo, so it works even before the info has loaded.
            Navigator.openOnlineHelp();
        } else if (v == humanServiceLayout) {
            // Jump type 69 carries the cloud service link only in cloud game mode with info
            // present, and always the page name as source path.
            JumpInfo jumpInfo = new JumpInfo();
            jumpInfo.setType(69);
            if(isCloudGame() && info != null){
                jumpInfo.setLink(info.getCloudServiceLink());
            }
            jumpInfo.setSourcePath(getPageName());
            Navigator.jump(jumpInfo);
            Analytics.trackEvent("人工客服");
        }
    }


    /**
     * True for any of the three UserState cloud or remote game modes; it decides both the human
     * service visibility and its jump link.
     */
    public static boolean isCloudGame(){
        return UserState.isCloudGameUser() || UserState.isBoxCloudGame() || UserState.isRemoteGame();
    }

    public final void loadBanners() {
        // Banners come from promotion slot 3; with no config for that slot the banner area is
        // hidden.
        PromotionConfigItem promotionConfigItem = PromotionManager.getPromotion(3);
        final List<BannerMsgInfo> banners;
        if(promotionConfigItem != null){
            banners = promotionConfigItem.getBanners();
            showBanners(banners);
        }else {
            this.bannerLayout.setVisibility(View.GONE);
        }

    }

    public final void showBanners(List<BannerMsgInfo> banners) {
        if (this.bannerLayout == null) {
            return;
        }

        // A null or empty list hides the banner area as well.
        if (banners != null && banners.size() != 0) {

            bannerLayout.setVisibility(View.VISIBLE);
            this.bannerLayout.setViewBannerInfos(banners);
            bannerLayout.setOnBannerItemClickListener(new SdkSmallBannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // position indexes the captured banners list; a banner without jump info still
                    // records the analytics event.
                    BannerMsgInfo bannerMsgInfo = banners.get(position);
                    if (bannerMsgInfo != null && bannerMsgInfo.getJumpInfo() != null) {
                        Navigator.jump(bannerMsgInfo.getJumpInfo());
                    }
                    Analytics.trackEvent("sdk客服中心推广");
                }
            });
        } else {
            bannerLayout.setVisibility(View.GONE);
        }
    }

}

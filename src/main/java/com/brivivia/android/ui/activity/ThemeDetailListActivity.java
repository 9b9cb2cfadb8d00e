/*
 * Paged list of the apps in one topic, shown with the rebate-style app adapter. The topic id and
 * title come from the intent. The presenter loads the list and, through loadBannerImage, the
 * banner shown in a custom header. The header views are created by ThemeDetailHeaderAdapter and
 * stored on the activity. When the page is left, the time spent on it is tracked together with the
 * topic id.
 */
package com.brivivia.android.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.brivivia.android.R;
import com.brivivia.android.ui.adapter.CommonAppRebateAdapter;
import com.brivivia.framework.base.BaseApplication;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.AppInfo;

import app.main.AppRouter;

import stats.EventTracker;

import java.lang.ref.SoftReference;
import java.util.HashMap;

import list.BaseHeaderListAdapter;

import app.presenter.ThemeDetailPresenter;

/**
 * 专题详情
 */
public class ThemeDetailListActivity extends BaseListActivity<ThemeDetailPresenter, AppInfo>
                                    implements ThemeDetailPresenter.Listener {

    public String themeId;
    public String themeTitle;

    public ImageView bannerImage;
    public View bannerLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Read before super.onCreate; createPresenter reads themeId, so it must be set if the base
        // class builds the presenter during that call.
        themeId = getIntent().getStringExtra("intent_key_id");
        themeTitle = getIntent().getStringExtra("intent_key_title");

        super.onCreate(savedInstanceState);

        setPageTitle(TextUtils.isEmpty(themeTitle)? "专题详情" : themeTitle);
        recyclerView.setBackgroundResource(R.color.ppx_view_white);

        //PageView
        String pageName = !TextUtils.isEmpty(themeTitle)? ("专题详情" + "(" + themeTitle + ")")
                 : "专题详情";
        setPageName(pageName);

    }

    @Override
    public void onPageExit() {
        super.onPageExit();

        HashMap<String, String> params = new HashMap<>();
        // A missing topic id is recorded as the text "null", because String.valueOf turns a null
        // reference into that string.
        params.put("topicID", String.valueOf(themeId));
        params.put("duration", String.valueOf(pageDuration));

        EventTracker.track("NEW_ACTION_DURATION_SPECIAL_TOPIC", params);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<AppInfo, ?> createAdapter() {
        return new CommonAppRebateAdapter();
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new ThemeDetailHeaderAdapter(this);
    }

    @Override
    public void onItemClick(int position, AppInfo model) {
        AppRouter.openAppDetail(model.getAppId(), model.getAppName(), getPageSource());
    }

    @Override
    public void loadBannerImage(String imageUrl) {
        if (TextUtils.isEmpty(imageUrl)) {
            bannerLayout.setVisibility(View.GONE);
        } else {
            bannerLayout.setVisibility(View.VISIBLE);
            // Loading with the application context ties the request to the app's lifetime rather
            // than this activity's.
            com.bumptech.glide.Glide.with(BaseApplication.getAppContext()).load(imageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.app_img_default_icon)
                    .into(bannerImage);
        }
    }

    @Override
    public ThemeDetailPresenter createPresenter() {
        return new ThemeDetailPresenter(this, themeId);
    }

    public static class ThemeDetailHeaderAdapter extends BaseHeaderListAdapter<AppInfo> {

        /**
         * Soft reference so the adapter does not keep the activity strongly reachable; if it has
         * been cleared, the base header is used instead.
         */
        public final SoftReference<ThemeDetailListActivity> activityRef;

        public ThemeDetailHeaderAdapter(ThemeDetailListActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createHeaderView() {
            ThemeDetailListActivity activity = activityRef.get();
            if (activity == null) return super.createHeaderView();

            View headerView = LayoutInflater.from(activity).inflate(
                    R.layout.app_view_header_theme_detail,
                    activity.recyclerView, false);
            // Stored on the activity so loadBannerImage can reach the banner views later.
            activity.bannerImage = headerView.findViewById(R.id.iv_image);
            activity.bannerLayout = headerView.findViewById(R.id.layout_img);

            return headerView;
        }
    }
}

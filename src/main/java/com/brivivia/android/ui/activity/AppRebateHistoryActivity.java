/*
 * Lists the user's rebate applications through BaseListActivity, loaded by RebateListReceiver and
 * shown by RebateHistoryAdapter; tapping a row opens that record. The nested EmptyViewFactory
 * replaces the empty state with a layout that can also show the rebate intro HTML from global
 * config, and it stores that text view on the activity.
 */
package com.brivivia.android.ui.activity;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.RebateIntroInfo;
import com.brivivia.sdk.common.entity.RebateRecordInfo;
import com.brivivia.android.R;
import com.brivivia.sdk.ui.adapter.RebateHistoryAdapter;

import app.main.AppRouter;

import app.presenter.RebateListReceiver;

import java.lang.ref.SoftReference;

import list.BaseHeaderListAdapter;

public class AppRebateHistoryActivity extends BaseListActivity<RebateListReceiver, RebateRecordInfo> implements RebateListReceiver.RebateListView {

    /**
     * Assigned only when EmptyViewFactory builds the empty view; null before that.
     */
    public TextView emptyHintView;

    @Override
    public void initView() {
        super.initView();
        setPageTitle("申请记录");

        addTitleAction(R.id.iv_title_service, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppRouter.openCustomerService(getPageSource());
            }
        });
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<RebateRecordInfo, ?> createAdapter() {
        return new RebateHistoryAdapter();
    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        // The factory reads recyclerView and listCallback from the activity in its constructor, so
        // both must already be set when this is called.
        return new EmptyViewFactory(this);
    }

    @Override
    public RebateListReceiver createPresenter() {
        return new RebateListReceiver(this);
    }

    @Override
    public void onItemClick(int position, RebateRecordInfo reportTypeInfo) {
        AppRouter.openRebateRecord(reportTypeInfo);
    }

    public static class EmptyViewFactory extends BaseHeaderListAdapter<RebateRecordInfo> {
        /**
         * A soft reference, so the factory does not hold the activity strongly; once it is
         * cleared, createEmptyView falls back to the base empty view.
         */
        public final SoftReference<AppRebateHistoryActivity> activityRef;

        public EmptyViewFactory(AppRebateHistoryActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            setEmptyText("暂无申请记录");
            activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createEmptyView() {
            AppRebateHistoryActivity activity = activityRef.get();
            if (activity == null) {
                return super.createEmptyView();
            }

            // Inflated with no parent, so the layout's root layout parameters are not applied
            // here.
            View emptyView = LayoutInflater.from(activity).inflate(R.layout.view_rebate_history_empty, null);
            activity.emptyHintView = (TextView) emptyView.findViewById(R.id.tv_intro);

            RebateIntroInfo introInfo = SdkGlobalConfig.getInstance().getRebateIntroInfo();
            // The intro is rendered as HTML only when config provides non-empty text; otherwise
            // the hint is hidden and the rest of the empty layout still shows.
            if (introInfo != null && !TextUtils.isEmpty(introInfo.getIntro())) {
                activity.emptyHintView.setVisibility(View.VISIBLE);
                activity.emptyHintView.setText(Html.fromHtml(introInfo.getIntro()));
            } else {
                activity.emptyHintView.setVisibility(View.GONE);
            }

            return emptyView;
        }
    }
}

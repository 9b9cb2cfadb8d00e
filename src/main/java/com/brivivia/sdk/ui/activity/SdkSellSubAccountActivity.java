/*
 * Shows a side-panel list of OpAltAccountInfo entries on the sell alt account page, setting the
 * title and hiding the back view on create. A ListLoader built with the OpAltAccountInfo class,
 * the value 816 and true supplies the data, and a SdkSubAccountCommonAdapter in show type 0
 * renders each row. Item taps do nothing. SellSubAccountFooterBinder adds a footer whose tap opens
 * a jump of type 42 and records it in Analytics.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.base.list.BaseSideListActivity;
import com.brivivia.sdk.common.base.list.ListHelper;
import com.brivivia.sdk.common.entity.JumpInfo;
import com.brivivia.sdk.common.entity.OpAltAccountInfo;
import com.brivivia.sdk.common.utils.ResourceIds;
import com.brivivia.sdk.ui.adapter.SdkSubAccountCommonAdapter;

import core.AppContext;
import analytics.Analytics;

import java.lang.ref.SoftReference;

import list.BaseHeaderListAdapter;
import list.ListLoader;

import helper.Navigator;

public class SdkSellSubAccountActivity extends BaseSideListActivity<ListLoader<OpAltAccountInfo>, OpAltAccountInfo> {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setPageTitle("出售小号");
        backView.setVisibility(View.GONE);
    }

    @Override
    public ListLoader<OpAltAccountInfo> createPresenter() {
        return new ListLoader<>(this, OpAltAccountInfo.class, 816, true);
    }

    @Nullable
    @Override
    public BaseRecyclerAdapter<OpAltAccountInfo, ?> createAdapter() {
        SdkSubAccountCommonAdapter adapter = new SdkSubAccountCommonAdapter();
        adapter.setShowType(0);
        return adapter;
    }

    @Override
    public void onItemClick(int position, OpAltAccountInfo opAltAccountInfo) {

    }

    @Override
    public ListHelper.ListViewAdapter createListViewAdapter() {
        return new SellSubAccountFooterBinder(this);
    }




    /**
     * Builds the list footer; it holds the activity only through a SoftReference and takes the
     * activity's recyclerView and listCallback once, in the constructor.
     */
    public static class SellSubAccountFooterBinder extends BaseHeaderListAdapter<OpAltAccountInfo> {

        public final SoftReference<SdkSellSubAccountActivity> activityRef;


        public SellSubAccountFooterBinder(SdkSellSubAccountActivity activity) {
            super(activity.recyclerView, activity.listCallback);
            this.activityRef = new SoftReference<>(activity);
        }

        @Override
        public View createFooterView() {
            SdkSellSubAccountActivity activity = activityRef.get();
            // Once the reference has been cleared, the base class footer is returned instead of
            // the custom one.
            if (activity == null) {
                return super.createFooterView();
            }

            // Inflating with the RecyclerView as parent and attachToRoot false gives the footer
            // layout params from that parent without adding it; the cast needs the layout's root
            // to be a LinearLayout.
            LinearLayout footerView = (LinearLayout) LayoutInflater.from(AppContext.get()).inflate(ResourceIds.Layout.footer_sell_sub_account, activity.recyclerView, false);

            TextView tvJumpAppToShowRule = footerView.findViewById(ResourceIds.Id.tv_jump_app_rule);
            tvJumpAppToShowRule.setText(Html.fromHtml("<u>前往APP了解账号交易规则，立即前往>></u>"));
            // The listener sits on the whole footer, so a tap anywhere in it, not only on the
            // underlined text, starts the jump.
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpInfo jumpInfo = new JumpInfo();
                    jumpInfo.setType(42);
                    Navigator.jump(jumpInfo);
                    Analytics.record("jump", jumpInfo.getType());
                }
            });
            return footerView;
        }


    }


}

/*
 * Shows the rebate guide as one padded TextView: the intro HTML from the global SDK config when
 * present, otherwise the bundled default string.
 */
package com.brivivia.sdk.ui.fragment;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseLifeCycleFragment;
import com.brivivia.sdk.common.core.SdkGlobalConfig;
import com.brivivia.sdk.common.entity.RebateIntroInfo;

/**
 * 返利指南页签：配置中的返利说明，没有时显示默认说明
 */
public class RebateFaqFragment extends BaseLifeCycleFragment {

    public static RebateFaqFragment newInstance() {
        return new RebateFaqFragment();
    }

    @Override
    public View createContentView() {
        TextView text = new TextView(getContext());
        // 16 dp converted to pixels and truncated: at density 3 this gives 48 px on every side.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        RebateIntroInfo intro = SdkGlobalConfig.getInstance().getRebateIntroInfo();
        if (intro != null && !TextUtils.isEmpty(intro.getIntro())) {
            // Html.fromHtml turns the tags into spans, so the intro shows formatted rather than as
            // raw markup.
            text.setText(Html.fromHtml(intro.getIntro()));
        } else {
            text.setText(R.string.app_rebate_faq);
        }
        return text;
    }
}

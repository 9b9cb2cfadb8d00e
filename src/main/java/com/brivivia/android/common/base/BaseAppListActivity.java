/*
 * An abstract base for list screens that inflates a shared list layout and lets subclasses draw a
 * transparent title bar over a background reaching under the status bar. setTitleBarStyle finds
 * its views by id, so it only works once a layout containing them is in place.
 */
package com.brivivia.android.common.base;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;

import com.brivivia.android.R;
import com.brivivia.android.databinding.AppActivityCommonListF5Binding;
import com.brivivia.sdk.common.base.list.BaseListActivity;
import com.brivivia.sdk.common.base.list.BaseListPresenter;
import com.brivivia.sdk.common.utils.ActivityUtils;
import com.brivivia.sdk.common.utils.DensityUtils;

import util.StatusBarHelper;

/**
 * 应用列表页基类
 */
public abstract class BaseAppListActivity<P extends BaseListPresenter<?, M>, M> extends BaseListActivity<P, M> {

    /**
     * 沉浸式处理
     *
     * @param isDarkFont 深色字体
     * @param resid      背景
     */
    public void setTitleBarStyle(boolean isDarkFont, Drawable resid) {
        StatusBarHelper.setLightStatusBar(this, isDarkFont);
        int statusHeight = ActivityUtils.getStatusBarHeight(this);
        // All three views must exist in the current layout, or the height assignments below fail
        // on null.
        View topView = findViewById(R.id.top_background_view);
        View statusView = findViewById(R.id.view_status);
        RelativeLayout titleView = findViewById(R.id.layout_titlebar);
        // The background spans the 44dp title bar, converted to pixels, plus the status-bar
        // height, so it fills the area behind both.
        topView.getLayoutParams().height = DensityUtils.dp2px(44.0F) + statusHeight;
        statusView.getLayoutParams().height = statusHeight;
        // A null drawable keeps the existing background.
        if (resid != null) {
            topView.setBackground(resid);
        }
        // Made transparent so the top background shows through the title bar.
        titleView.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public View createContentView() {
        // The binding is not kept; only its root view is returned.
        AppActivityCommonListF5Binding listBinding = AppActivityCommonListF5Binding.inflate(getLayoutInflater());
        return listBinding.getRoot();
    }
}

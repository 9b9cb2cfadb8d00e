package com.brivivia.sdk.common.base;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivia.android.R;
import com.brivivia.framework.base.BaseMvpActivity;

import base.BasePresenter;

/**
 * 带标题栏的 Activity 基类：返回按钮和页面标题
 */
public abstract class BaseTitleActivity<P extends BasePresenter<?>> extends BaseMvpActivity<P> {

    /** The bar above the content. */
    public View titleBar;
    private TextView titleView;

    @Override
    public void setContentView(int layoutResID) {
        getLayoutInflater().inflate(layoutResID, inflateTitleLayout(), true);
    }

    @Override
    public void setContentView(View view) {
        inflateTitleLayout().addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** The activity's title (its label, or what setTitle sets) is shown in the bar. */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** Shows the title in the bar; it also names the page. */
    public void setPageTitle(String title) {
        setTitle(title);
        setPageName(title);
    }

    /** A transparent bar lets the content's header show through it. */
    public void setTitleBarTransparent(boolean transparent) {
        titleBar.setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
    }

    /** Shows the title bar layout and returns the container the content goes in. */
    private ViewGroup inflateTitleLayout() {
        View root = getLayoutInflater().inflate(R.layout.base_title_activity, null);
        titleBar = root.findViewById(R.id.base_title_bar);
        titleView = root.findViewById(R.id.base_title_text);
        titleView.setText(getTitle());
        root.findViewById(R.id.base_title_back).setOnClickListener(v -> onBackPressed());
        super.setContentView(root);
        return root.findViewById(R.id.base_title_content);
    }
}

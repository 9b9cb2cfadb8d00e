package com.brivivia.sdk.common.base;

import android.view.Gravity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView;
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
    public TextView titleView;
    public ImageView backView;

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

    public void setBackVisible(boolean visible) {
        findViewById(R.id.base_title_back).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** The bar's back button was tapped; by default the same as the system back. */
    public void onTitleBackClick() {
        onBackPressed();
    }

    /** A transparent bar lets the content's header show through it. */
    public void setTitleBarTransparent(boolean transparent) {
        titleBar.setBackgroundColor(transparent ? Color.TRANSPARENT : Color.WHITE);
    }

    /** show: the back button reads the text (e.g. "取消") instead of the arrow. */
    public void setBackText(boolean show, String text) {
        backView.setVisibility(show ? View.GONE : View.VISIBLE);
        if (show) {
            TextView back = new TextView(this);
            back.setText(text);
            back.setGravity(Gravity.CENTER);
            int padding = (int) (12 * getResources().getDisplayMetrics().density);
            back.setPadding(padding, 0, padding, 0);
            back.setOnClickListener(v -> onTitleBackClick());
            ((ViewGroup) titleBar).addView(back, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** The shadow line under the title bar. */
    public void setShowTitleDivider(boolean show) {
        titleBar.setElevation(show ? 2 * getResources().getDisplayMetrics().density : 0);
    }

    /** false: the screen draws its own bar, or none. */
    public void setTitleBarVisible(boolean visible) {
        titleBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Adds an icon button with this id at the end of the title bar. */
    public void addTitleAction(int id, View.OnClickListener listener) {
        ImageView action = new ImageView(this);
        action.setId(id);
        action.setImageResource(R.drawable.app_img_default_icon);
        action.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        action.setOnClickListener(listener);
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        ((ViewGroup) titleBar.findViewById(R.id.base_title_actions)).addView(action, size, size);
    }

    /** Adds a text button with this id at the end of the title bar. */
    public void setTitleTextButton(int id, String text, View.OnClickListener listener) {
        TextView action = new TextView(this);
        action.setId(id);
        action.setText(text);
        action.setGravity(Gravity.CENTER);
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        action.setPadding(padding, 0, padding, 0);
        action.setOnClickListener(listener);
        ((ViewGroup) titleBar.findViewById(R.id.base_title_actions)).addView(action,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Shows the title bar layout and returns the container the content goes in. */
    private ViewGroup inflateTitleLayout() {
        View root = getLayoutInflater().inflate(R.layout.base_title_activity, null);
        titleBar = root.findViewById(R.id.base_title_bar);
        titleView = root.findViewById(R.id.base_title_text);
        titleView.setText(getTitle());
        backView = root.findViewById(R.id.base_title_back);
        backView.setOnClickListener(v -> onTitleBackClick());
        super.setContentView(root);
        return root.findViewById(R.id.base_title_content);
    }
}

/*
 * Inflates app_fragment_mock_mine and gathers its views into public final fields through
 * findViewById on the FrameLayout root. inflate is the only entry point: it inflates with no
 * parent, casts the root and passes it to the private constructor, which resolves each field once.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.CanListenScrollNestedScrollView;

/**
 * Binding for app_fragment_mock_mine, with the views its page reads.
 */
public final class AppFragmentMockMineBinding implements ViewBinding {
    /**
     * Private, so callers reach the root through getRoot.
     */
    private final FrameLayout rootView;
    public final View alphaButtonLogin;
    public final ImageView ivHead;
    public final ImageView ivSetting;
    public final View layoutOptional;
    public final View layoutTitle;
    public final View layoutUserInfo;
    public final SwipeRefreshLayout refreshLayout;
    /**
     * The generic findViewById casts its result to this field's type, so the view at scroll_view
     * must be a CanListenScrollNestedScrollView.
     */
    public final CanListenScrollNestedScrollView scrollView;
    public final TextView tvAccount;
    public final TextView tvNickname;
    public final View viewDivider;
    public final View viewStatusBar;
    public final View viewTitleBg;
    public final View viewTitleContent;

    /**
     * findViewById checks root itself as well as its descendants. It returns null for an absent id
     * instead of throwing, so any of these fields can be null if the layout lacks that view.
     */
    private AppFragmentMockMineBinding(FrameLayout root) {
        rootView = root;
        alphaButtonLogin = root.findViewById(R.id.alpha_button_login);
        ivHead = root.findViewById(R.id.iv_head);
        ivSetting = root.findViewById(R.id.iv_setting);
        layoutOptional = root.findViewById(R.id.layout_optional);
        layoutTitle = root.findViewById(R.id.layout_title);
        layoutUserInfo = root.findViewById(R.id.layout_user_info);
        refreshLayout = root.findViewById(R.id.refresh_layout);
        scrollView = root.findViewById(R.id.scroll_view);
        tvAccount = root.findViewById(R.id.tv_account);
        tvNickname = root.findViewById(R.id.tv_nickname);
        viewDivider = root.findViewById(R.id.view_divider);
        viewStatusBar = root.findViewById(R.id.view_status_bar);
        viewTitleBg = root.findViewById(R.id.view_title_bg);
        viewTitleContent = root.findViewById(R.id.view_title_content);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppFragmentMockMineBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout root must be a FrameLayout, or this cast throws ClassCastException before the
        // constructor runs.
        return new AppFragmentMockMineBinding((FrameLayout) inflater.inflate(R.layout.app_fragment_mock_mine, null, false));
    }
}

/*
 * Binds the mock layout and keeps the MockTabBar and ViewPager found under its LinearLayout root,
 * so the screen can pair the tabs with the pages.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.MockTabBar;

/**
 * Binding for app_activity_mock: the pages and the tab bar under them.
 */
public final class AppActivityMockBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final MockTabBar tabBar;
    public final ViewPager viewPager;

    /**
     * Uses findViewById on the root, which returns null for an id the layout lacks, so a missing
     * view shows up later as a null field rather than here.
     */
    private AppActivityMockBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tabBar = rootView.findViewById(R.id.tab_bar);
        this.viewPager = rootView.findViewById(R.id.view_pager);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppActivityMockBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.app_activity_mock, null, false);
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        return new AppActivityMockBinding((LinearLayout) root);
    }
}

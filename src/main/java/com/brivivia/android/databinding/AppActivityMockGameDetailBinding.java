/*
 * Inflates app_activity_mock_game_detail and resolves its child views once into public final
 * fields, so the screen can read them without repeated lookups. inflate is the only way in: it
 * inflates the layout with no parent, casts the root to RelativeLayout and hands it to the private
 * constructor, which fills each field with findViewById. The title bar is an include, so TitleBar
 * looks up layout_title inside that included view rather than across the whole tree.
 */
package com.brivivia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.brivivia.android.R;
import com.brivivia.android.ui.widget.stickynavlayout.StickyNavLayout;
import com.brivivia.sdk.ui.widget.SimpleViewPagerIndicator;

/**
 * Binding for app_activity_mock_game_detail, with the views its screen reads.
 */
public final class AppActivityMockGameDetailBinding implements ViewBinding {
    /** The included title bar. */
    public static final class TitleBar {
        public final View layoutTitle;

        /**
         * root is the view found under title_bar. If that id is absent, the outer constructor
         * passes null here, and calling findViewById on it throws NullPointerException.
         */
        TitleBar(View root) {
            layoutTitle = root.findViewById(R.id.layout_title);
        }
    }

    private final RelativeLayout rootView;
    public final View headerContainer;
    public final View headerExtra;
    public final SimpleViewPagerIndicator indicator;
    public final StickyNavLayout stickyNavLayout;
    public final View tagsDivider;
    public final View titleBg;
    public final TitleBar titleBar;
    public final TextView tvName;
    public final TextView tvSize;
    public final TextView tvSubtitle;
    public final TextView tvTags;
    public final ViewPager viewPager;

    /**
     * These lookups use findViewById, which returns null instead of throwing when an id is absent.
     * Any of these fields can therefore be null if the layout lacks its view.
     */
    private AppActivityMockGameDetailBinding(RelativeLayout rootView) {
        this.rootView = rootView;
        headerContainer = rootView.findViewById(R.id.header_container);
        headerExtra = rootView.findViewById(R.id.header_extra);
        indicator = rootView.findViewById(R.id.indicator);
        stickyNavLayout = rootView.findViewById(R.id.sticky_nav_layout);
        tagsDivider = rootView.findViewById(R.id.tags_divider);
        titleBg = rootView.findViewById(R.id.title_bg);
        titleBar = new TitleBar(rootView.findViewById(R.id.title_bar));
        tvName = rootView.findViewById(R.id.tv_name);
        tvSize = rootView.findViewById(R.id.tv_size);
        tvSubtitle = rootView.findViewById(R.id.tv_subtitle);
        tvTags = rootView.findViewById(R.id.tv_tags);
        viewPager = rootView.findViewById(R.id.view_pager);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppActivityMockGameDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating with a null parent and attachToRoot false returns the layout's own root. That
        // root must be a RelativeLayout, or the cast throws ClassCastException.
        return new AppActivityMockGameDetailBinding(
                (RelativeLayout) inflater.inflate(R.layout.app_activity_mock_game_detail, null, false));
    }
}

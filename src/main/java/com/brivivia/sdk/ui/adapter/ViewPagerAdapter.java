/*
 * Pager adapter that starts empty and receives its pages later. setFragments replaces the contents
 * of the list the base class holds, so getItem and getCount see the new pages, and then notifies
 * the pager.
 */
package com.brivivia.sdk.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面列表后设的ViewPager适配器
 */
public class ViewPagerAdapter extends MainFragmentPagerAdapter {

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm, new ArrayList<>());
    }

    public void setFragments(List<Fragment> pages) {
        // The list is changed in place rather than replaced, because the base class keeps a final
        // reference to this one instance.
        fragments.clear();
        fragments.addAll(pages);
        notifyDataSetChanged();
    }
}

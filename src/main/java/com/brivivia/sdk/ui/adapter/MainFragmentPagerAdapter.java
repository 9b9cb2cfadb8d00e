package com.brivivia.sdk.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * 固定页面列表的ViewPager适配器
 */
public class MainFragmentPagerAdapter extends FragmentPagerAdapter {
    public final FragmentManager fragmentManager;
    public final List<Fragment> fragments;

    public MainFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // The legacy behaviour keeps setUserVisibleHint calls, which the pages rely on.
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Removes pages a restored FragmentManager still holds but this adapter no longer lists.
     * Only pager pages are touched (tag "android:switcher:"), never other headless fragments.
     */
    public void clear() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentManager.getFragments()) {
            String tag = fragment.getTag();
            if (tag != null && tag.startsWith("android:switcher:") && !fragments.contains(fragment)) {
                transaction.remove(fragment);
            }
        }
        transaction.commitNowAllowingStateLoss();
    }
}

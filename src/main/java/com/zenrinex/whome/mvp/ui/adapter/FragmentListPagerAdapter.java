/*
 * Supplies a ViewPager with pages from a caller-supplied fragment list; getItem returns the
 * fragment at the page index and getCount reports the list size.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListPagerAdapter<T> extends FragmentPagerAdapter {

    /**
     * Held by reference, so the caller's later edits to this list change what getItem and getCount
     * return.
     */
    List<Fragment> fragments;

    public FragmentListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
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
}

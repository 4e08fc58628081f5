/*
 * Pages through a fixed list of fragments with FragmentStatePagerAdapter, treating a null list as
 * empty.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class FragmentStateListPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;

    public FragmentStateListPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        // A null list or an index at or past the end yields null instead of throwing. With three
        // fragments, getItem(3) returns null.
        if (fragments == null || i >= fragments.size()) {
            return null;
        }

        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    /**
     * There is no super call, so the base class never removes a page or saves its state once the
     * page is added.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are kept instead of being destroyed.
    }
}

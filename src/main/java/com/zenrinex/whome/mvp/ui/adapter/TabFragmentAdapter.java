/*
 * Pairs tab titles with fragment pages for a ViewPager: position n shows fragments.get(n) under
 * titles.get(n), and the page count comes from titles.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

/**
 * Tab + ViewPager 适配器
 */

public class TabFragmentAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final List<String> titles;

    public TabFragmentAdapter(FragmentManager manager, List<String> titles, List<Fragment> fragments) {
        super(manager);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments != null) {
            // The size check runs on every page request, so unequal lists fail at the first
            // getItem rather than in the constructor.
            if (fragments.size() != titles.size()) {
                throw new IllegalArgumentException("Fragment List size must equals title's length");
            }
            return fragments.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (titles != null) {
            // The modulo keeps the index within titles; for example, position 5 with 3 titles
            // reads titles.get(2).
            return titles.get(position % titles.size());
        }
        return super.getPageTitle(position);
    }

    /**
     * The empty body skips FragmentPagerAdapter's own destroyItem, so the fragments of pages that
     * move out of range are not detached.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {}
}

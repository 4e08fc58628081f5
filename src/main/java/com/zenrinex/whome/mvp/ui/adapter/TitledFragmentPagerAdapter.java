/*
 * Supplies a ViewPager with fragments paired with tab titles. The page count comes from the titles
 * list, getItem requires both lists to be the same size, and getPageTitle reads the title for a
 * page.
 */
package com.zenrinex.whome.mvp.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class TitledFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;
    private List<String> titles;
    /**
     * titles must not be null, because getCount reads its size without a check.
     */
    public TitledFragmentPagerAdapter(FragmentManager fm, List<String> titles,
                             List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // A null fragment list makes every page null. Otherwise a size mismatch throws on each
        // request, so both lists must be built in step.
        if (fragments != null) {
            if (fragments.size() != titles.size()) {
                throw new IllegalArgumentException(
                        "Fragment List size must equals title's length");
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
            // The modulo wraps the index. Example: with 3 titles, position 5 gets titles.get(2).
            return titles.get(position % titles.size());
        }
        return super.getPageTitle(position);
    }

    /**
     * Since super.destroyItem is never called, pages leaving the offscreen range are not detached
     * and keep their state.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 不要销毁view
    }
}

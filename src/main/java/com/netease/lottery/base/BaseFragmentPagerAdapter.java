/*
 * Paging adapter over a parent fragment's child fragment manager, with the same lazily built,
 * cached page and title factories as the activity adapter. The fragment list sets the count, and
 * titles are read at the same position.
 */
package com.netease.lottery.base;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.netease.lottery.util.ListUtils;

import java.util.List;

@Deprecated
public abstract class BaseFragmentPagerAdapter extends FragmentPagerAdapter {
    protected final BaseFragment fragment;
    private List<BaseFragment> fragments;
    private List<String> titles;

    public BaseFragmentPagerAdapter(BaseFragment fragment) {
        super(fragment.getChildFragmentManager());
        this.fragment = fragment;
    }

    public abstract List<BaseFragment> createFragments();

    public abstract List<String> createTitles();

    public List<BaseFragment> getFragments() {
        // The factory runs again whenever ListUtils.isEmpty reports the cache empty.
        if (ListUtils.isEmpty(fragments)) {
            fragments = createFragments();
        }
        return fragments;
    }

    public List<String> getTitles() {
        if (ListUtils.isEmpty(titles)) {
            titles = createTitles();
        }
        return titles;
    }

    @Override
    public int getCount() {
        return getFragments().size();
    }

    @Override
    public Fragment getItem(int position) {
        return getFragments().get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Every fragment position needs a title, or List.get throws.
        return getTitles().get(position);
    }
}

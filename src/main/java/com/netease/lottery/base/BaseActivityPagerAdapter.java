/*
 * Paging adapter over the activity's support fragment manager whose pages and titles come from two
 * subclass factories, each called lazily and cached. The fragment list sets the page count, and
 * titles are read at the same position.
 */
package com.netease.lottery.base;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.netease.lottery.util.ListUtils;

import java.util.List;

public abstract class BaseActivityPagerAdapter extends FragmentStatePagerAdapter {
    protected final BaseActivity activity;
    private List<BaseFragment> fragments;
    private List<String> titles;

    public BaseActivityPagerAdapter(BaseActivity activity) {
        super(activity.getSupportFragmentManager());
        this.activity = activity;
    }

    public abstract List<BaseFragment> createFragments();

    public abstract List<String> createTitles();

    public List<BaseFragment> getFragments() {
        // createFragments runs again on any call where ListUtils.isEmpty reports the cache empty.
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
        // Titles must have at least as many entries as the fragment list, or List.get throws for
        // the later pages.
        return getTitles().get(position);
    }
}

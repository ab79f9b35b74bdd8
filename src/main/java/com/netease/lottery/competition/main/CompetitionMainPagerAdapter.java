/*
 * Supplies three pages. Position 0 is a CompetitionPagerFragment, and positions 1 and 2 are
 * CompetitionSubPagerFragments whose "match_category" equals their position. instantiateItem
 * records each fragment it returns, so getFragment can give the caller the live fragment for a
 * position.
 */
package com.netease.lottery.competition.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.netease.lottery.competition.follow.CompetitionPagerFragment;
import com.netease.lottery.competition.sub.CompetitionSubPagerFragment;

/**
 * The three pages of the old matches tab (written from CompetitionMainPagerFragment): followed matches, football
 * and basketball; getFragment gives the page made for a position.
 */
public class CompetitionMainPagerAdapter extends FragmentPagerAdapter {
    /**
     * The array's length of three fixes getCount; a slot stays null until the pager instantiates
     * that position.
     */
    private final Fragment[] fragments = new Fragment[3];

    public CompetitionMainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new CompetitionPagerFragment();
        }
        Fragment fragment = new CompetitionSubPagerFragment();
        Bundle args = new Bundle();
        // The category is the position itself: 1 for position 1, 2 for position 2.
        args.putInt("match_category", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Object instantiateItem(android.view.ViewGroup container, int position) {
        // super gives back either an existing fragment found by tag or a new one from getItem, so
        // the array also picks up fragments restored after recreation.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragments[position] = fragment;
        return fragment;
    }

    public Fragment getFragment(int position) {
        // Returns null for a position not yet instantiated.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}

/*
 * Builds the pages for one category: four pages when the category is 1, otherwise three. Page 0 of
 * category 1 is a CompetitionRealTimeFragment, page 3 is a CompetitionSfcFragment, and every other
 * page is a CompetitionParentFragment. Each page gets the category, its position and its refresh,
 * load-more and decoration flags.
 */
package com.netease.lottery.competition.sub;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.netease.lottery.competition.sub.CompetitionRealTime.CompetitionRealTimeFragment;

/**
 * Pages of one sport in the old match lists (written from CompetitionSubPagerFragment): live, results, schedule,
 * and for football the 14-match list. Football's live page is the real-time list.
 */
public class CompetitionPagerAdapter extends FragmentPagerAdapter {
    private static final String[] TITLES = {"即时", "赛果", "赛程", "胜负彩"};
    private final int category;

    public CompetitionPagerAdapter(FragmentManager fm, int category, Activity activity) {
        super(fm);
        this.category = category;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        // Example: category 2 at position 0 falls through to a CompetitionParentFragment.
        if (position == 0 && category == 1) {
            fragment = new CompetitionRealTimeFragment();
        } else if (position == 3) {
            fragment = new CompetitionSfcFragment();
        } else {
            fragment = new CompetitionParentFragment();
        }
        Bundle args = new Bundle();
        args.putInt("match_category", category);
        args.putBoolean("match_category_can_refresh", true);
        // Load-more is off on pages 0 and 3, decoration is off only on page 0, and refresh is on
        // for all pages.
        args.putBoolean("match_category_can_load_more", position != 0 && position != 3);
        args.putBoolean("match_need_decoration", position != 0);
        args.putInt("match_category_POS", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        // Only category 1 reaches position 3, so the fourth title is used only there.
        return category == 1 ? 4 : 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}

/*
 * Builds the pages of a two-tab pager. Position 0 gets a CompetitionFollowFragment, and every
 * other position gets a CompetitionRealTimeFragment. Each page gets the same match-list arguments
 * plus its own position. TITLES gives both the titles and the page count.
 */
package com.netease.lottery.competition.follow;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.netease.lottery.competition.list.CompetitionFollowFragment;
import com.netease.lottery.competition.sub.CompetitionRealTime.CompetitionRealTimeFragment;

/**
 * The two pages of the old followed-matches tab (written from CompetitionPagerFragment): the followed matches and
 * the matches with push turned on (the real-time list of category 0, page 1).
 */
public class CompetitionPagerAdapter extends FragmentPagerAdapter {
    /**
     * The array's length fixes the page count, so an added title adds a page, which getItem fills
     * with a real-time list.
     */
    private static final String[] TITLES = {"关注的比赛", "开启的推送"};

    public CompetitionPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when no fragment for the position exists yet, so
        // these arguments are set once, at creation.
        Fragment fragment = position == 0 ? new CompetitionFollowFragment() : new CompetitionRealTimeFragment();
        Bundle args = new Bundle();
        // Both pages share category 0, with refresh and load-more on and no decoration;
        // "match_category_POS" tells each page which tab it is.
        args.putInt("match_category", 0);
        args.putBoolean("match_category_can_refresh", true);
        args.putBoolean("match_category_can_load_more", true);
        args.putBoolean("match_need_decoration", false);
        args.putInt("match_category_POS", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return TITLES.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}

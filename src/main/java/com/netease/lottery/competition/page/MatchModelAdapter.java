package com.netease.lottery.competition.page;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.netease.lottery.dataservice.MacauStar.MacauStarDetailPage.MacauStarDetailNewFragment;
import com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage.EloDetailPageFragment;

/**
 * The two index pages of a match in the old match screen (written from MatchModelFragment): the red index and the
 * five-star index detail of the match.
 */
public class MatchModelAdapter extends FragmentPagerAdapter {
    private final String[] titles;
    private final long matchId;

    public MatchModelAdapter(FragmentManager fm, String[] titles, long matchId) {
        super(fm);
        this.titles = titles;
        this.matchId = matchId;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = position == 0 ? new EloDetailPageFragment() : new MacauStarDetailNewFragment();
        Bundle args = new Bundle();
        args.putLong("match_id", matchId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

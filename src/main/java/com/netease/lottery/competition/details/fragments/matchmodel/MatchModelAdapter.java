/*
 * Supplies the two pages of a ViewPager2: position 0 builds an EloDetailPageFragment and position
 * 1 a MacauStarDetailNewFragment. Each page gets the same match id and link info taken from the
 * hosting MatchModelFragment's page info. The tabTitles array sets the page count and each page's
 * tag, and the host reads it to label its tab views.
 */
package com.netease.lottery.competition.details.fragments.matchmodel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.netease.lottery.base.BaseFragmentStateAdapter;
import com.netease.lottery.dataservice.MacauStar.MacauStarDetailPage.MacauStarDetailNewFragment;
import com.netease.lottery.dataservice.RelotteryIndex.EloDetailPage.EloDetailPageFragment;

public class MatchModelAdapter extends BaseFragmentStateAdapter {

    /**
     * Order must match the switch in createFragment, and the array length is the item count.
     */
    String[] tabTitles = {"红彩指数", "五星指数"};

    private MatchModelFragment fragment;
    private long matchId;

    public MatchModelAdapter(MatchModelFragment fragment, long matchId) {
        super(fragment);
        this.fragment = fragment;
        this.matchId = matchId;
    }

    @Override
    public String getFragmentTag(int position) {
        return tabTitles[position];
    }

    @Override
    public Fragment createFragment(int position) {
        // Stays null for any position other than 0 or 1, but getItemCount keeps ViewPager2 to
        // those two positions.
        Fragment tmp = null;
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                tmp = new EloDetailPageFragment();
                bundle.putSerializable("LINK_INFO", fragment.getPageInfo().createLinkInfo());
                bundle.putLong("match_id",matchId);
                tmp.setArguments(bundle);
                break;
            case 1:
                tmp = new MacauStarDetailNewFragment();
                bundle.putSerializable("LINK_INFO", fragment.getPageInfo().createLinkInfo());
                bundle.putLong("match_id",matchId);
                tmp.setArguments(bundle);
                break;
            default:
                break;
        }
        return tmp;
    }

    @Override
    public int getItemCount() {
        return tabTitles.length;
    }
}

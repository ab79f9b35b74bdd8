package com.netease.lottery;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.netease.lottery.base.LazyLoadBaseFragment;
import com.netease.lottery.competition.main_tab2.CompetitionTabFragment;
import com.netease.lottery.expert.ExpertFragment;
import com.netease.lottery.homepager.HomePagerFragment;
import com.netease.lottery.my.MyFragment;
import com.netease.lottery.numLottery.main_tab.NumLotteryFragment;

/**
 * The five tabs of the old host MainActivity (written from it): home, experts, matches, number lottery and my page, in
 * the order of its tab bar; getFragment gives the page at a position.
 */
public class MainPagerAdapter extends FragmentPagerAdapter {
    private final LazyLoadBaseFragment[] fragments = {new HomePagerFragment(), new ExpertFragment(),
            new CompetitionTabFragment(), new NumLotteryFragment(), new MyFragment()};

    public MainPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public LazyLoadBaseFragment getFragment(int position) {
        return fragments[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        fragments[position] = (LazyLoadBaseFragment) item;
        return item;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }
}

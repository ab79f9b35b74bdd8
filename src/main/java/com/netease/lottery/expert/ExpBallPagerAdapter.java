/*
 * Supplies the ViewPager pages for one ball type and manages their fragments directly through a
 * FragmentManager. instantiateItem and destroyItem queue adds and removes on one shared pending
 * transaction. finishUpdate commits that transaction at once, so the adds take effect only when
 * the pager ends its update with finishUpdate. isViewFromObject then matches each page by its
 * fragment's own view.
 */
package com.netease.lottery.expert;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.netease.lottery.expert.ball.Celebrity.CelebrityFragment;
import com.netease.lottery.expert.ball.EarningRate.EarningRateFragment;
import com.netease.lottery.expert.ball.Popularity.PopularityFragment;

/**
 * Pages of the old ExpBallPagerFragment's ViewPager for one ball type (1 football: daily hot,
 * weekly earnings and weekly popularity rankings; 2 basketball: weekly popularity), each a ranking
 * fragment with that BALL_PAGER_KEY, added to and removed from the host's child fragment manager.
 */
public class ExpBallPagerAdapter extends PagerAdapter {
    private final FragmentManager fragmentManager;
    private final int ballType;
    /**
     * One open transaction shared by all add and remove calls of a single pager update; null
     * between updates.
     */
    private FragmentTransaction transaction;

    public ExpBallPagerAdapter(FragmentManager fragmentManager, int ballType) {
        this.fragmentManager = fragmentManager;
        this.ballType = ballType;
    }

    @Override
    public int getCount() {
        // Ball type 1 gives three pages and 2 gives one; any other type gives none.
        return ballType == 1 ? 3 : ballType == 2 ? 1 : 0;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (ballType == 1) {
            // Position 0 and 1 have their own titles for football; every other case uses the
            // weekly popularity title.
            return position == 0 ? "每日红人榜" : position == 1 ? "周盈利榜" : "周人气榜";
        }
        return "周人气榜";
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new fragment is built on every call. Position 2 of type 1, and every position of type
        // 2, gets a PopularityFragment.
        Fragment fragment = ballType == 1 && position == 0 ? new CelebrityFragment()
                : ballType == 1 && position == 1 ? new EarningRateFragment() : new PopularityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("BALL_PAGER_KEY", ballType);
        fragment.setArguments(bundle);
        // Added into the pager container's id, but queued until finishUpdate commits.
        pending().add(container.getId(), fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removal is queued as well, so the fragment's view stays until the commit in
        // finishUpdate.
        pending().remove((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            // Commits synchronously, so fragment views exist by the time the pager checks
            // isViewFromObject. Allowing state loss keeps a commit after the host has saved its
            // state from throwing.
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches only after its fragment has created a view.
        return ((Fragment) object).getView() == view;
    }

    private FragmentTransaction pending() {
        if (transaction == null) {
            transaction = fragmentManager.beginTransaction();
        }
        return transaction;
    }
}

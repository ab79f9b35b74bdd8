/*
 * Supplies a ViewPager with three pages, one per entry in titles. Each page is a new
 * TryCardListFragment whose "type" argument equals its position (0, 1 or 2), and the same position
 * picks the tab title. getCount follows the array length, so the switch in getItem needs a case
 * for every title.
 */
package com.netease.lottery.coupon.trycard;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.netease.lottery.coupon.trycard.trycardlist.TryCardListFragment;

public class TryCardAdapter extends FragmentPagerAdapter {

    /**
     * Order matters: index i is both the tab label and the "type" handed to the list page at
     * position i.
     */
    private String[] titles = new String[]{"未使用", "已使用", "已过期"};

    public TryCardAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment;
        Bundle bundle;
        // For example, position 2 yields a list fragment with type 2, shown under the third title.
        // FragmentPagerAdapter calls this only when it holds no fragment yet for that position.
        switch (position) {
            case 0:
                fragment = new TryCardListFragment();
                bundle = new Bundle();
                bundle.putInt("type", 0);
                fragment.setArguments(bundle);
                return fragment;

            case 1:
                fragment = new TryCardListFragment();
                bundle = new Bundle();
                bundle.putInt("type", 1);
                fragment.setArguments(bundle);
                return fragment;

            case 2:
                fragment = new TryCardListFragment();
                bundle = new Bundle();
                bundle.putInt("type", 2);
                fragment.setArguments(bundle);
                return fragment;

            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

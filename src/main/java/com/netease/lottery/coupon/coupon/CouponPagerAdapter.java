/*
 * Supplies the three coupon tabs to the pager. The titles array sets both the page count and the
 * tab labels. getItem builds a new fragment for each position: the unused-coupon page at 0, and
 * CouponListFragment with "type" 2 and 3 at positions 1 and 2.
 */
package com.netease.lottery.coupon.coupon;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class CouponPagerAdapter extends FragmentPagerAdapter {

    /**
     * Order must match the getItem switch, and the length sets getCount.
     */
    private String[] titles = {"未使用", "已使用", "已过期"};

    public CouponPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Fragment getItem(int position) {

        // Each case attaches a fresh Bundle so every fragment reads its own "type".
        switch (position) {
            case 0:
                CouponUnusedListFragment unusedListFragment = new CouponUnusedListFragment();
                return unusedListFragment;
            case 1:
                CouponListFragment usedFragment = new CouponListFragment();
                Bundle usedBundle = new Bundle();
                usedBundle.putInt("type", 2);
                usedFragment.setArguments(usedBundle);
                return usedFragment;
            case 2:
                CouponListFragment invalidFragment = new CouponListFragment();
                Bundle invalidBundle = new Bundle();
                invalidBundle.putInt("type", 3);
                invalidFragment.setArguments(invalidBundle);
                return invalidFragment;
        }
        // getCount keeps positions within 0 to 2, so this null is not reached for the three
        // titles.
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}

/*
 * Builds the coupon screen: it sets the title, inflates a layout holding a tab strip and a pager,
 * and fills the pager with a CouponPagerAdapter backed by the child fragment manager, so the three
 * coupon lists are nested fragments owned by this one. The static start method opens the screen
 * inside FragmentContainerActivity by passing this class's name.
 */
package com.netease.lottery.coupon.coupon;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lotterynews.R;

public class CouponFragment extends BaseFragment {
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleRes(R.string.coupon);

        View viewContent = View.inflate(getActivity(), R.layout.coupon_fragment, null);
        addContentView(viewContent, true);
        TabLayout tabLayout = viewContent.findViewById(R.id.tab_layout);
        ViewPager mViewPager = viewContent.findViewById(R.id.viewpager);

        FragmentManager fragmentManager = getChildFragmentManager();
        CouponPagerAdapter mAdapter = new CouponPagerAdapter(fragmentManager);
        mViewPager.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps every other page alive from any position, so
        // switching tabs does not rebuild the lists.
        mViewPager.setOffscreenPageLimit(2);

        // Tab labels come from CouponPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(mViewPager);
    }

    public static void start(Activity activity) {
        FragmentContainerActivity.launch(activity, CouponFragment.class.getName(), null);
    }
}

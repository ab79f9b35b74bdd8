/*
 * Screen that hosts the try-card tabs. start opens it inside FragmentContainerActivity.
 * onViewCreated inflates the tab layout and links a TabLayout to a ViewPager fed by
 * TryCardAdapter.
 */
package com.netease.lottery.coupon.trycard;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.base.FragmentContainerActivity;
import com.netease.lotterynews.R;

/**
 * DESC：试用卡
 */
public class TryCardFragment extends BaseFragment {

    public static void start(Activity activity) {
        FragmentContainerActivity.launch(activity, TryCardFragment.class.getName(), null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle("试用卡");
        View contentView = View.inflate(getActivity(), R.layout.trycard_fragment, null);
        addContentView(contentView, true);
        TabLayout mTabLayout = (TabLayout) contentView.findViewById(R.id.tab_layout);
        ViewPager mViewPager = (ViewPager) contentView.findViewById(R.id.viewpager);
        // The child fragment manager is used because the pages are nested inside this fragment.
        mViewPager.setAdapter(new TryCardAdapter(getChildFragmentManager()));
        // A limit of 2 with three pages keeps every page alive, so switching tabs never destroys
        // and recreates a list fragment.
        mViewPager.setOffscreenPageLimit(2);
        // Called after the adapter is set so that the tabs are built from its page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}

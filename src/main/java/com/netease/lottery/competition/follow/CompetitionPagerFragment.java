/*
 * Hosts a tabbed ViewPager. onCreateView inflates the layout, binds the pager and tab fields, and
 * then wires the adapter and tabs in setupViewPager. After that, each page change posts a
 * HideFilterEvent on the EventBus and records the selected column with the tracker and a
 * ColumnEvent. getCurrentPosition lets other code read the selected tab, and it is usable even
 * before the view exists.
 */
package com.netease.lottery.competition.follow;

import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.event.ColumnEvent;
import com.netease.lottery.event.HideFilterEvent;
import com.netease.lottery.galaxy.GalaxyTracker;

import org.greenrobot.eventbus.EventBus;

public class CompetitionPagerFragment extends BaseFragment {

    private CompetitionPagerAdapter adapter;

    @Bind(R.id.content_vp)
    ViewPager mContentVp;

    @Bind(R.id.id_tablayout)
    TabLayout mTabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_competition_sub_pager, container, false);
        // Binding must come first because setupViewPager dereferences the bound mContentVp and
        // mTabLayout.
        ButterKnife.bind(this, view);
        setupViewPager();
        return view;
    }

    public void setupViewPager() {
        adapter = new CompetitionPagerAdapter(getChildFragmentManager());

        mContentVp.setAdapter(adapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        mContentVp.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mContentVp);
        mContentVp.setCurrentItem(0);

        // The listener is added after setCurrentItem(0), so the initial selection posts no
        // HideFilterEvent and tracks no column; only later page changes do.
        mContentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // the second tab has no filter
                boolean hideFilter = false;
                if (position == 1) {
                    hideFilter = true;
                }
                EventBus.getDefault().post(new HideFilterEvent(hideFilter));


                trackColumn(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void trackColumn(int position) {
        // Positions 0 and 1 get a column label, and any other position keeps the empty string, so
        // the check below skips both tracking and the event.
        String column = "";
        switch (position) {
            case 0:
                column = "赛事-关注-关注的比赛";
                break;
            case 1:
                column = "赛事-关注-开启的推送";
                break;


        }
        if (!TextUtils.isEmpty(column)) {
            GalaxyTracker.track("Column", column);
            EventBus.getDefault().post(new ColumnEvent(column));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    public int getCurrentPosition() {
        // Returns 0 while mContentVp is null, for example before onCreateView has bound it.
        return mContentVp != null ? mContentVp.getCurrentItem() : 0;
    }
}

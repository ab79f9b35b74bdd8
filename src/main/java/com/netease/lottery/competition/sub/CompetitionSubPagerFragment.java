/*
 * Hosts the match tabs of one category in a ViewPager linked to a TabLayout, with pages from
 * CompetitionPagerAdapter on the child fragment manager. Each page change posts a HideFilterEvent
 * and reports a Column event. A MessageRedirectPageEvent3 arriving over EventBus jumps to a page;
 * the fragment stays registered from onCreate to onDestroy. The category comes from the arguments
 * and decides both the filter hiding and the tracked labels.
 */
package com.netease.lottery.competition.sub;

import android.os.Bundle;
import androidx.annotation.Nullable;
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
import com.netease.lottery.event.HideFilterEvent;
import com.netease.lottery.event.MessageRedirectPageEvent3;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.util.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CompetitionSubPagerFragment extends BaseFragment {
    public static final String TAG = CompetitionSubPagerFragment.class.getSimpleName();

    protected int category;

    @Bind(R.id.content_vp)
    ViewPager mContentVp;
    @Bind(R.id.id_tablayout)
    TabLayout mTabLayout;

    protected CompetitionPagerAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle. A missing category reads as 0, which matches no tracked
        // label and never hides the filter.
        category = getArguments().getInt("match_category");

        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View ret = inflater.inflate(R.layout.fragment_competition_sub_pager, container, false);
        ButterKnife.bind(this, ret);

        initViewPager();

        return ret;
    }

    protected void initViewPager() {
        pagerAdapter = new CompetitionPagerAdapter(getChildFragmentManager(), category, getActivity());
        mContentVp.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so with four tabs every
        // page stays created while switching.
        mContentVp.setOffscreenPageLimit(3);

        mTabLayout.setupWithViewPager(mContentVp);

        mContentVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The filter is hidden only for page 3 of category 1. Every other selection posts
                // hide=false so the filter comes back.
                boolean hide = false;
                // 足球的胜负彩页不显示筛选
                if (category == 1 && position == 3) {
                    hide = true;
                }
                EventBus.getDefault().post(new HideFilterEvent(hide));

                trackColumn(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.debug(TAG, "onResume: competitionSubPager");
    }

    /**
     * Returns 0 before the view is bound or after unbind.
     */
    public int getCurrentPage() {
        return mContentVp != null ? mContentVp.getCurrentItem() : 0;
    }

    /**
     * Reports the current page only for category 1; other categories always get 0.
     */
    public int getSelectedTab() {
        return mContentVp != null && category == 1 ? mContentVp.getCurrentItem() : 0;
    }

    @Subscribe
    public void onMessageRedirectPageEvent(MessageRedirectPageEvent3 event) {
        // Types 7–8, 9–10 and 11–12 open pages 0, 1 and 2, type 13 opens page 3, and any other
        // type leaves the pager as it is. mContentVp is used without a null check, so the view
        // must be bound when the event arrives.
        switch (event.redirectType) {
            case 7:
            case 8:
                mContentVp.setCurrentItem(0);
                break;

            case 9:
            case 10:
                mContentVp.setCurrentItem(1);
                break;

            case 11:
            case 12:
                mContentVp.setCurrentItem(2);
                break;

            case 13:
                mContentVp.setCurrentItem(3);
                break;

            default:
                break;
        }
    }

    /**
     * Uses the same mapping as CompetitionParentFragment.trackColumn: a label per page and
     * category, page 3 only for category 1, and no event when no label applies.
     */
    public void trackColumn(int position) {
        String column = "";
        switch (position) {
            case 0:
                switch (category) {
                    case 1:
                        column = "赛事-足球-即时";
                        break;
                    case 2:
                        column = "赛事-篮球-即时";
                        break;
                    default:
                        break;
                }
                break;
            case 1:
                switch (category) {
                    case 1:
                        column = "赛事-足球-赛果";
                        break;
                    case 2:
                        column = "赛事-篮球-赛果";
                        break;
                    default:
                        break;
                }
                break;
            case 2:
                switch (category) {
                    case 1:
                        column = "赛事-足球-赛程";
                        break;
                    case 2:
                        column = "赛事-篮球-赛程";
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                switch (category) {
                    case 1:
                        column = "赛事-足球-胜负彩";
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        if (! TextUtils.isEmpty(column)) {
            GalaxyTracker.trackEvent("Column", column);
        }
    }
}

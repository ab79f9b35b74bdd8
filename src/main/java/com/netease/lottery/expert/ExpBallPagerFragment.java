/*
 * Tabbed pager of expert columns for one ball type, read from the BALL_PAGER_KEY argument in
 * onCreate. onCreateView inflates the layout, binds the views and calls setupPager, which attaches
 * an ExpBallPagerAdapter for that ball type, links the tab layout and listens for page selection.
 * Each selected page, and each call to refreshCurrentColumn, maps the page position and ball type
 * to a column name, tracks it and posts a ColumnEvent on the default EventBus. The fragment
 * registers on the bus in onCreate and unregisters in onDestroy.
 */
package com.netease.lottery.expert;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.event.ColumnEvent;
import com.netease.lottery.event.MessageRedirectPageEvent3;
import com.netease.lottery.galaxy.GalaxyTracker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ExpBallPagerFragment extends BaseFragment {

    private ExpBallPagerAdapter pagerAdapter;

    private int ballType;

    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.tab_layout)
    TabLayout tab_layout;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must exist or this call throws; a missing key gives 0, which
        // onColumnChanged treats as unknown and skips.
        ballType = getArguments().getInt("BALL_PAGER_KEY");

        // 订阅主事件总线
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_ball_pager, container, false);
        // Must run before setupPager, which uses viewpager and tab_layout.
        ButterKnife.bind(this, rootView);

        setupPager();

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // 反订阅主事件栈
        EventBus.getDefault().unregister(this);
    }

    private void setupPager() {
        pagerAdapter = new ExpBallPagerAdapter(getChildFragmentManager(), ballType);
        viewpager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive, so moving by one tab reuses the
        // neighbour's fragment instead of rebuilding it.
        viewpager.setOffscreenPageLimit(1);

        // Comes after setAdapter, so the tabs are filled from the adapter already set on the
        // pager.
        tab_layout.setupWithViewPager(viewpager);

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only a real page change triggers this; the first page shown on creation is not
                // reported here.
                onColumnChanged(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Subscribe
    public void onMessageRedirectPageEvent(MessageRedirectPageEvent3 event) {
        final int redirectType = event.redirectType;
    }


    /**
     * Positions 0 to 2 each pick one of two names by ballType, 1 or 2; any other ballType returns
     * early, and a position above 2 leaves the name empty, so nothing is tracked or posted.
     * Example: position 1 with ballType 2 picks the ballType 2 name of the second column and posts
     * it.
     */
    public void onColumnChanged(int position) {

        // 统计
        String columnName = "";
        switch (position) {
            case 0:
                switch (ballType) {
                    case 1:
                        columnName = "专家-足球-全部";
                        break;
                    case 2:
                        columnName = "专家-篮球-全部";
                        break;
                    default:
                        return;
                }
                break;
            case 1:
                switch (ballType) {
                    case 1:
                        columnName = "专家-足球-周盈利率榜";
                        break;
                    case 2:
                        columnName = "专家-篮球-周盈利率榜";
                        break;
                    default:
                        return;
                }
                break;
            case 2:
                switch (ballType) {
                    case 1:
                        columnName = "专家-足球-周人气榜";
                        break;
                    case 2:
                        columnName = "专家-篮球-周人气榜";
                        break;
                    default:
                        return;
                }
                break;
            default:
                break;
        }

        // The check stops tracking and posting when no name was chosen.
        if (!TextUtils.isEmpty(columnName)) {
            GalaxyTracker.track("Column", columnName);
            EventBus.getDefault().post(new ColumnEvent(columnName));
        }
    }

    public void refreshCurrentColumn() {
        // The null check skips the call while viewpager is not bound; otherwise it re-sends
        // tracking and the ColumnEvent for the page now shown.
        if (viewpager != null) {
            onColumnChanged(viewpager.getCurrentItem());
        }
    }

}

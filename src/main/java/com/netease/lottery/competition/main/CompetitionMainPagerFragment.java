/*
 * Hosts three match pages (followed, football, basketball) in a pager that does not swipe,
 * switched by a segmented radio group; each switch posts a ColumnEvent and reports the column to
 * the tracker. The filter button opens MatchFilterFragment with the current category, the sub-page
 * id and any filter saved in matchFilters, which updateMatchData fills from FilterChangeEvent. The
 * fragment is on the EventBus from onCreate to onDestroy. Its subscribers show or hide the filter
 * button, and redirect to a tab from message events before passing the redirect on as
 * MessageRedirectPageEvent3.
 */
package com.netease.lottery.competition.main;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.competition.follow.CompetitionPagerFragment;
import com.netease.lottery.competition.sub.CompetitionSubPagerFragment;
import com.netease.lottery.competition.sub.MatchFilterFragment;
import com.netease.lottery.event.ColumnEvent;
import com.netease.lottery.event.FilterChangeEvent;
import com.netease.lottery.event.HideFilterEvent;
import com.netease.lottery.event.MessageRedirectPageEvent2;
import com.netease.lottery.event.MessageRedirectPageEvent3;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.login.LoginActivity;
import com.netease.lottery.model.MatchFilterModel;
import com.netease.lottery.my.setting.OddsSettingFragment;
import com.netease.lottery.util.AccountUtil;
import com.netease.lottery.widget.NoScrollViewPager;
import com.netease.lottery.widget.Segment.SegmentedGroup;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CompetitionMainPagerFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    /**
     * Keyed by the category digit followed by the sub-page id, so category 2 with id 3 gives "23";
     * written by updateMatchData and read in the filter click handler.
     */
    public HashMap<String, MatchFilterModel> matchFilters = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy; the @Subscribe methods below receive events only
        // between these two calls.
        EventBus.getDefault().register(this);
    }

    @Bind(R.id.radio_group)
    SegmentedGroup mRadioGroup;
    @Bind(R.id.competition_bell)
    ImageView mBell;
    @Bind(R.id.viewpager)
    NoScrollViewPager mViewPager;
    @Bind(R.id.filter)
    TextView mFilterBtn;
    private CompetitionMainPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_competition_main_pager, null, false);
        // Binding must come before initViews, which dereferences every bound field.
        ButterKnife.bind(this, view);
        initViews(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the listener added in initViews; this one goes with the view, while the EventBus
        // registration goes with the fragment.
        mViewPager.removeOnPageChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initViews(View view) {
        // Each radio id selects one pager index without animation; an id outside the three cases
        // leaves column null, so no ColumnEvent is posted, but reportColumn still tracks whichever
        // page is current.
        mRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String column = null;
                switch (checkedId) {
                    case R.id.attach:
                        mViewPager.setCurrentItem(0, false);
                        column = "赛事-关注-关注的比赛";
                        break;
                    case R.id.football:
                        mViewPager.setCurrentItem(1, false);
                        column = "赛事-足球";
                        break;
                    case R.id.basketball:
                        mViewPager.setCurrentItem(2, false);
                        column = "赛事-篮球";
                        break;
                }
                if (column != null) {
                    EventBus.getDefault().post(new ColumnEvent(column));
                }
                reportColumn();
            }
        });

        // The child fragment manager makes the pages children of this fragment rather than of the
        // activity.
        pagerAdapter = new CompetitionMainPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps up to two pages on each side of the current one, which covers indices
        // 0 to 2 from any position.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(this);

        mBell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out users go to login; only logged-in users reach the odds settings
                // screen.
                if (!AccountUtil.isLogin()) {
                    LoginActivity.start(getActivity());
                } else {
                    OddsSettingFragment.start(getActivity());
                }
            }
        });

        mFilterBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On position 0 the category and id stay 0, so the followed page opens the filter
                // under key "00".
                int category = 0;
                int id = 0;
                int viewPagerPos = mViewPager.getCurrentItem();
                Bundle bundle = new Bundle();
                if (pagerAdapter != null) {
                    if (viewPagerPos == 0) {
                    } else {
                        // Positions 1 and 2 are cast to CompetitionSubPagerFragment; on the
                        // basketball page showing sub-page 3 this yields category 2, id 3 and
                        // lookup key "23".
                        CompetitionSubPagerFragment competitionSubPagerFragment = (CompetitionSubPagerFragment) (pagerAdapter.getFragment(viewPagerPos));
                        id = competitionSubPagerFragment.getCurrentPage();
                        if (viewPagerPos == 1) {
                            category = 1;
                        } else if (viewPagerPos == 2) {
                            category = 2;
                        }
                    }
                    bundle.putInt("match_category", category);
                    bundle.putInt("match_current_id", id);
                    String key = String.valueOf(category) + id;
                    MatchFilterModel matchFilterModel = matchFilters.get(key);
                    if (matchFilterModel != null) {
                        bundle.putSerializable("match_filter_info", matchFilterModel);
                    }
                    // Opening is skipped while the fragment has no activity or the activity is
                    // finishing.
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        MatchFilterFragment.open(getActivity(), bundle);
                    }
                }

                // Only football's first sub-page (category 1, id 0) tracks as an odds filter;
                // every other combination, including a null adapter that leaves both at 0, tracks
                // as a match filter.
                if (category == 1 && id == 0) {
                    GalaxyTracker.track("Sifting", "筛选赔率");
                } else {
                    GalaxyTracker.track("Sifting", "筛选赛事");
                }
                reportColumn();
            }
        });
        // This runs after the listener is set, so when it changes the selection it goes through
        // onCheckedChanged: the pager moves to index 1 and the football column is posted and
        // reported.
        mRadioGroup.check(R.id.football);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPageSelected(int position) {
        Fragment fragment = pagerAdapter.getFragment(position);
        boolean isShow = false;
        switch (position) {
            case 0:
                CompetitionPagerFragment competitionPagerFragment = (CompetitionPagerFragment) fragment;
                if (competitionPagerFragment != null) {
                    int attachPage = competitionPagerFragment.getCurrentPosition();
                    if (attachPage == 1) {
                        isShow = true;
                    }
                }
                break;
            case 1:
                CompetitionSubPagerFragment comSubFragment = (CompetitionSubPagerFragment) fragment;
                if (comSubFragment != null && comSubFragment.getSelectedTab() == 3) {
                    isShow = true;
                }
                break;
        }
        EventBus.getDefault().post(new HideFilterEvent(isShow));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public int getCurrentPosition() {
        // Before the view and adapter exist this returns 1, the football page that initViews
        // selects by default.
        if (pagerAdapter != null && mViewPager != null) {
            return mViewPager.getCurrentItem();
        }
        return 1;
    }

    public void reportColumn() {
        // Defaults to football when the pager is not bound, so a report still goes out.
        int viewPagerPos = 1;
        if (mViewPager != null) {
            viewPagerPos = mViewPager.getCurrentItem();
        }
        switch (viewPagerPos) {
            case 0:
                GalaxyTracker.track("Column", "赛事-关注-关注的比赛");
                break;
            case 1:
                GalaxyTracker.track("Column", "赛事-足球");
                break;
            case 2:
                GalaxyTracker.track("Column", "赛事-篮球");
                break;
        }
    }

    @Subscribe
    public void onEvent(HideFilterEvent event) {
        // Only VISIBLE and INVISIBLE are swapped, so the button keeps its layout space, and a GONE
        // button is left unchanged.
        if (event != null) {
            if (event.hideFilter) {
                if (mFilterBtn.getVisibility() == View.VISIBLE) {
                    mFilterBtn.setVisibility(View.INVISIBLE);
                }
            } else {
                if (mFilterBtn.getVisibility() == View.INVISIBLE) {
                    mFilterBtn.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * A later FilterChangeEvent for the same category and match replaces the earlier filter, so
     * the filter screen reopens with the latest one.
     */
    @Subscribe
    public void updateMatchData(FilterChangeEvent event) {
        // key is the category followed by the match id, as read back in the filter click handler
        matchFilters.put(String.valueOf(event.category) + String.valueOf(event.matchId), event.filterModel);
    }

    @Subscribe
    public void onMessageRedirectPageEvent(MessageRedirectPageEvent2 event2) {
        String column = null;
        // Saved so the code below can tell whether check() actually moved to another tab.
        int checkedBefore = mRadioGroup.getCheckedRadioButtonId();
        // Types 7, 9, 11 and 13 go to football, 8, 10 and 12 to basketball, and 15 to followed;
        // any other type changes no tab but is still reported and forwarded.
        switch(event2.redirectType) {
            case 7:
            case 9:
            case 11:
            case 13:
                mRadioGroup.check(R.id.football);
                column = "赛事-足球";
                break;
            case 8:
            case 10:
            case 12:
                mRadioGroup.check(R.id.basketball);
                column = "赛事-篮球";
                break;
            case 15:
                mRadioGroup.check(R.id.attach);
                column = "赛事-关注-关注的比赛";
                break;
        }
        // A changed tab has already been posted and reported by the radio listener.
        if (mRadioGroup.getCheckedRadioButtonId() == checkedBefore) {
            if (column != null) {
                EventBus.getDefault().post(new ColumnEvent(column));
            }
            reportColumn();
        }
        // Forwarded with the same redirect type after the tab switch, so subscribers to the
        // forwarded event run with the pager already on the target page.
        MessageRedirectPageEvent3 message = new MessageRedirectPageEvent3();
        message.redirectType = event2.redirectType;
        EventBus.getDefault().post(message);
    }
}

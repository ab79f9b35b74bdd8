/*
 * Shows a match's analysis screen as two tabs above a ViewPager of web pages. onCreate reads the
 * match id and data type from the arguments, and onViewCreated binds the views and builds the
 * pager. initTabs runs only after the adapter is set, so the current item it styles is valid. Tab
 * clicks move the pager through selectTab, and page changes restyle the tabs and send tracking
 * events only when the data type is 1.
 */
package com.netease.lottery.competition.details.fragments.analysedata;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.galaxy2.bean.SubpageEvent;
import com.netease.lotterynews.R;

import app.analytics2.GalaxyTracker;

/**
 * 赛事详情页>分析>数据或情报
 *
 */
public class AnylseDataFragment extends BaseFragment implements View.OnClickListener {

    private int dataType;
    private long matchId;
    private AnalyseDataAdapter adapter;

    @Bind(R.id.tab0)
    TextView mTab0;
    @Bind(R.id.tab1)
    TextView mTab1;
    @Bind(R.id.viewpager)
    ViewPager mViewPager;

    private String[] tabTitles = new String[]{"数据", "情报"};
    public static String DATA_TYPE_KEY = "data_type";


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present; a missing match_id or data_type reads as 0, and any data type
        // other than 1 leaves both web pages without an address.
        matchId = getArguments().getLong("match_id");
        dataType = getArguments().getInt(DATA_TYPE_KEY);
        if (dataType == 1) {
            tabTitles = new String[]{"数据", "情报"};
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_anylse_layout, container, false);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before initViewPager, which uses mViewPager and both tab fields.
        ButterKnife.bind(this, view);
        initViewPager();
    }

    private void initTabs() {
        mTab0.setOnClickListener(this);
        mTab1.setOnClickListener(this);

        mTab0.setText(tabTitles[0]);
        mTab1.setText(tabTitles[1]);


        //默认选中
        int curItem = mViewPager.getCurrentItem();
        // Styles the tab for the pager's current item, page 0 on first creation; selectTab
        // restyles directly because setting the page already shown fires no page-selected
        // callback.
        selectTab(curItem);
    }

    private void initViewPager() {
        adapter = new AnalyseDataAdapter(getChildFragmentManager(), tabTitles, matchId, dataType);
        mViewPager.setAdapter(adapter);
        // With two pages this limit keeps both web fragments alive, so neither is destroyed when
        // switching tabs.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes restyle the tabs only for data type 1; for other types the styling
                // changes only through selectTab.
                if (dataType == 1) {
                    refreshTabStyle(position);
                    if (position == 0) {
                        GalaxyTracker.logEvent("Match_Tab", "分析-数据");
                        // Each switch records a tab event plus a subpage event carrying the match
                        // id and the tab's tag.
                        SubpageEvent event = new SubpageEvent(getPageInfo());
                        event.id = String.valueOf(matchId);
                        event.type = "match";
                        event.tab = "";
                        event.tag = "分析::数据";
                        event._pm = "切换子页面";
                        event.send();
                    } else if (position == 1) {
                        GalaxyTracker.logEvent("Match_Tab", "分析-情报");
                        SubpageEvent event = new SubpageEvent(getPageInfo());
                        event.id = String.valueOf(matchId);
                        event.type = "match";
                        event.tab = "";
                        event.tag = "分析::情报";
                        event._pm = "切换子页面";
                        event.send();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initTabs();
    }

    private void selectTab(int position) {
        // When the page changes this also triggers onPageSelected, so for data type 1 the style is
        // applied twice and tab clicks send the tracking events too.
        mViewPager.setCurrentItem(position);
        refreshTabStyle(position);
    }

    private void refreshTabStyle(int position) {
        // Positions other than 0 and 1 leave the styles unchanged.
        switch (position) {
            case 0:
                mTab0.setBackgroundResource(R.drawable.indicator_true);
                mTab0.setTextColor(Color.parseColor("#FFFF2222"));
                mTab1.setBackgroundResource(R.drawable.indicator_false);
                mTab1.setTextColor(Color.parseColor("#FF999999"));
                break;
            case 1:
                mTab0.setBackgroundResource(R.drawable.indicator_false);
                mTab0.setTextColor(Color.parseColor("#FF999999"));
                mTab1.setBackgroundResource(R.drawable.indicator_true);
                mTab1.setTextColor(Color.parseColor("#FFFF2222"));
                break;

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tab0:
                selectTab(0);
                break;
            case R.id.tab1:
                selectTab(1);
                break;
        }
    }

    @Override
    public void initPageInfo() {
        super.initPageInfo();
        // Names this screen in the page info that each SubpageEvent receives through getPageInfo.
        getPageInfo()._pt = "赛事详情页";
    }
}

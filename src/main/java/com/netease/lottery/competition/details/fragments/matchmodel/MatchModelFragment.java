/*
 * Hosts a two-tab match model page. onCreate reads the match id and a start index from the
 * arguments, and onViewCreated binds the views and builds a ViewPager2 with MatchModelAdapter. Two
 * TextViews act as tabs: tapping one moves the pager, and the page-change callback restyles both
 * tabs, so the highlight follows both taps and swipes. The starting tab is chosen from the index
 * argument.
 */
package com.netease.lottery.competition.details.fragments.matchmodel;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.widget.indicator.ViewPager2Helper;
import com.netease.lotterynews.R;

/**
 * 赛事模型页，包含红彩指数与五星指数两个标签
 */
public class MatchModelFragment extends BaseFragment implements View.OnClickListener {
    @Bind(R.id.tab0)
    TextView mTab0;
    @Bind(R.id.tab1)
    TextView mTab1;
    @Bind(R.id.viewpager)
    ViewPager2 mViewPager;
    private MatchModelAdapter adapter;
    /**
     * Both are read from the arguments in onCreate and must be set before onViewCreated builds the
     * adapter.
     */
    private long matchId;
    private int index;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes arguments were supplied. A missing key reads as 0, so index then selects the
        // first tab.
        matchId = getArguments().getLong("match_id");
        index = getArguments().getInt("index");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_anylse_layout, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupViewPager, which uses mTab0, mTab1 and mViewPager.
        ButterKnife.bind(this, view);
        setupViewPager();
    }

    @Override
    public void initPageInfo() {
        super.initPageInfo();
        getPageInfo()._pt = "赛事详情页";
    }

    private void setupViewPager() {
        adapter = new MatchModelAdapter(this,matchId);
        mViewPager.setAdapter(adapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateTabStyles(position);
            }
        });
        ViewPager2Helper.INSTANCE.setup(mViewPager);
        // Tab labels come from the adapter, so they match the pages it builds.
        mTab0.setText(adapter.tabTitles[0]);
        mTab1.setText(adapter.tabTitles[1]);
        mTab0.setOnClickListener(this::switchToFirstTab);
        mTab1.setOnClickListener(this::switchToSecondTab);
        // An index of 22 opens the second tab, and any other value, including the default 0, opens
        // the first.
        if (index == 22) {
            selectTab(1);
        } else {
            selectTab(0);
        }
    }

    private void switchToFirstTab(View view) {
        mViewPager.setCurrentItem(0);
    }
    private void switchToSecondTab(View view) {
        mViewPager.setCurrentItem(1);
    }

    private void selectTab(int position) {
        // Styles are also applied directly, not only through the page-change callback.
        mViewPager.setCurrentItem(position);
        updateTabStyles(position);
    }

    private void updateTabStyles(int position) {
        // The chosen tab gets indicator_true and the first color, and the other tab gets
        // indicator_false and the second color. Positions other than 0 or 1 leave both tabs
        // unchanged.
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
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab0:
                selectTab(0);
                break;
            case R.id.tab1:
                selectTab(1);
                break;
        }
    }
}

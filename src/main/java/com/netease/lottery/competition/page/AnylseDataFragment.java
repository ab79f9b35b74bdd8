/*
 * Shows two tabs of match data in a ViewPager with a pill-style indicator strip. onCreate reads
 * the match id and data type from the arguments; type 1 selects the analysis titles and type 2 the
 * odds titles. In initViewPager the second odds title is swapped when the host activity reports
 * category 2. The final titles array feeds AnalyseDataAdapter and also drives the navigator's tab
 * count and labels, so it must be settled before initMagicIndicator runs.
 */
package com.netease.lottery.competition.page;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.lottery.R;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.competition.details.CompetitionMainActivity;
import com.netease.lottery.competition.details.fragments.analysedata.AnalyseDataAdapter;
import com.netease.lottery.galaxy.GalaxyTracker;
import com.netease.lottery.widget.indicator.MagicIndicator;
import com.netease.lottery.widget.indicator.ViewPagerHelper;
import com.netease.lottery.widget.indicator.buildins.UIUtil;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class AnylseDataFragment extends BaseFragment {
    private long matchId;
    private int dataType;
    /**
     * Used as is when the data type is neither 1 nor 2, including when the argument is absent and
     * getInt returns 0.
     */
    private String[] titles = {"数据","情报"};

    public static String dataTypeKey = "data_type";
    private ViewPager viewPager;
    private AnalyseDataAdapter pagerAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is dereferenced directly, so the fragment must be created with arguments;
        // a missing match_id reads as 0.
        matchId = getArguments().getLong("match_id");
        dataType =  getArguments().getInt(dataTypeKey);
        if (dataType == 1) {
            titles = new String[]{"数据","情报"};
        } else if (dataType == 2) {
            titles = new String[]{"欧赔/亚盘","大小球"};
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_anylse_layout,container,false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViewPager();
    }
    private void initViewPager(){
        // Runs from onViewCreated, so getView() already returns the inflated layout.
        viewPager = (ViewPager)getView().findViewById(R.id.view_pager);
        if (getActivity() instanceof CompetitionMainActivity) {
            int categoryId = ((CompetitionMainActivity) getActivity()).getCategoryId();
            // With dataType 2 and categoryId 2 the second title changes; any other category keeps
            // the default pair, and outside CompetitionMainActivity the titles from onCreate
            // stand.
            if (dataType == 2) {
                if (categoryId == 2) {
                    titles = new String[]{"欧赔/亚盘","总分"};
                } else {
                    titles = new String[]{"欧赔/亚盘","大小球"};
                }
            }
        }

        pagerAdapter = new AnalyseDataAdapter(getChildFragmentManager(),titles,matchId,dataType);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both tab pages alive while switching between them.
        viewPager.setOffscreenPageLimit(2);
        initMagicIndicator();
    }
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) getView().findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Assigned to the field declared after this method; the count and labels read titles at
        // call time.
        navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles[index]);
                clipPagerTitleView.setTextColor(Color.parseColor("#333333"));
                clipPagerTitleView.setClipColor(Color.parseColor("#ff333333"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tracking label depends only on dataType and index: type 2 tracks one
                        // label per index, and other types track indices 0 and 1.
                        viewPager.setCurrentItem(index);
                        if (dataType == 2) {
                            if (index == 0) {
                                GalaxyTracker.track("Match_Tab", "指数-欧赔/亚盘");
                            } else {
                                GalaxyTracker.track("Match_Tab", "指数-大小球");
                            }
                        } else {
                            if (index == 0) {
                                GalaxyTracker.track("Match_Tab", "分析-数据");
                            } else if (index == 1) {
                                GalaxyTracker.track("Match_Tab", "分析-情报");
                            }
                        }
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1.0);
                // The line fills the navigator height minus one border at the top and one at the
                // bottom; for example a 30px navigator with a 2px border gives a 26px line with a
                // 13px radius, a full pill inset by the border.
                float lineHeight = navigatorHeight - 2 * borderWidth;
                indicator.setLineHeight(lineHeight);
                indicator.setRoundRadius(lineHeight / 2);
                indicator.setYOffset(borderWidth);
                indicator.setColors(Color.parseColor("#E6E8E9"));
                return indicator;
            }
        };
        commonNavigator.setAdapter(navigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // Links the indicator to the pager so that page scrolls and selections move the
        // highlighted tab.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
    CommonNavigatorAdapter navigatorAdapter;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}

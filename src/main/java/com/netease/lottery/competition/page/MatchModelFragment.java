/*
 * Shows two index pages in a ViewPager under a MagicIndicator tab strip for one match. onCreate
 * reads the match id and a starting index from the arguments, and the view setup then builds the
 * adapter with that match id, picks the first page from the index, and wires the indicator to the
 * pager. The titles array is shared: it feeds both the adapter's pages and the indicator's tab
 * count and labels, so both stay the same length. The view must exist before setupViews runs,
 * because it looks everything up through getView().
 */
package com.netease.lottery.competition.page;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.lottery.R;
import com.netease.lottery.base.BaseFragment;
import com.netease.lottery.widget.indicator.MagicIndicator;
import com.netease.lottery.widget.indicator.ViewPagerHelper;
import com.netease.lottery.widget.indicator.buildins.UIUtil;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.CommonNavigator;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import com.netease.lottery.widget.indicator.buildins.commonnavigator.titles.ClipPagerTitleView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class MatchModelFragment extends BaseFragment {

    private ViewPager viewPager;
    private MatchModelAdapter adapter;
    //红彩指数，澳彩五星指数
    private String[] titles = new String[]{"红彩指数", "澳彩五星指数"};

    /**
     * Passed to MatchModelAdapter so every page loads data for this one match.
     */
    private long matchId;

    /**
     * Raw starting selector from the arguments; selectTab maps it to a page position.
     */
    private int index;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null and should carry "match_id"; if the key is absent,
        // getLong returns 0 and the pages are built for match 0.
        matchId = getArguments().getLong("match_id");

        // If "index" is absent, getInt returns 0, which falls to the default branch in selectTab
        // and opens the first page.
        index = getArguments().getInt("index");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_anylse_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
    }

    private void setupViews() {
        viewPager = (ViewPager) getView().findViewById(R.id.view_pager);

        adapter =  new MatchModelAdapter(getChildFragmentManager(), titles, matchId);

        viewPager.setAdapter(adapter);
        // A limit of 2 covers more than the two pages present, so both child fragments stay alive
        // while switching between tabs.
        viewPager.setOffscreenPageLimit(2);

        // Runs after setAdapter, since setCurrentItem needs the adapter's pages to move to. It
        // also runs before setupIndicator, so ViewPagerHelper.bind attaches to a pager that is
        // already on its page.
        selectTab();

        setupIndicator();
    }

    //选中tab
    private void selectTab() {
        // Example: index 32 opens page 1 and index 31 opens page 0. Any other value, including 0
        // when the argument is missing, also opens page 0.
        switch (index) {
            case 31:
                //红彩指数
                viewPager.setCurrentItem(0);
                break;
            case 32:
                //澳彩指数
                viewPager.setCurrentItem(1);
                break;
            default:
                viewPager.setCurrentItem(0);
                break;
        }
    }

    private void setupIndicator() {
        MagicIndicator magicIndicator = (MagicIndicator) getView().findViewById(R.id.magic_indicator);
        magicIndicator.setBackgroundResource(R.drawable.round_indicator_bg);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // One clip-style title per tab. A tap moves the pager to that tab's position,
                // using the final index captured from this call.
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(titles[index]);
                clipPagerTitleView.setTextColor(Color.parseColor("#333333"));
                clipPagerTitleView.setClipColor(Color.parseColor("#ff333333"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        viewPager.setCurrentItem(index);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // The pill fills the navigator height minus a one-dp border at top and bottom.
                // Example: if the height is 30px and 1dp is 2px, lineHeight is 26, the round
                // radius is 13 (a full capsule), and the Y offset is 2.
                float navigatorHeight = context.getResources().getDimension(R.dimen.common_navigator_height);
                float borderWidth = UIUtil.dip2px(context, 1.0);
                float lineHeight = navigatorHeight - 2 * borderWidth;
                linePagerIndicator.setLineHeight(lineHeight);
                linePagerIndicator.setRoundRadius(lineHeight / 2);
                linePagerIndicator.setYOffset(borderWidth);
                linePagerIndicator.setColors(Color.parseColor("#E6E8E9"));
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);

        // Links page changes in the pager to the indicator, so swiping moves the highlighted tab.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}

/*
 * Feeds a ViewPager from a list of page views built once in the constructor. Index 0 is always the
 * match info page. Index 1 is a SchemeDataView, added only when the match has analysis data with a
 * nonzero dataType. The same views live as long as the adapter does, so they are reattached on
 * each instantiateItem rather than rebuilt, and destroyItem only detaches them.
 */
package com.netease.lottery.scheme.viewholder.datapages;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.netease.lottery.model.MatchModel;
import com.netease.lottery.scheme.SchemeDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class DataPagesAdapter extends PagerAdapter {
    // view源
    private List<View> pages;
    private int height;
    private MatchModel match;
    private SchemeDetailFragment fragment;

    public DataPagesAdapter(SchemeDetailFragment fragment, MatchModel match, int height) {
        this.height = height;
        this.fragment = fragment;
        this.match = match;
        buildPages();
    }

    /**
     * Page order is relied on elsewhere: the holder treats position 1 as the data page, and it
     * shows two dots under the same dataType check.
     */
    private void buildPages() {
        // 加载 View
        pages = new ArrayList<>();
        // 比赛玩法
        SchemeMatchInfoView matchInfoView = new SchemeMatchInfoView(fragment.getActivity(), match, fragment, height);
        pages.add(matchInfoView);
        // 交锋战绩
        if (match.matchAnalyData != null && (match.matchAnalyData.dataType != 0)) {
            SchemeDataView schemeDataView = new SchemeDataView(fragment, match, height);
            pages.add(schemeDataView);
        }
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = pages.get(position);
        // An Android View can have only one parent, and adding an attached view throws. A reused
        // page is therefore detached from any earlier container first.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Identity comparison is enough because instantiateItem returns the page view itself as
        // its key object.
        return view == o;
    }
}

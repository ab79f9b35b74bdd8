/*
 * Pages a fixed list of ready-made views with their titles. instantiateItem adds the view for a
 * position to the container and returns that view as the page key. isViewFromObject matches by
 * identity, and destroyItem removes the view again. A null views list yields zero pages, and null
 * titles fall back to the superclass title.
 */
package com.netease.lottery.homepager.viewholder.headerviewholder.TabExpertViewHolder;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

public class TabExpertPagerAdapter extends PagerAdapter {

    private List<View> views;
    private List<String> titles;
    public TabExpertPagerAdapter(List<View> views,List<String> titles)
    {
        this.views = views;
        this.titles = titles;
    }

    /**
     * 销毁position位置的界面
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    /**
     * 获得当前界面数
     */
    @Override
    public int getCount() {
        if(views!=null)
        {
            return views.size();
        }
        return 0;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        if(titles!=null)
        {
            // Assumes titles has an entry for every position that views counts.
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }
    /**
     * 初始化position位置的界面
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if(views!=null) {
            container.addView(views.get(position));
            return views.get(position);
        }
        return super.instantiateItem(container,position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity works because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}

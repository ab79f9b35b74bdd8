package com.netease.lottery.homepager.viewholder.headerviewholder.TabExpertViewHolder;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Serves a fixed list of views built up front. Pages are only added to and removed from the
 * container, never recreated.
 */
public class TabExpertPagerAdapter extends PagerAdapter {

    private List<View> views;
    private List<String> titles;
    public TabExpertPagerAdapter(List<View> views,List<String> titles)
    {
        this.views = views;
        this.titles = titles;
    }

    /**
     * 销毁arg1位置的界面
     */
    @Override
    public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
        arg0.removeView((View)arg2);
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
            // titles needs at least as many entries as views.
            return titles.get(position);
        }
        return super.getPageTitle(position);
    }
    /**
     * 初始化arg1位置的界面
     */
    @Override
    public Object instantiateItem(ViewGroup arg0, int arg1) {
        if(views!=null) {
            arg0.addView(views.get(arg1));
            return views.get(arg1);
        }
        // Only reached when views is null, and then getCount reports 0 pages.
        return super.instantiateItem(arg0,arg1);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page object is its view, so identity matches them.
        return arg0 == arg1;
    }
}

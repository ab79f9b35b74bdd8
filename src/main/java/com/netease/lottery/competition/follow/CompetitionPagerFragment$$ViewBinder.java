/*
 * Attaches a CompetitionPagerFragment to its inflated layout. It finds the pager and the tab strip
 * by id and casts each into the fragment's fields, and unbind clears both fields again.
 */
package com.netease.lottery.competition.follow;

import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class CompetitionPagerFragment$$ViewBinder<T extends CompetitionPagerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup requires the id to be present in the layout, and the quoted field name
        // identifies the view in the error if it is absent.
        view = (View) finder.findRequiredView(source, R.id.content_vp, "field 'mContentVp'");
        target.mContentVp = (ViewPager) finder.castView(view, R.id.content_vp, "field 'mContentVp'");
        view = (View) finder.findRequiredView(source, R.id.id_tablayout, "field 'mTabLayout'");
        target.mTabLayout = (TabLayout) finder.castView(view, R.id.id_tablayout, "field 'mTabLayout'");
    }

    @Override
    public void unbind(T target) {
        target.mContentVp = null;
        target.mTabLayout = null;
    }
}

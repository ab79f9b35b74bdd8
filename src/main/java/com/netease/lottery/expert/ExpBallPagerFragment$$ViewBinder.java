/*
 * Binds the pager fragment's two view fields: bind finds the required viewpager and tab_layout
 * views in source and casts them into the target, failing with the quoted field name if one is
 * missing. unbind nulls both fields, so the target no longer refers to those views.
 */
package com.netease.lottery.expert;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class ExpBallPagerFragment$$ViewBinder<T extends ExpBallPagerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // 分栏
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");

        view = (View) finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
        target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    }

    @Override
    public void unbind(T target) {
        // 分栏
        target.viewpager = null;

        target.tab_layout = null;
    }
}

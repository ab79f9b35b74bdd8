/*
 * Connects MatchModelFragment's two tab TextViews and its ViewPager2 to views found by ID in the
 * given source, and clears those fields again on unbind.
 */
package com.netease.lottery.competition.details.fragments.matchmodel;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.ButterKnife;

import com.netease.lotterynews.R;

public class MatchModelFragment$$ViewBinder<T extends MatchModelFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, so a layout lacking tab0, tab1 or viewpager fails here rather
        // than leaving a null field.
        target.mTab0 = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tab0, "field 'mTab0'"), R.id.tab0, "field 'mTab0'");
        target.mTab1 = (TextView) finder.castView((View)finder.findRequiredView(source, R.id.tab1, "field 'mTab1'"), R.id.tab1, "field 'mTab1'");
        target.mViewPager = (ViewPager2) finder.castView((View)finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
    }

    @Override
    public void unbind(T target) {
        // Dropping the references lets the detached views be collected.
        target.mTab0 = null;
        target.mTab1 = null;
        target.mViewPager = null;
    }
}

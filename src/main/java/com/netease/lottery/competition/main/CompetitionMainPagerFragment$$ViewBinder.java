/*
 * Binds the fragment's bell icon, segmented tab group, non-swiping pager and filter button: for
 * each resource id the ButterKnife finder looks up the required view, casts it to the field's type
 * and stores it on the target. unbind nulls the same four fields, so the fragment stops holding
 * its views once they are released.
 */
package com.netease.lottery.competition.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.widget.NoScrollViewPager;
import com.netease.lottery.widget.Segment.SegmentedGroup;

public class CompetitionMainPagerFragment$$ViewBinder<T extends CompetitionMainPagerFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted field name is the label ButterKnife uses in its error when the id is missing
        // from the layout or the view has the wrong type.
        view = (View) finder.findRequiredView(source, R.id.competition_bell, "field 'mBell'");
        target.mBell = (ImageView) finder.castView(view, R.id.competition_bell, "field 'mBell'");
        view = (View) finder.findRequiredView(source, R.id.radio_group, "field 'mRadioGroup'");
        target.mRadioGroup = (SegmentedGroup) finder.castView(view, R.id.radio_group, "field 'mRadioGroup'");
        view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'");
        target.mViewPager = (NoScrollViewPager) finder.castView(view, R.id.viewpager, "field 'mViewPager'");
        view = (View) finder.findRequiredView(source, R.id.filter, "field 'mFilterBtn'");
        target.mFilterBtn = (TextView) finder.castView(view, R.id.filter, "field 'mFilterBtn'");
    }

    @Override
    public void unbind(T target) {
        target.mBell = null;
        target.mRadioGroup = null;
        target.mViewPager = null;
        target.mFilterBtn = null;
    }
}

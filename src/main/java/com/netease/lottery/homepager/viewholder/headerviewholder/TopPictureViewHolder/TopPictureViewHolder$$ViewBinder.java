/*
 * ButterKnife binder that finds the banner pager and the dot indicator by id under the source view
 * and stores them in the holder's package-visible fields. The holder's constructor triggers it
 * through ButterKnife.bind. unbind clears both fields again.
 */
package com.netease.lottery.homepager.viewholder.headerviewholder.TopPictureViewHolder;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.netease.lottery.R;
import com.netease.lottery.widget.DotIndicatorLayout;

public class TopPictureViewHolder$$ViewBinder<T extends TopPictureViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description when the id is absent from the
        // inflated layout, and castView checks that the view fits the field's type.
        view = finder.findRequiredView(source, R.id.id_picture_viewpager, "field 'mPictureViewPager'");
        target.mPictureViewPager = finder.castView(view, R.id.id_picture_viewpager, "field 'mPictureViewPager'");

        view = finder.findRequiredView(source, R.id.id_dot_indicator, "field 'mDotIndicator'");
        target.mDotIndicator = finder.castView(view, R.id.id_dot_indicator, "field 'mDotIndicator'");

    }

    @Override
    public void unbind(T target) {
        // Clearing both references lets the views be released together with the layout once the
        // holder is unbound.
        target.mPictureViewPager = null;
        target.mDotIndicator = null;

    }

}

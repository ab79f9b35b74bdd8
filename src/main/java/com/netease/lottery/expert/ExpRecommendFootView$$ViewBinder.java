/*
 * Binds the gridLayout field of an ExpRecommendFootView to the required GridLayout with id
 * grid_layout under source.
 */
package com.netease.lottery.expert;

import android.support.v7.widget.GridLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class ExpRecommendFootView$$ViewBinder<T extends ExpRecommendFootView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.grid_layout, "field 'gridLayout'");
        target.gridLayout = (GridLayout) finder.castView(view, R.id.grid_layout, "field 'gridLayout'");
    }

    @Override
    public void unbind(T target) {
        // unbind nulls it to drop the reference to the view tree.
        target.gridLayout = null;
    }
}

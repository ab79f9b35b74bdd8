/*
 * Looks up the grid and header views of an ExpRecommendHolder and later clears them. Lookups fail
 * immediately if either required id is missing from the layout or has the wrong type.
 */
package com.netease.lottery.expert.paper;

import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class ExpRecommendHolder$$ViewBinder<T extends com.netease.lottery.expert.paper.ExpRecommendHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.grid_layout, "field 'gridLayout'");
    target.gridLayout = (GridLayout) finder.castView(view, R.id.grid_layout, "field 'gridLayout'");
    view = finder.findRequiredView(source, R.id.rl_recommend_head, "field 'recommendHead'");
    target.recommendHead = (RelativeLayout) finder.castView(view, R.id.rl_recommend_head, "field 'recommendHead'");
  }

  @Override
  public void unbind(T target) {
    // Nulling both fields releases the views when the holder is unbound.
    target.gridLayout = null;
    target.recommendHead = null;
  }
}

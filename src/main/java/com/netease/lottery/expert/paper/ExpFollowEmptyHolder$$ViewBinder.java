/*
 * Connects the four views of the empty followed-experts item to an ExpFollowEmptyHolder and
 * releases them. bind finds each required view by id in the source and casts all of them except
 * the plain line view to their field types. unbind nulls the same four fields so the holder drops
 * its references to the item's views.
 */
package com.netease.lottery.expert.paper;

import android.support.v7.widget.GridLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.netease.lottery.R;

public class ExpFollowEmptyHolder$$ViewBinder<T extends ExpFollowEmptyHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'emptyContent'");
    target.emptyContent = finder.castView(view, R.id.tv_empty, "field 'emptyContent'");
    view = finder.findRequiredView(source, R.id.grid_layout, "field 'gridLayout'");
    target.gridLayout = finder.castView(view, R.id.grid_layout, "field 'gridLayout'");
    view = finder.findRequiredView(source, R.id.rl_exp_empty, "field 'empty'");
    target.empty = finder.castView(view, R.id.rl_exp_empty, "field 'empty'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'lineView'");
    target.lineView = view;
  }

  @Override public void unbind(T target) {
    target.emptyContent = null;
    target.gridLayout = null;
    target.empty = null;
    target.lineView = null;
  }
}

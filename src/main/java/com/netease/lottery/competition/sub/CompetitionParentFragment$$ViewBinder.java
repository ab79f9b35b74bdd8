/*
 * Implements the ButterKnife view binder for CompetitionParentFragment. bind looks up the recycler
 * view, refresh layout, empty/error view and loading layout by resource id in the source, and
 * casts each into the matching fragment field. Each lookup uses findRequiredView, so the layout
 * must contain all four ids, and the quoted field name labels any failure.
 */
package com.netease.lottery.competition.sub;

import android.view.View;

import com.netease.lottery.R;

public class CompetitionParentFragment$$ViewBinder<T extends com.netease.lottery.competition.sub.CompetitionParentFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recycleView'");
    target.recycleView = finder.castView(view, R.id.recyclerView, "field 'recycleView'");
    view = finder.findRequiredView(source, R.id.id_refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.id_refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.empty_error, "field 'emptyError'");
    target.emptyError = finder.castView(view, R.id.empty_error, "field 'emptyError'");
    view = finder.findRequiredView(source, R.id.load_layout, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.load_layout, "field 'loadingView'");
  }

  /**
   * Clears the same four fields that bind filled, so the fragment keeps no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.recycleView = null;
    target.refreshLayout = null;
    target.emptyError = null;
    target.loadingView = null;
  }
}
